/*
 * Handles a tap on one asset picture. It builds the asset path from the category and the tapped
 * name, keeps the opened stream in a static field of MainActivity for the next screen, and starts
 * the editor chosen by the extra on the launching intent. The kind argument is ignored, and target
 * must be a MainActivity.
 */
package data;

import android.content.Intent;

import java.io.IOException;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;
import select.ItemSelectListener;

/**
 * Kind 2: a click in MainActivity's picture grid. Opens "category/file" as MainActivity.assetStream
 * and starts the editor named by the launching extra ("start", "color" or "fill_color").
 */
public class FirebaseDatabaseRef implements ItemSelectListener {
    public final Object target;
    public final String category;

    public FirebaseDatabaseRef(Object target, int kind, String category) {
        this.target = target;
        this.category = category;
    }

    @Override
    public void onItemSelected(int position) {
        MainActivity activity = (MainActivity) target;
        String path = category + "/" + activity.assetList.get(position);
        try {
            // The opened stream is stored statically for the editor to read; if opening fails, no
            // editor is started.
            MainActivity.assetStream = activity.getAssets().open(path);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Intent launch = activity.intent;
        // The extras are checked in the order start, fill_color, color, so an intent carrying
        // several opens the first match; with none of them the tap does nothing.
        Class<?> editor = launch.hasExtra("start") ? CameraEditorActivity.class
                : launch.hasExtra("fill_color") ? FillColorActivity.class
                : launch.hasExtra("color") ? ColorActivity.class : null;
        if (editor != null) {
            activity.startActivity(new Intent(activity, editor).putExtra("img", path));
        }
    }
}
