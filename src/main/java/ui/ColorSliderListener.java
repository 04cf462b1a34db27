package ui;

import com.google.android.material.slider.RangeSlider;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;

/** The slider value (0..100) is the brush size of the colour screen's drawing layer. */
public final class ColorSliderListener implements RangeSlider.OnChangeListener {
    public final ColorActivity activity;

    public ColorSliderListener(ColorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(RangeSlider slider, float value, boolean fromUser) {
        activity.drawingTool.setBrushSize(value);
    }
}
