// Stand-in for the ads SDK's ad manager request; the same as a plain request here.
package com.google.android.gms.ads.admanager;

import ads.AdRequest;
import app.core.TypedHolder;

public class AdManagerAdRequest extends AdRequest {
    public AdManagerAdRequest(TypedHolder holder) {
        super(holder);
    }
}
