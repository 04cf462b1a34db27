// Stand-in for the ads SDK's banner: loading shows a plain "Ad" strip of the set size, no network ad.
package ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends AdViewLifecycle {
    public String adUnitId;
    public AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    /**
     * This only posts a yellow "Ad" strip sized from adSize, while the SDK's banner fetches a real
     * ad.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = getResources().getDisplayMetrics().density;
            TextView strip = new TextView(getContext());
            strip.setText("Ad");
            strip.setGravity(Gravity.CENTER);
            strip.setTextColor(Color.BLACK);
            strip.setBackgroundColor(0xFFFFE082);
            removeAllViews();
            addView(strip, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density), Gravity.CENTER));
        });
    }
}
