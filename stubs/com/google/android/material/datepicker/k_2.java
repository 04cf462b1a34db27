// Stand-in for material's obfuscated date picker calendar (selector e0, setter K); no public equivalent.
package com.google.android.material.datepicker;

public class k_2 {
    public int e0;

    public void K(int selector) {
        e0 = selector;
    }
}
