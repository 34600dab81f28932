/* Stand-in for the AdMob SDK's AdRequest (ad service, not rebuilt): an empty request. */
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
