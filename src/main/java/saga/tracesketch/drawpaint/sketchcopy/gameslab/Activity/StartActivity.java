/*
 * Wires the start menu's six buttons, each to a NavigationClickListener whose index is the
 * button's place in the array, and keeps references to the ad views. Ads are requested only when
 * the shared consent state allows it at creation time. The rewarded ad arrives asynchronously
 * through AdBannerView kind 3, which stores it in rewardedAdLoader, so that field stays null until
 * a load succeeds.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.Gb;

import ads.AdRequest;
import app.core.TypedHolder;
import app.paint.ui.AdBannerView;
import app.paint.ui.AdsInitListener;
import app.paint.ui.NavigationClickListener;
import base.BaseActivity;
import consent.ConsentState;
import rewarded.RewardedAdLoader;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;
import viewmodel.AppViewModel;

/**
 * Start menu: trace, colour, fill, privacy, rate and exit buttons (NavigationClickListener 0..5).
 * When consent allows ads it shows a native ad in adContainer and loads a rewarded ad that the
 * trace and fill buttons show.
 */
public class StartActivity extends BaseActivity {
    public RewardedAdLoader rewardedAdLoader;
    public View adLabelView;
    public View adPanelView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // The array order defines each listener's index, so reordering it changes which action a
        // button performs.
        int[] buttons = {R.id.trace_button, R.id.color_button, R.id.fill_button, R.id.privacy_button, R.id.rate_button, R.id.exit_button};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new NavigationClickListener(this, i));
        }
        adLabelView = findViewById(R.id.ad_label);
        adPanelView = findViewById(R.id.ad_panel);
        adContainer = findViewById(R.id.ad_container);
        // Consent is read once here, and a later change does not start loading on this screen.
        if (((ConsentState) AppViewModel.getInstance(getApplicationContext()).consentInfo).canRequestAds()) {
            MobileAds.initialize(this, new AdsInitListener());
            // The unit ids are static fields of SplashActivity, set from the database read during
            // the splash screen.
            Gb.load(this, SplashActivity.nativeAdUnitId, new AdRequest(new TypedHolder(24)), new TypedHolder(this, 0));
            // A failed rewarded load leaves rewardedAdLoader null, because AdBannerView ignores
            // failures.
            RewardedAdLoader.load(this, SplashActivity.rewardedAdUnitId, new AdRequest(new TypedHolder(24)), new AdBannerView(this, 3));
        }
    }
}
