// Stand-in for an ads SDK internal (routed audio device holder).
package com.google.android.gms.internal.ads;

public class NG {
}
