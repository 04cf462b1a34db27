// Stand-in for the cameraview library's CameraView: a frame holding the camera preview that mImpl drives.
package com.google.android.cameraview;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;


public class CameraView extends FrameLayout {
    public CallbackBridge mCallbacks = new CallbackBridge();
    public Camera1 mImpl;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImpl = new Camera1(mCallbacks, new TextureViewPreview(context, this));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    // The view's callback bridge; the app adds no camera callbacks to it.
    public static class CallbackBridge {
    }
}
