package adload;

import com.google.android.gms.internal.ads.Gb;

// Stand-in for the ads SDK's native-ad-loaded listener.
public interface AdLoadListener {
    void populateNativeAd(Gb ad);
}
