package app.paint.ui;

import android.app.Activity;

import ads.AdCallback;
import ads.LoadFailure;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import loading.LoadCallback;
import rewarded.RewardedAdLoader;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.StartActivity;

/**
 * Full-screen ad load callback. Kinds 0 (CameraEditorActivity) and 1 (ColorActivity) keep the
 * interstitial as the activity's adHelper, which Back shows; the activity finishes once it is
 * dismissed. Kind 2 (FillColorActivity, which keeps no ad) shows the rewarded ad once loaded.
 * Kind 3 keeps the rewarded ad as StartActivity's rewardedAdLoader. Failures leave things as
 * they were.
 */
public final class AdBannerView extends LoadCallback {
    public final Activity activity;
    public final int kind;

    public AdBannerView(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(Object ad) {
        switch (kind) {
            case 0:
            case 1:
                InterstitialAd interstitial = (InterstitialAd) ad;
                interstitial.callback = new AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        activity.finish();
                    }
                };
                if (kind == 0) {
                    ((CameraEditorActivity) activity).adHelper = interstitial;
                } else {
                    ((ColorActivity) activity).adHelper = interstitial;
                }
                return;
            case 2:
                ((RewardedAdLoader) ad).show(activity);
                return;
            default:
                ((StartActivity) activity).rewardedAdLoader = (RewardedAdLoader) ad;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadFailure error) {
    }
}
