/*
 * Launch screen that checks connectivity first. When offline, it shows an indefinite-length
 * message and stops there. When online, it resolves the Firebase Realtime Database instance from
 * the app's options and attaches a value listener at the root. The static ad unit ids are read by
 * the other activities when they build banner and rewarded ads. startAds may load an interstitial
 * and always schedules navigation 8 seconds later. Class loading also loads a native library that
 * backs stringFromJNIPrivacy. The activity-lifecycle callback methods have empty bodies.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import app.paint.ui.AdsInitListener;
import app.paint.ui.NavigateRunnable;
import app.paint.ui.SplashAdCallback;

import database.DatabaseComponent;
import database.DatabaseException;
import database.DatabaseHolder;

import viewmodel.AppViewModel;

import app.core.TypedHolder;

import ads.AdRequest;

import messages.SnackbarMaker;

import firebase.FirebaseApp;

import checks.Preconditions;

import urls.ParsedUrl;
import urls.UrlParser;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleObserver;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.SnackbarContentLayout;

import base.BaseActivity;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

public class SplashActivity extends BaseActivity implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Read by startAds for the interstitial; bannerAdUnitId and rewardedAdUnitId are read by the
     * other activities.
     */
    public static String interstitialAdUnitId;
    public static String rewardedAdUnitId;
    public static String bannerAdUnitId;
    public static String nativeAdUnitId;

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }

    static {
        // Runs once when the class is loaded, before any instance exists; it throws
        // UnsatisfiedLinkError if the library cannot be loaded.
        System.loadLibrary("native-lib");
    }

    public AppViewModel viewModel;

    // Ad and callback state
    public InterstitialAd interstitialAd;
    public SplashAdCallback interstitialCallback;
    /**
     * Time in milliseconds since the epoch, compared against the current Date time in startAds.
     */
    public long adLoadTime;
    public boolean adShowing;
    public boolean isLoaded;

    public final AtomicBoolean navigationStarted = new AtomicBoolean(false);

    public TextView statusText;

    public SplashActivity() {
        this.interstitialAd = null;
        this.adLoadTime = 0L;
    }

    public static native String stringFromJNIPrivacy();

    /**
     * Static and taking the activity as a parameter. The navigationStarted flag lets only the
     * first call on a given activity initialise ads and schedule navigation.
     */
    public static void startAds(SplashActivity activity) {
        AtomicBoolean started = activity.navigationStarted;
        if (!started.getAndSet(true)) {
            MobileAds.initialize(activity, new AdsInitListener());
            if (started.get()) {
                // Load a new ad only when none is cached or the cached one is at least four hours old
                if (activity.interstitialAd == null || new Date().getTime() - activity.adLoadTime >= 14400000L) {
                    activity.interstitialCallback = new SplashAdCallback(activity);
                    String adUnitId = interstitialAdUnitId;
                    TypedHolder requestBuilder = new TypedHolder(24);
                    InterstitialAd.load(activity, adUnitId, new AdRequest(requestBuilder), activity.interstitialCallback);
                }
                // Navigation is posted 8,000 ms later whether or not the interstitial load has
                // finished. Handler() with no argument uses the calling thread's looper, so this
                // must run on a looper thread.
                new Handler().postDelayed(new NavigateRunnable(activity, 0), 8000L);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        statusText = findViewById(R.id.connection_status_text);

        // Check network availability and show connection error if needed
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Connected means an active network exists and is connecting or connected, and that the
        // active network is also available and actually connected.
        boolean connected = activeNetwork != null && activeNetwork.isConnectedOrConnecting()
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();

        if (!connected) {
            View targetView = statusText;
            int[] attrs = SnackbarMaker.styleAttrs;
            ViewGroup parentView = null;
            // Walks up from statusText through parent views. A CoordinatorLayout ends the walk at
            // once, and so does the android.R.id.content FrameLayout. Any other FrameLayout is
            // remembered as a fallback while the walk continues, so the last one passed is used.
            // The walk stops when a parent is not a View.
            for (View viewGroup = targetView; viewGroup != null; viewGroup = viewGroup.getParent() instanceof View ? (View) viewGroup.getParent() : null) {
                if (viewGroup instanceof CoordinatorLayout) {
                    parentView = (ViewGroup) viewGroup;
                    break;
                }
                if (viewGroup instanceof FrameLayout) {
                    if (viewGroup.getId() == android.R.id.content) {
                        parentView = (ViewGroup) viewGroup;
                        break;
                    }
                    parentView = (ViewGroup) viewGroup;
                }
            }

            if (parentView == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }

            Context context = parentView.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs);
            int resId1 = styledAttributes.getResourceId(0, -1);
            int actionTextResId = styledAttributes.getResourceId(1, -1);
            styledAttributes.recycle();
            // The material layout is chosen only when both style attributes resolve; if either is
            // -1, the design layout is used.
            int layoutResId = (resId1 != -1 && actionTextResId != -1) ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include;
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(layoutResId, parentView, false);

            SnackbarMaker snackbar = new SnackbarMaker(context, parentView, contentLayout, contentLayout);
            ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText("Please Check Your Internet Connection");
            snackbar.duration = 0;
            snackbar.show();
            // Returning here skips the database lookup entirely when offline.
            return;
        }

        // Resolve the Firebase Database instance and attach a listener to its root
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        String databaseUrl = firebaseApp.options.databaseUrl;
        if (databaseUrl == null) {
            firebaseApp.checkNotDeleted();
            if (firebaseApp.options.projectId == null) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder urlBuilder = new StringBuilder("https://");
            firebaseApp.checkNotDeleted();
            databaseUrl = urlBuilder.append(firebaseApp.options.projectId).append("-default-rtdb.firebaseio.com").toString();
        }
        DatabaseHolder databaseHolder;
        // Locking on DatabaseHolder.class makes concurrent instance lookups run one at a time.
        synchronized (DatabaseHolder.class) {
            if (TextUtils.isEmpty(databaseUrl)) {
                throw new DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
            firebaseApp.checkNotDeleted();
            DatabaseComponent databaseComponent = (DatabaseComponent) firebaseApp.componentRuntime.get(DatabaseComponent.class);
            Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
            ParsedUrl parsedUrl = UrlParser.parseUrl(databaseUrl);
            // The URL must point to the database root, so any URL that parses with a non-empty
            // path is rejected.
            if (!parsedUrl.path.isEmpty()) {
                throw new DatabaseException("Specified Database URL '" + databaseUrl + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.path.toString());
            }
            databaseHolder = databaseComponent.getDatabase(parsedUrl.repoInfo);
        }
        // The listener is attached at the root reference of the resolved database.
        databaseHolder.getReference().addValueListener(new AppViewModel(this, 4));
    }

}
