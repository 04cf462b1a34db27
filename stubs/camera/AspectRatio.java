// Stand-in for the camera library's AspectRatio (library internal folded into TypedHolder).
package camera;

public class AspectRatio {
    public int x;
    public int y;

    public static AspectRatio of(int x, int y) {
        AspectRatio ratio = new AspectRatio();
        ratio.x = x;
        ratio.y = y;
        return ratio;
    }
}
