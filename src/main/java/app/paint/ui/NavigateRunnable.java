package app.paint.ui;

import android.content.Intent;

import ads.AdCallback;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.SplashActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.StartActivity;

/**
 * Kind 0: leaves the splash for the start menu, first showing the interstitial when one loaded;
 * the start menu then opens once the ad is dismissed.
 */
public final class NavigateRunnable implements Runnable {
    public final SplashActivity activity;

    public NavigateRunnable(SplashActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.isLoaded && activity.interstitialAd != null) {
            activity.interstitialAd.callback = new AdCallback() {
                @Override
                public void onAdDismissed() {
                    openStart();
                }
            };
            activity.interstitialAd.show(activity);
        } else {
            openStart();
        }
    }

    public void openStart() {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
