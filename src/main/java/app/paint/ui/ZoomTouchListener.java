/*
 * Pans and pinch-zooms the first child of a ZoomView. A mode 0 listener, built with the
 * ColorActivity, waits for the first touch, then creates a ScaleGestureDetector with the ZoomView
 * as its listener and installs a mode 1 listener in its own place. Mode 1 updates the ZoomView's
 * touchMode and offsets from each event, passes the event to the detector, and then applies scale
 * and a clamped translation to child 0. All gesture state lives in the ZoomView's fields, so it
 * lasts across events and across the listener swap.
 */
package app.paint.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ZoomView;

public final class ZoomTouchListener implements View.OnTouchListener {
    /**
     * Holds the ColorActivity in mode 0 and the ScaleGestureDetector in mode 1; onTouch casts it
     * according to mode.
     */
    public final Object target;
    public final ZoomView zoomView;
    public final int mode;

    public ZoomTouchListener(ZoomView zoomView, ScaleGestureDetector scaleGestureDetector) {
        this.mode = 1;
        this.zoomView = zoomView;
        this.target = scaleGestureDetector;
    }

    public ZoomTouchListener(ColorActivity colorActivity, ZoomView zoomView) {
        this.mode = 0;
        this.target = colorActivity;
        this.zoomView = zoomView;
    }


    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector((ColorActivity) target, this.zoomView);
                this.zoomView.setOnTouchListener(new ZoomTouchListener(this.zoomView, scaleGestureDetector));
                // The first touch is not consumed, and only events after it reach the new
                // listener.
                return false;
            case 1:
                // Masking with 255 (ACTION_MASK) drops the pointer index: 0 is down, 1 up, 2 move,
                // 3 cancel, 5 and 6 a second pointer going down or up.
                int action = motionEvent.getAction() & 255;
                switch (action) {
                    case 0:
                        if (zoomView.scale > 1.0f) {
                            zoomView.touchMode = 2;
                            // Subtracting the old offset lets a drag resume: prevDx 30 and a down
                            // at x 100 give startX 70, so a move to 150 sets dx 80.
                            zoomView.startX = motionEvent.getX() - zoomView.prevDx;
                            zoomView.startY = motionEvent.getY() - zoomView.prevDy;
                        }
                        break;
                    case 1:
                        zoomView.touchMode = 1;
                        // The offset reached is kept as the base for the next drag.
                        zoomView.prevDx = zoomView.dx;
                        zoomView.prevDy = zoomView.dy;
                        break;
                    case 2:
                        if (zoomView.touchMode == 2) {
                            zoomView.dx = motionEvent.getX() - zoomView.startX;
                            zoomView.dy = motionEvent.getY() - zoomView.startY;
                        }
                        break;
                    case 3:
                    default:
                        break;
                }
                switch (action) {
                    case 5:
                        zoomView.touchMode = 3;
                        break;
                    case 6:
                        zoomView.touchMode = 2;
                        break;
                }
                ((ScaleGestureDetector) target).onTouchEvent(motionEvent);
                if ((zoomView.touchMode == 2 && zoomView.scale >= 1.0f) || zoomView.touchMode == 3) {
                    // Stops a parent view from taking the gesture while panning or pinching.
                    zoomView.getParent().requestDisallowInterceptTouchEvent(true);
                    // The limit is (w - w/scale)/2*scale, that is w*(scale-1)/2: with w 400 and
                    // scale 2 it is 200, so dx stays in -200 to 200, and at scale 1 it is 0, which
                    // keeps the child centred.
                    float width = ((((float) zoomView.getChildAt(0).getWidth()) - (((float) zoomView.getChildAt(0).getWidth()) / zoomView.scale)) / 2.0f) * zoomView.scale;
                    float height = ((((float) zoomView.getChildAt(0).getHeight()) - (((float) zoomView.getChildAt(0).getHeight()) / zoomView.scale)) / 2.0f) * zoomView.scale;
                    zoomView.dx = Math.min(Math.max(zoomView.dx, -width), width);
                    zoomView.dy = Math.min(Math.max(zoomView.dy, -height), height);
                    zoomView.getChildAt(0).setScaleX(zoomView.scale);
                    zoomView.getChildAt(0).setScaleY(zoomView.scale);
                    zoomView.getChildAt(0).setTranslationX(zoomView.dx);
                    zoomView.getChildAt(0).setTranslationY(zoomView.dy);
                }
                // In mode 1 every event is consumed, so views under the ZoomView get none.
                return true;
            default:
                return false;
        }
    }
}
