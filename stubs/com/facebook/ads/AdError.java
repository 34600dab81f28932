/* Stand-in for the Audience Network SDK's AdError (ad service, not rebuilt): why a load failed. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    private final int errorCode;
    private final String errorMessage;

    AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Tells the listener on the main thread, after the caller returns, that no ad came for this ad. */
    static void reportNoFill(final Ad ad, final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(ad, new AdError(1001, "No fill: the ad service is not available")));
        }
    }
}
