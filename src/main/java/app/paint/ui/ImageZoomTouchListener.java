/*
 * Pans, pinch-zooms and rotates an ImageView's image by building a Matrix from touch events. When
 * a gesture starts, the current matrix is copied into savedMatrix; each move then rebuilds matrix
 * from that copy plus the translation, scale or rotation since the start, so changes do not pile
 * up from one move to the next. mode records the gesture: 0 none, 1 one-finger drag, 2 two-finger
 * pinch. The matrix is set on the view after every event, and every event is consumed.
 */
package app.paint.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageZoomTouchListener implements View.OnTouchListener {
    public final Matrix matrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public float startAngle = 0.0f;
    public float[] startPoints = null;
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    public int mode = 0;
    public float oldDist = 1.0f;

    /**
     * Euclidean distance between the first two pointers; it is only called when a second pointer
     * exists, as getX(1) requires one.
     */
    public static float spacing(MotionEvent motionEvent) {
        float dx = motionEvent.getX(0) - motionEvent.getX(1);
        float dy = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((dy * dy) + (dx * dx));
    }

    /**
     * Masking the action with 255 drops the pointer index bits, so a second finger landing or
     * lifting reads as 5 or 6.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ImageView imageView = (ImageView) view;
        int action = motionEvent.getAction() & 255;
        Matrix matrix = this.matrix;
        Matrix matrix2 = this.savedMatrix;
        PointF pointF = this.startPoint;
        if (action != 0) {
            if (action != 1) {
                PointF pointF2 = this.midPoint;
                if (action == 2) {
                    int currentMode = this.mode;
                    if (currentMode != 1) {
                        if (currentMode == 2 && motionEvent.getPointerCount() == 2) {
                            float fSpacing = spacing(motionEvent);
                            matrix.set(matrix2);
                            // A current spacing of 10 pixels or less leaves the saved scale. With
                            // oldDist 100 and a spacing of 150 the image scales by 1.5 about the
                            // midpoint recorded when the second finger landed.
                            if (fSpacing > 10.0f) {
                                matrix.postScale(fSpacing / this.oldDist, fSpacing / this.oldDist, pointF2.x, pointF2.y);
                            }
                            if (this.startPoints != null) {
                                // Rotation is the change in pointer angle since the second finger
                                // landed, applied about the view's centre rather than the pinch
                                // midpoint.
                                matrix.postRotate(((float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)))) - this.startAngle, imageView.getMeasuredWidth() / 2, imageView.getMeasuredHeight() / 2);
                            }
                        }
                    } else {
                        // A drag translates by the finger's offset from the down point, applied on
                        // top of the matrix saved at that down event.
                        matrix.set(matrix2);
                        matrix.postTranslate(motionEvent.getX() - pointF.x, motionEvent.getY() - pointF.y);
                    }
                } else if (action == 5) {
                    float fSpacing2 = spacing(motionEvent);
                    this.oldDist = fSpacing2;
                    // If the fingers start 10 pixels apart or less, mode is left unchanged and no
                    // pinch begins, though the start angle is still recorded.
                    if (fSpacing2 > 10.0f) {
                        matrix2.set(matrix);
                        pointF2.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                        this.mode = 2;
                    }
                    // Only whether startPoints is null is read; a non-null array lets later pinch
                    // moves rotate.
                    this.startPoints = new float[]{motionEvent.getX(0), motionEvent.getX(1), motionEvent.getY(0), motionEvent.getY(1)};
                    this.startAngle = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                } else if (action == 6) {
                    // Lifting either finger of a pinch ends the gesture, so the remaining finger
                    // does nothing until a new first touch.
                    this.mode = 0;
                    this.startPoints = null;
                }
            } else {
                this.mode = 0;
                this.startPoints = null;
            }
        } else {
            // The first finger down saves the matrix and records where a drag starts.
            matrix2.set(matrix);
            pointF.set(motionEvent.getX(), motionEvent.getY());
            this.mode = 1;
            this.startPoints = null;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }
}
