/*
 * Applies one trace-screen action, chosen by code, on each click, working on the activity's
 * bitmaps and views. Flip and rotate start from the picture currently shown, so repeated taps
 * compound. Undo shows the original without discarding editedBitmap, and redo shows editedBitmap
 * again if one exists.
 */
package ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

/**
 * Buttons of the trace screen: 0 flip, 1 rotate 90 degrees, 2 gallery (permission code 101),
 * 3 show/hide the controls, 4 lock/unlock the picture, 5 undo, 6 redo.
 */
public final class CameraClickListener implements View.OnClickListener {
    public final CameraEditorActivity activity;
    public final int code;

    public CameraClickListener(CameraEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /** Flips or rotates the shown picture into editedBitmap. */
    private void edit(Matrix matrix) {
        // imageChanged picks the source, so after an undo the next edit starts again from the
        // original and replaces the earlier edits.
        Bitmap shown = activity.imageChanged ? activity.editedBitmap : activity.originalBitmap;
        // No picture decoded: there is nothing to flip or rotate.
        if (shown == null) {
            return;
        }
        // createBitmap sizes the result to the transformed bounds, so a 200x100 picture rotated by
        // 90 degrees becomes 100x200; the true flag filters the pixels.
        activity.editedBitmap = Bitmap.createBitmap(shown, 0, 0, shown.getWidth(), shown.getHeight(), matrix, true);
        activity.imageView.setImageBitmap(activity.editedBitmap);
        activity.imageChanged = true;
    }

    @Override
    public void onClick(View view) {
        Matrix matrix = new Matrix();
        switch (code) {
            case 0:
                activity.flipped = !activity.flipped;
                // A scale of -1 on x mirrors the picture left to right.
                matrix.preScale(-1.0f, 1.0f);
                edit(matrix);
                break;
            case 1:
                activity.rotated = !activity.rotated;
                matrix.postRotate(90.0f);
                edit(matrix);
                break;
            case 2:
                // From API 33 the media permissions are requested instead of the storage ones; the
                // answer reaches the activity's permission callback under code 101.
                ActivityCompat.requestPermissions(activity, Build.VERSION.SDK_INT >= 33
                        ? CameraEditorActivity.mediaPermissions : CameraEditorActivity.storagePermissions, 101);
                break;
            case 3:
                // Toggles between VISIBLE and GONE; an INVISIBLE panel becomes VISIBLE.
                activity.controlsLayout.setVisibility(activity.controlsLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case 4:
                // A disabled view gets no touch listener calls, so the picture stays put.
                boolean locked = activity.imageView.isEnabled();
                activity.imageView.setEnabled(!locked);
                activity.lockButton.setImageResource(locked ? R.drawable.ic_baseline_lock_open_24 : R.drawable.ic_baseline_lock_24);
                break;
            case 5:
                // Undo leaves editedBitmap in place so redo can show it again.
                activity.imageView.setImageBitmap(activity.originalBitmap);
                activity.imageChanged = false;
                break;
            case 6:
                // Before any flip or rotate there is nothing to redo.
                if (activity.editedBitmap != null) {
                    activity.imageView.setImageBitmap(activity.editedBitmap);
                    activity.imageChanged = true;
                }
                break;
        }
    }
}
