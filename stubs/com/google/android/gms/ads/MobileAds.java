// Stand-in for the ads SDK entry point: no SDK to start, the listener hears "done" on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdStatus;
import status.StatusCallback;

public class MobileAds {
    public static void initialize(Context context, StatusCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.submit(new AdStatus()));
    }
}
