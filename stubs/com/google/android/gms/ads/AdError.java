/* Stand-in for the AdMob SDK's AdError (ad service, not rebuilt): the code and message of a failure. */
package com.google.android.gms.ads;

public class AdError {
    final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
