// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: an interstitial's events.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {

    void onInterstitialDismissed(Ad ad);
}
