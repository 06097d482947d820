// Stand-in for the AdColony SDK, not served by Maven Central: a zone that could not be filled.
package com.adcolony.sdk;

public class AdColonyZone {

    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }
}
