/*
 * Keeps one shared native ad for the share screen, trying three ad networks in turn and placing
 * whichever one loaded into a caller's container. loadAd starts with the Facebook view, and each
 * failure reported through onViewAdFailedToLoad starts the next network: a Facebook failure starts
 * AdMob, an AdMob failure starts the ApplovinNativeAdView via loadInmobiNativeAd, and a failure
 * from any other view goes to mListener. A success stamps the time in shared preferences, and
 * isAdLoaded treats an ad older than three minutes as not loaded, so the next loadAd fetches
 * again. showAd attaches a ready view, removeLastAd clears everything and reloads, and destoryAd
 * tears everything down, including the listener.
 */
package galdevio.camera.com.adslib.nativeadnew;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Random;

import unnamed.ExceptionLogger;
import unnamed.ViewAnimator;
import unnamed.AnimationHelper;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.ApplicationHelpr;
import galdevio.camera.com.adslib.giftad.GiftNativeAdLibManager;
import galdevio.camera.com.adslib.nativead.AdmobNativeAdView;
import galdevio.camera.com.adslib.nativead.ApplovinNativeAdView;
import galdevio.camera.com.adslib.nativead.FbNativeAdView;
import galdevio.camera.com.adslib.nativead.NativeAdLoadImp;
import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class ShareUINativeAdLibManager implements NativeAdLoadImp{
    /**
     * The holder class is initialised on the first getInstance call, so the JVM's
     * class-initialisation rules create the single instance lazily and once.
     */
    public static class AdLibManagerHolder{
        public static ShareUINativeAdLibManager instance = new ShareUINativeAdLibManager();
    }
    public static ShareUINativeAdLibManager getInstance(){
        return AdLibManagerHolder.instance;
    }
    public AdmobNativeAdView curAdmobNativeAdView;
    public FbNativeAdView fbNativeAdView;
    public ApplovinNativeAdView applovinNativeAdView;
    public NativeAdLoadImp mListener;
    public NativeAdView curBaseNativeAdView;
    /**
     * Set when a network request starts and cleared by every callback and teardown; loadAd refuses
     * to start another request while it is true.
     */
    public boolean isAdLoading=false;
    /**
     * Holds the last container given to showAd weakly, so this long-lived singleton does not keep
     * a closed screen's views alive; removeLastAd empties it only if it is still reachable.
     */
    public WeakReference<ViewGroup> adcontainerWeakRefrence=null;
    /**
     * Shared-preferences key under which the last load time in milliseconds is stored.
     */
    public String AD_LOADEDTIME="AD_LOADEDTIME";
    /**
     * Theme and background colour are copied onto each network view when it is created, so
     * changing them affects only the next load.
     */
    public boolean isWhiteTheme=false;
    public int bgColor=0;
    public void setNativeAdListener(NativeAdLoadImp listener)
    {
        mListener=listener;
    }
    public void init(Context context)
    {
        isAdLoading =false;
    }
    public boolean isAdLoaded() {
        try {
            // Any of the three views holding an ad makes this true, unless needReloadAd finds the
            // stored load time stale.
            boolean result=((curAdmobNativeAdView!=null&&curAdmobNativeAdView.isLoadAd())||(fbNativeAdView!=null&&fbNativeAdView.isLoadAd())||(applovinNativeAdView!=null&&applovinNativeAdView.isLoadAd()));
            if (result&&needReloadAd()){
                result=false;
            }
            return result;
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
            return false;
        }
    }
    public void loadAd(Context context)
    {
        try {
            if (ApplicationHelpr.getAdNeedRemoved(context)) {
                return;
            }
            if (isAdLoaded()){
                return;
            }
            if (isAdLoading){
                return;
            }
            // canShowNativeAds rolls a new random number on each call, so a loadAd refused here
            // can go ahead on a later call.
            if (!(canShowNativeAds())){
                return;
            }
            // Facebook is always tried first; the rest of the fallback chain is driven from
            // onViewAdFailedToLoad.
            loadFacebookNativeAd();
        } catch (Throwable e) {
            ExceptionLogger.log(e);

        }
    }
    private void loadAdmobNativeAd()
    {
        try {
            BaseActivity currentActiviy = BaseActivity.curActivity;
            // With no current activity, nothing is requested and isAdLoading is left unchanged.
            if (currentActiviy!=null){
                // The previous AdMob view is destroyed before it is replaced, so at most one AdMob
                // request is alive.
                if (curAdmobNativeAdView!=null){
                    curAdmobNativeAdView.destoryAd();
                    curAdmobNativeAdView=null;
                }
                curAdmobNativeAdView = new AdmobNativeAdView(currentActiviy, null);
                curAdmobNativeAdView.isWhiteTheme=isWhiteTheme;
                curAdmobNativeAdView.bgColor=bgColor;
                curAdmobNativeAdView.setAdListener(this);
                String id= AdsKey.getGiftNativeAdAdmobId(currentActiviy);
                curAdmobNativeAdView.startLoadNativeAd(id);
                // Set only after startLoadNativeAd returns without throwing; if it throws, the
                // flag stays false and a later loadAd can try again.
                isAdLoading = true;
            }

        } catch (Throwable e) {
            ExceptionLogger.log(e);

        }
    }
    private void loadFacebookNativeAd()
    {
        try {
            BaseActivity currentActiviy = BaseActivity.curActivity;
            if (currentActiviy!=null){
                if (fbNativeAdView!=null){
                    fbNativeAdView.destoryAd();
                    fbNativeAdView=null;
                }
                fbNativeAdView = new FbNativeAdView(currentActiviy, null);
                fbNativeAdView.isWhiteTheme=isWhiteTheme;
                fbNativeAdView.bgColor=bgColor;
                fbNativeAdView.setAdListener(this);
                fbNativeAdView.startLoadNativeAd(AdsKey.getGiftNativeAdFacebookId(currentActiviy));
                isAdLoading = true;
            }

        } catch (Throwable e) {
            ExceptionLogger.log(e);

        }
    }
    private void loadInmobiNativeAd()
    {
        try {
            BaseActivity currentActiviy = BaseActivity.curActivity;
            if (currentActiviy!=null){
                if (applovinNativeAdView!=null){
                    applovinNativeAdView.destoryAd();
                    applovinNativeAdView=null;
                }
                applovinNativeAdView = new ApplovinNativeAdView(currentActiviy, null);
                applovinNativeAdView.isWhiteTheme=isWhiteTheme;
                applovinNativeAdView.bgColor=bgColor;
                applovinNativeAdView.setAdListener(this);
                // Unlike the other two networks, this one is started without an ad unit id.
                applovinNativeAdView.startLoadNativeAd();
                isAdLoading = true;
            }

        } catch (Throwable e) {
            ExceptionLogger.log(e);

        }
    }
    public void showAd(FrameLayout adcontainer)
    {
        try {
            adcontainerWeakRefrence=new WeakReference<ViewGroup>(adcontainer);
            // The container is emptied even when no network has an ad ready, so the caller always
            // loses its previous ad view.
            adcontainer.removeAllViews();
            boolean admobAdLoaded=false;
            NativeAdView nativeAdView=null;
            // Priority is AdMob, then Facebook, then Applovin; the flag records that a view has
            // been chosen so the later checks are skipped.
            if (curAdmobNativeAdView!=null&&curAdmobNativeAdView.isLoadAd()){
                admobAdLoaded=true;
                nativeAdView=curAdmobNativeAdView;
            }
            if (!admobAdLoaded&&fbNativeAdView!=null&&fbNativeAdView.isLoadAd()){
                admobAdLoaded=true;
                nativeAdView=fbNativeAdView;
            }
            if (!admobAdLoaded&&applovinNativeAdView!=null&&applovinNativeAdView.isLoadAd()){
                admobAdLoaded=true;
                nativeAdView=applovinNativeAdView;
            }

            if (nativeAdView!=null) {
                nativeAdView.inflateAd();
                // A view can have only one parent and addView throws if it still has one, so the
                // view is first detached from the container it was shown in before.
                if (nativeAdView.getParent() != null) {
                    FrameLayout adView = (FrameLayout) nativeAdView.getParent();
                    adView.removeView(nativeAdView);
                }
                int width = FrameLayout.LayoutParams.MATCH_PARENT;
                int height = FrameLayout.LayoutParams.WRAP_CONTENT;

                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                layoutParams.gravity = Gravity.CENTER;
                adcontainer.addView(nativeAdView, layoutParams);
                // Slides the view in from an offset equal to the container width while fading it
                // from 0.3 to full opacity over 400 ms.
                ViewAnimator infoanimator = AnimationHelper.animate(nativeAdView);
                infoanimator.setTranslation(adcontainer.getWidth(), 0);
                infoanimator.setAlpha(0.3f, 1);
                infoanimator.setDuration(400);
                infoanimator.setInterpolator(new AccelerateDecelerateInterpolator());
                infoanimator.start();
            }
        } catch (Throwable e) {
            ExceptionLogger.log(e);

        }
    }

    @Override
    public void onViewAdLoaded(NativeAdView nativeAdView) {
        curBaseNativeAdView=nativeAdView;
        if (mListener!=null) {
            mListener.onViewAdLoaded(nativeAdView);
        }
        isAdLoading =false;
        // Starts the three-minute freshness window that needReloadAd checks.
        setAdLoadedTime(System.currentTimeMillis());
    }

    @Override
    public void onViewAdClosed(NativeAdView nativeAdView) {
        isAdLoading =false;
    }

    @Override
    public void onViewAdOpened(NativeAdView nativeAdView) {
        isAdLoading =false;
        if (mListener!=null) {
            mListener.onViewAdOpened(nativeAdView);
        }
        // Resetting the stamp to 0 makes needReloadAd true from now on, so isAdLoaded reports
        // false and the next loadAd fetches a replacement for the ad that was opened.
        setAdLoadedTime(0);
    }

    @Override
    public void onViewAdClicked(NativeAdView nativeAdView) {
        isAdLoading =false;
    }

    @Override
    public void onViewAdFailedToLoad(String error,NativeAdView nativeAdView) {
        isAdLoading = false;
        // Each network that fails starts the next one, which sets isAdLoading back to true if an
        // activity is available.
        if (nativeAdView instanceof AdmobNativeAdView ){
            loadInmobiNativeAd();
        }else
        if (nativeAdView instanceof FbNativeAdView ){
            loadAdmobNativeAd();
        }
        else {
            isAdLoading = false;
            if (mListener != null) {
                mListener.onViewAdFailedToLoad(error,nativeAdView);
            }
        }
    }
    /**
     * Clears the shown ad, destroys all three network views and the gift-ad singleton's ad, then
     * starts a new load if an activity is current; unlike destoryAd, it keeps mListener.
     */
    public void removeLastAd()
    {
        try {
            if (adcontainerWeakRefrence!=null){
                if (adcontainerWeakRefrence.get()!=null){
                    adcontainerWeakRefrence.get().removeAllViews();
                }
            }
            isAdLoading =false;
            if (curAdmobNativeAdView!=null){
                curAdmobNativeAdView.destoryAd();
                curAdmobNativeAdView=null;
            }
            if (fbNativeAdView!=null){
                fbNativeAdView.destoryAd();
                fbNativeAdView=null;
            }
            if (applovinNativeAdView !=null){
                applovinNativeAdView.destoryAd();
                applovinNativeAdView =null;
            }
            GiftNativeAdLibManager.getInstance().destoryAd();
            if (BaseActivity.curActivity!=null){
                // This reload still passes through every guard in loadAd, including the random
                // gate.
                loadAd(BaseActivity.curActivity);
            }
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);

        }

    }
    @Override
    public PointF getViewAdSize() {
        return null;
    }

    public void setActivity(Activity exceptActivity) {

    }

    public boolean canShowNativeAds(){
        // The remote rate is a percentage; with rate 30, nextInt(100) returns 0 to 99 and values 0
        // to 29 pass, about 30% of calls; rate 0 never passes and rate 100 or more always passes.
        double rate=RemoteConfigHelpr.instance().canShowFBNativeAdRate;
        Random random = new Random();
        int result = random.nextInt(100);
        if (result<rate){
            return true;
        }else {
            return false;
        }
    }
    public void setIsWhiteTheme(boolean isWhiteTheme) {
        this.isWhiteTheme=isWhiteTheme;
    }

    /**
     * Full teardown: after this no view holds an ad and no listener is notified until
     * setNativeAdListener is called again.
     */
    public void destoryAd() {
        try {
            isAdLoading = false;
            if (curAdmobNativeAdView!=null){
                curAdmobNativeAdView.destoryAd();
                curAdmobNativeAdView=null;
            }
            if (fbNativeAdView!=null){
                fbNativeAdView.destoryAd();
                fbNativeAdView=null;
            }
            if (applovinNativeAdView!=null){
                applovinNativeAdView.destoryAd();
                applovinNativeAdView =null;
            }
            if (curBaseNativeAdView!=null){
                curBaseNativeAdView=null;
            }
            mListener=null;
            GiftNativeAdLibManager.getInstance().destoryAd();
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }

    }

    public void setViewBgColor(int color) {
        this.bgColor=color;
    }
    public boolean needReloadAd()
    {
        long currentTime=System.currentTimeMillis();
        // A missing key reads as 0, which makes any ad count as stale.
        long botime=NewSharedPreferencesUtil.getLong(BaseApplication.context,AD_LOADEDTIME,0);
        // Three minutes is 180000 ms; for example, a stamp of 1000000 checked at 1200000 gives
        // 200000 > 180000, so a reload is needed.
        if (currentTime-botime>1000*60*3){
            return true;
        }else {
            return false;
        }
    }
    public void setAdLoadedTime(long time)
    {
        NewSharedPreferencesUtil.setLong(BaseApplication.context,AD_LOADEDTIME,time);
    }
}
