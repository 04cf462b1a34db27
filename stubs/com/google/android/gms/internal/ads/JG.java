// Stand-in for an ads SDK internal (audio capabilities); none are read here.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.Intent;

public class JG {
    public static JG c(Context context, Intent intent, VD attributes, NG device) {
        return new JG();
    }
}
