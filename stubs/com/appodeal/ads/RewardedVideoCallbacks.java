// Stand-in for the Appodeal SDK, not served by Maven Central: the rewarded video's events.
package com.appodeal.ads;

public interface RewardedVideoCallbacks {

    void onRewardedVideoLoaded(boolean isPrecache);

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoFinished(double amount, String name);

    void onRewardedVideoClosed(boolean finished);
}
