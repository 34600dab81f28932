/* Stand-in for the AppLovin SDK's AppLovinAd (ad service, not rebuilt). */
package com.applovin.sdk;

public interface AppLovinAd {
}
