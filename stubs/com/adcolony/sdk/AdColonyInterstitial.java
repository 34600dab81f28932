/* Stand-in for the AdColony SDK's AdColonyInterstitial (ad service, not rebuilt): requests never fill
 * here, so none is ever made; one would count as expired and show nothing. */
package com.adcolony.sdk;

public class AdColonyInterstitial {
    AdColonyInterstitial() {
    }

    public boolean show() {
        return false;
    }

    public boolean isExpired() {
        return true;
    }

    public boolean destroy() {
        return true;
    }
}
