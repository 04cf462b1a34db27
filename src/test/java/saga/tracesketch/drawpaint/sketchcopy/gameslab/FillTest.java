/*
 * Tests FillColorActivity on a 40x40 picture built in code. The picture is passed as PNG bytes
 * through MainActivity.assetStream, with AsyncTask work run inline so loading ends inside setup.
 * click() presses a view in a showing dialog before one in the activity, touch() taps the palette
 * view, and paint() chooses a palette entry and then taps. The tests compare every canvas pixel
 * after flood fills, check that a pinch scales and rotates the palette, and follow draft saving
 * and restoring and saving to a file.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.DraftActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;
import storage.DraftLoader;

/** The fill screen: flood fill under the finger, palette, drafts (save, result) and save to device. */
@RunWith(RobolectricTestRunner.class)
public class FillTest {
    // 40x40 white; a 1 px black square frame from 10 to 30; inside blue (red 0), one pixel 10 off
    // per channel (fills) and one 11 off in green (an island that stays).
    static final int BLUE = 0xFF0080FF, NEAR = 0xFF0A8AF5, ISLAND = 0xFF008BFF;
    FillColorActivity activity;

    @Before
    public void openWithAPicture() {
        // Runs AsyncTask bodies on the calling thread, so the picture loads during setup() and not
        // on a background thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // Both bounds are inclusive: a 21x21 square whose outer rows and columns are black,
        // leaving a 19x19 blue inside from 11 to 29.
        for (int y = 10; y <= 30; y++) {
            for (int x = 10; x <= 30; x++) {
                picture.setPixel(x, y, x == 10 || x == 30 || y == 10 || y == 30 ? Color.BLACK : BLUE);
            }
        }
        // NEAR differs from BLUE by 0x0A in red, green and blue alike (0x00 to 0x0A, 0x80 to 0x8A,
        // 0xFF to 0xF5), so it counts as the same region.
        picture.setPixel(15, 15, NEAR);
        // ISLAND differs only in green, 0x80 to 0x8B, which is 11, so a fill inside must go around
        // it.
        picture.setPixel(25, 25, ISLAND);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the exact colours survive the round trip that the tolerance checks
        // rely on.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        MainActivity.assetStream = new ByteArrayInputStream(png.toByteArray());
        activity = Robolectric.buildActivity(FillColorActivity.class, new Intent()).setup().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Row-major, so index i holds pixel (i % width, i / width), which the loops in the tests rely
     * on.
     */
    static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    void click(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Dialog and activity can use the same ids, so a showing dialog is searched first;
        // otherwise the activity is.
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        (view != null ? view : activity.findViewById(id)).performClick();
        idle();
    }

    void touch(int x, int y) {
        // Start and end are equal, so Launch.touch sends only a down and an up event: a tap with
        // no move events.
        Launch.touch(activity.findViewById(R.id.palette), x, y, x, y);
        idle();
    }

    int paint(int paletteItem, int x, int y) {
        ((RecyclerView) activity.findViewById(R.id.color_list)).findViewHolderForAdapterPosition(paletteItem).itemView.performClick();
        touch(x, y);
        // Returns the colour of the fill paint after the tap, so a test can see which colour the
        // palette entry selected.
        return activity.fillPaint.getColor();
    }

    int drafts() {
        // A fresh loader reads storage directly, so the count does not depend on any list the
        // activity keeps.
        return new DraftLoader(activity, 0).getDrafts().size();
    }

    @Test
    public void aTouchFillsExactlyTheTouchedRegionWithThePaletteColour() {
        int[] before = pixels(activity.canvasBitmap);
        // Just left of the frame: the whole outside, edges included, and nothing of the frame.
        int red = paint(0, 9, 20);
        assertEquals(Color.parseColor("#F44336"), red);
        int[] now = pixels(activity.canvasBitmap);
        for (int i = 0; i < now.length; i++) {
            int x = i % 40, y = i / 40;
            boolean outside = x < 10 || x > 30 || y < 10 || y > 30;
            assertEquals("(" + x + "," + y + ")", outside ? red : before[i], now[i]);
        }
        // (20, 20) is inside: the expected picture repaints all 19x19 inner pixels, NEAR at (15,
        // 15) included, except ISLAND at (25, 25).
        int green = paint(6, 20, 20);
        assertEquals(Color.parseColor("#4CAF50"), green);
        for (int i = 0; i < now.length; i++) {
            int x = i % 40, y = i / 40;
            boolean inside = x > 10 && x < 30 && y > 10 && y < 30 && !(x == 25 && y == 25);
            now[i] = inside ? green : now[i];
        }
        assertArrayEquals(now, pixels(activity.canvasBitmap));
        // Palette move mode: a touch moves the palette and fills nothing.
        click(R.id.save_btn);
        paint(3, 5, 5);
        assertArrayEquals(now, pixels(activity.canvasBitmap));
        click(R.id.save_btn);
        click(R.id.back_btn);
        assertTrue(activity.isFinishing());
    }

    /**
     * A two-finger event with finger 0 fixed at (150, 100) and finger 1 placed r pixels away at
     * the given angle, so scale and rotation follow from r and degrees.
     */
    MotionEvent pinch(int action, float r, double degrees) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        ids[1].id = 1;
        at[0].x = 150;
        at[0].y = 100;
        at[1].x = 150 - r * (float) Math.cos(Math.toRadians(degrees));
        at[1].y = 100 - r * (float) Math.sin(Math.toRadians(degrees));
        return MotionEvent.obtain(0, 0, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aPinchScalesAndTurnsThePaletteAsFarAsTheFingers() {
        click(R.id.save_btn);
        View palette = activity.paletteLayout, paintView = activity.paletteLayout.getChildAt(0);
        paintView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 150, 100, 0));
        // The 1 << 8 puts pointer index 1 in the action's pointer-index bits, marking finger 1 as
        // the one going down.
        paintView.dispatchTouchEvent(pinch(MotionEvent.ACTION_POINTER_DOWN | 1 << 8, 50, 0));
        // The second finger moves out from 50 to 100 px and turns 60 degrees about the first.
        for (int i = 1; i <= 5; i++) {
            // At i = 5, r is 100 and the angle is 60 degrees: 100 / 50 gives the expected scale of
            // 2 and a rotation of 60.
            paintView.dispatchTouchEvent(pinch(MotionEvent.ACTION_MOVE, 50 + 10 * i, 12 * i));
        }
        assertEquals(2f, palette.getScaleX(), 0.05f);
        assertEquals(60f, palette.getRotation(), 0.5f);
    }

    @Test
    public void aDraftSavedFromTheExitDialogComesBackAsTheResultAndLosesItsRow() {
        // A snapshot taken before any fill; the draft saved below holds this picture.
        int[] saved = pixels(activity.canvasBitmap);
        click(R.id.title_text);
        // Cancel in the exit dialog stores a draft: a toast appears, the dialog closes and storage
        // holds one draft.
        click(R.id.cancel_dialog);
        assertEquals("Save Image", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, drafts());
        // Painting after the draft was saved makes the restored canvas differ from the current
        // one.
        paint(0, 20, 20);
        click(R.id.done_btn);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DraftActivity.class.getName(), request.intent.getComponent().getClassName());
        DraftActivity draft = Robolectric.buildActivity(DraftActivity.class, request.intent).setup().get();
        // The calling activity must be set, or the draft screen's result has nowhere to go.
        shadowOf(draft).setCallingActivity(activity.getComponentName());
        idle();
        ((RecyclerView) draft.findViewById(R.id.draft_list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(draft.isFinishing());
        // The result is delivered by hand; the canvas returns to the snapshot, and the draft's row
        // is removed from storage.
        shadowOf(activity).receiveResult(request.intent, shadowOf(draft).getResultCode(), shadowOf(draft).getResultIntent());
        assertArrayEquals(saved, pixels(activity.canvasBitmap));
        assertEquals(0, drafts());
    }

    @Test
    public void saveAsksForAccessThenDraftsOrWritesAFile() {
        // Here undo_btn starts saving: without the permission it only requests code 101 and shows
        // no dialog.
        click(R.id.undo_btn);
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(R.id.undo_btn);
        // Cancel in the save dialog stores one draft and starts DraftActivity.
        click(R.id.cancel);
        assertEquals(1, drafts());
        assertEquals(DraftActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(R.id.undo_btn);
        click(R.id.save);
        // Save writes one non-empty file to Pictures under the app name folder, shows the toast
        // and finishes the screen.
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].length() > 0);
        assertEquals("Save Image", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
