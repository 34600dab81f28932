/* Stand-in for the Unity Ads SDK's BannerPosition (ad service, not rebuilt). */
package com.unity3d.services.banners.view;

public enum BannerPosition {
    TOP_CENTER
}
