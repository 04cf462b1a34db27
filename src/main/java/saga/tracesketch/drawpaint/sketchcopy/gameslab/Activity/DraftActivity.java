/*
 * Shows saved drafts in a two-column grid, or an empty-state text when there are none, and hosts
 * an adaptive banner ad. onCreate hooks the shared view model, starts ads only when consent
 * allows, then copies the loaded drafts into the static drafts list that the adapter reads. The
 * banner built in loadAds is resumed, paused and destroyed along with the activity. Each of those
 * calls is skipped while the banner is null, which is the case when consent never allowed ads.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import app.paint.ui.ConfigObserver;
import app.paint.ui.DialogClickListener;
import app.paint.ui.AdsInitListener;

import adapter.CategoryAdapter;

import storage.DraftLoader;

import consent.ConsentState;

import viewmodel.AppViewModel;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.AdViewLifecycle;

import app.core.TypedHolder;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

public class DraftActivity extends BaseActivity {
    // Instance fields
    public final AtomicBoolean adsStarted =
            new AtomicBoolean(false);
    public FrameLayout adContainer;
    public TextView emptyText;
    public CategoryAdapter draftAdapter;

    // UI fields
    public RecyclerView draftList;
    public RelativeLayout contentLayout;
    public AdView adView;
    public AppViewModel viewModel;

    // Data fields
    public DraftLoader draftLoader;
    /**
     * Static, so it outlives each activity instance. onCreate clears and refills it, and the
     * adapter is handed this same list object rather than a copy of it.
     */
    public static final ArrayList drafts = new ArrayList<>();

    public final void loadAds() {
        // getAndSet returns the old value and stores true, so only the first call goes on to build
        // the banner; every later call returns here.
        if (adsStarted.getAndSet(true)) {
            return;
        }
        MobileAds.initialize(this, new AdsInitListener());
        if (adsStarted.get()) {
            MobileAds.initialize(this, new AdsInitListener());
            adContainer = findViewById(R.id.main_banner_container);
            adView = new AdView(this);
            adView.setAdUnitId(SplashActivity.bannerAdUnitId);
            adContainer.addView(adView);

            AdRequest request = new AdRequest(new TypedHolder(24));
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            float widthPixels = metrics.widthPixels;
            float density = metrics.density;
            // Converts the screen width from pixels to dp and truncates it. For example, 1080 px
            // at density 2.75 gives 392.7, so 392 is passed on to size the adaptive banner.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(request);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draft);

        contentLayout = findViewById(R.id.main_content);
        viewModel = AppViewModel.getInstance(getApplicationContext());
        viewModel.observe(this, new ConfigObserver(this, 2));
        // When consent does not allow ads, loadAds is never called and adView stays null, which
        // the lifecycle methods below rely on.
        ConsentState consentState = (ConsentState) viewModel.consentInfo;
        if (consentState.canRequestAds()) {
            loadAds();
        }

        draftList = findViewById(R.id.draft_list);
        emptyText = findViewById(R.id.empty_text);
        ((ImageView) findViewById(R.id.back_btn)).setOnClickListener(new DialogClickListener(this, 0));

        draftLoader = new DraftLoader(this, 0);
        // A null list and an empty list both lead to the empty-state branch.
        if (draftLoader.getDrafts() != null && !draftLoader.getDrafts().isEmpty()) {
            emptyText.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps drafts left in the static list by an earlier instance from
            // showing up twice.
            drafts.clear();
            drafts.addAll(draftLoader.getDrafts());
            AppViewModel clickListener = new AppViewModel(this, 2);
            CategoryAdapter adapter = new CategoryAdapter(2);
            adapter.context = this;
            adapter.items = drafts;
            adapter.listener = clickListener;
            this.draftAdapter = adapter;
            draftList.setLayoutManager(new GridLayoutManager(this, 2));
            draftList.setAdapter(draftAdapter);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdViewLifecycle adView = this.adView;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onPause() {
        // The ad is paused before super.onPause, while the activity is still in its resumed state.
        AdViewLifecycle adView = this.adView;
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The ad is destroyed after super.onDestroy has run.
        super.onDestroy();
        AdViewLifecycle adView = this.adView;
        if (adView != null) {
            adView.destroy();
        }
    }
}
