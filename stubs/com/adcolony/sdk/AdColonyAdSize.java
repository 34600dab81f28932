/* Stand-in for the AdColony SDK's AdColonyAdSize (ad service, not rebuilt): the banner size as a token. */
package com.adcolony.sdk;

public final class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();

    private AdColonyAdSize() {
    }
}
