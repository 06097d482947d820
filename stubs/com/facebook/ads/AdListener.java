// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: an ad's load events.
package com.facebook.ads;

public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
