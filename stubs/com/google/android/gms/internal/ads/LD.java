package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK string helper.
public class LD {
    public static String g(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
