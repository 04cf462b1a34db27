// Stand-in for the ads SDK's native-ad-loaded listener.
package adload;

import com.google.android.gms.internal.ads.Gb;

public interface AdLoadListener {
    void populateNativeAd(Gb ad);
}
