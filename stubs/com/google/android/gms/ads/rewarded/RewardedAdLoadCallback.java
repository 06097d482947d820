// Stand-in for the Google Mobile Ads SDK (AdMob), not served by Maven Central: the rewarded ad's load result.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
