// Stand-in for the camera library's preview (library internal folded into TypedHolder).
package camera;

public class CameraPreview {
    public Object surface;

    public void updateTransform() {
    }

    public void dispatchChange() {
    }
}
