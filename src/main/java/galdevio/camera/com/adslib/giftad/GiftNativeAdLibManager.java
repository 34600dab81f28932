/*
 * A process-wide singleton that loads one gift native ad at a time and places it in a container.
 * loadAd checks, in order, ad removal, whether a fresh ad exists, a load in progress, and a random
 * rate from remote config. It then starts the Admob view if an Admob key exists, otherwise the
 * Facebook view. The manager is each view's listener, so a reported failure moves on from Admob to
 * Facebook to the Applovin view before mListener hears of it. The load time is stored in shared
 * preferences, and isAdLoaded treats an ad older than three hours as absent.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Random;

import unnamed.ViewAnimator;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.ApplicationHelpr;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class GiftNativeAdLibManager implements GiftNativeAdLoadImp{
    /**
     * The holder's static field is created when getInstance first touches the class, and JVM class
     * initialisation makes that creation happen only once.
     */
    public static class AdLibManagerHolder {
        public static GiftNativeAdLibManager instance = new GiftNativeAdLibManager();
    }
    /**
     * The single outside listener. setNativeAdListener replaces it, and null stops forwarding.
     */
    public GiftNativeAdLoadImp mListener;
    public AdmobGiftNativeAdView curAdmobNativeAdView;
    public FbGiftNativeAdView fbNativeAdView;
    public ApplovinGiftNativeAdView applovinNativeAdView;
    /**
     * Context of the latest loadAd, held weakly. Each network loader returns without starting
     * anything if it has been collected.
     */
    public WeakReference<Context> activityWeakReference;
    public static GiftNativeAdLibManager getInstance() {
        return AdLibManagerHolder.instance;
    }
    /**
     * Set when a network load starts. Cleared on load, at the end of the fallback chain, on open,
     * on close and by destoryAd. While it is set, loadAd does nothing.
     */
    public boolean isAdLoading = false;
    public GiftNativeAdView curBaseGiftNativeAdView;

    public void init(Context context){
        isAdLoading = false;
    }

    /**
     * The views are checked in the order Admob, Facebook, Applovin. Any exception gives false.
     */
    public boolean isAdLoaded(){
        try{
            boolean hasAd = false;
            if(curAdmobNativeAdView != null && curAdmobNativeAdView.isLoadAd()){
                hasAd = true;
            }else if(fbNativeAdView != null && fbNativeAdView.isLoadAd()){
                hasAd = true;
            }else if(applovinNativeAdView != null && applovinNativeAdView.isLoadAd()){
                hasAd = true;
            }
            // A loaded ad that is too old counts as not loaded
            if(hasAd && needReloadAd()){
                // For example, a load saved 4 hours ago exceeds 3 hours, so this returns false,
                // and loadAd starts a fresh load over the old views.
                return false;
            }
            return hasAd;
        } catch (Throwable e){

        }
        return  false;
    }

    public void loadAd(Context context){

        // This exit and the rate exit below both report failure with a null view. That reaches the
        // final branch of onViewAdFailedToLoad, so mListener hears of it before loadAd returns.
        if(ApplicationHelpr.getAdNeedRemoved(context)){
            onViewAdFailedToLoad("ad removed", null);
            return ;
        }
        // A loaded ad inside the window ends the call, and no callback is fired.
        if(isAdLoaded()){
            return;
        }

        if(isAdLoading){
            return;
        } else {
            // Stored before the rate check, so the fallback loaders, which run later from
            // callbacks, use this context.
            activityWeakReference = new WeakReference<Context>(context);
            if(!canShowNativeAds()){
                onViewAdFailedToLoad("ad not shown by rate", null);
                return;
            }
            // An empty Admob key skips straight to Facebook, so a Facebook failure then leads to
            // the Applovin view.
            if(AdsKey.getAdmobNativeAdKey(context).length()>0) {
                loadAdmobNativeAd();
            }else {
                loadFacebookNativeAd();
            }
        }
    }

    public boolean canShowNativeAds(){
        double valRateConfig = RemoteConfigHelpr.instance().canShowFBNativeAdRate;
        // The rate is a percentage. nextInt(100) gives 0 to 99, so a value of 30 passes on 0 to
        // 29, which is 30% of calls; 0 never passes, and 100 or more always does.
        return  new Random().nextInt(100) < valRateConfig;
    }

    private void loadAdmobNativeAd(){

        try {
            if(activityWeakReference == null || activityWeakReference.get() == null){
                return;
            }
            Context context = activityWeakReference.get();

            // The manager is set as the listener, so results come back to the callbacks below.
            // isAdLoading is set only if startLoadNativeAd returns without throwing.
            curAdmobNativeAdView = new AdmobGiftNativeAdView(context, null);
            curAdmobNativeAdView.setAdListener(this);
            curAdmobNativeAdView.startLoadNativeAd();
            isAdLoading = true;
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }

    }
    public void destoryAd(){
        // Clears loading and every view reference, including curBaseGiftNativeAdView, so the next
        // loadAd starts from scratch.
        try {
            isAdLoading = false;
            if(curAdmobNativeAdView != null){
                curAdmobNativeAdView.destoryAd();
                curAdmobNativeAdView = null;
            }
            if(fbNativeAdView != null){
                fbNativeAdView.destoryAd();
                fbNativeAdView = null;
            }
            if(applovinNativeAdView!=null){
                applovinNativeAdView.destoryAd();
                applovinNativeAdView = null;
            }
            if(curBaseGiftNativeAdView != null){
                curBaseGiftNativeAdView.destoryAd();
                curBaseGiftNativeAdView = null;
            }

        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    private void loadFacebookNativeAd(){
        try {
            if(activityWeakReference == null || activityWeakReference.get() == null){
                return;
            }
            Context context = activityWeakReference.get();
            fbNativeAdView = new FbGiftNativeAdView(context, null);
            fbNativeAdView.setAdListener(this);
            fbNativeAdView.startLoadNativeAd();

            isAdLoading = true;
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }
    /**
     * The last fallback, reached when the Facebook view reports failure.
     */
    private void loadInmobiNativeAd(){

        try {
            if(activityWeakReference == null || activityWeakReference.get() == null){
                return;
            }
            Context context = activityWeakReference.get();
            applovinNativeAdView = new ApplovinGiftNativeAdView(context, null);
            applovinNativeAdView.setAdListener(this);
            applovinNativeAdView.startLoadNativeAd();
            isAdLoading = true;
        }catch (Throwable throwable){
        }
    }

    public void showAd(FrameLayout adcontainer){
        try{
            // The container is emptied even when no view is loaded, so confetti or an earlier ad
            // is removed either way.
            adcontainer.removeAllViews();
            GiftNativeAdView curAdView = null;
            if(curAdmobNativeAdView != null && curAdmobNativeAdView.isLoadAd()){
                curAdView = curAdmobNativeAdView;
            }else if(fbNativeAdView != null && fbNativeAdView.isLoadAd()){
                curAdView = fbNativeAdView;
            }else if(applovinNativeAdView != null && applovinNativeAdView.isLoadAd()){
                curAdView = applovinNativeAdView;
            }
            if(curAdView != null){
                // Binds the ad's views again before attaching them.
                curAdView.inflateAd();

                // Detach from any previous parent, then center it in the container
                if(curAdView.getParent() != null){
                    ((FrameLayout)curAdView.getParent()).removeView(curAdView);
                }
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                adcontainer.addView(curAdView, layoutParams);


                // Slides in from one container width to the right over 400 ms while fading up from
                // 0.3 alpha.
                ViewAnimator.animate(curAdView).translateX(adcontainer.getWidth(), 0f).alpha(0.3f, 1.0f).duration(400L).interpolator(new AccelerateDecelerateInterpolator())
                        .start();
            }
        }catch (Throwable throwable){
        }
    }

    @Override
    public PointF getViewAdSize() {
        return null;
    }

    public void setNativeAdListener(GiftNativeAdLoadImp inmobiNativeAdLoadImp) {
        mListener = inmobiNativeAdLoadImp;
    }

    public String AD_LOADEDTIME = "AD_LOADEDTIME";

    public boolean needReloadAd(){
        // 3 × 3600 × 1000 = 10,800,000 ms, three hours. With no saved time the default 0 makes the
        // gap the whole current epoch time, so the ad counts as stale.
        long leastloadedTime = 3 * 3600 * 1000;
        long lastAdloadedTime = NewSharedPreferencesUtil.getLong(BaseApplication.context, AD_LOADEDTIME,0);
        return System.currentTimeMillis() - lastAdloadedTime > leastloadedTime;
    }

    public void setAdLoadedTime(long time){
        NewSharedPreferencesUtil.setLong(BaseApplication.context, AD_LOADEDTIME, time);
    }

    @Override
    public void onViewAdLoaded(GiftNativeAdView view) {
        // Kept before forwarding, so destoryAd can reach the winning view. The timestamp is
        // written only after the listener runs.
        curBaseGiftNativeAdView = view;
        if(mListener != null){
            mListener.onViewAdLoaded(view);
        }
        isAdLoading= false;

        setAdLoadedTime(System.currentTimeMillis());
    }

    // Falls back from Admob to Facebook to Applovin before reporting the failure
    @Override
    public void onViewAdFailedToLoad(String message, GiftNativeAdView lastAdView) {
        // The failed view's type picks the next network. A null view or the Applovin view ends the
        // chain.
        if(lastAdView instanceof AdmobGiftNativeAdView){
            loadFacebookNativeAd();
        }else if(lastAdView instanceof  FbGiftNativeAdView){
            loadInmobiNativeAd();
        }else {
            // Loading stays true through the fallbacks and is cleared only here, when the chain
            // ends.
            isAdLoading= false;
            if(mListener != null){
                mListener.onViewAdFailedToLoad(message, lastAdView);
            }
        }

    }

    @Override
    public void onViewAdOpened(GiftNativeAdView view) {
        isAdLoading= false;
        if(mListener != null){
            mListener.onViewAdOpened(view);
        }

        // A zero timestamp makes needReloadAd true, so isAdLoaded returns false and the next
        // loadAd fetches a new ad.
        setAdLoadedTime(0);
    }

    @Override
    public void onViewAdClicked(GiftNativeAdView view) {
        if(mListener != null){
            mListener.onViewAdClicked(view);
        }
    }

    @Override
    public void onViewAdClosed(GiftNativeAdView view) {
        // Unlike opening, closing leaves the load time as it is.
        isAdLoading= false;
        if(mListener != null){
            mListener.onViewAdClosed(view);
        }
    }
}
