// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: a listener to override in part.
package com.facebook.ads;

public abstract class AbstractAdListener implements InterstitialAdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
