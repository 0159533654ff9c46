/*
 * Stand-in for the ad service's interstitial (ad services are not rebuilt here): asked to show,
 * it shows nothing.
 */
package com.google.android.gms.ads;

public class InterstitialAd {
    public void show() {
    }
}
