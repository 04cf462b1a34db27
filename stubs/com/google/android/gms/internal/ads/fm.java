// Stand-in for an ads SDK internal (JavaScript session service): its session registry.
package com.google.android.gms.internal.ads;

import session.SessionRegistry;

public class fm {
    public SessionRegistry i;
}
