// Stand-in for the ads SDK's native ad: a load hands back a placeholder ad (plain texts, no icon) on the main looper.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdMediaContent;
import ads.AdRequest;
import adload.AdLoadListener;
import reference.FirebaseDatabaseRef;

public class Gb {
    public final h9 a;
    public final String body;
    public FirebaseDatabaseRef c;
    public final AdMediaContent mediaContent = new AdMediaContent();

    public Gb(h9 assets, String body) {
        this.a = assets;
        this.body = body;
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.populateNativeAd(
                new Gb(new h9("Sample ad", "Open", "Store"), "A placeholder ad: no network ad is loaded.")));
    }

    public String a() {
        return body;
    }

    public AdMediaContent b() {
        return mediaContent;
    }
}
