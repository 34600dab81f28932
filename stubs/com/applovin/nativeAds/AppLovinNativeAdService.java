/* Stand-in for the AppLovin SDK's legacy AppLovinNativeAdService (ad service, not rebuilt); the one
 * AppLovinSdk hands out fails every load. */
package com.applovin.nativeAds;

public interface AppLovinNativeAdService {
    void loadNativeAds(int count, AppLovinNativeAdLoadListener listener);

    void loadNextAd(AppLovinNativeAdLoadListener listener);
}
