// Stand-in for an ads SDK logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class J {
    public static void q(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
