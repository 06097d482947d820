// Stand-in for the AdColony SDK, not served by Maven Central: the reward of a completed view.
package com.adcolony.sdk;

public class AdColonyReward {

    private final String zoneId;
    private final boolean success;

    AdColonyReward(String zoneId, boolean success) {
        this.zoneId = zoneId;
        this.success = success;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean success() {
        return success;
    }
}
