// Stand-in for the ads SDK's interstitial ad implementation; loads through a_2.a.
package com.google.android.gms.internal.ads;

import g1.a_2;

public class X5 extends a_2 {
}
