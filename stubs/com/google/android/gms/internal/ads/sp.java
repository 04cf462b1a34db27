// Stand-in for an ads SDK internal network type observer; keeps the last type reported.
package com.google.android.gms.internal.ads;

public class sp {
    public int networkType;

    public static void g(sp observer, int networkType) {
        observer.networkType = networkType;
    }
}
