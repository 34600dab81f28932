/* Stand-in for the Audience Network SDK's entry point (ad service, not rebuilt): nothing to set up. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
