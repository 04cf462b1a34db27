package saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Frame whose first child is pinch-zoomed and panned by app.paint.ui.ZoomTouchListener. touchMode
 * is 1 idle, 2 drag, 3 pinch; dx/dy is the pan, prevDx/prevDy where the last drag ended.
 */
public class ZoomView extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {
    public float scale = 1.0f;
    public int touchMode = 1;
    public float startX, startY, dx, dy, prevDx, prevDy;

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale = Math.max(1.0f, Math.min(scale * detector.getScaleFactor(), 5.0f));
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
