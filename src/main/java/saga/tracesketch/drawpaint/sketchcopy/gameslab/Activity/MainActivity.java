/*
 * Home screen with a horizontal strip of category names and a two-column grid of the image files
 * in one assets folder. onCreate starts banner ads when consent allows and registers a
 * connectivity broadcast receiver. It then fills the fixed category labels and loads the grid for
 * the static category, which is "birds" at start and again after every resume. The receiver
 * registered in onCreate is replaced on each resume and unregistered in onDestroy, so at most one
 * registration is active at a time. The banner's resume, pause and destroy calls follow the
 * activity's own.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import compat.ConnectivityCompat;

import app.paint.ui.AdsInitListener;
import app.paint.ui.ConfigObserver;
import app.paint.ui.DialogClickListener;
import app.paint.ui.NetworkReceiver;

import adapter.CategoryAdapter;

import data.FirebaseDatabaseRef;

import consent.ConsentState;

import viewmodel.AppViewModel;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

import app.core.TypedHolder;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

public class MainActivity extends BaseActivity {
    public final AtomicBoolean adsStarted =
            new AtomicBoolean(false);
    public RecyclerView categoryList;
    public RecyclerView imageGrid;
    public String[] assetNames;
    public ArrayList assetList;
    public NetworkReceiver networkReceiver;
    public ProgressBar progressBar;
    public AdView adView;
    public AppViewModel viewModel;
    public Intent intent;
    public FrameLayout adContainer;

    public CategoryAdapter categoryAdapter;
    public CategoryAdapter imageAdapter;

    // Data sources
    public final ArrayList categories = new ArrayList<>();
    /**
     * Static and shared by every instance; it names the assets folder that loadAssets reads.
     */
    public static String category = "birds";
    public static InputStream assetStream;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mainx);

        viewModel = AppViewModel.getInstance(getApplicationContext());
        viewModel.observe(this, new ConfigObserver(this, 4));

        // Without consent the banner is never built, and adView stays null in the lifecycle
        // methods.
        if (((ConsentState) viewModel.consentInfo).canRequestAds()) {
            loadAds();
        }

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new DialogClickListener(this, 2));

        progressBar = findViewById(R.id.mainProgressBar);
        networkReceiver = new NetworkReceiver(this, 0);
        registerNetworkReceiver();

        // The bar is shown and hidden within the same onCreate pass, because the loading between
        // those two points runs synchronously on this thread.
        progressBar.setVisibility(View.VISIBLE);

        // These are display labels; the grid below is loaded from the static category value, not
        // from these strings.
        categories.add("Birds");
        categories.add("Butterfly");
        categories.add("Flowers");
        categories.add("Fruits");
        categories.add("Number");
        categories.add("Rangoli");
        categories.add("Vegitables");
        categories.add("Vehicle");

        categoryList = findViewById(R.id.categories_list);
        // The image grid is set up before the category strip gets its adapter.
        loadAssets(category);

        TypedHolder clickListener = new TypedHolder(this, 3);
        CategoryAdapter adapter = new CategoryAdapter(0);
        adapter.context = this;
        adapter.items = categories;
        adapter.listener = clickListener;
        categoryAdapter = adapter;

        // Declares that adapter changes do not change the RecyclerView's own size, so it can skip
        // relayout for them.
        categoryList.setHasFixedSize(true);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(categoryAdapter);
        // Caches one view per category, so all eight labels stay bound while scrolling.
        categoryList.setItemViewCacheSize(categories.size());
        progressBar.setVisibility(View.GONE);
    }

    public final void loadAds() {
        // Only the first call builds the banner; later calls return at once because getAndSet has
        // already stored true.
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
            // Converts the width from pixels to dp and truncates it; for example, 1440 px at
            // density 3.5 gives 411 dp for the adaptive banner size.
            int adWidth = (int) (widthPixels / density);

            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(request);
        }
    }

    /**
     * Lists the files under assets/<category> and shows them in a two-column grid; each click
     * listener is given the category name. If list() returns null, the method returns before
     * touching the grid. An IOException is printed and also leaves the grid as it was.
     */
    public final void loadAssets(String category) {
        intent = getIntent();
        try {
            assetNames = getAssets().list(category);
            if (assetNames == null) {
                return;
            }
            assetList = new ArrayList<>();
            for (int i = 0; i < assetNames.length; i++) {
                assetList.add(assetNames[i]);
            }

            imageGrid = findViewById(R.id.draft_list);
            imageGrid.setLayoutManager(new GridLayoutManager(this, 2));

            // The listener is given the folder name, so a click can be resolved against the same
            // category that was listed.
            FirebaseDatabaseRef clickListener = new FirebaseDatabaseRef(this, 2, category);
            CategoryAdapter adapter = new CategoryAdapter(3);
            adapter.context = this;
            adapter.items = assetList;
            adapter.listener = clickListener;
            imageAdapter = adapter;

            imageGrid.setHasFixedSize(true);
            imageGrid.setAdapter(imageAdapter);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Resets the category on every return to this screen.
        category = "birds";
        // The receiver registered by onCreate or the last resume is replaced, not kept beside
        // the new one.
        unregisterReceiver(networkReceiver);
        networkReceiver = new NetworkReceiver(this, 0);
        registerNetworkReceiver();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered by onCreate or by the last resume.
        unregisterReceiver(networkReceiver);
        if (adView != null) {
            adView.destroy();
        }
    }

    public final void registerNetworkReceiver() {
        // On API 33 and above, registration goes through ConnectivityCompat; below that, the plain
        // registerReceiver call is used. Both branches listen for the connectivity-change
        // broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            ConnectivityCompat.registerReceiver(
                    this,
                    networkReceiver,
                    new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            );
        } else {
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }
}
