// Stand-in for the Google Mobile Ads SDK (AdMob), not served by Maven Central: the reward the user earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
