// Stand-in for an ads SDK internal: the platform API level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public class yr {
    public static final int a = Build.VERSION.SDK_INT;
}
