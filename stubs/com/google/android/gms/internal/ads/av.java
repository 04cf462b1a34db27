// Stand-in for an ads SDK internal: registered receivers with their filters.
package com.google.android.gms.internal.ads;

import java.util.WeakHashMap;

public class av {
    public final WeakHashMap k = new WeakHashMap();
}
