/* Stand-in for the AdColony SDK's AdColony entry point (ad service, not rebuilt): every interstitial
 * and banner request ends in onRequestNotFilled. */
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {
    private static AdColonyRewardListener rewardListener;

    private AdColony() {
    }

    /**
     * This stub ignores the app id and the zone ids, whereas the SDK registers them here before it
     * serves any ad.
     */
    public static void configure(Activity activity, String appId, String... zoneIds) {
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static boolean removeRewardListener() {
        rewardListener = null;
        return true;
    }

    public static void requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
                                           AdColonyAdOptions options) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        }
    }

    public static void requestAdView(final String zoneId, final AdColonyAdViewListener listener, AdColonyAdSize size,
                                     AdColonyAdOptions options) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onRequestNotFilled(new AdColonyZone(zoneId)));
        }
    }
}
