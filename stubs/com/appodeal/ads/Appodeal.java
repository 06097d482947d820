// Stand-in for the Appodeal SDK, not served by Maven Central: initializing with a non-empty app key caches the
// interstitial and the rewarded video, on the main looper, and an empty key fails; a shown ad is cached again;
// showing the rewarded video reports it finished, then closed; banner and MREC views are blank views.
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER_VIEW = 64;
    public static final int REWARDED_VIDEO = 128;
    public static final int MREC = 256;

    private static String appKey;
    private static int loaded;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes) {
        Appodeal.appKey = appKey;
        cache(activity, adTypes);
    }

    public static void cache(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = appKey != null && !appKey.isEmpty();
            if (ok) {
                loaded |= adTypes & (INTERSTITIAL | REWARDED_VIDEO);
            }
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                if (ok) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded(false);
                } else {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                }
            }
        });
    }

    public static boolean isLoaded(int adTypes) {
        return (loaded & adTypes) == adTypes;
    }

    public static boolean show(Activity activity, int adTypes) {
        if (adTypes == BANNER_VIEW || adTypes == MREC) {
            return true;
        }
        if (!isLoaded(adTypes)) {
            return false;
        }
        loaded &= ~adTypes;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adTypes == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                // Every show here reports a finished view worth 1, unlike Appodeal, which gives no
                // reward when the video is closed early.
                rewardedVideoCallbacks.onRewardedVideoFinished(1, "reward");
                rewardedVideoCallbacks.onRewardedVideoClosed(true);
            }
            cache(activity, adTypes);
        });
        return true;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static View getBannerView(Context context) {
        return new View(context);
    }

    public static View getMrecView(Context context) {
        return new View(context);
    }
}
