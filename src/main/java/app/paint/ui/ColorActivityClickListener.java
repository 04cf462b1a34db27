package app.paint.ui;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Stack;

import ja.burhanrashid52.photoeditor.DrawingView;
import permission.PermissionUtil;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;

/**
 * One listener class serves every control on the color screen. The action code fixed at
 * construction picks the handler in onClick, so an instance always does the same thing.
 */
public final class ColorActivityClickListener implements View.OnClickListener {
    public final int action;
    public final ColorActivity activity;

    public ColorActivityClickListener(ColorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // NÚT BACK
    private void handleBackButton() {
        activity.onBackPressed();
    }

    // NÚT SAVE
    private void handleSaveButton() {
        // Kiểm tra có quyền không?
        int readPermission = PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermission = PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int mediaPermission = PermissionUtil.checkPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);

        // From Android 13 (TIRAMISU) only READ_MEDIA_IMAGES decides access. Below it, both READ
        // and WRITE external storage must be granted. A result of 0 counts as granted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.storageGranted = mediaPermission == 0;
        } else {
            activity.storageGranted = readPermission == 0 && writePermission == 0;
        }

        // Without access, permissions are requested under code 101 and the method returns without
        // opening the dialog, so save has to be pressed again.
        if (!activity.storageGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtil.requestPermissions(activity, ColorActivity.mediaPermissions, 101);
            } else {
                PermissionUtil.requestPermissions(activity, ColorActivity.storagePermissions, 101);
            }
            return;
        }

        activity.dialog = new Dialog(activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.dialog_save);
        // The window background and width are set after show(), once the dialog window exists.
        activity.dialog.show();
        activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        ImageView ok = activity.dialog.findViewById(R.id.save);
        ImageView cancel = activity.dialog.findViewById(R.id.cancel);

        // Codes 2 and 3 route the dialog's buttons back into this class, and both rely on
        // activity.dialog still holding this dialog.
        ok.setOnClickListener(new ColorActivityClickListener(activity, 2));
        cancel.setOnClickListener(new ColorActivityClickListener(activity, 3));
    }

    // NÚT SAVE ON DIALOG
    private void handleSaveButtonDialog() {
        // createBitmap throws for zero width or height, so imageView must be laid out before this
        // runs. The file is written from the drawing cache b2 of the container: picture and strokes.
        Bitmap b = Bitmap.createBitmap(activity.imageView.getWidth(), activity.imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        activity.imageView.draw(canvas);
        activity.container.setDrawingCacheEnabled(true);
        Bitmap b2 = activity.container.getDrawingCache();

        // Files go to Pictures/<app string>/ and are named with the same string plus current
        // millis and ".png". Two saves in the same millisecond would share a name.
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + activity.getResources().getString(R.string.app_name));

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        File outFile = new File(myDir, activity.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".png");
        // On FileNotFoundException the dialog stays open and a toast says the image was not saved.
        try {
            FileOutputStream out = new FileOutputStream(outFile);
            b2.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.dialog.dismiss();
            Toast.makeText(activity, "Save Image", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.toString();
            Toast.makeText(activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    // NÚT CANCEL ON DIALOG
    private void handleCancelButtonDialog() {
        activity.dialog.dismiss();
    }

    // Tắt chế độ vẽ
    private void handleDrawingOff() {
        activity.drawingTool.setBrushDrawingMode(false);
        activity.handButton.setImageResource(R.drawable.ic_hand_selected);
        activity.slider.setVisibility(View.INVISIBLE);
        activity.eraserButton.setImageResource(R.drawable.ic_eraser);
        activity.brushButton.setImageResource(R.drawable.ic_brush);
    }

    // Chế độ tẩy
    private void handleEraserButton() {
        // Drawing mode goes off first, then the drawing view is switched on in erase mode. With no
        // view, only the controls change.
        activity.drawingTool.setBrushDrawingMode(false);
        DrawingView holderLayer = activity.photoEditor.getDrawingView$photoeditor_release();
        if (holderLayer != null) {
            holderLayer.brushEraser();
        }
        activity.slider.setVisibility(View.VISIBLE);
        activity.eraserButton.setImageResource(R.drawable.ic_eraser_selected);
        activity.brushButton.setImageResource(R.drawable.ic_brush);
    }

    // Hoàn tác
    private void handleUndoButton() {
        // One stroke of the drawing view moves to its redo stack.
        activity.drawingTool.undo();
        activity.slider.setVisibility(View.INVISIBLE);
        activity.eraserButton.setImageResource(R.drawable.ic_eraser);
        activity.brushButton.setImageResource(R.drawable.ic_brush);
        activity.handButton.setImageResource(R.drawable.ic_hand);
    }

    // REDO
    private void handleRedoButton() {
        // The newest undone stroke comes back onto the drawing view.
        activity.drawingTool.redo();
        activity.slider.setVisibility(View.INVISIBLE);
        activity.eraserButton.setImageResource(R.drawable.ic_eraser);
        activity.brushButton.setImageResource(R.drawable.ic_brush);
        activity.handButton.setImageResource(R.drawable.ic_hand);
    }

    // Bật chế độ vẽ
    private void handleDrawingOn() {
        activity.drawingTool.setBrushDrawingMode(true);
        activity.slider.setVisibility(View.VISIBLE);
        activity.brushButton.setImageResource(R.drawable.ic_brush_selected);
        activity.eraserButton.setImageResource(R.drawable.ic_eraser);
    }


    @Override
    public final void onClick(View view) {
        // 0 is drawing off, 1 save prompt, 2 save in dialog, 3 cancel dialog, 4 back, 5 eraser, 6
        // undo and 7 redo. Any other code turns drawing on.
        switch (action) {
            case 0:
                handleDrawingOff();
                break;
            case 1:
                handleSaveButton();
                break;
            case 2:
                handleSaveButtonDialog();
                break;
            case 3:
                handleCancelButtonDialog();
                break;
            case 4:
                handleBackButton();
                break;
            case 5:
                handleEraserButton();
                break;
            case 6:
                handleUndoButton();
                break;
            case 7:
                handleRedoButton();
                break;
            default:
                handleDrawingOn();
                break;
        }
    }
}
