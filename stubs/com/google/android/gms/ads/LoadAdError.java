/* Stand-in for the AdMob SDK's LoadAdError (ad service, not rebuilt): why a load failed. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** AdMob's code for "no ad to show". */
    public static final int NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The answer to every load here: there is no ad service to ask. */
    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No ad: the ad service is not available");
    }
}
