// Stand-in for material's date picker calendar (selector e0, setter K), whose served class keeps both package-private.
package com.google.android.material.datepicker;

public class k_2 {
    public int e0;

    public void K(int selector) {
        e0 = selector;
    }
}
