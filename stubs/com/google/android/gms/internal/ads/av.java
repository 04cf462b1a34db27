package com.google.android.gms.internal.ads;

import java.util.WeakHashMap;

// Stand-in for an ads SDK internal: registered receivers with their filters.
public class av {
    public final WeakHashMap k = new WeakHashMap();
}
