/*
 * Loads and shows one full-screen interstitial ad at a time by walking an ordered list of ad
 * networks: Facebook, AdMob, AdColony, Unity Ads, and an AppLovin helper reached through
 * AdsShareFactory. startLoadAd resets a cursor, and loadNextAds tries the entry at that cursor by
 * rolling 0–99 against the entry's rate. Each network's failure callback calls loadNextAds again,
 * so the waterfall continues until one network loads or the list runs out. The shared isAdLoading
 * flag keeps load cycles from overlapping, and one ScreenAdListener receives load, display, click
 * and dismiss events from whichever network answers. showAd later picks the first network holding
 * a ready ad, in a fixed priority that does not follow the list order.
 */
package galdevio.camera.com.adslib.screenad;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBusWrapper;
import unnamed.Subscribe;
import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdType;
import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.adslib.sharebridge.AdStyleType;
import galdevio.camera.com.adslib.sharebridge.AdsListener;
import galdevio.camera.com.adslib.sharebridge.AdsShareBaseHelper;
import galdevio.camera.com.adslib.sharebridge.AdsShareFactory;
import galdevio.camera.com.adslib.unityad.UnityMassegeEvent;
import galdevio.camera.com.adslib.unityad.UnityVideoAdHelpr;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.DLog;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.AdsItemModel;
import galdevio.camera.com.commonlib.firebase.AdsOrderItemModel;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

/**
 * Shared through instance(). The network objects are created lazily on first use and kept across
 * load cycles until destoryAd clears them.
 */
public class ScreenAdHelpr {

    /**
     * Created once in checkInitAdmob and reused for later loads. destoryAd only drops the
     * reference.
     */
    public InterstitialAd admobAd;
    /**
     * Created lazily in checkInitFacebook. destoryAd destroys it and sets it to null.
     */
    public com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Set only when AdColony fills a request. isAdLoad and showAd treat it as ready while it has
     * not expired.
     */
    public AdColonyInterstitial curAdcolonyInterstitial;
    /**
     * A fresh listener is assigned on every AdColony load.
     */
    public AdColonyInterstitialListener curAdcolonyListener;
    public static ScreenAdHelpr screenAdHelpr = null;
    /**
     * True while a network request is in flight, and startLoadAd refuses to start a new cycle
     * while it is set. Load success and failure callbacks clear it, and so do loadFacebookAdNew
     * and loadAdmobAdNew before they request.
     */
    public boolean isAdLoading = false;
    /**
     * Single receiver of ad events. destoryAd sets it to null, which is why every callback checks
     * it before use.
     */
    public ScreenAdListener mListener;
    /**
     * AppLovin helper from AdsShareFactory. It is created, with its ad, on the first AppLovin
     * load.
     */
    public AdsShareBaseHelper mApplovinScreenAdHelpr;

    public ScreenAdHelpr() {
    }

    /**
     * Index of the next order-list entry to try. loadFirstAds resets it to 0, and loadNextAds
     * advances it before acting on an entry, so a retry after a failure moves on to the following
     * entry.
     */
    public int currentLoadAdsNum = 0;

    /**
     * Creates the shared object on the first call and returns the same object afterwards, so the
     * listener, cursor and loaded ads are shared by every caller.
     */
    public static ScreenAdHelpr instance() {
        if (screenAdHelpr == null) {
            screenAdHelpr = new ScreenAdHelpr();
        }
        return screenAdHelpr;
    }

    /**
     * Replaces any previous listener, so only the latest caller gets events. It returns this so
     * the call can be chained with initScreenAd.
     */
    public ScreenAdHelpr setScreenAdListener(ScreenAdListener mListener) {
        this.mListener = mListener;
        return this;
    }

    /**
     * Builds the Facebook interstitial and its listener only while facebookAd is null, using
     * BaseActivity.curActivity and the key for that activity. Later calls keep the first object
     * until destoryAd clears it.
     */
    private void checkInitFacebook() {
        try {
            if (facebookAd == null) {
                facebookAd = new com.facebook.ads.InterstitialAd(BaseActivity.curActivity, AdsKey.getFacebookScreenKey(BaseActivity.curActivity));
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
                        DLog.e("facebook adslib screenad display");
                        if (mListener != null) {
                            mListener.screenAdDisplayed();
                        }

                        EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Displayed);
                        isAdLoading = false;
                    }

                    @Override
                    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                        if (mListener != null) {
                            mListener.screenAdDismiss();
                        }
                        isAdLoading = false;
                        EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, "DISMISS");
                        DLog.e("facebook adslib screenad dismiss");
                    }

                    // A failed load continues the waterfall with the next entry, since loadNextAds
                    // already moved the cursor past Facebook.
                    @Override
                    public void onError(com.facebook.ads.Ad ad, AdError adError) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Failed);
                        DLog.e("facebook adslib screenad loadfailed " + adError.getErrorMessage());
                        isAdLoading = false;
                        loadNextAds();
                    }

                    @Override
                    public void onAdClicked(com.facebook.ads.Ad ad) {
                        if (mListener != null) {
                            mListener.screenAdClicked();
                        }
                        isAdLoading = false;
                        EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Click);
                        DLog.e("facebook adslib screenad clicked");
                    }

                    @Override
                    public void onLoggingImpression(com.facebook.ads.Ad ad) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, "Impression");
                    }

                    // Records the load time under the Facebook key. canLoadNextAds uses it to skip
                    // Facebook for three minutes after a successful load.
                    @Override
                    public void onAdLoaded(com.facebook.ads.Ad ad) {
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdLoadedSuccess();
                        }
                        setScreenAdLoadedTime(BaseApplication.context, AdType.Facebook);
                        EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Success);
                        DLog.e("facebook adslib screenad loaded");
                    }
                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same lazy pattern as checkInitFacebook: the AdMob object, its ad unit id and its listener
     * are set up once and then reused.
     */
    private void checkInitAdmob() {
        try {
            if (admobAd == null) {
                admobAd = new InterstitialAd(BaseActivity.curActivity);
                admobAd.setAdUnitId(AdsKey.getAdmobScreenKey(BaseActivity.curActivity));
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdLoadedSuccess();
                        }
                        setScreenAdLoadedTime(BaseApplication.context, AdType.Admob);
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Success);
                        DLog.e("admob adslib screenad laoded");
                    }

                    // Moves the waterfall to the next configured network.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        DLog.e("admob adslib screenad loadfailed ");
                        isAdLoading = false;
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Failed);
                        loadNextAds();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdDisplayed();
                        }
                        DLog.e("admob adslib screenad open");
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Displayed);
                    }


                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        if (mListener != null) {
                            mListener.screenAdDismiss();
                        }
                        isAdLoading = false;
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_ScreenAd, "DISMISS");
                        DLog.e("admob adslib screenad close");
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdClicked();
                        }
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_ScreenAd, EventHelpr.AD_Click);
                        DLog.e("admob adslib screenad clicked");
                    }


                });
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Gets a helper from the factory, attaches a listener that maps its callbacks onto
     * ScreenAdListener, and only then creates the ad with the AppLovinScreenAdMunal style. All of
     * this happens once, while mApplovinScreenAdHelpr is null.
     */
    private void checkInitApplovin() {
        try {
            if (mApplovinScreenAdHelpr == null) {
                mApplovinScreenAdHelpr = AdsShareFactory.getFactory();
                AdsShareFactory.setAdsListener(mApplovinScreenAdHelpr, new AdsListener() {
                    @Override
                    public void adDisplayed() {
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdDisplayed();
                        }
                    }

                    @Override
                    public void adDismiss() {
                        if (mListener != null) {
                            mListener.screenAdDismiss();
                        }
                        isAdLoading = false;
                    }

                    @Override
                    public void adClicked() {
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdClicked();
                        }
                    }

                    // An AppLovin failure continues the waterfall in the same way as the other
                    // networks.
                    @Override
                    public void adLoadedFailed() {
                        isAdLoading = false;
                        DLog.e("AD_APPLOVIN adslib screenad FAILED");
                        loadNextAds();
                    }

                    @Override
                    public void adLoadedSuccess() {
                        isAdLoading = false;
                        if (mListener != null) {
                            mListener.screenAdLoadedSuccess();
                        }
                        DLog.e("AD_APPLOVIN adslib screenad SUCCESS");
                        setScreenAdLoadedTime(BaseApplication.context, AdType.AppLovin);
                    }

                    // Reward callbacks are left empty for this interstitial.
                    @Override
                    public void adRewardFinish() {

                    }

                    @Override
                    public void adRewardNontFinish() {

                    }
                });
                // The ad is created here, but loading waits for AdsShareFactory.loadAd in
                // loadApplovinAdNew.
                AdsShareFactory.createAd(mApplovinScreenAdHelpr, BaseActivity.curActivity, AdStyleType.AppLovinScreenAdMunal);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Unlike the other init methods, this has no null check, so a new listener replaces the old
     * one on each AdColony load. The filled ad arrives later in onRequestFilled.
     */
    private void checkInitAdcolony() {
        try {
            curAdcolonyListener = new AdColonyInterstitialListener() {
                // Keeps the filled ad, because AdColony hands the interstitial over only in this
                // callback. isAdLoad and showAd read it from curAdcolonyInterstitial.
                @Override
                public void onRequestFilled(AdColonyInterstitial ad) {
                    isAdLoading = false;
                    if (mListener != null) {
                        mListener.screenAdLoadedSuccess();
                    }
                    curAdcolonyInterstitial = ad;
                    setScreenAdLoadedTime(BaseApplication.context, AdType.Adcolony);
                    EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_ScreenAd, EventHelpr.AD_Success);
                    DLog.e("Adcolony adslib screenad laoded");
                }

                // AdColony had no fill for the zone, so the next network is tried.
                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    DLog.e("Adcolony adslib screenad loadfailed ");
                    isAdLoading = false;
                    EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_ScreenAd, EventHelpr.AD_Failed);
                    loadNextAds();
                }

                // An expiring ad is reported to the listener as a dismiss and clears the loading
                // flag.
                @Override
                public void onExpiring(AdColonyInterstitial ad) {

                    if (mListener != null) {
                        mListener.screenAdDismiss();
                    }
                    isAdLoading = false;
                    EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_ScreenAd, "DISMISS");
                    DLog.e("Adcolony adslib screenad close");
                }


                @Override
                public void onOpened(AdColonyInterstitial ad) {
                    isAdLoading = false;
                    if (mListener != null) {
                        mListener.screenAdDisplayed();
                    }
                    DLog.e("Adcolony adslib screenad open");
                    EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_ScreenAd, EventHelpr.AD_Displayed);
                }

                // Closing also reports a dismiss, but it leaves isAdLoading unchanged.
                @Override
                public void onClosed(AdColonyInterstitial ad) {
                    super.onClosed(ad);
                    if (mListener != null) {
                        mListener.screenAdDismiss();
                    }
                }

            };
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /*广告是否以及加载成功*/
    public boolean isAdLoad() {
        // Answers true at the first network in a fixed order that holds a usable ad. Unity counts
        // only while this object is registered on the event bus, which loadUnityAdNew does and
        // showAd or destoryAd undoes. Any exception yields false.
        try {
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                return true;
            }

            if (admobAd != null && admobAd.isLoaded()) {
                return true;
            }

            if (curAdcolonyInterstitial != null && !curAdcolonyInterstitial.isExpired()) {
                return true;
            }
            if (AdsShareFactory.getAdLoadedState(mApplovinScreenAdHelpr)) {
                return true;
            }

            if (EventBusWrapper.getInstance().isRegistered(this) && UnityAds.isReady("screenad")) {
                return true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        return false;
    }

    /**
     * Shows the first ready ad in the same order as isAdLoad, Facebook first, whatever network the
     * waterfall loaded. If none is ready, nothing is shown, but setLastRandomAdTime is still
     * called.
     */
    public void showAd(Activity activity) {
        try {
            // Cleared so that a flag left from the previous cycle cannot block the next
            // startLoadAd.
            isAdLoading = false;
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
            } else if (admobAd != null && admobAd.isLoaded()) {
                admobAd.show();
            } else if (curAdcolonyInterstitial != null && !curAdcolonyInterstitial.isExpired()) {
                curAdcolonyInterstitial.show();
            } else if (AdsShareFactory.getAdLoadedState(mApplovinScreenAdHelpr)) {
                AdsShareFactory.showAd(mApplovinScreenAdHelpr, BaseActivity.curActivity);
            } else if (UnityAds.isReady("screenad")) {
                UnityAds.show(BaseActivity.curActivity, "screenad");
                // After a Unity show, unregistering stops further Unity events from reaching
                // onMessageEvent. It also makes isAdLoad stop counting Unity as ready.
                if (EventBusWrapper.getInstance().isRegistered(this)) {
                    EventBusWrapper.getInstance().unregister(this);
                }
            }
            ScreenAdDialogHelpr.instance.setLastRandomAdTime();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing when PurchaseHelpr.hasAllBuy is true. Otherwise it sets the dialog helper's
     * last random ad time to 0 and starts a load cycle.
     */
    public ScreenAdHelpr initScreenAd(Activity activity) {
        if (PurchaseHelpr.hasAllBuy(activity)) {
            return this;
        }
        ScreenAdDialogHelpr.instance.setLastRandomAdTime(0);
        startLoadAd(activity);
        return this;
    }

    /**
     * Returns true only when a new waterfall actually starts. It returns false when hasAllBuy is
     * true, while a request is in flight, or when an ad is already ready, so repeated calls do not
     * stack requests.
     */
    public boolean startLoadAd(Context context) {

        if (PurchaseHelpr.hasAllBuy(context)) {
            return false;
        }

        if (isAdLoading) {
            return false;
        }

        if (isAdLoad()) {
            return false;
        }

        loadFirstAds();
        return true;
    }

    /**
     * Releases the network objects and the event bus registration so the next load rebuilds them
     * with the current activity. Any exception is printed and the remaining steps are skipped.
     */
    public void destoryAd() {
        try {
            ScreenAdDialogHelpr.instance.setLastRandomAdTime();
            isAdLoading = false;

            if (facebookAd != null) {
                facebookAd.destroy();
                facebookAd = null;
            }
            admobAd = null;
            if (curAdcolonyInterstitial != null) {
                curAdcolonyInterstitial.destroy();
                curAdcolonyInterstitial = null;
            }
            if (mApplovinScreenAdHelpr != null) {
                AdsShareFactory.destoryAd(mApplovinScreenAdHelpr);
                mApplovinScreenAdHelpr = null;
            }
            UnityVideoAdHelpr.getInstance().destoryAd();
            if (EventBusWrapper.getInstance().isRegistered(this))
                EventBusWrapper.getInstance().unregister(this);
            // Once this runs, setScreenAdListener must be called again before events reach a
            // caller.
            mListener = null;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Starts a fresh pass over the whole order list from the first entry.
     */
    private void loadFirstAds() {
        currentLoadAdsNum = 0;
        loadNextAds();
    }


    /**
     * Example with the list [facebook rate 50, admob rate 100]. Cursor 0 picks facebook and moves
     * to 1. A roll of 70 is not below 50, so the method recurses to admob, where any roll of 0–99
     * is below 100 and AdMob loads. If AdMob then fails, onAdFailedToLoad calls back in with
     * cursor 2, which equals the size, so screenAdLoadedFailed fires.
     */
    private void loadNextAds() {
        try {
            // Without a list there is no network to try, so the listener is told of the failure at
            // once.
            if (getAdItemModel() == null || getAdItemModel().getOrderList() == null) {
                if (mListener != null) {
                    mListener.screenAdLoadedFailed();
                }
                return;
            }

            // The cursor is past the end: every entry was tried or skipped, so the cycle ends in
            // failure.
            if (currentLoadAdsNum >= getAdItemModel().getOrderList().size()) {
                if (mListener != null) {
                    mListener.screenAdLoadedFailed();
                }
                return;
            }

            // The cursor is advanced before the chosen network starts loading, so its failure
            // callback resumes with the next entry.
            AdsOrderItemModel adsOrderModel = getAdItemModel().getOrderList().get(currentLoadAdsNum);
            currentLoadAdsNum = currentLoadAdsNum + 1;

            // nextInt(100) gives 0 to 99. A rate of 100 or more therefore always tries the
            // network, 0 or less never does, and a rate r gives an r-in-100 chance.
            int curRandom = new Random().nextInt(100);
            if (adsOrderModel.getName().equalsIgnoreCase(AdType.Facebook.curString())) {
                // Only Facebook has the extra check, so it is also skipped within three minutes of
                // its last successful load.
                if (curRandom < adsOrderModel.getRate() && canLoadNextAds(BaseApplication.context, AdType.Facebook)) {
                    loadFacebookAdNew();
                } else {
                    loadNextAds();
                }
            } else if (adsOrderModel.getName().equalsIgnoreCase(AdType.Admob.curString())) {
                if (curRandom < adsOrderModel.getRate()) {
                    loadAdmobAdNew();
                } else {
                    loadNextAds();
                }
            } else if (adsOrderModel.getName().equalsIgnoreCase(AdType.Adcolony.curString())) {

                if (curRandom < adsOrderModel.getRate()) {
                    loadAdcolonyAdNew();
                } else {
                    loadNextAds();
                }
            } else if (adsOrderModel.getName().equalsIgnoreCase(AdType.UnityAD.curString())) {

                if (curRandom < adsOrderModel.getRate()) {
                    loadUnityAdNew();
                } else {
                    loadNextAds();
                }
            } else if (adsOrderModel.getName().equalsIgnoreCase(AdType.AppLovin.curString())) {

                if (curRandom < adsOrderModel.getRate()) {
                    loadApplovinAdNew();
                } else {
                    loadNextAds();
                }
            } else {
                // Unknown network names are skipped and the walk continues.
                loadNextAds();
            }
        } catch (Throwable throwable) {
            // An exception ends the walk without calling the listener and is passed to
            // ExceptionLogger.
            ExceptionLogger.log(throwable);
        }


    }

    /**
     * If a Facebook ad is already loaded, this returns without a request and without calling the
     * listener, leaving isAdLoading false.
     */
    private void loadFacebookAdNew() {
        try {
            isAdLoading = false;
            checkInitFacebook();
            if (facebookAd != null) {
                if (facebookAd.isAdLoaded()) {
                    return;
                }
                EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_ScreenAd, EventHelpr.AD_StartLoad);
                facebookAd.loadAd();
                isAdLoading = true;
                DLog.e("facebook adslib screenad startload");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Requests an interstitial for the zone returned by AdsKey, with a fresh AdColonyUserMetadata
     * in the options. The result arrives in curAdcolonyListener.
     */
    private void loadAdcolonyAdNew() {
        try {
            checkInitAdcolony();
            if (curAdcolonyListener != null) {
                String zone_id = AdsKey.getAdcolonyScreenKey(BaseActivity.curActivity);
                DLog.e("Adcolony adslib screenad start:" + zone_id);
                EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_ScreenAd, EventHelpr.AD_StartLoad);
                isAdLoading = true;
                AdColonyUserMetadata metadata = new AdColonyUserMetadata();
                AdColonyAdOptions adOptions = new AdColonyAdOptions().setUserMetadata(metadata);
                AdColony.requestInterstitial(zone_id, curAdcolonyListener, adOptions);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Registers on the event bus so Unity load events reach onMessageEvent. It then passes
     * UnityVideoAdHelpr's screenadEvent in directly, so a state reached before registration is
     * acted on now.
     */
    private void loadUnityAdNew() {

        if (!EventBusWrapper.getInstance().isRegistered(this))
            EventBusWrapper.getInstance().register(this);
        onMessageEvent(UnityVideoAdHelpr.getInstance().screenadEvent);
    }

    /**
     * Marks a load in flight, then asks the factory to load. The result comes back through the
     * listener attached in checkInitApplovin.
     */
    private void loadApplovinAdNew() {
        try {
            checkInitApplovin();
            if (mApplovinScreenAdHelpr != null) {
                DLog.e("AD_APPLOVIN adslib screenad start");
                EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_ScreenAd, EventHelpr.AD_StartLoad);
                isAdLoading = true;
                AdsShareFactory.loadAd(mApplovinScreenAdHelpr, BaseActivity.curActivity);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Same flow as loadFacebookAdNew: an already loaded AdMob ad returns early with no listener
     * call, otherwise a default AdRequest starts a load.
     */
    private void loadAdmobAdNew() {
        try {
            isAdLoading = false;

            checkInitAdmob();
            if (admobAd != null) {
                if (admobAd.isLoaded()) {
                    return;
                }

                EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_ScreenAd, EventHelpr.AD_StartLoad);
                admobAd.loadAd(new AdRequest.Builder().build());
                DLog.e("admob adslib screenad startload");
                isAdLoading = true;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Uses the remote config model when it has an order list. Otherwise it builds a fallback order
     * of facebook, admob, adcolony and AppLovin with showRate 100. Unity is not in the fallback
     * list, and the fallback entries keep whatever rate AdsOrderItemModel starts with.
     */
    private AdsItemModel getAdItemModel()//firebase
    {
        try {
            AdsItemModel adsItemModel = RemoteConfigHelpr.instance().getScreenAdModel();
            if (adsItemModel != null && adsItemModel.getOrderList() != null) {
                return adsItemModel;
            }

            adsItemModel = new AdsItemModel();
            adsItemModel.setShowRate(100);
            ArrayList<AdsOrderItemModel> adsOrderItemModelArrayList = new ArrayList<>();

            AdsOrderItemModel adsOrderItemModelF = new AdsOrderItemModel();
            adsOrderItemModelF.setName("facebook");//facebook admob adcolony applovin
            adsOrderItemModelArrayList.add(adsOrderItemModelF);

            AdsOrderItemModel adsOrderItemModel = new AdsOrderItemModel();
            adsOrderItemModel.setName("admob");
            adsOrderItemModelArrayList.add(adsOrderItemModel);

            AdsOrderItemModel adsOrderItemModela = new AdsOrderItemModel();
            adsOrderItemModela.setName("adcolony");
            adsOrderItemModelArrayList.add(adsOrderItemModela);

            AdsOrderItemModel adsOrderItemModelb = new AdsOrderItemModel();
            adsOrderItemModelb.setName("AppLovin");
            adsOrderItemModelArrayList.add(adsOrderItemModelb);

            adsItemModel.setOrderList(adsOrderItemModelArrayList);
            return adsItemModel;
        } catch (Throwable throwable) {

        }
        // Reached only after an exception. loadNextAds treats a null order list here as an
        // immediate failure.
        return new AdsItemModel();
    }

    /**
     * Stores the current time per network, under a key made of a fixed prefix plus
     * adType.curString().
     */
    public void setScreenAdLoadedTime(Context context, AdType adType)
    {
        NewSharedPreferencesUtil.setLong(context, "watchadloading_lasttime" + adType.curString(), System.currentTimeMillis());
        return;
    }

    /**
     * Example: with a load at time t, a check at t+120000 ms gives a difference of 120000, which
     * is not above 180000, so the result is false; a check at t+200000 gives true. With no stored
     * time the default of 0 makes the difference large, so the result is true.
     */
    public boolean canLoadNextAds(Context context, AdType adType) {
        long AdLoadedTime = NewSharedPreferencesUtil.getLong(context, "watchadloading_lasttime" + adType.curString(), 0);
        return System.currentTimeMillis() - AdLoadedTime > 180000;//3分钟
    }

    /**
     * Bus deliveries arrive on the main thread, while the direct call from loadUnityAdNew runs on
     * the caller's thread. Only events for the screenad placement are handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnityMassegeEvent unityMassegeEvent) {
        if ("screenad".equalsIgnoreCase(unityMassegeEvent.curPlacementId)) {
            switch (unityMassegeEvent.curLoadState) {
                case AdLoadSuccess:
                    isAdLoading = false;
                    if (mListener != null)
                        mListener.screenAdLoadedSuccess();
                    setScreenAdLoadedTime(BaseApplication.context, AdType.UnityAD);
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd, EventHelpr.AD_ScreenAd, EventHelpr.AD_Success);
                    DLog.e("UnityAD adslib screenad laoded");
                    break;
                // A Unity load failure moves the waterfall to the next entry.
                case AdLoadFailed:
                    DLog.e("UnityAD adslib screenad loadfailed ");
                    isAdLoading = false;
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd, EventHelpr.AD_ScreenAd, EventHelpr.AD_Failed);
                    loadNextAds();
                    break;
                // A finished watch only clears the flag. The dismiss callback is not called for
                // Unity.
                case AdWatchFinish:
                    isAdLoading = false;
                    break;
                case AdWatchFailed:
                    isAdLoading = false;
                    if (mListener != null)
                        mListener.screenAdDisplayed();
                    DLog.e("UnityAD adslib screenad open");
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd, EventHelpr.AD_ScreenAd, EventHelpr.AD_Displayed);
                    break;
                // Only logged. Unity loads do not set isAdLoading, so startLoadAd is not blocked
                // while one is pending.
                case AdLoadStart:
                    DLog.e("UnityAD adslib screenad start");
                    break;
                default:
                    break;
            }
        }

    }
}
