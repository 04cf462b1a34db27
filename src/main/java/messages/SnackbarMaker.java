package messages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import saga.tracesketch.drawpaint.sketchcopy.gameslab.R;

/**
 * The app's snackbar: material's bottom bar around a SnackbarContentLayout.
 */
public class SnackbarMaker extends BaseTransientBottomBar<SnackbarMaker> {
    // Material's snackbar layout is used only when both theme attributes resolve.
    public static final int[] styleAttrs = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public final ViewGroup view;
    public int duration;

    // Material 1.2.1 takes the context from the parent; its nested ContentViewCallback would hide the top-level one.
    public SnackbarMaker(Context context, ViewGroup parent, View content, com.google.android.material.snackbar.ContentViewCallback callback) {
        super(parent, content, callback);
        this.view = super.view;
    }

    @Override
    public int getDuration() {
        return duration;
    }
}
