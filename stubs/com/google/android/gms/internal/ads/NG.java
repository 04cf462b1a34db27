package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK internal (routed audio device holder).
public class NG {
}
