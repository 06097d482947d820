// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: showing the ad reports it dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends PlacementAd {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        handler.post(() -> {
            if (listener != null) {
                ((InterstitialAdListener) listener).onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
