package com.google.ads.mediation.admob;

// Stand-in for the ads SDK's mediation adapter; only its class name keys the request extras.
public class AdMobAdapter {
}
