package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK internal (audio attributes holder).
public class VD {
}
