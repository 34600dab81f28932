/*
 * Loads one shared icon-sized native ad from an ordered provider list and hosts it in a reusable
 * FrameLayout. startLoadAd refuses when PurchaseHelpr.hasAllBuy is true, when a load is running,
 * or when a fresh ad exists; otherwise loadNextAds walks the order list from index zero. For each
 * entry it rolls 0–99, and moves on when the roll, a cooldown or an error rejects it. Provider
 * views report back through the listener callbacks, which stamp times in shared preferences, place
 * the view in containerView and forward events to mListener and mIconListener. Closing an ad tears
 * down both provider views and starts a new load.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Random;

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdType;
import galdevio.camera.com.adslib.giftad.GiftNativeAdLibManager;
import galdevio.camera.com.adslib.nativead.NativeAdLoadImp;
import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.AdsItemModel;
import galdevio.camera.com.commonlib.firebase.AdsOrderItemModel;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class NativeAdIconManager implements NativeAdLoadImp, NativeAdIconListener {
    
    /**
     * Last view reported as loaded; inflateAd and getNativeAdLoadedAd act on it.
     */
    public NativeBaseIconAdView curBaseNativeAdView;
    /**
     * Set once a provider view starts loading, and cleared by every callback, removeLastAd and
     * destoryAd; it keeps startLoadAd from starting overlapping loads.
     */
    public boolean isAdLoading = false;
    /**
     * Index of the next order-list entry to try. loadFirstAds resets it to 0 and each attempt
     * advances it first, so a failure never retries an entry.
     */
    public int currentLoadAdsNum = 0;
    public AdmobNativeIconAdView admobNativeIconAdView;
    public FbNativeIconAdView fbNativeiconAdView;
    /**
     * Created lazily in onViewAdLoaded or getNativeAdLoadedAd, and holds only the latest loaded ad
     * view.
     */
    public FrameLayout containerView;
    public NativeAdIconListener mIconListener;
    public NativeAdLoadImp mListener;

    /**
     * The instance is created when getInstance first touches this holder class.
     */
    public static class AdLibManagerHolder {
        public static NativeAdIconManager instance = new NativeAdIconManager();
    }

    public static NativeAdIconManager getInstance() {
        return NativeAdIconManager.AdLibManagerHolder.instance;
    }

    /**
     * Returns true once more than 360 seconds have passed since setScreenAdLoadedTime stamped this
     * ad type. A missing key reads as 0, so the first call passes; a load stamped at t fails at
     * t+300s and passes at t+361s.
     */
    public boolean canLoadNextAds(Context context, AdType watchAdType){
        long lastShowStartAdTime = NewSharedPreferencesUtil.getLong(context, "nativeadicon_watchadloading_lasttime"+watchAdType.curString(), 0);
        long currentTime = System.currentTimeMillis();
        if(currentTime - lastShowStartAdTime > 360 * 1000 ) {
            return true;
        }
        return false;
    }

    /**
     * Replaces fbNativeiconAdView with a new view bound to the current activity, with this manager
     * as both listeners. With no activity, or on any exception, it falls through to the next
     * entry.
     */
    private void loadFacebookNativeAd() {
        try {
            if(BaseActivity.curActivity != null) {
                fbNativeiconAdView = new FbNativeIconAdView(BaseActivity.curActivity, null);
                fbNativeiconAdView.setAdListener(this);
                fbNativeiconAdView.setIconTextListener(this);
                fbNativeiconAdView.startLoadNativeAd();
                // Set only after startLoadNativeAd returned without throwing.
                isAdLoading = true;
            } else {
                loadNextAds();
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
            e.printStackTrace();
            loadNextAds();
        }
    }

    /**
     * Passes with canShowFBNativeAdRate percent chance: nextInt(100) gives 0–99, so a rate of 30
     * passes for 30 values, 0 never passes and 100 or more always does.
     */
    public boolean canShowNativeAds(){
        int rate = new Random().nextInt(100);
        if(rate<RemoteConfigHelpr.instance().canShowFBNativeAdRate){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * Same flow as the Facebook loader; the cooldown check for Facebook lives in loadNextAds.
     */
    private void loadAdmobNativeAd() {
        try {
            if(BaseActivity.curActivity != null) {
                admobNativeIconAdView = new AdmobNativeIconAdView(BaseActivity.curActivity, null);
                admobNativeIconAdView.setAdListener(this);
                admobNativeIconAdView.setIconTextListener(this);
                admobNativeIconAdView.startLoadNativeAd();
                isAdLoading = true;
            } else {
                loadNextAds();
            }
        }catch (Throwable e){
            e.printStackTrace();
            loadNextAds();
        }
    }

    public void setNativeAdListener(NativeAdLoadImp listener){
        this.mListener = listener;
    }

    public void setNativeIconListener(NativeAdIconListener listener){
        this.mIconListener = listener;
    }

    /**
     * Per-type timestamp read back by canLoadNextAds.
     */
    public void setScreenAdLoadedTime(Context context, AdType watchAdType){
        NewSharedPreferencesUtil.setLong(context, "nativeadicon_watchadloading_lasttime"+watchAdType.curString(), System.currentTimeMillis());
    }

    public void init(Context context){
        isAdLoading = false;
    }

    /**
     * Casts to NativeBaseIconAdView, so any other view type throws here. It stores the global load
     * time for needReloadAd and the per-type cooldown, then moves the view into containerView.
     */
    @Override
    public void onViewAdLoaded(NativeAdView adView) {
        this.curBaseNativeAdView = (NativeBaseIconAdView) adView;
        if(mListener!=null){
            mListener.onViewAdLoaded(adView);
        }
        isAdLoading = false;
        setAdLoadedTime(System.currentTimeMillis());
        if(adView instanceof FbNativeIconAdView)
            setScreenAdLoadedTime(BaseApplication.context, AdType.Facebook);
        else if(adView instanceof AdmobNativeIconAdView)
            setScreenAdLoadedTime(BaseApplication.context, AdType.Admob);
        else
            setScreenAdLoadedTime(BaseApplication.context, AdType.None);

        // With no current activity the view stays only in curBaseNativeAdView, unattached.
        if(containerView == null && BaseActivity.curActivity != null) {
            containerView = new FrameLayout(BaseActivity.curActivity);
        }

        if(containerView!=null){
            // Clearing first keeps one ad in the container; Android's addView throws if adView
            // still has another parent.
            containerView.removeAllViews();
            FrameLayout.LayoutParams adsParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            containerView.addView(adView, adsParams);
        }
    }

    @Override
    public void onViewAdOpened(NativeAdView adView) {
        isAdLoading = false;
        if(mListener!=null){
            mListener.onViewAdOpened(adView);
        }
        // A zero time makes needReloadAd true, so after an open isAdLoaded reports false and
        // startLoadAd fetches a new ad.
        setAdLoadedTime(0);
    }

    @Override
    public void onViewAdClosed(NativeAdView adView) {
        isAdLoading = false;
        // removeLastAd also starts loading a replacement.
        removeLastAd();
    }

    @Override
    public void onViewAdClicked(NativeAdView adView) {
        isAdLoading = false;
    }

    @Override
    public void onViewAdFailedToLoad(String error, NativeAdView adView) {
        // currentLoadAdsNum is kept, so the chain continues with the entry after the one that
        // failed.
        isAdLoading = false;
        loadNextAds();
    }

    @Override
    public void updateText(View adView, String text) {
        if(mIconListener!=null){
            mIconListener.updateText(adView, text);
        }
    }

    @Override
    public PointF getViewAdSize() {
        return null;
    }

    private void loadFirstAds() {
        currentLoadAdsNum = 0;
        loadNextAds();
    }

    /**
     * Each call consumes one entry and either starts a provider load or recurses, so the depth is
     * bounded by the list size. Names match AdType.curString() ignoring case; any other name, such
     * as the fallback "AppLovin", is skipped. With [facebook rate 50, admob rate 100] and a roll
     * of 70, Facebook is skipped and Admob loads.
     */
    private void loadNextAds() {
        try{
            if(getAdItemModel()==null || getAdItemModel().getOrderList()==null){
                if(mListener!=null){
                    // Reports failure with an empty message and a null view when no order list is
                    // available.
                    mListener.onViewAdFailedToLoad("", null);
                }
                return;
            }
            // List exhausted: no provider started, so the failure goes to mListener.
            if(currentLoadAdsNum>=getAdItemModel().getOrderList().size()){
                if(mListener!=null){
                    mListener.onViewAdFailedToLoad("", null);
                }
                return;
            }
            AdsOrderItemModel orderItemModel = getAdItemModel().getOrderList().get(currentLoadAdsNum);
            currentLoadAdsNum++;
            Random random = new Random();
            // A fresh roll per entry, compared against that entry's rate.
            int rate = random.nextInt(100);
            if(orderItemModel.getName().equalsIgnoreCase(AdType.Facebook.curString())){
                if(rate<orderItemModel.getRate() && canLoadNextAds(BaseApplication.context, AdType.Facebook)) {
                    loadFacebookNativeAd();
                } else{
                    loadNextAds();
                }
            }else if(orderItemModel.getName().equalsIgnoreCase(AdType.Admob.curString())){
                if(rate<orderItemModel.getRate()) {
                    loadAdmobNativeAd();
                } else{
                    loadNextAds();
                }
            }else{
                loadNextAds();
            }
        }catch (Throwable e){
            // Errors are logged only; mListener is not told.
            ExceptionLogger.log(e);
        }
    }

    /**
     * Uses the remote-config icon model. When that model or its list is null, it builds a fallback
     * with show rate 100 and order facebook, admob, AppLovin. On an exception it returns a bare
     * AdsItemModel, and loadNextAds reports failure if that model's list is null.
     */
    private AdsItemModel getAdItemModel(){
        try{
            AdsItemModel itemModel = RemoteConfigHelpr.instance().getNativeAdIconModel();
            if(itemModel==null || itemModel.getOrderList()==null) {
                itemModel = new AdsItemModel();
                itemModel.setShowRate(100);
                ArrayList<AdsOrderItemModel> orderList = new ArrayList<>();
                AdsOrderItemModel itemModel1 = new AdsOrderItemModel();
                itemModel1.setName("facebook");
                orderList.add(itemModel1);
                itemModel1 = new AdsOrderItemModel();
                itemModel1.setName("admob");
                orderList.add(itemModel1);
                itemModel1 = new AdsOrderItemModel();
                itemModel1.setName("AppLovin");
                orderList.add(itemModel1);
                itemModel.setOrderList(orderList);
            }
            return itemModel;
        }catch(Throwable ex){
            return new AdsItemModel();
        }
    }

    /**
     * Empties the container, destroys both provider views and the gift manager's ad, then
     * immediately asks startLoadAd for a replacement. The provider fields stay set here, unlike
     * destoryAd.
     */
    public void removeLastAd(){
        try{
            if(containerView!=null){
                containerView.removeAllViews();
            }
            isAdLoading = false;
            if(admobNativeIconAdView!= null){
                admobNativeIconAdView.destoryAd();
            }
            if(fbNativeiconAdView != null){
                fbNativeiconAdView.destoryAd();
            }
            GiftNativeAdLibManager.getInstance().destoryAd();
            startLoadAd();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * True only when a load chain was started, which does not promise that an ad arrives.
     */
    public boolean startLoadAd() {
        if(PurchaseHelpr.hasAllBuy(BaseActivity.curActivity))
        {
            return false;
        }
        if(isAdLoading){
            return false;
        }
        // A loaded ad older than 60 seconds does not block a reload; see isAdLoaded.
        if(isAdLoaded()){
            return false;
        }
        loadFirstAds();
        return true;
    }

    /**
     * Preference key for the last load time, written by setAdLoadedTime and read by needReloadAd.
     */
    public String AD_LOADEDTIME_ICON = "AD_LOADEDTIME_ICON";
    /**
     * True once more than 60 seconds have passed since the stored time. A missing or zero time
     * always passes; a load at t returns false at t+45s and true at t+61s.
     */
    public boolean needReloadAd(){
        long loadedTime = NewSharedPreferencesUtil.getLong(BaseApplication.context, AD_LOADEDTIME_ICON, 0);
        if(System.currentTimeMillis() - loadedTime>60 * 1000){
            return true;
        }else{
            return false;
        }
    }

    public void setAdLoadedTime(long value){
        NewSharedPreferencesUtil.setLong(BaseApplication.context, AD_LOADEDTIME_ICON, value);
    }

    /**
     * True only if a provider view reports a loaded ad and that load is under 60 seconds old; any
     * exception counts as not loaded.
     */
    public boolean isAdLoaded(){
        try{
            boolean isLoaded = false;
            if((fbNativeiconAdView != null && fbNativeiconAdView.isLoadAd()) ||( admobNativeIconAdView!= null && admobNativeIconAdView.isLoadAd())){
                isLoaded = true;
            }
            if(isLoaded && needReloadAd()){
                return false;
            }
            return isLoaded;
        }catch (Throwable e){
            return false;
        }
    }

    /**
     * Does nothing until some view has reported a load.
     */
    public void inflateAd() {
        try{
            if(curBaseNativeAdView != null){
                curBaseNativeAdView.inflateAd();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates the current ad and detaches the container from its old parent so the caller can add
     * it anywhere. Without a container it returns a new empty one, which a later onViewAdLoaded
     * fills. Returns null on any exception.
     */
    public FrameLayout getNativeAdLoadedAd(Activity activity){
        try {
            if (containerView != null) {
                if(curBaseNativeAdView != null){
                    curBaseNativeAdView.inflateAd();
                }
                if (containerView.getParent() != null) {
                    ((ViewGroup) containerView.getParent()).removeView(containerView);
                }
            } else {
                containerView = new FrameLayout(activity);
            }
            return containerView;
        }catch (Throwable e){
            return null;
        }
    }

    /**
     * Unlike removeLastAd, this nulls the provider views and mListener and starts no reload.
     * containerView and curBaseNativeAdView are left as they are.
     */
    public void destoryAd(){
        try{
            isAdLoading = false;
            if(admobNativeIconAdView!= null){
                admobNativeIconAdView.destoryAd();
                admobNativeIconAdView = null;
            }
            if( fbNativeiconAdView != null){
                fbNativeiconAdView.destoryAd();
                fbNativeiconAdView = null;
            }
            mListener = null;
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    /**
     * Prefers a non-empty Facebook title, then a non-empty Admob title, else "".
     */
    public String getIconTitleText(){
        if(fbNativeiconAdView!=null  && fbNativeiconAdView.getIconTitle()!=null && fbNativeiconAdView.getIconTitle().length()>0){
            return fbNativeiconAdView.getIconTitle();
        }else{
            if(admobNativeIconAdView!=null  && admobNativeIconAdView.getIconTitle()!=null && admobNativeIconAdView.getIconTitle().length()>0){
                return admobNativeIconAdView.getIconTitle();
            }else{
                return "";
            }
        }
    }
}
