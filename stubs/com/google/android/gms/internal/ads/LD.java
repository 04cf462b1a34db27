// Stand-in for an ads SDK string helper.
package com.google.android.gms.internal.ads;

public class LD {
    public static String g(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
