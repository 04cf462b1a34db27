package com.google.android.gms.internal.ads;

import session.SessionRegistry;

// Stand-in for an ads SDK internal (JavaScript session service): its session registry.
public class fm {
    public SessionRegistry i;
}
