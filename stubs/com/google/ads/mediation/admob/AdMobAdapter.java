// Stand-in for the ads SDK's mediation adapter; only its class name keys the request extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
