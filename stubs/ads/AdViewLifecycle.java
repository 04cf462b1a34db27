// Stand-in for the ads SDK's base ad view and its lifecycle calls.
package ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdViewLifecycle extends FrameLayout {
    public AdViewLifecycle(Context context) {
        super(context);
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        removeAllViews();
    }
}
