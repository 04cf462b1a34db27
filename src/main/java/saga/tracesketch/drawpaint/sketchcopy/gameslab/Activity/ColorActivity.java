/*
 * Screen for painting over an image. The image from MainActivity.assetStream is shown in an
 * ImageView, while a PhotoEditor in brush mode draws onto a blank bitmap in a PhotoEditorView.
 * onCreate wires a horizontal color list, a 0 to 100 slider, zoom handling and numbered
 * ColorActivityClickListener controls. It also starts interstitial loading once consent allows,
 * and Back shows the interstitial when adHelper holds one.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import app.paint.ui.AdBannerView;
import app.paint.ui.AdsInitListener;
import app.paint.ui.ColorActivityClickListener;
import ui.ColorSliderListener;
import app.paint.ui.ConfigObserver;
import app.paint.ui.ZoomTouchListener;

import adapter.CategoryAdapter;

import catalog.ImageCatalog;

import ja.burhanrashid52.photoeditor.PhotoEditorImpl;

import consent.ConsentState;

import viewmodel.AppViewModel;

import app.core.TypedHolder;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.shape.ShapeBuilder;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.slider.RangeSlider;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.util.concurrent.atomic.AtomicBoolean;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public class ColorActivity extends BaseActivity {

    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Guards loadAds so that ad setup runs at most once per activity instance.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    /**
     * Not assigned in this class.
     */
    public boolean storageGranted;
    public AppViewModel consentHelper;
    public InterstitialAd adHelper;
    public ImageView saveButton;
    public ImageView imageView;
    public ImageView handButton;
    public ImageView undoButton;
    public ImageView eraserButton;
    public ImageView brushButton;
    public ImageView redoButton;
    public RangeSlider slider;
    public PhotoEditor drawingTool;
    public RecyclerView colorList;
    public int[] colors;
    public PhotoEditorView photoEditor;
    public RelativeLayout container;
    public Dialog dialog;

    public final void loadAds() {
        // Only the first call, which flips false to true, continues.
        if (adsStarted.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, new AdsInitListener());

        if (adsStarted.get()) {
            MobileAds.initialize(this, new AdsInitListener());
            InterstitialAd.load(this, SplashActivity.interstitialAdUnitId,
                    new AdManagerAdRequest(new TypedHolder(24)),
                    new AdBannerView(this, 1)
            );
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_colorfill);

        consentHelper = AppViewModel.getInstance(getApplicationContext());
        consentHelper.observe(this, new ConfigObserver(this, 1));

        if (((ConsentState) consentHelper.consentInfo).canRequestAds()) {
            loadAds();
        }

        // Field names do not match view ids: saveButton is back_button, handButton is save_color,
        // eraserButton is rotation, redoButton is color_flip_iv and brushButton is color_redo.
        this.saveButton = findViewById(R.id.back_button);
        this.handButton = findViewById(R.id.save_color);
        this.eraserButton = findViewById(R.id.rotation);
        this.undoButton = findViewById(R.id.color_undo);
        this.redoButton = findViewById(R.id.color_flip_iv);
        this.brushButton = findViewById(R.id.color_redo);
        this.slider = findViewById(R.id.slider);
        this.colorList = findViewById(R.id.colorList);
        this.imageView = findViewById(R.id.colorview);
        this.container = findViewById(R.id.container);
        this.colors = getResources().getIntArray(R.array.kit_color_picker_initial_colors);
        findViewById(R.id.tool_camera).setOnClickListener(new ColorActivityClickListener(this, 4));
        getIntent().getStringExtra("img");
        // The stream must decode to a bitmap, since copy is called on the result with no null
        // check. What is shown is the mutable ARGB_8888 copy.
        this.imageView.setImageBitmap(BitmapFactory.decodeStream(MainActivity.assetStream).copy(Bitmap.Config.ARGB_8888, true));
        int i = getResources().getDisplayMetrics().widthPixels;
        int i2 = getResources().getDisplayMetrics().heightPixels;
        this.photoEditor = findViewById(R.id.photoEditorView);
        // The blank drawing surface is the screen width plus 500 pixels by the screen height, at 4
        // bytes a pixel. On a 1080 by 2340 screen that is 1580 by 2340, or 14,788,800 bytes.
        this.photoEditor.getSource().setImageBitmap(Bitmap.createBitmap(i + 500, i2, Bitmap.Config.ARGB_8888));

        Context context = this;

        // Create and configure the builder to hold all the settings.
        PhotoEditor.Builder builder = new PhotoEditor.Builder(context, photoEditor);
        builder.setContext(context);
        builder.setPhotoEditorView(photoEditor);
        builder.imageView = photoEditor.getSource();
        builder.drawingView = photoEditor.getDrawingView$photoeditor_release();
        builder.isTextPinchScalable = true;

        this.drawingTool = new PhotoEditorImpl(builder);

        PhotoEditor photoEditor = this.drawingTool;
        // Brush mode is on from the start, so touches on the editor draw at once.
        photoEditor.setBrushDrawingMode(true);
        DrawingView currentTool = this.photoEditor.getDrawingView$photoeditor_release();
        // Either the drawing view or its shape builder may be null, in which case the default
        // shape size is kept.
        if (currentTool != null) {
            ShapeBuilder currentShapeBuilder = currentTool.getCurrentShapeBuilder();
            if (currentShapeBuilder != null) {
                currentShapeBuilder.withShapeSize(3.5f);
            }
        }
        this.colorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        this.colorList.setAdapter(new CategoryAdapter(this, ImageCatalog.getColors(), new TypedHolder(this, 1)));
        // Caches as many item views as the resource color array has entries, so scrolling back
        // does not rebind them. The adapter's own items come from ImageCatalog.getColors, not from
        // that array.
        this.colorList.setItemViewCacheSize(this.colors.length);
        this.eraserButton.setOnClickListener(new ColorActivityClickListener(this, 5));
        this.undoButton.setOnClickListener(new ColorActivityClickListener(this, 6));
        this.redoButton.setOnClickListener(new ColorActivityClickListener(this, 7));
        this.brushButton.setOnClickListener(new ColorActivityClickListener(this, 8));
        // The slider spans 0 to 100, and every change goes to ColorSliderListener.
        this.slider.setValueFrom(0.0f);
        this.slider.setValueTo(100.0f);
        this.slider.addOnChangeListener(new ColorSliderListener(this));
        this.handButton.setOnClickListener(new ColorActivityClickListener(this, 0));
        ZoomView view = findViewById(R.id.zoom);
        // The touch listener is given the same ZoomView it is attached to.
        view.setOnTouchListener(new ZoomTouchListener(this, view));
        this.saveButton.setOnClickListener(new ColorActivityClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // When adHelper is set, Back is passed to adHelper.show instead of finishing directly.
        InterstitialAd adLoaderHelper = this.adHelper;
        if (adLoaderHelper != null) {
            adLoaderHelper.show(this);
        } else {
            finish();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strings, int[] iArr) {
        // Only forwards to super; no permission result is handled here.
        super.onRequestPermissionsResult(i, strings, iArr);
    }
}
