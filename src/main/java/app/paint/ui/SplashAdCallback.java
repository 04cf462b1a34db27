package app.paint.ui;

import com.google.android.gms.internal.ads.X5;

import java.util.Date;

import ads.LoadFailure;
import loading.LoadCallback;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.SplashActivity;

/**
 * Records a loaded interstitial on the splash activity. Load failures do nothing, so isLoaded
 * keeps its earlier value.
 */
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
        X5 x5 = (X5) obj;
        SplashActivity splashactivity = this.activity;
        splashactivity.isLoaded = true;
        splashactivity.interstitialAd = x5;
        // Load time in milliseconds since the epoch, kept with the ad.
        splashactivity.adLoadTime = new Date().getTime();
    }
}
