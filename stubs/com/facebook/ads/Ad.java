// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: what every ad has.
package com.facebook.ads;

public interface Ad {

    void loadAd();

    void destroy();
}
