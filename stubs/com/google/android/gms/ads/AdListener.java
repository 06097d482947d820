// Stand-in for the Google Mobile Ads SDK (AdMob), not served by Maven Central: the interstitial's events.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
