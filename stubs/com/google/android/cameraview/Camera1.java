// Stand-in for the cameraview library's Camera1: opens the device's first camera (android.hardware.Camera) into its preview.
package com.google.android.cameraview;

import android.hardware.Camera;


public class Camera1 {
    public final PreviewImpl preview;
    public Camera camera;

    public Camera1(CameraView.CallbackBridge callbacks, PreviewImpl preview) {
        this.preview = preview;
    }

    public boolean start() {
        try {
            camera = Camera.open(0);
        } catch (RuntimeException e) {
            return false;
        }
        preview.show(camera);
        return camera != null;
    }

    public void stop() {
        if (camera != null) {
            preview.show(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
