// Stand-in for the Google Mobile Ads SDK (AdMob), not served by Maven Central: the rewarded ad's show events.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }
}
