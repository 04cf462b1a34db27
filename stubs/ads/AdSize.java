// Stand-in for the ads SDK's banner size, in dp.
package ads;

import android.content.Context;

public class AdSize {
    public final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Adaptive banner for a width in dp; the placeholder strip is 50 dp high.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, 50);
    }
}
