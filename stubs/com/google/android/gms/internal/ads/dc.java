package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK internal (audio capabilities receiver): keeps the last capabilities.
public class dc {
    public Object p, o;
    public JG capabilities;

    public void j(JG capabilities) {
        this.capabilities = capabilities;
    }
}
