// Stand-in for an ads SDK internal telephony callback reporting to its observer.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class Oo extends TelephonyCallback {
    public final sp observer;

    public Oo(sp observer) {
        this.observer = observer;
    }
}
