/*
 * Maps every seek-bar change, whether from the user or set in code, straight to the traced image's
 * alpha, where 0 is fully transparent and 255 opaque.
 */
package ui;

import android.widget.SeekBar;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.CameraEditorActivity;

/** The seek bar (0..255) sets the opacity of the traced picture. */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final CameraEditorActivity activity;

    public SeekBarListener(CameraEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used unchanged as the alpha, so the bar's maximum must stay 255 to reach
        // full opacity.
        activity.imageView.setImageAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
