/* Stand-in for the AppLovin SDK's legacy AppLovinNativeAd (ad service, not rebuilt): never handed out
 * here, since native loads always fail. */
package com.applovin.nativeAds;

import android.content.Context;

import com.applovin.sdk.AppLovinPostbackListener;

public interface AppLovinNativeAd {
    String getTitle();

    String getDescriptionText();

    String getCtaText();

    String getIconUrl();

    void trackImpression(AppLovinPostbackListener listener);

    void launchClickTarget(Context context);
}
