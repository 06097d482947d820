// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: a native ad to render.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends PlacementAd {

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
