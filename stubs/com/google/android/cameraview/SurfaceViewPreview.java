// Stand-in for the cameraview library's SurfaceViewPreview: the camera picture on a SurfaceView.
package com.google.android.cameraview;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class SurfaceViewPreview extends PreviewImpl implements SurfaceHolder.Callback {
    public final SurfaceView view;

    public SurfaceViewPreview(Context context, CameraView parent) {
        view = new SurfaceView(context);
        view.getHolder().addCallback(this);
        parent.removeAllViews();
        parent.addView(view);
    }

    public boolean isReady() {
        return view.getHolder().getSurface().isValid();
    }

    public void bind(Camera camera) throws IOException {
        camera.setPreviewDisplay(view.getHolder());
    }

    public void surfaceCreated(SurfaceHolder holder) {
        show(camera);
    }

    /**
     * Size changes are ignored here; the library's preview records the new size.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
