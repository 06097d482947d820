// Stand-in for the Facebook Audience Network SDK, not served by Maven Central: the load every ad shares here.
// A load succeeds, on the main looper, for a non-empty placement id and fails for an empty one.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

abstract class PlacementAd implements Ad {

    final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    AdListener listener;
    boolean loaded;

    PlacementAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public void loadAd() {
        handler.post(() -> {
            loaded = placementId != null && !placementId.isEmpty();
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("No fill"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    @Override
    public void destroy() {
        loaded = false;
        listener = null;
    }
}
