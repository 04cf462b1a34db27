// Stand-in for the ads SDK's native ad assets: headline, call to action and store texts.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class h9 {
    public final String headline, callToAction, store;

    public h9(String headline, String callToAction, String store) {
        this.headline = headline;
        this.callToAction = callToAction;
        this.store = store;
    }

    public String u() throws RemoteException {
        return headline;
    }

    public String q() throws RemoteException {
        return callToAction;
    }

    public String w() throws RemoteException {
        return store;
    }
}
