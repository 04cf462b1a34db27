// Stand-in for the camera library's preview Size (library internal folded into TypedHolder).
package camera;

public class Size implements Comparable<Size> {
    public int width;
    public int height;

    public int compareTo(Size other) {
        return width * height - other.width * other.height;
    }
}
