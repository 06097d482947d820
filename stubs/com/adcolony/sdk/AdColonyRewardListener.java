// Stand-in for the AdColony SDK, not served by Maven Central: receives the rewards.
package com.adcolony.sdk;

public interface AdColonyRewardListener {

    void onReward(AdColonyReward reward);
}
