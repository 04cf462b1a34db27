// Stand-in for the ads SDK's interstitial ad: a load hands back a placeholder ad on the main looper; show runs the callbacks.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdCallback;
import ads.AdRequest;
import loading.LoadCallback;

public class InterstitialAd {
    public AdCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
