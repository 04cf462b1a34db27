// Stand-in for the ads SDK's rewarded ad: a load hands back a placeholder ad on the main looper; show runs the callbacks.
package rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequest;
import loading.LoadCallback;

public class RewardedAdLoader {
    public static void load(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAdLoader()));
    }

    public void show(Activity activity) {
    }
}
