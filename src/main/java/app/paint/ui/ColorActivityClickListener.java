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

import checks.ViewChecks;
import editor.DrawableLayer;
import editor.EditorHolder;
import editor.LayerOwner;
import editor.TagMarker;
import permission.PermissionUtil;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.ColorActivity;
import state.FirebaseDatabaseRef;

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
            activity.adsShown = mediaPermission == 0;
        } else {
            activity.adsShown = readPermission == 0 && writePermission == 0;
        }

        // Without access, permissions are requested under code 101 and the method returns without
        // opening the dialog, so save has to be pressed again.
        if (!activity.adsShown) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtil.requestPermissions(activity, ColorActivity.mediaPermissions, 101);
            } else {
                PermissionUtil.requestPermissions(activity, ColorActivity.storagePermissions, 101);
            }
            return;
        }

        activity.dialog = new Dialog(activity);
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(2131558531);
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
        // runs. The file is written from the drawing cache b2.
        Bitmap b = Bitmap.createBitmap(activity.imageView.getWidth(), activity.imageView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        activity.imageView.draw(canvas);
        activity.imageView.setDrawingCacheEnabled(true);
        Bitmap b2 = activity.imageView.getDrawingCache();

        // Files go to Pictures/<app string>/ and are named with the same string plus current
        // millis and ".jpg". Two saves in the same millisecond would share a name.
        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + activity.getResources().getString(2131886111));

        if (!myDir.exists()) {
            myDir.mkdirs();
        }
        File outFile = new File(myDir, activity.getResources().getString(2131886111) + System.currentTimeMillis() + ".jpg");
        // On FileNotFoundException the dialog stays open and no toast appears.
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
        }
    }

    // NÚT CANCEL ON DIALOG
    private void handleCancelButtonDialog() {
        activity.dialog.dismiss();
    }

    // Tắt chế độ vẽ
    private void handleDrawingOff() {
        activity.drawingTool.setDrawingEnabled(false);
        activity.saveButton.setImageResource(2131230966);
        activity.slider.setVisibility(View.INVISIBLE);
        activity.rotateButton.setImageResource(2131230923);
        activity.redoButton.setImageResource(2131230905);
    }

    // Chế độ tẩy
    private void handleEraserButton() {
        // setDrawingEnabled(false) runs first, then the layer's own flags are set directly, so the
        // layer ends up drawing in erase mode. With no layer, only the controls change.
        activity.drawingTool.setDrawingEnabled(false);
        DrawableLayer holderLayer = (DrawableLayer) activity.drawingTool.drawingLayer;
        if (holderLayer != null) {
            holderLayer.drawingEnabled = true;
            holderLayer.erasing = true;
        }
        activity.slider.setVisibility(View.VISIBLE);
        activity.rotateButton.setImageResource(2131230924);
        activity.redoButton.setImageResource(2131230905);
    }

    // Hoàn tác
    private void handleDeleteButton() {
        // viewState.first is the list of added views, newest last, and viewState.second is the
        // redo stack. Undo acts only on the newest view.
        EditorHolder editorHolder = (EditorHolder) activity.drawingTool.editorHolder;
        FirebaseDatabaseRef firebaseDatabaseRef = editorHolder.viewState;

        // With an empty list nothing is undone, but refresh still runs and the controls are still
        // reset.
        if (((ArrayList) firebaseDatabaseRef.first).size() > 0) {
            ArrayList viewList = (ArrayList) firebaseDatabaseRef.first;
            View view = (View) viewList.get(viewList.size() - 1);

            if (view instanceof DrawableLayer) {
                DrawableLayer drawableLayerView = (DrawableLayer) view;
                // For a drawing layer, one stroke moves from drawnItems to undoneItems. The layer
                // itself stays in the editor and in the list.
                if (!drawableLayerView.drawnItems.empty()) {
                    Object popItem = drawableLayerView.drawnItems.pop();
                    drawableLayerView.undoneItems.push(popItem);
                    drawableLayerView.invalidate();
                }

                // The owner keeps its own list and stack pair. Its newest view moves to that stack
                // and leaves the PhotoEditorView unless it is a DrawableLayer.
                LayerOwner layerOwner = drawableLayerView.owner;
                if (layerOwner != null) {
                    FirebaseDatabaseRef ownerState = (FirebaseDatabaseRef) ((FirebaseDatabaseRef) layerOwner).second;
                    if (((ArrayList) ownerState.first).size() > 0) {
                        ArrayList viewList2 = (ArrayList) ownerState.first;
                        View view2 = (View) viewList2.remove(viewList2.size() - 1);
                        if (!(view2 instanceof DrawableLayer)) {
                            ((PhotoEditorView) ((FirebaseDatabaseRef) layerOwner).first).removeView(view2);
                        }
                        ViewChecks.requireParameter(view2, "view");
                        ((Stack) ownerState.second).push(view2);
                    }
                }

                // Stack.empty() only reports; nothing is cleared here.
                drawableLayerView.drawnItems.empty();
            } else {
                ((ArrayList) firebaseDatabaseRef.first).remove(viewList.size() - 1);
                editorHolder.editorView.removeView(view);
                ViewChecks.requireParameter(view, "view");
                ((Stack) firebaseDatabaseRef.second).push(view);

                boolean isTextWithTag = view.getTag() instanceof TagMarker;
                firebaseDatabaseRef.refresh();
            }
        } else {
            firebaseDatabaseRef.refresh();
        }
        activity.slider.setVisibility(View.INVISIBLE);
        activity.rotateButton.setImageResource(2131230923);
        activity.redoButton.setImageResource(2131230905);
        activity.saveButton.setImageResource(2131230967);
    }

    // REDO
    private void handleRedoButtonAGAIN() {
        EditorHolder editorHolder = (EditorHolder) activity.drawingTool.editorHolder;
        FirebaseDatabaseRef firebaseDatabaseRef = editorHolder.viewState;

        // The redo stack is only peeked here. For a drawing layer the layer stays on the stack, so
        // each redo press restores one more stroke until undoneItems is empty.
        if (((Stack) firebaseDatabaseRef.second).size() > 0) {
            Object item = ((Stack) firebaseDatabaseRef.second).get(((Stack) firebaseDatabaseRef.second).size() - 1);
            ViewChecks.requireValue(item, "redoViews[index]");
            View view = (View) item;

            if (view instanceof DrawableLayer) {
                DrawableLayer drawableLayerView = (DrawableLayer) view;

                if (!drawableLayerView.undoneItems.empty()) {
                    Object popItem = drawableLayerView.undoneItems.pop();
                    drawableLayerView.drawnItems.push(popItem);
                    drawableLayerView.invalidate();
                }

                LayerOwner layerOwner = drawableLayerView.owner;
                if (layerOwner != null) {
                    FirebaseDatabaseRef ownerState = (FirebaseDatabaseRef) ((FirebaseDatabaseRef) layerOwner).second;
                    if (((Stack) ownerState.second).size() > 0) {
                        Stack stack2 = (Stack) ownerState.second;
                        Object item2 = stack2.pop();
                        ViewChecks.requireValue(item2, "redoViews.pop()");
                        View itemView = (View) item2;
                    }
                    ((ArrayList) ownerState.first).add(drawableLayerView);
                }

                drawableLayerView.undoneItems.empty();
            } else {
                // This pops the same view that was peeked, then re-adds it to the editor and to
                // the list so undo can reach it again.
                Object popped = ((Stack) firebaseDatabaseRef.second).pop();
                ViewChecks.requireValue(popped, "redoViews.pop()");
                View itemView = (View) popped;

                editorHolder.editorView.addView(view);
                ((ArrayList) firebaseDatabaseRef.first).add(view);

                boolean isTextWithTag = view.getTag() instanceof TagMarker;
                ((Stack) firebaseDatabaseRef.second).size();
            }
        } else {
            ((Stack) firebaseDatabaseRef.second).size();
        }
        activity.slider.setVisibility(View.INVISIBLE);
        activity.rotateButton.setImageResource(2131230923);
        activity.redoButton.setImageResource(2131230905);
        activity.saveButton.setImageResource(2131230967);
    }

    // Bật chế độ vẽ
    private void handleDrawingOn() {
        activity.drawingTool.setDrawingEnabled(true);
        activity.slider.setVisibility(View.VISIBLE);
        activity.redoButton.setImageResource(2131230904);
        activity.rotateButton.setImageResource(2131230923);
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
                handleDeleteButton();
                break;
            case 7:
                handleRedoButtonAGAIN();
                break;
            default:
                handleDrawingOn();
                break;
        }
    }
}
