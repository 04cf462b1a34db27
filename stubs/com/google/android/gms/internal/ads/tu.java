package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK internal (measurement session); finishing it does nothing here.
public class tu {
    public void a() {
    }
}
