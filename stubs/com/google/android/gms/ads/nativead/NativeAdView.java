// Stand-in for the ads SDK's native ad view: a frame that remembers its asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Gb;

public class NativeAdView extends FrameLayout {
    public View headlineView, bodyView, callToActionView, iconView, storeView;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps no media view, unlike the SDK, which registers it as the ad's media asset.
     */
    public void setMediaView(MediaView view) { }
    public void setHeadlineView(View view) { headlineView = view; }
    public void setBodyView(View view) { bodyView = view; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public void setIconView(View view) { iconView = view; }
    public void setStoreView(View view) { storeView = view; }
    public View getHeadlineView() { return headlineView; }
    public View getBodyView() { return bodyView; }
    public View getCallToActionView() { return callToActionView; }
    public View getIconView() { return iconView; }
    public View getStoreView() { return storeView; }
    /**
     * Registers nothing, unlike the SDK, which binds the ad to this view.
     */
    public void setNativeAd(Gb ad) { }
}
