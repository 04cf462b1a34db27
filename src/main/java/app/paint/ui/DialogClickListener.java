/*
 * Routes clicks for several screens through one listener: the int action picks a handler, and each
 * handler casts target to the type it needs, so the pair passed to the constructor must match. For
 * example, action 1 expects a FillColorClickListener and stores its activity's canvasBitmap as a
 * draft, while any action outside 0 to 7 expects a Toolbar. A mismatched pair fails with
 * ClassCastException only when the click arrives, not at construction. The handlers share no state
 * beyond the target they are given.
 */
package app.paint.ui;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import widget.ActionBarHost;

import menu.ActionMenuItem;

import host.FinishableHost;
import alert.ShareHandlerHolder;
import action.AlertHolder;
import storage.BitmapHolder;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.DraftActivity;
import saga.tracesketch.drawpaint.sketchcopy.gameslab.Activity.MainActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must match action: DraftActivity, Dialog, MainActivity, AlertHolder,
     * ShareHandlerHolder, FinishableHost, a date picker object or a Toolbar.
     */
    public final Object target;

    public DialogClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    private void handleDraftBack() {
        ((DraftActivity) target).onBackPressed();
    }

    private void handleDialogCancelButton() {
        ((Dialog) target).dismiss();
    }

    /**
     * Reached from the exit dialog that FillColorClickListener wires with action 1.
     * BitmapDrawable.getBitmap returns the bitmap it wraps, so the holder receives the activity's
     * canvasBitmap itself.
     */
    private void handleSaveChanges() {
        FillColorClickListener fillColorClickListener = (FillColorClickListener) target;

        BitmapDrawable drawable = new BitmapDrawable(fillColorClickListener.activity.getResources(), fillColorClickListener.activity.canvasBitmap);

        BitmapHolder holder = new BitmapHolder(drawable.getBitmap());
        fillColorClickListener.activity.draft = holder;

        // The holder is kept in draft before insert, so the activity and the DAO see the
        // same object.
        fillColorClickListener.activity.draftLoaderRef.insert(fillColorClickListener.activity.draft);

        Toast.makeText(fillColorClickListener.activity, "Save Image",
                Toast.LENGTH_SHORT).show();
        // The exit dialog closes only after the insert call returns; if insert throws, it stays
        // open and no toast appears.
        fillColorClickListener.activity.exitDialog.dismiss();
    }

    private void handleSaveAndReturnToMainActivity() {
        ((MainActivity) target).onBackPressed();
    }

    private void handleSaveAndReturnToPreviousActivity() {
        ((AlertHolder) target).close();
    }

    private void handleDialogButton() {
        ShareHandlerHolder handlerHolder = (ShareHandlerHolder) target;
        Button button = handlerHolder.button;
        // Message what 1 carries the dialog as obj and is handled on the thread of the holder's
        // handler, so the dialog is dealt with there rather than in this click.
        handlerHolder.handler.obtainMessage(1, handlerHolder.dialog).sendToTarget();
    }

    private void handleDialogClose() {
        FinishableHost finishableHost = (FinishableHost) target;
        finishableHost.status = 2;
        finishableHost.activity.finish();
    }

    private void handleDatePickerButton() {
        com.google.android.material.datepicker.k_2 calendar = (com.google.android.material.datepicker.k_2) target;
        int selector = calendar.e0;
        // When e0 is 2 this calls K with 1, and when e0 is 1 it calls K with 2; any other value
        // leaves the picker untouched.
        if (selector == 2) {
            calendar.K(1);
        } else if (selector == 1) {
            calendar.K(2);
        }
    }

    private void handleToolbarCollapse() {
        Toolbar toolbar = (Toolbar) target;
        ActionBarHost actionBarHost = new ActionBarHost(toolbar);
        ActionMenuItem menuItem = actionBarHost == null ? null : actionBarHost.expandedItem;
        // Nothing happens when no item is expanded.
        if (menuItem != null) {
            menuItem.collapseActionView();
        }
    }

    @Override
    public final void onClick(View v) {
        // Actions outside 0 to 7 fall to the default, so the target must then be a Toolbar.
        switch (action) {
            case 0:
                handleDraftBack();
                break;
            case 1:
                handleSaveChanges();
                break;
            case 2:
                handleSaveAndReturnToMainActivity();
                break;
            case 3:
                handleDialogCancelButton();
                break;
            case 4:
                handleDatePickerButton();
                break;
            case 5:
                handleDialogClose();
                break;
            case 6:
                handleDialogButton();
                break;
            case 7:
                handleSaveAndReturnToPreviousActivity();
                break;
            default:
                handleToolbarCollapse();
                break;
        }
    }
}
