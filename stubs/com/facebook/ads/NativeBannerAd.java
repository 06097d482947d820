// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: a native banner ad to render.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends PlacementAd {

    public NativeBannerAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
