// Stand-in for the cameraview library's PreviewImpl: the view in CameraView that the camera picture is shown on.
package com.google.android.cameraview;

import android.hardware.Camera;

import java.io.IOException;

public abstract class PreviewImpl {
    public Camera camera;

    public abstract boolean isReady();

    public abstract void bind(Camera camera) throws IOException;

    /** Starts the preview now, or once the surface is ready; null detaches. */
    public void show(Camera camera) {
        this.camera = camera;
        if (camera != null && isReady()) {
            try {
                bind(camera);
                camera.startPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
