// Stand-in for an ads SDK internal (measurement session); finishing it does nothing here.
package com.google.android.gms.internal.ads;

public class tu {
    public void a() {
    }
}
