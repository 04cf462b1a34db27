// Stand-in for the camera preview's update callback (library internal folded into TypedHolder).
package camera;

public interface UpdateCallback {
    void flush();
}
