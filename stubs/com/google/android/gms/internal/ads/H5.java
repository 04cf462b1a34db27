// Stand-in for an ads SDK internal broadcast target.
package com.google.android.gms.internal.ads;

public class H5 {
    public void c(int event) {
    }
}
