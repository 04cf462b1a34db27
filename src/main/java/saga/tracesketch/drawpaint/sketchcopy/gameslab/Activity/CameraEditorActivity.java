/*
 * Screen that shows a camera preview in a CameraView together with an image in an ImageView.
 * onCreate decodes the image from MainActivity.assetStream and wires the controls to numbered
 * CameraClickListener objects and a SeekBarListener. It also starts interstitial loading once
 * consent allows. onResume starts the camera, requesting the permission first when it is missing,
 * and onPause stops it. An image returned through onActivityResult replaces originalBitmap, and
 * Back shows the interstitial when adHelper holds one.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import app.paint.ui.AdBannerView;
import app.paint.ui.AdsInitListener;
import ui.CameraClickListener;
import app.paint.ui.ConfigObserver;
import app.paint.ui.ImageZoomTouchListener;
import ui.SeekBarListener;

import androidx.core.app.ActivityCompat;

import consent.ConsentState;

import viewmodel.AppViewModel;

import com.google.android.cameraview.Camera1;
import com.google.android.cameraview.PreviewImpl;
import com.google.android.cameraview.SurfaceViewPreview;
import com.google.android.cameraview.TextureViewPreview;

import app.core.TypedHolder;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.StrictMode;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.cameraview.CameraView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import base.BaseActivity;

import java.io.FileNotFoundException;
import java.util.concurrent.atomic.AtomicBoolean;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;


public class CameraEditorActivity extends BaseActivity {
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};

    /**
     * Static reference to the most recently created instance, set in onCreate; onPause and
     * onDestroy test it for null before touching loadingDialog.
     */
    public static CameraEditorActivity instance;
    /**
     * Not assigned in this class; it is dismissed only when non-null and showing.
     */
    public ProgressDialog loadingDialog;
    private static final int REQUEST_CODE_CAMERA = 3002;
    /**
     * Guards loadAds so that ad setup runs at most once per activity instance, however often
     * loadAds is called.
     */
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);
    public boolean adsShown;
    public AppViewModel consentHelper;
    /**
     * Read by onBackPressed but not assigned in this class, so Back finishes directly until other
     * code sets it.
     */
    public InterstitialAd adHelper;
    public boolean cameraReady;
    public CameraView cameraView;
    public ImageView flipButton, imageView, undoButton, redoButton;

    public boolean imageChanged = false;
    public RelativeLayout controlsLayout;
    public ImageView doneButton;

    public ImageView lockButton;
    public ImageView rotateButton;

    /**
     * Starts null; the image loads in onCreate and onActivityResult set only originalBitmap and
     * reset imageChanged.
     */
    public Bitmap editedBitmap = null;
    public Bitmap originalBitmap;
    public boolean rotated = false;
    public SeekBar seekBar;
    public boolean flipped = false;

    public final void loadAds() {
        // getAndSet returns the previous value, so only the first call, which flips false to true,
        // gets past here.
        if (adsStarted.getAndSet(true)) {
            return;
        }

        MobileAds.initialize(this, new AdsInitListener());

        if (adsStarted.get()) {
            MobileAds.initialize(this, new AdsInitListener());
            // The load result goes to a new AdBannerView built with this activity and 0.
            InterstitialAd.load(this, SplashActivity.interstitialAdUnitId,
                    new AdManagerAdRequest(new TypedHolder(24)),
                    new AdBannerView(this, 0)
            );
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        String str;
        Cursor cursor;
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK. Every request code with that result reaches this block, and
        // intent and its data URI are dereferenced unchecked, so both must be non-null.
        if (i2 == -1) {
            Uri data = intent.getData();
            // URIs from the media provider are resolved through their document id against
            // MediaStore images. Any other URI is queried directly for its "_data" path, and one
            // whose provider has no such column is read as a stream.
            if (!data.getHost().contains("com.android.providers.media")) {
                Cursor query = getContentResolver().query(data, new String[]{"_data"}, null, null, null);
                int columnIndex = query.getColumnIndex("_data");
                query.moveToFirst();
                str = columnIndex < 0 ? null : query.getString(columnIndex);
                query.close();
            } else {
                String[] strArr = {"_data"};
                // A media document id has the form type:id, so "image:42" yields "42" for the _id
                // lookup. When no row matches, str becomes an empty path.
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, strArr, "_id=?", new String[]{DocumentsContract.getDocumentId(data).split(":")[1]}, null);
                if (cursor.moveToFirst()) {
                    str = cursor.getString(cursor.getColumnIndex(strArr[0]));
                } else {
                    str = "";
                }
                cursor.close();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap decodeFile;
            try {
                // A null str means the provider had no _data column, so the content is read
                // through the resolver's stream instead. FileNotFoundException from opening it
                // yields a null bitmap.
                decodeFile = str != null ? BitmapFactory.decodeFile(str, options) : BitmapFactory.decodeStream(getContentResolver().openInputStream(data));
            } catch (FileNotFoundException e) {
                decodeFile = null;
            }
            // The result replaces originalBitmap and is shown directly; a failed decode leaves
            // both null.
            originalBitmap = decodeFile;
            imageView.setImageBitmap(decodeFile);
            imageChanged = false;
        }
        if (i2 == -1 && i == 1) {
            Uri data2 = intent.getData();
            if (data2 != null) {
                Cursor managedQuery = managedQuery(data2, new String[]{"_data"}, null, null, null);
                if (managedQuery != null) {
                    int columnIndex = managedQuery.getColumnIndex("_data");
                    managedQuery.moveToFirst();
                    if (columnIndex >= 0) {
                        managedQuery.getString(columnIndex);
                    }
                    managedQuery.close();
                } else {
                    data2.getPath();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        instance = this;


        consentHelper = AppViewModel.getInstance(getApplicationContext());
        // Consent already granted triggers loadAds right away; later changes in the view model
        // reach ConfigObserver(this, 0).
        consentHelper.observe(this, new ConfigObserver(this, 0));

        if (((ConsentState) consentHelper.consentInfo).canRequestAds()) {
            loadAds();
        }


        this.cameraView = findViewById(R.id.cameraView);
        this.seekBar = findViewById(R.id.seekBar);
        this.undoButton = findViewById(R.id.undo_button);
        this.redoButton = findViewById(R.id.redo_button);
        // View ids differ from field names here: rotateButton is save_button, lockButton is
        // rotate_button and flipButton is tool_button. The listener numbers below follow the
        // fields.
        this.rotateButton = findViewById(R.id.save_button);
        this.imageView = findViewById(R.id.image_view);
        this.lockButton = findViewById(R.id.rotate_button);
        this.flipButton = findViewById(R.id.tool_button);
        this.controlsLayout = findViewById(R.id.controls_layout);
        this.doneButton = findViewById(R.id.done_button);
        // Each CameraClickListener gets this activity and a number. The numbers 0 to 6 are each
        // used once, one per control.
        findViewById(R.id.tool_camera).setOnClickListener(new CameraClickListener(this, 2));
        // Lets this thread do disk and network work, such as the stream decode below, without
        // StrictMode penalties.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The copy gives a mutable ARGB_8888 bitmap, which can be drawn on or transformed later.
        // A stream that does not decode leaves originalBitmap null, which the check below warns of.
        this.originalBitmap = BitmapFactory.decodeStream(MainActivity.assetStream);
        if (this.originalBitmap != null) {
            this.originalBitmap = this.originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        this.imageView.setOnTouchListener(new ImageZoomTouchListener());
        if (this.originalBitmap != null) {
            this.imageView.setImageBitmap(this.originalBitmap);
            this.imageChanged = false;
            // The lock button starts out showing the lock icon.
            this.lockButton.setImageResource(R.drawable.ic_baseline_lock_24);
        } else {
            Toast.makeText(this, "Some issue with this image try another one.", Toast.LENGTH_SHORT).show();
        }
        this.doneButton.setOnClickListener(new CameraClickListener(this, 3));
        this.lockButton.setOnClickListener(new CameraClickListener(this, 4));
        this.undoButton.setOnClickListener(new CameraClickListener(this, 5));
        this.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        this.redoButton.setOnClickListener(new CameraClickListener(this, 6));
        this.flipButton.setOnClickListener(new CameraClickListener(this, 0));
        this.rotateButton.setOnClickListener(new CameraClickListener(this, 1));
    }




    @Override
    public final void onPause() {
        // Both branches stop the camera before super.onPause; a showing dialog is dismissed first.
        if (instance == null || this.loadingDialog == null || !this.loadingDialog.isShowing()) {
            this.cameraView.mImpl.stop();
            super.onPause();
            return;
        }
        this.loadingDialog.dismiss();
        this.cameraView.mImpl.stop();
        super.onPause();
    }

    @Override
    public final void onResume() {
        boolean z;
        super.onResume();
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
                return;
            }
            CameraView cameraView1 = this.cameraView;
            // When start reports failure, the view switches to Camera1 before trying again.
            if (!cameraView1.mImpl.start()) {
                // Fall back to the Camera1 implementation with a fresh preview, keeping the view state
                Parcelable state = cameraView1.onSaveInstanceState();
                Context context = cameraView1.getContext();
                // TextureViewPreview is used on API 23 and above, SurfaceViewPreview below it.
                PreviewImpl preview = Build.VERSION.SDK_INT >= 23 ? new TextureViewPreview(context, cameraView1) : new SurfaceViewPreview(context, cameraView1);
                CameraView.CallbackBridge callbacks = cameraView1.mCallbacks;
                cameraView1.mImpl = new Camera1(callbacks, preview);
                cameraView1.onRestoreInstanceState(state);
                cameraView1.mImpl.start();
            }
            this.cameraView.clearFocus();
        } else if (ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0 && Build.VERSION.SDK_INT >= 23 && ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, REQUEST_CODE_CAMERA);
        }
        CameraManager cameraManager = (CameraManager) getSystemService("camera");
        try {
            // A CameraAccessException is only logged, and onResume carries on.
            String cameraId = cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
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
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-showing dialog from outliving the destroyed activity's
        // window.
        if (instance == null || this.loadingDialog == null || !this.loadingDialog.isShowing()) {
        } else {
            this.loadingDialog.dismiss();
        }
    }


    @Override
    public final void onRequestPermissionsResult(int i, String[] strings, int[] iArr) {
        super.onRequestPermissionsResult(i, strings, iArr);
        // Code 101 opens a system image chooser for any non-empty result array. The pick returns
        // to onActivityResult with request code 1.
        if (i == 101 && iArr.length > 0) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        }
        if (i == REQUEST_CODE_CAMERA) {
            // A granted camera permission needs no action here, since onResume starts the camera.
            // A denial or an empty result shows a toast and closes the screen.
            if (iArr.length > 0 && iArr[0] == 0) {
                return;
            }
            Toast.makeText(this, "Permission not granted", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (i != REQUEST_CODE_CAMERA) {
            super.onRequestPermissionsResult(i, strings, iArr);
        }
    }
}
