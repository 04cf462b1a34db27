package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK internal broadcast target.
public class f5 {
    public void c() {
    }
}
