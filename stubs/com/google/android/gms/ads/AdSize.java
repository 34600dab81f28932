/* Stand-in for the AdMob SDK's AdSize (ad service, not rebuilt): the banner size as a token. */
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
