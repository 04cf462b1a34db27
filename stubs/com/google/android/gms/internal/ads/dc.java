// Stand-in for an ads SDK internal (audio capabilities receiver): keeps the last capabilities.
package com.google.android.gms.internal.ads;

public class dc {
    public Object p, o;
    public JG capabilities;

    public void j(JG capabilities) {
        this.capabilities = capabilities;
    }
}
