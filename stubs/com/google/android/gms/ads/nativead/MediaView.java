package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ads.AdMediaContent;

// Stand-in for the ads SDK's media view: a frame holding the ad's media content (none is drawn).
public class MediaView extends FrameLayout {
    public AdMediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(AdMediaContent content) {
        mediaContent = content;
    }
}
