/*
 * Clears the static ad and config singletons so each Robolectric test builds its own. Static
 * instance fields are set to null, and holder instances are replaced with new objects. The two
 * helpers that may still hold live registrations are released before their fields are cleared.
 * Tests call resetAds before they build anything that reads these singletons.
 */
package galdevio.camera.com.adslib;

import galdevio.camera.com.adslib.appopenad.AppOpenManager;
import galdevio.camera.com.adslib.bannerad.BannerHelpr;
import galdevio.camera.com.adslib.giftad.GiftNativeAdLibManager;
import galdevio.camera.com.adslib.locads.IconAdManager;
import galdevio.camera.com.adslib.locads.IconAdManager2;
import galdevio.camera.com.adslib.locads.LocalConfig;
import galdevio.camera.com.adslib.nativead.NativeAdLibManager;
import galdevio.camera.com.adslib.nativeiconad.NativeAdIconManager;
import galdevio.camera.com.adslib.rewardads.AdwardLibManager;
import galdevio.camera.com.adslib.screenad.ScreenAdHelpr;
import galdevio.camera.com.adslib.unityad.UnityVideoAdHelpr;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;
import unnamed.EventBusWrapper;

/** The ad singletons outlive a test in Robolectric's class loader: each test starts them afresh. */
final class AdsTestSupport {
    private AdsTestSupport() {
    }

    /**
     * The order matters for the two live helpers. The screen ad helper is unregistered from the
     * event bus, and the video helper's destoryAd runs, while their fields still hold them. Once a
     * field is nulled, no reference is left to release.
     */
    static void resetAds() {
        RemoteConfigHelpr.mhelpr = null;
        LocalConfig.localConfig = null;
        IconAdManager.iconAdManager = null;
        IconAdManager2.iconAdManager = null;
        // Holder instances are replaced with new objects rather than nulled, so every holder stays
        // non-null after a reset.
        NativeAdLibManager.AdLibManagerHolder.instance = new NativeAdLibManager();
        NativeAdIconManager.AdLibManagerHolder.instance = new NativeAdIconManager();
        GiftNativeAdLibManager.AdLibManagerHolder.instance = new GiftNativeAdLibManager();
        AdwardLibManager.AdLibManagerHolder.instance = new AdwardLibManager();
        if (ScreenAdHelpr.screenAdHelpr != null) {
            EventBusWrapper.getInstance().unregister(ScreenAdHelpr.screenAdHelpr);
        }
        ScreenAdHelpr.screenAdHelpr = null;
        if (UnityVideoAdHelpr.unityVideoAdHelpr != null) {
            UnityVideoAdHelpr.unityVideoAdHelpr.destoryAd();
        }
        UnityVideoAdHelpr.unityVideoAdHelpr = null;
        BannerHelpr.bannerHelpr = null;
        AppOpenManager.appOpenManager = null;
    }
}
