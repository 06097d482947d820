// Stand-in for the AdColony SDK, not served by Maven Central: a request's and a show's events.
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {

    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }
}
