/* Stand-in for the Audience Network SDK's AdSize (ad service, not rebuilt): the banner size as a token. */
package com.facebook.ads;

public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
