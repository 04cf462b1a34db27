/*
 * Builds a fill-color screen: a PaintView placed inside the palette layout, a horizontal list of
 * colors, header buttons and a non-cancelable exit dialog. When consent allows, it also loads a
 * rewarded ad. The constructor registers an activity-result launcher by hand. That step needs the
 * inherited result registry and lifecycle, and it must happen before the lifecycle reaches
 * STARTED. onCreate reads the target image from the "id" intent extra. onTouch consumes no events.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import app.paint.ui.AdBannerView;
import app.paint.ui.AdsInitListener;
import app.paint.ui.ConfigObserver;
import app.paint.ui.FillColorClickListener;
import app.paint.ui.PaintView;

import adapter.CategoryAdapter;

import catalog.ImageCatalog;

import storage.BitmapHolder;
import storage.DraftLoader;

import consent.ConsentState;

import viewmodel.AppViewModel;

import ads.AdRequest;

import app.core.TypedHolder;

import contracts.ActivityResultContract;

import registry.ActivityResultRegistry;

import launch.LifecycleBinding;
import launch.ResultLauncher;
import launch.ResultRegistration;

import rewarded.RewardedAdLoader;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import base.BaseActivity;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

public class FillColorActivity extends BaseActivity implements View.OnTouchListener {
    public static final String[] storagePermissions = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * READ_MEDIA_IMAGES is the image-read permission for Android 13 (API 33) and later;
     * storagePermissions holds the older pair.
     */
    public static final String[] mediaPermissions = {
        "android.permission.READ_MEDIA_IMAGES"
    };

    // Instance fields
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public Paint fillPaint;
    public int imageId;
    public BitmapHolder draft;
    public boolean storageGranted;
    public boolean colorPicked;
    public byte[] draftBytes;
    public FillColorActivity activity;
    public Dialog exitDialog;
    public Dialog saveDialog;
    public RelativeLayout headerLayout;

    public boolean isDrawing = false;
    public float downX;
    public float downY;
    public float[] matrixValues = null;
    public float startX = 0.0F;
    public float startY = 0.0F;
    public float scale = 1.0F;
    public int touchMode = 0;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();

    // UI fields
    public RelativeLayout paletteLayout;
    public RecyclerView colorList;
    public TextView titleText;
    public ImageView saveButton;
    public ImageView handButton;
    public int[] paletteColors;

    public Bitmap canvasBitmap;
    public DraftLoader draftLoaderRef;
    public AppViewModel viewModel;
    public final ResultLauncher resultLauncher;

    /**
     * Runs after the inherited fields activityResultRegistry, lifecycleRegistry and
     * nextLocalRequestCode have been initialised, since this body reads all three.
     */
    public FillColorActivity() {
        ActivityResultContract contract = new ActivityResultContract(2);
        TypedHolder typedHolder = new TypedHolder(this, 2);
        ActivityResultRegistry registry = activityResultRegistry;
        // Each instance takes the next counter value, so two launchers get distinct keys, for
        // example "activity_rq#0" and then "activity_rq#1".
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        // getClass() throws NullPointerException if registry is null, and it does so before
        // anything is registered.
        registry.getClass();
        LifecycleRegistry lifecycle = lifecycleRegistry;
        Lifecycle.State state = lifecycle.getCurrentState();
        // During construction the lifecycle is still INITIALIZED, so this check passes here. It
        // only throws when registration happens at STARTED or later.
        if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this + " is attempting to register while current state is " + state + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        HashMap hashMap = registry.keyToLifecycleContainers;
        // An existing binding for this key is reused; otherwise a new one is made around the
        // activity lifecycle.
        LifecycleBinding lifecycleBinding = (LifecycleBinding) hashMap.get(key);
        if (lifecycleBinding == null) {
            lifecycleBinding = new LifecycleBinding(lifecycle);
        }
        ResultRegistration resultRegistration = new ResultRegistration(registry, key, typedHolder, contract);
        // The registration is added as a lifecycle observer and also recorded in the binding's
        // list. The put below then stores the binding under the key so later lookups find it.
        lifecycleBinding.lifecycle.addObserver(resultRegistration);
        lifecycleBinding.observers.add(resultRegistration);
        hashMap.put(key, lifecycleBinding);
        resultLauncher = new ResultLauncher(registry, key, contract);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed, so it still reaches other handlers.
        return false;
    }

    /**
     * This method does not check adsStarted itself; onCreate applies that guard before calling it.
     */
    public final void loadAds() {
        MobileAds.initialize(this, new AdsInitListener());
        AdRequest request = new AdRequest(new TypedHolder(24));
        RewardedAdLoader.load(this, SplashActivity.rewardedAdUnitId, request, new AdBannerView(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_color);
        viewModel = AppViewModel.getInstance(getApplicationContext());
        viewModel.observe(this, new ConfigObserver(this, 3));

        ConsentState consentState = (ConsentState) viewModel.consentInfo;
        if (consentState.canRequestAds()) {
            AtomicBoolean adsStartedFlag = this.adsStarted;
            // Only the first consent-approved pass through here initialises ads and loads the
            // rewarded ad.
            if (!adsStartedFlag.getAndSet(true)) {
                MobileAds.initialize(this, new AdsInitListener());
                if (adsStartedFlag.get()) {
                    loadAds();
                }
            }
        }

        // UI buttons
        ImageView doneBtn = findViewById(R.id.done_btn);
        ImageView backBtn = findViewById(R.id.back_btn);
        // Falls back to 0 when the intent has no "id" extra.
        imageId = getIntent().getIntExtra("id", 0);

        backBtn.setOnClickListener(new FillColorClickListener(this, 3));
        doneBtn.setOnClickListener(new FillColorClickListener(this, 4));

        activity = this;
        draftLoaderRef = new DraftLoader(this, 0);

        titleText = findViewById(R.id.title_text);
        // saveButton holds the view with id undo_btn and handButton the one with id save_btn. The
        // listeners further down are attached through these fields.
        saveButton = findViewById(R.id.undo_btn);
        handButton = findViewById(R.id.save_btn);
        colorList = findViewById(R.id.color_list);
        ImageView infoBtn = findViewById(R.id.info_button);
        headerLayout = findViewById(R.id.header);
        paletteLayout = findViewById(R.id.palette);
        paletteColors = getResources().getIntArray(R.array.color_array);

        PaintView paintView = new PaintView(this, this);
        paletteLayout.addView(paintView);

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dailog);
        // A width of -1 is MATCH_PARENT and a height of -2 is WRAP_CONTENT. ColorDrawable(0) is
        // fully transparent, so only the inflated layout draws.
        exitDialog.getWindow().setLayout(-1, -2);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Back presses and outside touches do not dismiss the exit dialog.
        exitDialog.setCancelable(false);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        colorList.setLayoutManager(layoutManager);
        CategoryAdapter adapter = new CategoryAdapter(this, ImageCatalog.getColors(), new AppViewModel(this, 3));
        colorList.setAdapter(adapter);

        titleText.setOnClickListener(new FillColorClickListener(this, 5));
        // The cache size comes from the resource array's length, while the adapter's items come
        // from ImageCatalog.getColors().
        colorList.setItemViewCacheSize(paletteColors.length);

        handButton.setOnClickListener(new FillColorClickListener(this, 6));
        saveButton.setOnClickListener(new FillColorClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // Finishes without calling super.onBackPressed.
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns the distance between pointers 0 and 1, so the event must hold at least two pointers.
     * The root is truncated to a whole number: offsets of 3 and 4 give 5.0, and a root of 3.6
     * gives 3.0.
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (int) Math.sqrt(x * x + y * y);
    }
}
