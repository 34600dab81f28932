/* Stand-in for the Unity Ads SDK's UnityBanners (ad service, not rebuilt): every banner load ends in
 * onUnityBannerError. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.services.banners.view.BannerPosition;

public final class UnityBanners {
    private static IUnityBannerListener bannerListener;
    private static BannerPosition bannerPosition;

    private UnityBanners() {
    }

    public static void setBannerListener(IUnityBannerListener listener) {
        bannerListener = listener;
    }

    public static void setBannerPosition(BannerPosition position) {
        bannerPosition = position;
    }

    public static void loadBanner(Activity activity, String placementId) {
        final IUnityBannerListener listener = bannerListener;
        if (listener != null) {
            // Every load ends in onUnityBannerError, posted to the main thread, and no banner view
            // is ever passed on. The real SDK fetches a banner and reports onUnityBannerLoaded.
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityBannerError("The ad service is not available"));
        }
    }

    public static void destroy() {
    }
}
