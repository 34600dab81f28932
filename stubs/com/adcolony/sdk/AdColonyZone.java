/* Stand-in for the AdColony SDK's AdColonyZone (ad service, not rebuilt): the zone a request was for. */
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }
}
