/*
 * Custom view for the fill-colour screen: it draws the activity's bitmap, and a touch there
 * flood-fills from the touched point, while a second touch mode moves, scales and rotates the
 * activity's colour palette. Much of its state lives on the FillColorActivity: fillPaint,
 * canvasBitmap, colorPicked and the palette gesture fields are read and written here. The
 * constructor sets canvasBitmap before any drawing, either from draft bytes passed in the intent,
 * deleting that draft row, or from MainActivity.assetStream. onTouchEvent checks colorPicked on
 * each event to choose between filling and moving the palette.
 */
package app.paint.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import history.FillStep;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

public final class PaintView extends View {
    public final FillColorActivity activity;
    public Canvas canvas;
    public final Path currentPath;
    public float lastX;
    public float lastY;
    public final ProgressDialog progressDialog;
    public final ArrayList paths = new ArrayList();
    /**
     * One paint colour per fill touch, added before the pixel read, so it also grows when that
     * read fails.
     */
    public final ArrayList pathColors = new ArrayList();
    /**
     * One FillStep per fill actually started, so it can be shorter than pathColors.
     */
    public final ArrayList fillHistory = new ArrayList();
    public final Point touchPoint = new Point();

    public PaintView(FillColorActivity fillcoloractivity, Context context) {
        super(context);
        this.activity = fillcoloractivity;
        // The paint is created here and stored on the activity, which shares it with this view for
        // both bitmap and path drawing.
        fillcoloractivity.fillPaint = new Paint();
        fillcoloractivity.fillPaint.setAntiAlias(true);
        this.progressDialog = new ProgressDialog(context);
        fillcoloractivity.fillPaint.setStyle(Paint.Style.STROKE);
        fillcoloractivity.fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillcoloractivity.fillPaint.setStrokeWidth(5.0f);
        this.canvas = new Canvas();
        Path path = new Path();
        this.currentPath = path;
        this.paths.add(path);
        Bundle extras = fillcoloractivity.getIntent().getExtras();
        if (extras != null) {
            fillcoloractivity.draftBytes = extras.getByteArray("BitmapImage");
        }
        // When the extra exists, the extras bundle is non-null, so draftBytes was set just above.
        if (fillcoloractivity.getIntent().hasExtra("BitmapImage")) {
            byte[] bArr = fillcoloractivity.draftBytes;
            Bitmap bitmapDecodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            // BitmapFactory results are immutable by default, so a mutable ARGB_8888 copy is kept
            // so its pixels can be changed.
            fillcoloractivity.canvasBitmap = bitmapDecodeByteArray.copy(Bitmap.Config.ARGB_8888, true);
            // The opened draft is removed from the saved drafts
            SQLiteDatabase writableDatabase = fillcoloractivity.draftLoaderRef.getWritableDatabase();
            writableDatabase.delete("draft_list", "id = ?", new String[]{String.valueOf(fillcoloractivity.imageId)});
            writableDatabase.close();
            return;
        }
        // Without the draft extra, the bitmap is decoded from the stream MainActivity keeps in a
        // static field.
        Bitmap bitmapDecodeStream = BitmapFactory.decodeStream(MainActivity.assetStream);
        fillcoloractivity.canvasBitmap = bitmapDecodeStream.copy(Bitmap.Config.ARGB_8888, true);
    }

    public int getCurrentPaintColor() {
        return this.activity.fillPaint.getColor();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The most recent canvas passed in is kept, and fill touches draw the path into it.
        this.canvas = canvas;
        FillColorActivity fillcoloractivity = this.activity;
        canvas.drawBitmap(fillcoloractivity.canvasBitmap, 0.0f, 0.0f, fillcoloractivity.fillPaint);
        // Every path is drawn with the one shared paint, so all of them take its current colour.
        for (Path path : (ArrayList<Path>) this.paths) {
            FillColorActivity fillcoloractivity2 = this.activity;
            canvas.drawPath(path, fillcoloractivity2.fillPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        FillColorActivity fillcoloractivity = this.activity;
        // With no palette shown, only a down event does work, yet every event is consumed.
        if (!fillcoloractivity.colorPicked) {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            if (motionEvent.getAction() == 0) {
                Point point = this.touchPoint;
                point.x = (int) this.lastX;
                point.y = (int) this.lastY;
                Path path = this.currentPath;
                path.lineTo(0.0f, 0.0f);
                FillColorActivity fillcoloractivity2 = this.activity;
                this.canvas.drawPath(path, fillcoloractivity2.fillPaint);
                this.paths.add(path);
                this.pathColors.add(Integer.valueOf(this.activity.fillPaint.getColor()));
                try {
                    // View coordinates are used as bitmap coordinates without scaling; a touch
                    // outside the bitmap makes getPixel throw IllegalArgumentException, so no fill
                    // starts and no history step is added.
                    int pixel = this.activity.canvasBitmap.getPixel((int) this.lastX, (int) this.lastY);
                    this.fillHistory.add(new FillStep(1));
                    FillColorActivity fillcoloractivity3 = this.activity;
                    // The task receives this view, the touch point, the touched colour as seed and
                    // the paint colour as fill. touchPoint is the view's single Point, so the next
                    // touch overwrites it.
                    new FloodFillTask(this, this.touchPoint, pixel, fillcoloractivity3.fillPaint.getColor()).execute(new Void[0]);
                    invalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
        // While the colour palette is shown, touches move, scale and rotate it
        View view = fillcoloractivity.paletteLayout;
        // Masking with 255 keeps the action code without the pointer index.
        int action = motionEvent.getAction() & 255;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // ACTION_OUTSIDE (4) ends the gesture the same way an up event does.
                    if (action == 4) {
                        fillcoloractivity.isDrawing = true;
                        fillcoloractivity.touchMode = 0;
                        fillcoloractivity.matrixValues = null;
                    } else if (action != 5) {
                        if (action != 6) {
                            return true;
                        }
                    } else {
                        // A second finger starts a pinch only if the fingers are more than 10
                        // pixels apart; otherwise mode stays 1 and moves keep dragging the
                        // palette.
                        float fSpacing = FillColorActivity.spacing(motionEvent);
                        fillcoloractivity.scale = fSpacing;
                        if (fSpacing > 10.0f) {
                            fillcoloractivity.midPoint.set((motionEvent.getX(1) + motionEvent.getX(0)) / 2.0f, (motionEvent.getY(1) + motionEvent.getY(0)) / 2.0f);
                            fillcoloractivity.touchMode = 2;
                        }
                        fillcoloractivity.matrixValues = new float[]{motionEvent.getX(0), motionEvent.getX(1), motionEvent.getY(0), motionEvent.getY(1)};
                        // scale holds the spacing and startX the angle in degrees between the two
                        // pointers at the last event of the pinch. startY holds the current angle.
                        fillcoloractivity.startX = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                        return true;
                    }
                } else {
                    // After an up or outside event isDrawing is true, which blocks moves until the
                    // next down event clears it.
                    if (!fillcoloractivity.isDrawing) {
                        int currentMode = fillcoloractivity.touchMode;
                        if (currentMode != 1) {
                            if (currentMode == 2 && motionEvent.getPointerCount() == 2) {
                                float fSpacing2 = FillColorActivity.spacing(motionEvent);
                                if (fSpacing2 > 10.0f) {
                                    // Scaling is incremental: with scale 100 and a new spacing of
                                    // 120, scaleX grows by a factor of 1.2 and scale becomes 120
                                    // for the next move. scaleY copies scaleX, so scaling stays
                                    // uniform.
                                    view.setScaleX((fSpacing2 / fillcoloractivity.scale) * view.getScaleX());
                                    view.setScaleY(view.getScaleX());
                                    fillcoloractivity.scale = fSpacing2;
                                }
                                if (fillcoloractivity.matrixValues != null) {
                                    fillcoloractivity.startY = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
                                    // Rotation also accumulates per move: the palette turns by the
                                    // angle change since the previous event.
                                    view.setRotation((fillcoloractivity.startY - fillcoloractivity.startX) + view.getRotation());
                                    fillcoloractivity.startX = fillcoloractivity.startY;
                                }
                            }
                        } else {
                            // downX and downY hold the offset from the finger to the palette's
                            // position at the down event. With a palette x of 200 and a down rawX
                            // of 250, downX is -50, and a rawX of 300 puts x at 250; a duration of
                            // 0 applies the move at once.
                            view.animate().x(fillcoloractivity.downX + motionEvent.getRawX()).y(fillcoloractivity.downY + motionEvent.getRawY()).setDuration(0L).start();
                        }
                    }
                    return true;
                }
            } else {
                if (fillcoloractivity.touchMode == 1) {
                    motionEvent.getX();
                    motionEvent.getY();
                }
                fillcoloractivity.isDrawing = true;
                fillcoloractivity.touchMode = 0;
                fillcoloractivity.matrixValues = null;
            }
            // Up, outside and pointer-up events all reset the mode to 0 here, so after a pinch the
            // remaining finger neither drags nor scales.
            fillcoloractivity.touchMode = 0;
        } else {
            // Raw screen coordinates are used so the offset stays valid while the palette itself
            // moves under the finger.
            fillcoloractivity.downX = view.getX() - motionEvent.getRawX();
            fillcoloractivity.downY = view.getY() - motionEvent.getRawY();
            fillcoloractivity.startPoint.set(motionEvent.getX(), motionEvent.getY());
            fillcoloractivity.isDrawing = false;
            fillcoloractivity.touchMode = 1;
        }
        fillcoloractivity.matrixValues = null;
        return true;
    }
}
