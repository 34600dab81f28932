/* Stand-in for the AppLovin SDK's AppLovinSdk (ad service, not rebuilt): one per process; its native
 * ad service answers every load with onNativeAdsFailedToLoad. */
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.nativeAds.AppLovinNativeAdService;

public final class AppLovinSdk {
    /** AppLovin's code for "no ad to show". */
    public static final int NO_FILL = 204;

    private static AppLovinSdk instance;

    private final AppLovinNativeAdService nativeAdService = new AppLovinNativeAdService() {
        @Override
        public void loadNativeAds(int count, AppLovinNativeAdLoadListener listener) {
            reportNoFill(listener);
        }

        @Override
        public void loadNextAd(AppLovinNativeAdLoadListener listener) {
            reportNoFill(listener);
        }
    };

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }

    private static void reportNoFill(final AppLovinNativeAdLoadListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdsFailedToLoad(NO_FILL));
        }
    }
}
