/*
 * Drives ColorActivity under Robolectric with a bundled bird picture: open() puts the picture
 * stream in the static MainActivity.assetStream, builds the activity and picks palette entry 2.
 * The first test draws strokes with Launch.touch and checks the rendered pixels through undo, redo
 * and the eraser, and checks that the slider sets the brush size. The second test follows saving
 * from the permission request through the dialog to the file written under Pictures.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import catalog.ImageCatalog;
import model.ColorItem;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

/** The colour screen: a brush layer over the picture, its colours, undo/redo, eraser and save. */
@RunWith(RobolectricTestRunner.class)
public class ColorTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Colour of catalogue entry 2, the same index open() clicks, so brush and pixel checks can
     * compare against it.
     */
    final int third = Color.parseColor(((ColorItem) ImageCatalog.getColors().get(2)).hex);

    ColorActivity open() throws Exception {
        // The stream is set first so that it is already in place when setup() creates the
        // activity.
        MainActivity.assetStream = app.getAssets().open("birds/birds1.png");
        ColorActivity a = Robolectric.buildActivity(ColorActivity.class).setup().get();
        // The view holder exists only because setup() has laid out the list; position 2 selects
        // the third colour.
        a.colorList.findViewHolderForAdapterPosition(2).itemView.performClick();
        return a;
    }

    /**
     * Draws the whole container, picture and brush layer together, into a new bitmap, so a check
     * sees what the screen shows rather than one layer.
     */
    static int pixel(ColorActivity a, int x, int y) {
        Bitmap b = Bitmap.createBitmap(a.container.getWidth(), a.container.getHeight(), Bitmap.Config.ARGB_8888);
        a.container.draw(new Canvas(b));
        return b.getPixel(x, y);
    }

    @Test
    public void aPickedColourDrawsAndUndoRedoEraserAndSliderWork() throws Exception {
        ColorActivity a = open();
        assertEquals(third, a.drawingTool.getBrushColor());
        // A horizontal stroke at y 100 from x 20 to x 200, so (110, 100) lies mid-stroke.
        Launch.touch(a.photoEditor, 20, 100, 200, 100);
        assertEquals(third, pixel(a, 110, 100));
        a.undoButton.performClick();
        assertNotEquals(third, pixel(a, 110, 100));
        a.redoButton.performClick();
        assertEquals(third, pixel(a, 110, 100));

        a.eraserButton.performClick();
        // A vertical eraser stroke at x 110 crosses the line at (110, 100), while (40, 100) lies
        // away from it and keeps the colour.
        Launch.touch(a.photoEditor, 110, 60, 110, 160);
        assertNotEquals(third, pixel(a, 110, 100));
        assertEquals(third, pixel(a, 40, 100));
        a.slider.setValues(40f);
        assertEquals(40f, a.drawingTool.getBrushSize(), 0f);
    }

    @Test
    public void saveAsksForPermissionThenWritesTheColouredPicture() throws Exception {
        ColorActivity a = open();
        Launch.touch(a.photoEditor, 20, 100, 200, 100);
        a.saveButton.performClick();
        // Without the permission, a click only requests code 101 and opens no dialog.
        assertEquals(101, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(a.dialog);

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        a.saveButton.performClick();
        a.dialog.findViewById(R.id.cancel).performClick();
        assertFalse(a.dialog.isShowing());
        a.saveButton.performClick();
        a.dialog.findViewById(R.id.save).performClick();
        assertFalse(a.dialog.isShowing());
        assertEquals("Save Image", ShadowToast.getTextOfLatestToast());
        // Cancel followed by save leaves exactly one file in the folder, so only the save button
        // wrote one.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Trace Sketch").listFiles();
        assertEquals(1, saved.length);
        // The saved picture has the stroke colour at the same coordinates, so the brush layer is
        // included at full scale.
        assertEquals(third, BitmapFactory.decodeFile(saved[0].getPath()).getPixel(110, 100));
    }
}
