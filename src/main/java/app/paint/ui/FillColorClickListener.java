/*
 * Handles the buttons of the fill-color screen, with the int action choosing what a click does and
 * all state kept on FillColorActivity. Action 0 checks storage permission and, only if it is
 * granted, opens the save dialog and wires its save and cancel buttons to new listeners with
 * actions 1 and 2. Action 1 writes the header layout's drawing cache as a PNG under Pictures and
 * finishes the activity, while action 2 stores canvasBitmap as a draft and opens DraftActivity.
 * Action 5 shows the activity's exit dialog, whose button is handled by DialogClickListener, which
 * also saves a draft.
 */
package app.paint.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import storage.BitmapHolder;
import permission.PermissionUtil;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.DraftActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.FillColorActivity;

public final class FillColorClickListener implements View.OnClickListener {
    public final FillColorActivity activity;
    /**
     * Selects the handler in onClick; the same activity is shared by every listener built from it.
     */
    public final int action;


    public FillColorClickListener(FillColorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    private void showSaveDialog() {
        int read = PermissionUtil.checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = PermissionUtil.checkPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int media = PermissionUtil.checkPermission(activity, Manifest.permission.READ_MEDIA_IMAGES);

        // A result of 0 counts as granted, matching PackageManager.PERMISSION_GRANTED; on API 33
        // and above only READ_MEDIA_IMAGES is checked, below it both read and write storage must
        // be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.storageGranted = media == 0;
        } else {
            activity.storageGranted = read == 0 && write == 0;
        }

        // Without permission this click ends after the request with code 101, so the dialog is not
        // shown on this pass.
        if (!activity.storageGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionUtil.requestPermissions(activity, FillColorActivity.mediaPermissions, 101);
            } else {
                PermissionUtil.requestPermissions(activity, FillColorActivity.storagePermissions, 101);
            }
            return;
        }

        // Tạo Dialog mới
        activity.saveDialog = new Dialog(activity);
        // Each granted press builds a new dialog and replaces the saveDialog reference, which
        // actions 1 and 2 later dismiss.
        activity.saveDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.saveDialog.setContentView(R.layout.dialog_save);
        activity.saveDialog.show();
        activity.saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.saveDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        ImageView ok = activity.saveDialog.findViewById(R.id.save);
        ImageView cancel = activity.saveDialog.findViewById(R.id.cancel);

        // The dialog's cancel button gets action 2, so it saves a draft rather than just closing.
        ok.setOnClickListener(new FillColorClickListener(activity, 1));
        cancel.setOnClickListener(new FillColorClickListener(activity, 2));
    }

    private void saveImageToDevice() {
        // Bitmap.createBitmap throws for zero width or height, so headerLayout must be laid out
        // before this runs.
        Bitmap b = Bitmap.createBitmap(activity.headerLayout.getWidth(), activity.headerLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        activity.headerLayout.draw(canvas);
        activity.headerLayout.setDrawingCacheEnabled(true);
        // What gets written is this drawing cache of headerLayout, built once caching is enabled.
        Bitmap b2 = activity.headerLayout.getDrawingCache();

        File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + activity.getResources().getString(R.string.app_name));

        if (!myDir.exists()) {
            // If the folder cannot be made, the FileOutputStream below throws
            // FileNotFoundException and the catch shows the not-saved toast.
            myDir.mkdirs();
        }

        // The name is the app string plus current millis and ".png", inside Pictures/<app
        // string>/.
        File outFile = new File(myDir, activity.getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(outFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            b2.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                // A failure to close is only logged; the method still treats the save as done.
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            activity.saveDialog.dismiss();
            Toast.makeText(activity, "Save Image", Toast.LENGTH_SHORT).show();

            // The activity finishes only after a successful write. On FileNotFoundException the
            // dialog and the activity stay open, and a toast says the image was not saved.
            activity.finish();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, "Image Not Saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This dismisses saveDialog, so it assumes showSaveDialog has already created that dialog.
     */
    private void saveToDrafts() {
        // Chuyển canvasBitmap thành BitmapDrawable
        BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), activity.canvasBitmap);

        // Tạo BitmapHolder mới
        BitmapHolder holder = new BitmapHolder(drawable.getBitmap());
        // draft is set before insert, so activity.draft refers to the same holder that was
        // inserted.
        activity.draft = holder;

        activity.draftLoaderRef.insert(activity.draft);

        // Relies on saveDialog already existing, which holds only when this runs from the dialog's
        // cancel button.
        activity.saveDialog.dismiss();
        Toast.makeText(activity, "Save Image On Draft", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(activity, DraftActivity.class);
        // This activity is not finished, so returning from DraftActivity lands back on it.
        activity.startActivity(intent);
    }

    private void openDraftsForResult() {
        Intent intent = new Intent(activity, DraftActivity.class);
        // Unlike action 2, DraftActivity is opened through resultLauncher, so whatever it returns
        // goes to the callback the activity registered for that launcher.
        activity.resultLauncher.launch(intent);
    }


    private void toggleColorPicked() {
        // Each press flips colorPicked and swaps the hand icon to match.
        if (activity.colorPicked) {
            activity.handButton.setImageResource(R.drawable.ic_hand);
            activity.colorPicked = false;
        } else {
            activity.handButton.setImageResource(R.drawable.ic_hand_selected);
            activity.colorPicked = true;
        }
    }

    private void showExitDialog() {
        // exitDialog is not created here; the activity must have built it before action 5 is
        // clicked.
        activity.exitDialog.show();
        Button exitButton = activity.exitDialog.findViewById(R.id.cancel_dialog);
        // Passing this lets DialogClickListener reach the activity; a new listener replaces the
        // button's old one on every show.
        exitButton.setOnClickListener(new DialogClickListener(this, 1));
    }


    @Override
    public final void onClick(View v) {
        // Any action other than 0 to 5, including negative ones, toggles colorPicked.
        switch (action) {
            case 0:
                showSaveDialog();
                break;
            case 1:
                saveImageToDevice();
                break;
            case 2:
                saveToDrafts();
                break;
            case 3:
                activity.finish();
                break;
            case 4:
                openDraftsForResult();
                break;
            case 5:
                showExitDialog();
                break;
            default:
                toggleColorPicked();
                break;
        }
    }
}
