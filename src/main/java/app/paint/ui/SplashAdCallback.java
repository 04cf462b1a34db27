/*
 * Records a loaded interstitial ad on the splash activity; a failed load leaves its fields
 * unchanged.
 */
package app.paint.ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

import ads.LoadFailure;
import loading.LoadCallback;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.SplashActivity;

public final class SplashAdCallback extends LoadCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashactivity) {
        this.activity = splashactivity;
    }

    @Override
    public final void onAdFailedToLoad(LoadFailure error) {
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        SplashActivity splashactivity = this.activity;
        splashactivity.isLoaded = true;
        splashactivity.interstitialAd = interstitialAd;
        // The load time is stored in milliseconds since the epoch, next to the isLoaded flag and
        // the ad itself.
        splashactivity.adLoadTime = new Date().getTime();
    }
}
