/*
 * Robolectric tests of CameraEditorActivity. Each test hands a picture's PNG bytes over through
 * the static MainActivity.assetStream, registers camera 0, optionally grants the camera permission
 * and builds the activity. The drawn bitmap is then read back from the image view and compared
 * pixel by pixel with a freshly made picture.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowToast;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

/** The trace screen: the picked picture over the camera preview and its controls. */
@RunWith(RobolectricTestRunner.class)
public class TraceTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** A 4x2 picture, left half one colour, right half another, so a flip or a turn shows. */
    static Bitmap picture(int left, int right) {
        Bitmap b = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        b.eraseColor(right);
        // With stride 2 and a 2x2 block, this paints columns 0 and 1 of both rows. So picture(RED,
        // BLUE) is red in the left two columns and blue in the right two, and a horizontal flip
        // turns it into picture(BLUE, RED).
        b.setPixels(new int[]{left, left, left, left}, 0, 2, 0, 0, 2, 2);
        return b;
    }

    static byte[] png(Bitmap b) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded picture still passes sameAs against the bitmap it came
        // from.
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    CameraEditorActivity open(boolean cameraAllowed) {
        return open(cameraAllowed, png(picture(Color.RED, Color.BLUE)));
    }

    CameraEditorActivity open(boolean cameraAllowed, byte[] asset) {
        // This must be set before the activity is built, since the last test expects its decode
        // warning right after setup.
        MainActivity.assetStream = new ByteArrayInputStream(asset);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // Without the grant the activity asks for the permission instead, which the denial test
        // relies on.
        if (cameraAllowed) {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        }
        return Robolectric.buildActivity(CameraEditorActivity.class).setup().get();
    }

    static Bitmap shown(CameraEditorActivity a) {
        return ((BitmapDrawable) a.imageView.getDrawable()).getBitmap();
    }

    @Test
    public void pictureShowsOverThePreviewAndTheSeekBarSetsItsOpacity() {
        CameraEditorActivity a = open(true);
        assertTrue(shown(a).sameAs(picture(Color.RED, Color.BLUE)));
        assertNotNull(a.cameraView.mImpl.camera);
        // Progress maps straight onto image alpha, so 100 gives alpha 100.
        a.seekBar.setProgress(100);
        assertEquals(100, a.imageView.getImageAlpha());
    }

    @Test
    public void lockStopsPanningAndFlipRotateUndoRedoDone() {
        CameraEditorActivity a = open(true);
        // The first click locks the picture, so the drag below must leave the image matrix at
        // identity.
        a.lockButton.performClick();
        Launch.touch(a.imageView, 10, 10, 60, 40);
        assertTrue(a.imageView.getImageMatrix().isIdentity());
        assertEquals(R.drawable.ic_baseline_lock_open_24, shadowOf(a.lockButton.getDrawable()).getCreatedFromResId());
        // Once unlocked, the same drag moves the picture, so the matrix is no longer identity.
        a.lockButton.performClick();
        Launch.touch(a.imageView, 10, 10, 60, 40);
        assertFalse(a.imageView.getImageMatrix().isIdentity());

        a.flipButton.performClick();
        assertTrue(shown(a).sameAs(picture(Color.BLUE, Color.RED)));
        // A quarter turn makes the 4x2 picture 2x4, hence height 4.
        a.rotateButton.performClick();
        assertEquals(4, shown(a).getHeight());
        // One undo goes back to the original, unflipped picture, not to the flipped one.
        a.undoButton.performClick();
        assertTrue(shown(a).sameAs(picture(Color.RED, Color.BLUE)));
        a.redoButton.performClick();
        assertEquals(4, shown(a).getHeight());
        a.doneButton.performClick();
        assertEquals(View.GONE, a.controlsLayout.getVisibility());
    }

    @Test
    public void cameraDeniedClosesWithAToast() {
        CameraEditorActivity a = open(false);
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, r.requestedPermissions);
        // Grant code 0 is PERMISSION_GRANTED and keeps the screen open; -1 is PERMISSION_DENIED
        // and closes it with a toast.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0});
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aGalleryPictureReplacesThePicture() throws Exception {
        CameraEditorActivity a = open(true);
        // This tool asks for a permission with request code 101 before it opens the chooser.
        a.findViewById(R.id.tool_camera).performClick();
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(101, r.requestCode);
        a.onRequestPermissionsResult(101, r.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());

        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(picture(Color.GREEN, Color.GREEN)));
        }
        Uri uri = Uri.parse("content://gallery/images/picked.png");
        // The cursor gives the file's path, which the activity decodes from disk.
        shadowOf(app.getContentResolver()).setCursor(uri, new Launch.PathCursor(file.getPath()));
        // -1 is RESULT_OK, and the picked picture must also become originalBitmap.
        shadowOf(a).receiveResult(chooser.intent, -1, new Intent().setData(uri));
        assertTrue(shown(a).sameAs(picture(Color.GREEN, Color.GREEN)));
        assertSame(a.originalBitmap, shown(a));

        // A provider that gives no "_data" path: the picture is read from its stream.
        Uri streamed = Uri.parse("content://photos/images/7");
        shadowOf(app.getContentResolver()).setCursor(streamed, new Launch.PathCursor(null));
        shadowOf(app.getContentResolver()).registerInputStream(streamed, new ByteArrayInputStream(png(picture(Color.RED, Color.RED))));
        shadowOf(a).receiveResult(chooser.intent, -1, new Intent().setData(streamed));
        assertTrue(shown(a).sameAs(picture(Color.RED, Color.RED)));
    }

    @Test
    public void aPictureThatDoesNotDecodeGetsAWarningAndNoFlip() {
        // Three bytes are not a picture, so decoding fails and a warning toast shows. A flip then
        // has nothing to act on, and the view stays empty.
        CameraEditorActivity a = open(true, new byte[]{1, 2, 3});
        assertEquals("Some issue with this image try another one.", ShadowToast.getTextOfLatestToast());
        a.flipButton.performClick();
        assertNull(a.imageView.getDrawable());
    }
}
