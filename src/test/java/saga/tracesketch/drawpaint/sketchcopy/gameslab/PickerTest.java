/*
 * Drives MainActivity, the picture picker, under Robolectric. Each test opens it with a boolean
 * extra naming the mode and idles the main looper. The tests check that the category list has
 * eight entries and that the grid and assetList mirror the files in the chosen category's asset
 * folder. A picture click in each mode must start that mode's editor and leave
 * MainActivity.assetStream holding the clicked asset's bytes. The picker must keep one network
 * receiver while it lives and none after it is destroyed, and back must finish it.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.paint.ui.NetworkReceiver;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

/** The picture picker: categories, the grid of a category's asset files, the editor a click opens, back. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    static MainActivity open(String mode) {
        // The mode is given as an extra set to true, for example fill_color, color or start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(mode, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(MainActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling after the click lets the grid refresh or the editor start before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertGridLists(MainActivity activity, String folder) throws Exception {
        // The picture grid is the view with id draft_list.
        RecyclerView grid = activity.findViewById(R.id.draft_list);
        String[] files = activity.getAssets().list(folder);
        assertTrue(files.length > 0);
        assertEquals(files.length, grid.getAdapter().getItemCount());
        // assetList must equal the folder's file names in the order the asset manager lists them.
        assertEquals(Arrays.asList(files), activity.assetList);
    }

    @Test
    public void gridListsTheCategoryFilesAndACategoryClickChangesIt() throws Exception {
        MainActivity activity = open("fill_color");
        // Eight categories; position 0 shows birds by default, position 2 flowers and position 4
        // number.
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.categories_list)).getAdapter().getItemCount());
        assertGridLists(activity, "birds");
        click(activity, R.id.categories_list, 2);
        assertGridLists(activity, "flowers");
        click(activity, R.id.categories_list, 4);
        assertGridLists(activity, "number");
    }

    @Test
    public void aPictureClickOpensTheEditorOfTheModeWithItsStreamOpen() throws Exception {
        String[] modes = {"start", "color", "fill_color"};
        Class<?>[] editors = {CameraEditorActivity.class, ColorActivity.class, FillColorActivity.class};
        for (int i = 0; i < modes.length; i++) {
            MainActivity activity = open(modes[i]);
            // Category 1 is the butterfly folder that the byte comparison below opens.
            click(activity, R.id.categories_list, 1);
            // Clearing the stream first means a non-null stream afterwards can only come from the
            // picture click.
            MainActivity.assetStream = null;
            click(activity, R.id.draft_list, 1);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(modes[i], editors[i].getName(), started.getComponent().getClassName());
            // The stream the click left open must hold the same bytes as asset file 1 of
            // butterfly; both streams close after the check.
            try (InputStream picked = MainActivity.assetStream; InputStream file = activity.getAssets().open("butterfly/" + activity.assetList.get(1))) {
                assertArrayEquals(file.readAllBytes(), picked.readAllBytes());
            }
        }
    }

    static long networkReceivers(MainActivity activity) {
        // Counts only NetworkReceiver instances registered for the connectivity change action, not
        // other receivers for that action.
        return shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("android.net.conn.CONNECTIVITY_CHANGE"))
                .stream().filter(r -> r instanceof NetworkReceiver).count();
    }

    @Test
    public void oneNetworkReceiverWhileThePickerLives() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("color", true)).setup();
        // Repeated pause and resume must not add registrations: one receiver remains, and destroy
        // removes it.
        controller.pause().resume().pause().resume();
        assertEquals(1, networkReceivers(controller.get()));
        controller.pause().stop().destroy();
        assertEquals(0, networkReceivers(controller.get()));
    }

    @Test
    public void backClosesThePicker() {
        MainActivity activity = open("color");
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
