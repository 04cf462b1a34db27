/*
 * Drives DraftActivity under Robolectric, with drafts written beforehand through a DraftLoader.
 * With no drafts, only the empty text shows and back finishes the screen. With two drafts,
 * clicking the second finishes the screen and starts FillColorActivity. That activity is then
 * built from the started intent to check that its canvas holds the clicked draft's pixels. The
 * test also checks that storage keeps only the other draft.
 */
package saga.tracesketch.drawpaint.sketchcopy.gameslab;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.DraftActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import storage.BitmapHolder;
import storage.DraftLoader;

/** The drafts screen: empty text, the grid of saved drafts, a click reopening one in the fill screen. */
@RunWith(RobolectricTestRunner.class)
public class DraftsTest {
    /**
     * Shares the app's draft storage, so drafts inserted here before open() are the ones the
     * activity lists.
     */
    final DraftLoader loader = new DraftLoader(RuntimeEnvironment.getApplication(), 0);

    /**
     * Idling the main looper runs the work the activity posted, so the list and the visibility
     * states are final before any check.
     */
    static DraftActivity open() {
        DraftActivity activity = Robolectric.buildActivity(DraftActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A 20x10 bitmap filled with one colour; it is returned so its pixels can be compared with
     * what the fill screen later shows.
     */
    Bitmap saveDraft(int color) {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        loader.insert(new BitmapHolder(bitmap));
        return bitmap;
    }

    @Test
    public void withNoDraftsTheEmptyTextShowsAndBackCloses() {
        DraftActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_text).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.main_content).getVisibility());
        activity.findViewById(R.id.back_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoDraftsShowTwoItemsAndAClickReopensThatDraftInTheFillScreen() {
        // Red is inserted first and green second; the click on position 1 expects the green one,
        // so the grid keeps insertion order.
        saveDraft(0xFFFF0000);
        Bitmap second = saveDraft(0xFF00FF00);
        DraftActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.empty_text).getVisibility());
        RecyclerView list = activity.findViewById(R.id.draft_list);
        // getChildCount counts laid-out rows, so both drafts must fit on screen for it to reach 2.
        assertEquals(2, list.getChildCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FillColorActivity.class.getName(), started.getComponent().getClassName());
        // Building the fill screen from the started intent hands the draft over the same way the
        // app does.
        FillColorActivity fill = Robolectric.buildActivity(FillColorActivity.class, started).setup().get();
        assertArrayEquals(FillTest.pixels(second), FillTest.pixels(fill.canvasBitmap));
        ArrayList left = loader.getDrafts();
        assertEquals(1, left.size());
        // The one draft left in storage equals the first entry of the static DraftActivity.drafts
        // list, so only the clicked draft's row was deleted.
        assertArrayEquals(FillTest.pixels(((BitmapHolder) DraftActivity.drafts.get(0)).bitmap), FillTest.pixels(((BitmapHolder) left.get(0)).bitmap));
    }
}
