// Stand-in for the ads SDK's interstitial ad: a load hands back a placeholder ad on the main looper; show runs the callbacks.
package g1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.X5;

import ads.AdCallback;
import ads.AdRequest;
import loading.LoadCallback;

public class a_2 {
    public AdCallback callback;

    public static void a(Context context, String adUnitId, AdRequest request, LoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new X5()));
    }

    public void c(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
