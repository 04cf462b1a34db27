// Stand-in for the ads SDK's media content internals; a placeholder ad has no video controller.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class C8 {
    public Object d() throws RemoteException {
        return null;
    }
}
