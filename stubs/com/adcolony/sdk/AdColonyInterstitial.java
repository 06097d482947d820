// Stand-in for the AdColony SDK, not served by Maven Central: a filled ad, shown once; a completed view is
// rewarded through the reward listener, then the ad reports it closed.
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

public class AdColonyInterstitial {

    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean show() {
        if (expired) {
            return false;
        }
        expired = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdColony.rewardListener != null) {
                AdColony.rewardListener.onReward(new AdColonyReward(zoneId, true));
            }
            listener.onClosed(this);
        });
        return true;
    }
}
