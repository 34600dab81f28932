/*
 * Shows one banner ad in a container the caller passes in, trying ad networks in a
 * remote-configured order until one fills. The whole flow runs through one shared instance:
 * loadAds decides between hiding the banner, reusing the last filled network view, or starting a
 * new round. loadFirstAds and loadNextAds walk the order list, and each network's failure callback
 * calls loadNextAds to move on. Success callbacks set LoadedAdtype, show that network's view, and
 * store a load time in shared preferences, which later limits reuse to 30 seconds. A local image
 * ad is placed first on every load so the container has content while networks respond.
 */
package galdevio.camera.com.adslib.bannerad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyZone;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import unnamed.ImageLoader;
import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdType;
import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.adslib.sharebridge.AdStyleType;
import galdevio.camera.com.adslib.sharebridge.AdsListener;
import galdevio.camera.com.adslib.sharebridge.AdsShareBaseHelper;
import galdevio.camera.com.adslib.sharebridge.AdsShareFactory;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.DLog;
import galdevio.camera.com.commonlib.GoogleplayHelpr;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.AdsItemModel;
import galdevio.camera.com.commonlib.firebase.AdsOrderItemModel;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class BannerHelpr {

    /**
     * The shared instance, created on the first instance() call; every view and state field below
     * belongs to it, so all screens share one banner state.
     */
    public static BannerHelpr bannerHelpr;

    public String TAG = "BannerHelpr";
    /**
     * The network whose view last filled. Only network success callbacks set it, loadFirstAds
     * resets it to None, and loadAds reads it to decide between reuse and reload.
     */
    public AdType LoadedAdtype = AdType.None;
    /**
     * Index of the next entry in the order list that loadNextAds will try. loadNextAds increments
     * it before trying an entry, so each entry is tried at most once per round until loadFirstAds
     * resets it.
     */
    public int currentLoadAdsNum = 0;

    /**
     * Held weakly so a closed screen's container can be garbage collected. Each place that uses it
     * checks get() for null, because the view may already be gone.
     */
    public WeakReference<ViewGroup> curContainerViewRefrence;
    public com.facebook.ads.AdView facebookAdView;
    public AdView admobAdView;
    public AdColonyAdView curAdColonyAdView;
    public AdColonyAdViewListener curAdcolonyListener;
    public ImageView localadView;
    public UnityBannerListener unityBannerListener;
    /**
     * Set only by the Unity listener from the loaded callback and cleared on unload or error,
     * since Unity hands over its view instead of this class creating one.
     */
    public View unityBannerView;
    /**
     * Wrapper from AdsShareFactory used for AppLovin banners. Its view is always fetched through
     * AdsShareFactory.getBannerAdView rather than kept in a field.
     */
    public AdsShareBaseHelper mApplovinBannerAdHelpr;


    /**
     * When true, loadAds skips the show-rate roll, the reuse check and the waterfall, and goes
     * straight to AdMob.
     */
    public boolean AdmobDebug = false;

    /**
     * Prefix of the shared-preferences keys holding each network's last load time; setAdLoadedTime
     * and needReloadAd append the network's curString() to it.
     */
    public String AD_LOADEDTIME = "Banner_AD_LOADEDTIME";

    /**
     * Lazily creates the shared instance on first use and returns it on later calls.
     */
    public static BannerHelpr instance()
    {
        if (bannerHelpr == null)
        {
            bannerHelpr = new BannerHelpr();
        }
        return bannerHelpr;
    }

    public void initAds(Activity activity)
    {
    }

    /**
     * Tears down banner state: it resets stored load times, forgets the loaded type, empties and
     * drops the container, destroys the Facebook, AdMob and AppLovin objects, and destroys Unity
     * banners.
     */
    public void destoryAds() {
        DLog.e(" adslib banner destory ads");
        // A zero load time makes needReloadAd return true for these types, so the next loadAds
        // starts a fresh waterfall instead of reusing a view.
        setAdLoadedTime(AdType.Facebook,0);
        setAdLoadedTime(AdType.Admob,0);
        setAdLoadedTime(AdType.UPLTV,0);


        // With LoadedAdtype None, loadAds cannot take the reuse branch and must call loadFirstAds.
        LoadedAdtype = AdType.None;
        // The reference is set to null only when the container still exists; if it was already
        // collected, the empty WeakReference stays.
        if (curContainerViewRefrence!= null && curContainerViewRefrence.get() != null ){
            curContainerViewRefrence.get().removeAllViews();
            curContainerViewRefrence = null;
        }
        if (facebookAdView!= null ){
            facebookAdView.destroy();
            facebookAdView = null;
        }
        if (admobAdView!= null ){
            admobAdView.destroy();
            admobAdView = null;
        }
        if (mApplovinBannerAdHelpr!= null ){
            AdsShareFactory.destoryAd(mApplovinBannerAdHelpr);
            mApplovinBannerAdHelpr = null;
        }

        if (localadView!= null ){
            localadView = null;
        }

        UnityBanners.destroy();

    }
    /**
     * Stores a network's load time in milliseconds under AD_LOADEDTIME plus the network name, for
     * example "Banner_AD_LOADEDTIME" followed by the Facebook curString().
     */
    private void setAdLoadedTime(AdType type, long time){
        NewSharedPreferencesUtil.setLong(BaseApplication.context,AD_LOADEDTIME+type.curString(),time);
    }
    /**
     * Reports whether the stored load time for the type is more than 30 seconds old. A missing key
     * reads as 0, so a network never loaded always needs a reload.
     */
    private boolean needReloadAd(AdType type){
        long lastLoadedTime= NewSharedPreferencesUtil.getLong(BaseApplication.context,AD_LOADEDTIME+type.curString(),0);
        // Example: loaded at time T and asked again at T+20000 ms gives 20000 > 30000, which is
        // false, so the cached view is reused; at T+31000 ms it is true and a new round starts.
        if(System.currentTimeMillis() - lastLoadedTime > 30*1000){
            return true;
        }
        return false;
    }

    /**
     * Entry point for each screen that shows a banner. It moves the banner into viewGroup, or
     * hides it for users who bought everything, then either reuses a recent ad or starts the
     * network order. All exceptions are logged and swallowed.
     */
    public void loadAds(Context   baseConverContext,ViewGroup viewGroup)
    {
        try {
            // Empties the previous container first so the same ad views are not still attached
            // there when they are added to the new one.
            if (curContainerViewRefrence != null && curContainerViewRefrence.get() != null) {
                curContainerViewRefrence.get().removeAllViews();
            }
            // With a null viewGroup the old reference is kept, so ads go to the previous container
            // if it still exists.
            if (viewGroup != null) {
                curContainerViewRefrence = new WeakReference<ViewGroup>(viewGroup);
                // For buyers the container is hidden and no ad of any kind is requested.
                if (PurchaseHelpr.hasAllBuy(baseConverContext)) {
                    curContainerViewRefrence.get().setVisibility(View.GONE);
                    return;
                }
            }

            /**
             * start load ad
             */
            AdsOrderItemModel localModel = getLocalAdModel();
            //必须初始化
            startLoadLocalAds(localModel);
            // The debug path has already placed the local ad above, then loads only AdMob with no
            // randomness.
            if (AdmobDebug) {
                startLoadAdmobAds();
                return;
            }

            // nextInt(100) gives 0..99, so a show rate of 80 continues for 0..79 (80% of calls)
            // and returns for 80..99. A rate of 100 always continues and 0 never does.
            Random random = new Random();
            int randomRate = random.nextInt(100);
            // Returning here still leaves the local ad placed in the container.
            if (randomRate >= getAdItemModel().getShowRate()) {
                return;
            }

            // Reuses a network view only if one filled and was loaded under 30 seconds ago.
            // LocalAd is excluded, so it never counts as a cached fill.
            if (LoadedAdtype != AdType.None && LoadedAdtype != AdType.LocalAd && !needReloadAd(LoadedAdtype)) {
                addAdViewToContainerWithType(LoadedAdtype);
                showBannerContainer(LoadedAdtype);
            } else {
                // Any other case, including no fill yet, an expired fill or a click that zeroed
                // the time, restarts the waterfall from the first entry.
                loadFirstAds();
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }
    /**
     * Starts a new waterfall round from index 0 with nothing marked loaded.
     */
    private void loadFirstAds(){
        currentLoadAdsNum = 0;
        LoadedAdtype  = AdType.None;
        loadNextAds();
    }
    /**
     * Tries the order-list entry at currentLoadAdsNum and keeps stepping forward until one network
     * request is started or the list runs out. Every network failure callback calls this again, so
     * failures advance the chain one entry at a time.
     */
    private void loadNextAds(){
        try {
            getAdItemModel();
            // The fallback AdsItemModel returned after an exception may carry no order list, and
            // in that case no network is tried.
            if (getAdItemModel().getOrderList() == null) {
                return;
            }
            // Past the end of the list the round stops quietly, leaving whatever is already in the
            // container, usually the local ad.
            if (currentLoadAdsNum >= getAdItemModel().getOrderList().size()) {
                return;
            }
            AdsOrderItemModel model = getAdItemModel().getOrderList().get(currentLoadAdsNum);
            // Incremented before the request starts, so a failure callback that calls loadNextAds
            // again tries the following entry, not this one.
            currentLoadAdsNum++;
            Random random = new Random();
            // One roll per entry decides whether that entry is tried. For an entry with rate 30,
            // rolls 0..29 start its request and 30..99 skip straight to the next entry.
            int randomRate = random.nextInt(100);
            // Names are matched case-insensitively against each AdType's curString(), so
            // "AppLovin" and "applovin" select the same network.
            if (model.getName().equalsIgnoreCase(AdType.Facebook.curString())) {

                if (randomRate < model.getRate()) {
                    startLoadFacebookAds();
                } else {
                    loadNextAds();
                }

            } else if (model.getName().equalsIgnoreCase(AdType.Admob.curString())) {

                if (randomRate < model.getRate()) {
                    startLoadAdmobAds();
                } else {
                    loadNextAds();
                }

            } else if (model.getName().equalsIgnoreCase(AdType.LocalAd.curString())) {

                if (randomRate < model.getRate()) {
                    startLoadLocalAds(model);
                } else {
                    loadNextAds();
                }

            } else if (model.getName().equalsIgnoreCase(AdType.Adcolony.curString())) {

                if (randomRate < model.getRate()) {
                    startLoadAdcolonyAds();
                } else {
                    loadNextAds();
                }

            } else if (model.getName().equalsIgnoreCase(AdType.UnityAD.curString())) {

                if (randomRate < model.getRate()) {
                    startLoadUnityAds();
                } else {
                    loadNextAds();
                }

            }  else if (model.getName().equalsIgnoreCase(AdType.AppLovin.curString())) {

                if (randomRate < model.getRate()) {
                    startLoadApplovinAds();
                } else {
                    loadNextAds();
                }

            }else {
                loadNextAds();
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Makes the container visible, then lets showAdViewWithType choose which of the attached ad
     * views is on top.
     */
    private void showBannerContainer(AdType adType){
        if(curContainerViewRefrence != null && curContainerViewRefrence.get() != null) {
            curContainerViewRefrence.get().setVisibility(View.VISIBLE);
        }
        showAdViewWithType(adType);
    }

    /**
     * Moves the stored view for adType into the current container. Any type that is not one of the
     * five named networks falls to the local image view.
     */
    private void addAdViewToContainerWithType(AdType adType ) {
        try {
            if (adType == AdType.Facebook) {
                if (facebookAdView != null) {
                    // A view can only have one parent, so it is detached from an earlier container
                    // before being added; adding it while still attached would throw.
                    if (facebookAdView.getParent() != null) {
                        ((ViewGroup) facebookAdView.getParent()).removeView(facebookAdView);
                    }
                    addViewToContainerView(facebookAdView);
                }
            } else if (adType == AdType.Admob) {
                if (admobAdView != null) {
                    if (admobAdView.getParent() != null) {
                        ((ViewGroup) admobAdView.getParent()).removeView(admobAdView);
                    }
                    addViewToContainerView(admobAdView);
                    // Resumes the AdMob view after it is reattached to a container.
                    admobAdView.resume();
                }
            } else if (adType == AdType.Adcolony) {
                if (curAdColonyAdView != null) {
                    if (curAdColonyAdView.getParent() != null) {
                        ((ViewGroup) curAdColonyAdView.getParent()).removeView(curAdColonyAdView);
                    }
                    addViewToContainerView(curAdColonyAdView);
                }
            } else if (adType == AdType.UnityAD) {
                if (unityBannerView != null) {
                    if (unityBannerView.getParent() != null) {
                        ((ViewGroup) unityBannerView.getParent()).removeView(unityBannerView);
                    }
                    addViewToContainerView(unityBannerView);
                }
            }  else if (adType == AdType.AppLovin) {
                // AppLovin's view lives inside the factory helper and is fetched on each call; a
                // null helper or view simply adds nothing.
                View mAdView=AdsShareFactory.getBannerAdView(mApplovinBannerAdHelpr,AdStyleType.AppLovinBannerAd);
                if (mAdView != null) {
                    if (mAdView.getParent() != null) {
                        ((ViewGroup) mAdView.getParent()).removeView(mAdView);
                    }
                    addViewToContainerView(mAdView);
                }
            } else {
                if (localadView != null) {
                    localadView.setClickable(true);                   //开启ImageView的点击效果
                    if (localadView.getParent() != null) {
                        ((ViewGroup) localadView.getParent()).removeView(localadView);
                    }
                    addViewToContainerView(localadView);
                }
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Adds the view centered and filling the container. Only FrameLayout and RelativeLayout
     * containers are handled; any other ViewGroup type, or a collected container, gets nothing
     * added.
     */
    private void addViewToContainerView(View containerView){

        if (curContainerViewRefrence != null) {
            if (curContainerViewRefrence.get() instanceof FrameLayout) {
                FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params2.gravity = Gravity.CENTER;
                curContainerViewRefrence.get().addView(containerView, params2);
            } else if (curContainerViewRefrence.get() instanceof RelativeLayout) {
                RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                params2.addRule(RelativeLayout.CENTER_IN_PARENT);
                curContainerViewRefrence.get().addView(containerView, params2);
            }
        }
    }

    /**
     * Several network views can sit in the same container, so this shows and raises the chosen one
     * and sets every other existing view to GONE. A type with no view leaves all of them hidden.
     */
    private void showAdViewWithType(AdType adType){
        try {
            if (adType == AdType.Facebook) {
                if (facebookAdView != null) {
                    facebookAdView.setVisibility(View.VISIBLE);
                    facebookAdView.bringToFront();
                }
            } else {
                if (facebookAdView != null) {
                    facebookAdView.setVisibility(View.GONE);
                }
            }

            if (adType == AdType.Admob) {
                if (admobAdView != null) {
                    admobAdView.setVisibility(View.VISIBLE);
                    admobAdView.bringToFront();
                    admobAdView.resume();
                }
            } else {
                if (admobAdView != null) {
                    admobAdView.setVisibility(View.GONE);
                }
            }

            // Fetched once here and used for both the show and the hide branch.
            View mAdView=AdsShareFactory.getBannerAdView(mApplovinBannerAdHelpr,AdStyleType.AppLovinBannerAd);

            if (adType == AdType.AppLovin) {
                if (mAdView != null) {
                    mAdView.setVisibility(View.VISIBLE);
                    mAdView.bringToFront();
                }
            } else {
                if (mAdView != null) {
                    mAdView.setVisibility(View.GONE);
                }
            }

            // LocalAd is shown only when asked for by type; any network that fills hides the local
            // image.
            if (adType == AdType.LocalAd) {
                if (localadView != null) {
                    localadView.setVisibility(View.VISIBLE);
                    localadView.bringToFront();
                }
            } else {
                if (localadView != null) {
                    localadView.setVisibility(View.GONE);
                }
            }

            if (adType == AdType.Adcolony) {
                if (curAdColonyAdView != null) {
                    curAdColonyAdView.setVisibility(View.VISIBLE);
                    curAdColonyAdView.bringToFront();
                }
            }else {
                if (curAdColonyAdView != null) {
                    curAdColonyAdView.setVisibility(View.GONE);
                }
            }

            if (adType == AdType.UnityAD) {
                if (unityBannerView != null) {
                    unityBannerView.setVisibility(View.VISIBLE);
                    unityBannerView.bringToFront();
                }
            }else {
                if (unityBannerView != null) {
                    unityBannerView.setVisibility(View.GONE);
                }
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }





    /**
     * -----------------------------------------local ad----------------------------------------------
     */

    private void checkInitLocalAds(){
        // Creates the local image view once and reuses it afterwards. Because it is built from the
        // activity current at that moment, later screens reuse the same view.
        try {
            if (localadView == null) {
                localadView = new ImageView(BaseActivity.curActivity, null);
                localadView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Places and shows the local image ad at once, then loads its image and click target from the
     * model. A null model, which means no localad entry, does nothing.
     */
    private void startLoadLocalAds(AdsOrderItemModel model){

        if (model == null) {
            return;
        }

        try {
            checkInitLocalAds();
            if (localadView != null) {
                DLog.e("local adslib banner start load ");
                // Shown before any image loads, so the container becomes visible with this view on
                // top even if the image never arrives.
                addAdViewToContainerWithType(AdType.LocalAd);
                showBannerContainer(AdType.LocalAd);
                // An empty or missing URL leaves the view showing whatever image it had before.
                if (model.getImageUrl() != null && model.getImageUrl().length() > 0) {
                    ImageLoader.with(BaseActivity.curActivity).load(model.getImageUrl()).into(localadView);
                }
                // A click opens the configured URL through GoogleplayHelpr.openApp using the
                // clicked view's context.
                if (model.getClickUrl() != null && model.getClickUrl().length() > 0) {
                    localadView.setOnClickListener(v -> GoogleplayHelpr.openApp(model.getClickUrl(),v.getContext()));
                }
                EventHelpr.logFabricEvent(EventHelpr.AD_LOCALAD,EventHelpr.AD_Banner,EventHelpr.AD_StartLoad);
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Returns the first order-list entry named localad, or null if there is none. An exception,
     * such as a null order list, is logged and also gives null.
     */
    private AdsOrderItemModel getLocalAdModel(){
        try {
            ArrayList<AdsOrderItemModel> modelArrayList = getAdItemModel().getOrderList();
            for (int i = 0; i < modelArrayList.size(); i++) {
                AdsOrderItemModel itemModel = modelArrayList.get(i);
                if (itemModel.getName().equalsIgnoreCase(AdType.LocalAd.curString())) {
                    return itemModel;
                }
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
        return null;
    }

    /**
     * -----------------------------------------facebook----------------------------------------------
     */
    private void checkInitFacebook(){
        // Builds the Facebook banner view and its listener once; later rounds reuse the same view
        // and call loadAd on it again.
        try {
            if (facebookAdView == null) {
                facebookAdView = new com.facebook.ads.AdView(BaseActivity.curActivity, AdsKey.getFacebookBannerKey(BaseActivity.curActivity), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Callbacks are moved to the UI thread because they touch views and then
                        // trigger the next network's view work.
                        BaseActivity.curActivity.runOnUiThread(() -> {
                            DLog.e("facebook adslib banner error  " + adError.getErrorMessage());
                            loadNextAds();
                            EventHelpr.logFabricEvent(EventHelpr.AD_FB,EventHelpr.AD_Banner,EventHelpr.AD_Failed);
                        });
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        BaseActivity.curActivity.runOnUiThread(() -> {
                            DLog.e("facebook adslib banner loaded");
                            EventHelpr.logFabricEvent(EventHelpr.AD_FB,EventHelpr.AD_Banner,EventHelpr.AD_Success);
                            // Recording the type and time here is what lets loadAds reuse this
                            // view for the next 30 seconds.
                            LoadedAdtype = AdType.Facebook;
                            showBannerContainer(LoadedAdtype);
                            setAdLoadedTime(LoadedAdtype,System.currentTimeMillis());
                        });
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        DLog.e("facebook adslib banner click");
                        // Zeroing the time after a click forces the next loadAds to request a
                        // fresh ad instead of reusing this one.
                        setAdLoadedTime(AdType.Facebook,0);
                        EventHelpr.logFabricEvent(EventHelpr.AD_FB,EventHelpr.AD_Banner,EventHelpr.AD_Click);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Attaches the Facebook view to the container before loading it; the view stays hidden or
     * behind other views until onAdLoaded calls showBannerContainer.
     */
    private void startLoadFacebookAds(){
        try {
            checkInitFacebook();
            if (facebookAdView != null) {
                addAdViewToContainerWithType(AdType.Facebook);
                facebookAdView.loadAd();
                EventHelpr.logFabricEvent(EventHelpr.AD_FB,EventHelpr.AD_Banner,EventHelpr.AD_StartLoad);
                DLog.e("facebook adslib banner start load");
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * -----------------------------------------admob----------------------------------------------
     */
    private void checkInitAdmob(){
        // Creates the AdMob view once with the standard banner size and the unit id from AdsKey;
        // the listener moves to the next network on failure and marks AdMob as loaded on success.
        try {
            if (admobAdView == null) {
                admobAdView = new AdView(BaseActivity.curActivity);
                String admobBannerKey = AdsKey.getAdmobBannerKey(BaseActivity.curActivity);
                AdSize adSize = AdSize.BANNER;
                admobAdView.setAdUnitId(admobBannerKey);
                admobAdView.setAdSize(adSize);

                admobAdView.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // Failure goes to the next order entry on the UI thread; unlike Facebook,
                        // an AdMob click does not reset the stored load time.
                        BaseActivity.curActivity.runOnUiThread(() -> {
                            DLog.e("admob adslib banner failed " + loadAdError.getMessage());
                            EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_Banner,EventHelpr.AD_Failed);
                            loadNextAds();
                        });
                    }


                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();

                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();

                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        BaseActivity.curActivity.runOnUiThread(() -> {
                            DLog.e("admob adslib banner loaded ");
                            EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_Banner,EventHelpr.AD_Success);
                            LoadedAdtype = AdType.Admob;
                            showBannerContainer(LoadedAdtype);
                            setAdLoadedTime(LoadedAdtype,System.currentTimeMillis());
                        });
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        DLog.e("admob adslib banner click ");
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_Banner,EventHelpr.AD_Click);

                    }
                });
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }

    }

    /**
     * Attaches the AdMob view to the container, then requests an ad with a default AdRequest.
     */
    private void startLoadAdmobAds(){
        try {
            checkInitAdmob();
            if (admobAdView != null) {
                DLog.e("admob adslib banner start load ");

                AdRequest adRequest = new AdRequest.Builder().build();
                addAdViewToContainerWithType(AdType.Admob);
                admobAdView.loadAd(adRequest);
                EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_Banner,EventHelpr.AD_StartLoad);
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }



    }


    /**
     * -----------------------------------------unity ad----------------------------------------------
     */



    public class UnityBannerListener implements IUnityBannerListener{

        /**
         * Private, so only this class can create the listener, which checkInitUnityAd does once.
         */
        private UnityBannerListener() {
        }

        @Override
        public void onUnityBannerLoaded(String placementId, View view) {

            // Unity provides its own view, so it is stored here and added to the container only on
            // this callback, unlike the other networks, which add before loading.
            BaseActivity.curActivity.runOnUiThread(() -> {

                unityBannerView = view;
                DLog.e("unityad adslib banner loaded ");
                EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Banner,EventHelpr.AD_Success);
                LoadedAdtype = AdType.UnityAD;
                addAdViewToContainerWithType(AdType.UnityAD);
                showBannerContainer(LoadedAdtype);
                setAdLoadedTime(LoadedAdtype,System.currentTimeMillis());

            });
        }

        @Override
        public void onUnityBannerUnloaded(String placementId) {
            BaseActivity.curActivity.runOnUiThread(() -> {
                // Dropping the view reference and moving on treats an unload the same as a failed
                // load.
                unityBannerView = null;
                DLog.e("unityad adslib banner failed unloaded");
                EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Banner,EventHelpr.AD_Failed);
                loadNextAds();
            });
        }



        @Override
        public void onUnityBannerShow(String placementId) {

        }

        @Override
        public void onUnityBannerClick(String placementId) {

        }

        @Override
        public void onUnityBannerHide(String placementId) {

        }

        @Override
        public void onUnityBannerError(String message) {
            BaseActivity.curActivity.runOnUiThread(() -> {
                // Errors only move the waterfall on when nothing has loaded in the current round,
                // because loadFirstAds resets the type to None and any success sets it.
                if (LoadedAdtype == AdType.None ){

                    unityBannerView = null;
                    DLog.e("unityad adslib banner failed error");
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Banner,EventHelpr.AD_Failed);
                    loadNextAds();
                }
            });
        }
    }

    /**
     * Registers the listener with UnityBanners and sets the position once; later calls see a
     * non-null listener and do nothing.
     */
    private void checkInitUnityAd(){
        try {
            if (unityBannerListener == null) {
                unityBannerListener = new BannerHelpr.UnityBannerListener();
                UnityBanners.setBannerListener(unityBannerListener);
                UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    private void startLoadUnityAds(){
        try {
            DLog.e("UnityAd adslib banner start load");
            checkInitUnityAd();
            // Requests the placement named "banner" using the current activity; the result comes
            // back through UnityBannerListener.
            UnityBanners.loadBanner(BaseActivity.curActivity,"banner");
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }



    /**
     * -----------------------------------------adcolony----------------------------------------------
     */

    private void checkInitAdcolony(){
        // Builds a new AdColony listener on every load attempt; the filled callback keeps the
        // returned view in curAdColonyAdView, replacing any earlier one.
        try {
            curAdcolonyListener = new AdColonyAdViewListener() {
                @Override
                public void onRequestFilled(AdColonyAdView ad) {
                    BaseActivity.curActivity.runOnUiThread(() -> {
                        DLog.e("Adcolony adslib banner has filled");
                        EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony,EventHelpr.AD_Banner,EventHelpr.AD_Success);
                        LoadedAdtype = AdType.Adcolony;
                        // AdColony creates the view when the request fills, so it is stored and
                        // then attached to the container.
                        curAdColonyAdView = ad;
                        addAdViewToContainerWithType(AdType.Adcolony);
                        showBannerContainer(AdType.Adcolony);
                        setAdLoadedTime(LoadedAdtype,System.currentTimeMillis());
                    });

                }
                @Override
                public void onRequestNotFilled(AdColonyZone zone) {
                    super.onRequestNotFilled(zone);
                    BaseActivity.curActivity.runOnUiThread(() -> {
                        DLog.e("Adcolony adslib banner not filled");
                        loadNextAds();
                        EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony,EventHelpr.AD_Banner,EventHelpr.AD_Failed);
                    });
                }
                @Override
                public void onOpened(AdColonyAdView ad) {
                    super.onOpened(ad);
                    DLog.e("Adcolony adslib banner onOpened");
                }

                @Override
                public void onClicked(AdColonyAdView ad) {
                    super.onClicked(ad);
                    DLog.e("Adcolony adslib banner onClicked");
                    // As with Facebook, a click zeroes the stored time so the next loadAds
                    // requests a new ad.
                    setAdLoadedTime(AdType.Adcolony,0);
                    EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony,EventHelpr.AD_Banner,EventHelpr.AD_Click);
                }

                @Override
                public void onLeftApplication(AdColonyAdView ad) {
                    super.onLeftApplication(ad);
                    DLog.e("Adcolony adslib banner onLeftApplication");
                }

                @Override
                public void onClosed(AdColonyAdView ad) {
                    super.onClosed(ad);
                    DLog.e("Adcolony adslib banner onClosed");

                }
            };
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }
    /**
     * Logs the start event and asks AdColony for a banner with the listener built just before; the
     * outcome arrives through onRequestFilled or onRequestNotFilled.
     */
    private void startLoadAdcolonyAds(){
        try {
            checkInitAdcolony();
            String admobBannerKey = AdsKey.getAdcolonyBannerKey(BaseActivity.curActivity);
            DLog.e("Adcolony adslib banner start load : "+admobBannerKey);
            EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony,EventHelpr.AD_Banner,EventHelpr.AD_StartLoad);
            AdColony.requestAdView(admobBannerKey, curAdcolonyListener, AdColonyAdSize.BANNER,new AdColonyAdOptions());
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }

    /**
     * Attaches the AppLovin view before loading, as is done for Facebook and AdMob; success later
     * marks the type and shows the banner.
     */
    private void startLoadApplovinAds(){
        try {
            checkInitApplovin();
            if (mApplovinBannerAdHelpr != null) {
                DLog.e("Applovin adslib banner start load ");

                EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN,EventHelpr.AD_Banner,EventHelpr.AD_StartLoad);
                addAdViewToContainerWithType(AdType.AppLovin);
                AdsShareFactory.loadAd(mApplovinBannerAdHelpr,BaseActivity.curActivity);
            }

        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }
    /**
     * Obtains the helper from the factory once, sets its listener, then creates the banner ad. The
     * listener must be set before createAd and any load so that callbacks reach it.
     */
    private void checkInitApplovin(){
        try {
            if (mApplovinBannerAdHelpr == null) {
                mApplovinBannerAdHelpr = AdsShareFactory.getFactory();
                mApplovinBannerAdHelpr.setAdsListener(new AdsListener() {

                    @Override
                    public void adRewardFinish() {

                    }

                    @Override
                    public void adRewardNontFinish() {

                    }

                    // Failure only advances the waterfall; no event is logged here.
                    @Override
                    public void adLoadedFailed() {
                            BaseActivity.curActivity.runOnUiThread(() -> {
                                loadNextAds();
                            });
                        }

                    @Override
                    public void adLoadedSuccess() {

                            BaseActivity.curActivity.runOnUiThread(() -> {

                                // Same bookkeeping as the other networks: the type, visibility and
                                // load time are all set on the UI thread.
                                LoadedAdtype = AdType.AppLovin;
                                showBannerContainer(LoadedAdtype);
                                setAdLoadedTime(LoadedAdtype,System.currentTimeMillis());
                            });

                    }


                    @Override
                    public void adDisplayed() {

                    }

                    @Override
                    public void adDismiss() {

                    }

                    @Override
                    public void adClicked() {
                        // A click zeroes the load time so the next loadAds does not reuse this
                        // view.
                        setAdLoadedTime(AdType.AppLovin,0);
                    }
                });
                AdsShareFactory.createAd(mApplovinBannerAdHelpr,BaseActivity.curActivity, AdStyleType.AppLovinBannerAd);
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
    }



    /**
     * Returns the banner config from remote config, or a built-in fallback when there is none or
     * it has no order list. The fallback is built anew on each call, and loadAds and loadNextAds
     * call this many times per load.
     */
    private AdsItemModel getAdItemModel(){
        try {
            AdsItemModel adsItemModel =  RemoteConfigHelpr.instance().getBannerModel();
            if (adsItemModel == null || adsItemModel.getOrderList() == null) {
                adsItemModel = new AdsItemModel();
                // A show rate of 100 means the roll in loadAds never stops the load when the
                // fallback is in use.
                adsItemModel.setShowRate(100);
                ArrayList<AdsOrderItemModel> modelArrayList = new ArrayList<AdsOrderItemModel>();

                // Fallback order: facebook, admob, adcolony, AppLovin, then localad. No rate is
                // set on these entries, so each is tried or skipped according to
                // AdsOrderItemModel's default rate.
                AdsOrderItemModel m0 = new AdsOrderItemModel();
                m0.setName("facebook");
                modelArrayList.add(m0);

                AdsOrderItemModel m1 = new AdsOrderItemModel();
                m1.setName("admob");
                modelArrayList.add(m1);

                AdsOrderItemModel m4 = new AdsOrderItemModel();
                m4.setName("adcolony");
                modelArrayList.add(m4);


                AdsOrderItemModel m2 = new AdsOrderItemModel();
                m2.setName("AppLovin");
                modelArrayList.add(m2);

                AdsOrderItemModel m3 = new AdsOrderItemModel();
                m3.setName("localad");
                modelArrayList.add(m3);

                adsItemModel.setOrderList(modelArrayList);
            }
            return adsItemModel;
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }
        // Reached only after an exception; the order list of this bare model is checked for null
        // by loadNextAds before use.
        return new AdsItemModel();
    }

}
