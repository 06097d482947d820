// Stand-in for the AdColony SDK, not served by Maven Central: a request is filled, on the main looper, for a
// non-empty zone id of a configured app and not filled otherwise.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {

    static AdColonyRewardListener rewardListener;
    private static String appId;

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        AdColony.appId = appId;
        return appId != null && !appId.isEmpty();
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId != null && !appId.isEmpty() && zoneId != null && !zoneId.isEmpty()) {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            } else {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            }
        });
        return true;
    }

    public static boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }
}
