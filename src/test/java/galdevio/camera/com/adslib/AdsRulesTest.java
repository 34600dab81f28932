/*
 * Checks the ad managers' rules while every network load fails under Robolectric. The tests cover
 * the step each manager takes after a failure, and how a zero rate, a recent facebook load or a
 * unity step changes that order. They also cover the interstitial's rate and spacing gate, the
 * gift overlay, the icon rotation, the app-open splash and the pro purchase gates. Each test
 * starts from reset singletons, a new activity, the ad orders fetched into RemoteConfigHelpr and
 * refused remote images. After a failure the next step runs as a posted task, so running one
 * main-looper task advances one step, while idling runs the chain to its end.
 */
package galdevio.camera.com.adslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import galdevio.camera.com.adslib.appopenad.AppOpenManager;
import galdevio.camera.com.adslib.bannerad.BannerHelpr;
import galdevio.camera.com.adslib.giftad.GiftAdHelpr;
import galdevio.camera.com.adslib.giftad.GiftNativeAdLibManager;
import galdevio.camera.com.adslib.giftad.GiftNativeAdView;
import galdevio.camera.com.adslib.locads.IconAdManager;
import galdevio.camera.com.adslib.locads.IconAdManager2;
import galdevio.camera.com.adslib.locads.LocalConfig;
import galdevio.camera.com.adslib.nativead.NativeAdLibManager;
import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.adslib.nativeiconad.NativeAdIconManager;
import galdevio.camera.com.adslib.rewardads.AdwardBaseUtil;
import galdevio.camera.com.adslib.rewardads.AdwardLibManager;
import galdevio.camera.com.adslib.screenad.ScreenAdDialogHelpr;
import galdevio.camera.com.adslib.screenad.ScreenAdHelpr;
import galdevio.camera.com.adslib.screenad.ScreenAdListener;
import galdevio.camera.com.adslib.unityad.UnityVideoAdHelpr;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.AdsItemModel;
import galdevio.camera.com.commonlib.firebase.AdsOrderItemModel;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;
import unnamed.StartupHelper;

/** The ads' rules: which SDK comes next after a failure, the interstitial's rate and spacing, the pro gates. */
@RunWith(RobolectricTestRunner.class)
public class AdsRulesTest {
    private BaseActivity activity;

    @Before
    public void setUp() {
        AdsTestSupport.resetAds();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The start-up pass reads the ad orders (asset adsmodel_default.json) this way
        RemoteConfigHelpr.instance().fetchData(activity, null);
        NoNetworkImages.install(activity);
    }

    private static void runOneTask() {
        // Runs just the next queued task, unlike idleMainLooper, so a test can stop between two
        // waterfall steps and look at which objects exist.
        shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /**
     * Builds an order from name and rate pairs with a show rate of 100; order("facebook", "0",
     * "admob", "100") gives two steps. An odd argument count reads past the end at i + 1 and
     * throws, and a rate that is not a number makes parseInt throw.
     */
    private static AdsItemModel order(String... nameAndRate) {
        AdsItemModel model = new AdsItemModel();
        model.setShowRate(100);
        model.setOrderList(new ArrayList<>());
        for (int i = 0; i < nameAndRate.length; i += 2) {
            AdsOrderItemModel item = new AdsOrderItemModel();
            item.setName(nameAndRate[i]);
            item.setRate(Integer.parseInt(nameAndRate[i + 1]));
            model.getOrderList().add(item);
        }
        return model;
    }

    /** A reward listener that counts the failures it hears in failed[0]. */
    private static AdwardBaseUtil.AdwardAdLoadListener countingFailures(int[] failed) {
        return new AdwardBaseUtil.AdwardAdLoadListener() {
            public void onViewAdLoad(AdwardBaseUtil adHelper) {
            }
            public void onViewAdFailed(AdwardBaseUtil adHelper) {
                failed[0]++;
            }
            public void onViewAdWatchFinish(AdwardBaseUtil adHelper) {
            }
            public void onViewAdWatchFailed(AdwardBaseUtil adHelper) {
            }
        };
    }

    @Test
    public void eachWaterfallTriesTheNextSdkAfterAFailure() {
        // Native: Audience Network, then AdMob, then AppLovin, then the host hears the failure
        List<String> nativeTried = new ArrayList<>();
        // The subclass records the class of each view that reports a failure and then lets the
        // base class move on; it is stored in the holder where the singleton lives.
        NativeAdLibManager nativeAds = new NativeAdLibManager() {
            @Override
            public void onViewAdFailedToLoad(String error, NativeAdView adView) {
                nativeTried.add(adView.getClass().getSimpleName());
                super.onViewAdFailedToLoad(error, adView);
            }
        };
        NativeAdLibManager.AdLibManagerHolder.instance = nativeAds;
        nativeAds.loadAd(activity);
        ShadowLooper.idleMainLooper();
        // One failing view per step, in the order tried, with AppLovin last before the host is
        // told.
        assertEquals(Arrays.asList("FbNativeAdView", "AdmobNativeAdView", "ApplovinNativeAdView"), nativeTried);

        // Interstitial: the remote order facebook, admob, adcolony, AppLovin; the AppLovin step has no
        // share-bridge implementation (AdsShareFactory finds no class) and ends the waterfall
        ScreenAdHelpr screen = ScreenAdHelpr.instance();
        // startLoadAd returns true when a load begins. The first step runs at once, so facebookAd
        // exists while admobAd does not yet.
        assertTrue(screen.startLoadAd(activity));
        assertNotNull(screen.facebookAd);
        assertNull(screen.admobAd);
        // Each single task moves one step along: after the previous step fails, the next SDK's
        // object appears.
        runOneTask();
        assertNotNull(screen.admobAd);
        assertNull(screen.curAdcolonyListener);
        runOneTask();
        assertNotNull(screen.curAdcolonyListener);
        runOneTask();
        // Four steps were counted, but the last one left no AppLovin helper, and no ad is loaded
        // at the end.
        assertEquals(4, screen.currentLoadAdsNum);
        assertNull(screen.mApplovinScreenAdHelpr);
        assertFalse(screen.isAdLoad());

        // Reward: admob, adcolony, AppLovin, then the listener hears the failure
        AdwardLibManager reward = AdwardLibManager.getInstance();
        int[] rewardFailed = {0};
        reward.setScreenListener(countingFailures(rewardFailed));
        // The first reward step runs at once; the failure count stays 0 until the last step has
        // failed.
        reward.loadAd(activity);
        assertNotNull(reward.admobScreenadHelpr);
        assertNull(reward.adcolonyScreenadHelpr);
        runOneTask();
        assertNotNull(reward.adcolonyScreenadHelpr);
        assertNull(reward.mUPRewardAdHelpr);
        assertEquals(0, rewardFailed[0]);
        runOneTask();
        assertNotNull(reward.mUPRewardAdHelpr);
        // The listener hears one failure, only after the last step, not one per SDK, and loading
        // has stopped.
        assertEquals(1, rewardFailed[0]);
        assertFalse(reward.isAdLoading);

        // Banner: the local ad goes up first, then facebook, admob, adcolony are tried in turn
        FrameLayout bannerContainer = new FrameLayout(activity);
        BannerHelpr banner = BannerHelpr.instance();
        // The local ad is put into the container and shown before any network banner is tried.
        banner.loadAds(activity, bannerContainer);
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());
        assertEquals(View.VISIBLE, banner.localadView.getVisibility());
        assertEquals(bannerContainer, banner.localadView.getParent());
        assertNotNull(banner.facebookAdView);
        assertNull(banner.admobAdView);
        runOneTask();
        assertNotNull(banner.admobAdView);
        assertNull(banner.curAdcolonyListener);
        runOneTask();
        assertNotNull(banner.curAdcolonyListener);
        // Idling drains the remaining steps; with no network banner loaded, LoadedAdtype stays
        // None and the local ad stays visible.
        ShadowLooper.idleMainLooper();
        assertEquals(AdType.None, banner.LoadedAdtype);
        assertEquals(View.VISIBLE, banner.localadView.getVisibility());
    }

    @Test
    public void aZeroRateOrARecentFacebookLoadSkipsThatSdkAndTheEndOfTheListIsReported() {
        int[] failed = {0};
        ScreenAdListener listener = new ScreenAdListener() {
            public void screenAdLoadedStart() {
            }
            public void screenAdLoadedSuccess() {
            }
            public void screenAdLoadedFailed() {
                failed[0]++;
            }
            public void screenAdDisplayed() {
            }
            public void screenAdDismiss() {
            }
            public void screenAdClicked() {
            }
        };
        // facebook at rate 0 is skipped at once, so admob is the first object created; when admob
        // fails, the end of the list fires screenAdLoadedFailed exactly once.
        RemoteConfigHelpr.instance().globalAdsModel.setScreenadModel(order("facebook", "0", "admob", "100"));
        ScreenAdHelpr screen = ScreenAdHelpr.instance().setScreenAdListener(listener);
        screen.startLoadAd(activity);
        assertNull(screen.facebookAd);
        assertNotNull(screen.admobAd);
        ShadowLooper.idleMainLooper();
        assertEquals(1, failed[0]);

        // Clears the static instance so the next block starts from a new helper without the
        // previous load's state.
        ScreenAdHelpr.screenAdHelpr = null;
        RemoteConfigHelpr.instance().globalAdsModel.setScreenadModel(order("facebook", "100", "admob", "100"));
        screen = ScreenAdHelpr.instance().setScreenAdListener(listener);
        // Recording a facebook load just now makes the helper skip facebook even at rate 100, so
        // admob again comes first.
        screen.setScreenAdLoadedTime(activity, AdType.Facebook);
        screen.startLoadAd(activity);
        assertNull(screen.facebookAd);
        assertNotNull(screen.admobAd);

        // Unity Ads answers through the event bus: its failure moves the waterfall on
        ScreenAdHelpr.screenAdHelpr = null;
        RemoteConfigHelpr.instance().globalAdsModel.setScreenadModel(order("unityad", "100", "admob", "100"));
        screen = ScreenAdHelpr.instance().setScreenAdListener(listener);
        screen.startLoadAd(activity);
        // With unity first, admob waits for unity's answer. initUnityAd fails without network, and
        // after the idle that failure arrives over the event bus and admob starts.
        assertNull(screen.admobAd);
        UnityVideoAdHelpr.getInstance().initUnityAd(activity);
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.admobAd);

        // Reward: AdMob fails and the zero-rate AdColony after it is skipped: the listener hears the end
        RemoteConfigHelpr.instance().globalAdsModel.setAdwardadModel(order("admob", "100", "adcolony", "0"));
        AdwardLibManager reward = AdwardLibManager.getInstance();
        int[] rewardFailed = {0};
        reward.setScreenListener(countingFailures(rewardFailed));
        reward.loadAd(activity);
        ShadowLooper.idleMainLooper();
        // adcolony at rate 0 never gets a helper, so the admob failure alone ends the list.
        assertNull(reward.adcolonyScreenadHelpr);
        assertEquals(1, rewardFailed[0]);
        assertFalse(reward.isAdLoading);
    }

    @Test
    public void theInterstitialWaitsForItsRateAndSpacing() {
        RemoteConfigHelpr config = RemoteConfigHelpr.instance();
        ScreenAdDialogHelpr dialogs = ScreenAdDialogHelpr.instance;
        // The checks below treat this value as minutes: one minute after the last ad is inside the
        // spacing, five minutes is past it.
        assertEquals(4, config.ScreenAdShowSpacingTime, 0);

        // The default rate (randomShowAds 0) never asks for one
        dialogs.setLastRandomAdTime(0);
        // A last time of 0 passes any spacing, so only the rate of 0 stops the load here.
        dialogs.showScreenAdHasShowNew(activity);
        assertNull(ScreenAdHelpr.instance().facebookAd);

        // Within the spacing since the last one: none
        config.randomShowAds = 100;
        dialogs.setLastRandomAdTime(System.currentTimeMillis() - 60_000L);
        dialogs.showScreenAdHasShowNew(activity);
        assertNull(ScreenAdHelpr.instance().facebookAd);

        // Spacing over and the roll passed: nothing is loaded, so a load starts and ends in no ad
        dialogs.setLastRandomAdTime(System.currentTimeMillis() - 5 * 60_000L);
        dialogs.showScreenAdHasShowNew(activity);
        // No ad was loaded, so instead of showing one the helper starts a load; its first facebook
        // step sets facebookAd, and idling runs the failing chain out.
        assertNotNull(ScreenAdHelpr.instance().facebookAd);
        assertTrue(ScreenAdHelpr.instance().isAdLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(ScreenAdHelpr.instance().isAdLoad());
    }

    @Test
    public void theGiftOverlayGoesAwayWhenEveryGiftSdkFails() {
        List<String> tried = new ArrayList<>();
        GiftNativeAdLibManager.AdLibManagerHolder.instance = new GiftNativeAdLibManager() {
            @Override
            public void onViewAdFailedToLoad(String message, GiftNativeAdView lastAdView) {
                tried.add(lastAdView.getClass().getSimpleName());
                super.onViewAdFailedToLoad(message, lastAdView);
            }
        };
        FrameLayout giftContainer = new FrameLayout(activity);
        giftContainer.setId(View.generateViewId());
        activity.setContentView(giftContainer);
        // GiftAdHelpr gets the container's generated id, so the container is set as content for
        // that id to resolve in the activity.
        GiftAdHelpr gift = new GiftAdHelpr(activity, giftContainer.getId());

        gift.showScreenAd();
        // The overlay animation and confetti view start at once, before any SDK answers; the idle
        // then lets each step fail.
        assertTrue(gift.hasRunGiftAdsAnim());
        assertNotNull(gift.konfettiView);
        ShadowLooper.idleMainLooper();

        // This package has no AdMob native key, so the gift ad starts with Audience Network, then AppLovin
        assertEquals(Arrays.asList("FbGiftNativeAdView", "ApplovinGiftNativeAdView"), tried);
        // Once the last gift step fails, the animation state and the confetti view are cleared.
        assertFalse(gift.hasRunGiftAdsAnim());
        assertNull(gift.konfettiView);
        assertFalse(GiftNativeAdLibManager.getInstance().isAdLoading);

        // The show rate refuses the gift ad: no SDK is asked and the overlay goes away all the same
        GiftNativeAdLibManager.AdLibManagerHolder.instance = new GiftNativeAdLibManager();
        // Rate 0 refuses the load: fbNativeAdView stays null, so no SDK was asked, and the overlay
        // is gone right away without any idle.
        RemoteConfigHelpr.instance().canShowFBNativeAdRate = 0;
        gift.showScreenAd();
        assertNull(GiftNativeAdLibManager.getInstance().fbNativeAdView);
        assertFalse(gift.hasRunGiftAdsAnim());
        assertNull(gift.konfettiView);
    }

    @Test
    public void aNativeIconLoadedAfterTheRotationWasTornDownJoinsTheNextOne() {
        IconAdManager icons = IconAdManager.instance();
        icons.handleConfigViewForCardView(new FrameLayout(activity), new TextView(activity));
        // Calls the icon manager's listener as a finished native icon load would, while the first
        // host holds the rotation.
        NativeAdIconManager.getInstance().mListener.onViewAdLoaded(null);
        // a second host takes the local icons; the native one, detached, waits for its next load
        icons.handleConfigViewForCardView(new FrameLayout(activity), new TextView(activity));
        // Tears the rotation down while the native container is detached from any host.
        icons.onDestory();

        FrameLayout host = new FrameLayout(activity);
        icons.handleConfigViewForCardView(host, new TextView(activity));
        NativeAdIconManager.getInstance().mListener.onViewAdLoaded(null);
        // Stops the rotation timer before the checks read the list.
        icons.cancelTimer();
        // The native icon loaded after the teardown joins the new rotation list and is attached to
        // the newest host.
        assertTrue(icons.adContainerList.contains(icons.nativeAdContainer));
        assertEquals(host, icons.nativeAdContainer.getParent());
    }

    @Test
    public void theAppOpenAdFailsAndTheSplashGoesOn() {
        // Starts at true, so the later check shows the callback really reported false.
        boolean[] loaded = {true};
        AppOpenManager.getInstance().startShowOpenAdAndGoNext(activity, BaseActivity.class,
                new AppOpenManager.AppOpenAdListener() {
                    @Override
                    public void adLoadedState(boolean success) {
                        loaded[0] = success;
                    }
                });
        // The loading flag is set at once; the idle lets the load fail, after which the next
        // activity is started and the splash finishes.
        assertTrue(AppOpenManager.getInstance().startAdLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(loaded[0]);
        assertFalse(AppOpenManager.getInstance().isAdAvailable());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void proHidesOrSkipsEveryAd() {
        // The purchase flag is set before any load; each manager below is then checked for hiding
        // its view or skipping its load.
        PurchaseHelpr.setHasAllBuy(activity, true);

        FrameLayout bannerContainer = new FrameLayout(activity);
        BannerHelpr.instance().loadAds(activity, bannerContainer);
        // The banner container is hidden and gets no child, not even the local ad.
        assertEquals(View.GONE, bannerContainer.getVisibility());
        assertEquals(0, bannerContainer.getChildCount());

        View promoCard = new FrameLayout(activity);
        TextView promoText = new TextView(activity);
        LocalConfig.instance().handleConfigView(activity, promoCard, null, promoText);
        assertEquals(View.GONE, promoCard.getVisibility());
        TextView cardText = new TextView(activity);
        LocalConfig.instance().handleConfigViewForCardView(activity, new FrameLayout(activity), null, cardText);
        // The card text is left empty instead of being filled with a promo.
        assertEquals("", cardText.getText().toString());

        NativeAdLibManager.getInstance().loadAd(activity);
        assertNull(NativeAdLibManager.getInstance().fbNativeAdView);
        assertFalse(NativeAdLibManager.getInstance().isAdLoading);

        IconAdManager2.instance().startCreateNativeAds();
        // For a pro user the icon load refuses to start and creates no view.
        assertFalse(NativeAdIconManager.getInstance().startLoadAd());
        assertNull(NativeAdIconManager.getInstance().fbNativeiconAdView);

        GiftNativeAdLibManager.getInstance().loadAd(activity);
        assertNull(GiftNativeAdLibManager.getInstance().curAdmobNativeAdView);
        assertFalse(GiftNativeAdLibManager.getInstance().isAdLoading);

        AdwardLibManager.getInstance().loadAd(activity);
        assertNull(AdwardLibManager.getInstance().admobScreenadHelpr);

        // startLoadAd returns false, and a random show does not start a load even with rate 100
        // and no spacing.
        assertFalse(ScreenAdHelpr.instance().startLoadAd(activity));
        RemoteConfigHelpr.instance().randomShowAds = 100;
        ScreenAdDialogHelpr.instance.setLastRandomAdTime(0);
        ScreenAdDialogHelpr.instance.showScreenAdHasShowNew(activity);
        assertNull(ScreenAdHelpr.instance().facebookAd);

        // With the purchase flag set, start-up never begins loading the app-open ad, so none is
        // available afterwards.
        StartupHelper.instance.handleStartup(activity, true);
        assertFalse(AppOpenManager.getInstance().startAdLoading);
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.getInstance().isAdAvailable());
    }
}
