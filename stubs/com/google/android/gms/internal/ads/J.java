package com.google.android.gms.internal.ads;

import android.util.Log;

// Stand-in for an ads SDK logger.
public class J {
    public static void q(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
