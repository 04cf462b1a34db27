// Stand-in for the cameraview library's TextureViewPreview: the camera picture on a TextureView.
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import java.io.IOException;

public class TextureViewPreview extends PreviewImpl implements TextureView.SurfaceTextureListener {
    public final TextureView view;

    public TextureViewPreview(Context context, CameraView parent) {
        view = new TextureView(context);
        view.setSurfaceTextureListener(this);
        parent.removeAllViews();
        parent.addView(view);
    }

    public boolean isReady() {
        return view.isAvailable();
    }

    public void bind(Camera camera) throws IOException {
        camera.setPreviewTexture(view.getSurfaceTexture());
    }

    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        show(camera);
    }

    /**
     * This is ignored here; the library's preview records the new size and updates its transform.
     */
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
