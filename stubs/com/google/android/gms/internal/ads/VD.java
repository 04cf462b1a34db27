// Stand-in for an ads SDK internal (audio attributes holder).
package com.google.android.gms.internal.ads;

public class VD {
}
