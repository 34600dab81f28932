/*
 * Runs a singleton native-ad waterfall and reports the result to one external listener. loadAd
 * starts with the Facebook view. A failure from the Facebook view moves on to AdMob, a failure
 * from AdMob moves on to the Applovin view, and a failure there is passed to mListener. All steps
 * share the isAdLoading flag, the three view fields and a timestamp stored in preferences under
 * AD_LOADEDTIME. A loaded ad counts as fresh for one minute after that timestamp, and opening an
 * ad sets the timestamp to 0. showAd and resumeAd pick the first loaded view in AdMob, Facebook,
 * Applovin order. removeLastAd and destoryAd tear the views down, and each view is created only
 * while BaseActivity.curActivity is non-null.
 */
package galdevio.camera.com.adslib.nativead;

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
import unnamed.ViewAnimators;

import galdevio.camera.com.adslib.ApplicationHelpr;
import galdevio.camera.com.adslib.giftad.GiftNativeAdLibManager;
import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class NativeAdLibManager implements NativeAdLoadImp {

    /**
     * Class initialization of this holder creates the single shared manager, so getInstance itself
     * needs no locking.
     */
    public static class AdLibManagerHolder {
        public static NativeAdLibManager instance = new NativeAdLibManager();
    }
    public static NativeAdLibManager getInstance() {
        return AdLibManagerHolder.instance;
    }

    /**
     * Only clears the loading flag; the context argument is not read.
     */
    public void init(Context context) {
        isAdLoading = false;
    }

    public AdmobNativeAdView curAdmobNativeAdView;
    public FbNativeAdView fbNativeAdView;
    public ApplovinNativeAdView applovinNativeAdView;

    public boolean isAdLoading = false;

    public boolean canShowNativeAds() {
        // nextInt(100) yields 0..99, so a rate of 30 passes for 30 of the 100 values (about 30% of
        // calls), a rate of 0 never passes and 100 or more always passes.
        return new Random().nextInt(100) < RemoteConfigHelpr.instance().canShowFBNativeAdRate;
    }

    /**
     * True only when at least one view reports a loaded ad and the stored load time is under a
     * minute old; any Throwable makes it return false.
     */
    public boolean isAdLoaded() {
        try {
            boolean adLoaded = (curAdmobNativeAdView != null && curAdmobNativeAdView.isLoadAd()) || (fbNativeAdView != null && fbNativeAdView.isLoadAd()) || (applovinNativeAdView != null && applovinNativeAdView.isLoadAd());
            if (adLoaded) {
                // A loaded but stale ad is reported as not loaded, so loadAd will fetch a fresh
                // one.
                if (needReloadAd()) {
                    adLoaded = false;
                }
            }
            return adLoaded;
        } catch (Throwable e) {

        }
        return false;
    }

    /**
     * Compares now with the stored AD_LOADEDTIME (default 0), so a missing or zeroed time always
     * means reload; loaded at t, a check at t+59s returns false and at t+61s true, and exactly
     * 60000 ms still returns false because the test is strict.
     */
    public boolean needReloadAd() {
        long curtime = System.currentTimeMillis();
        long ad_LoadedTime = NewSharedPreferencesUtil.getLong(BaseApplication.context, AD_LOADEDTIME, 0);
        if (curtime - ad_LoadedTime > 1 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public void setActivity(Activity activity) {
    }

    /**
     * The guards run in order: the ads-removed setting, a fresh loaded ad, a load already in
     * progress, then the random rate gate; only after all four does the waterfall start at the
     * Facebook view. Because the gate is rolled on each call, a skipped call can still load on a
     * later one.
     */
    public void loadAd(Context context) {
        try {
            if (ApplicationHelpr.getAdNeedRemoved(context)) {
                return;
            }
            if (isAdLoaded()) {
                return;
            }

            if (isAdLoading) {
               return;
            }

            if (!canShowNativeAds())
            {
                return;
            }
            loadFacebookNativeAd();
        }
        catch (Throwable throwable){
            ExceptionLogger.log(throwable);
        }
    }

    /**
     * Receives only the final outcome of the waterfall, not the intermediate failures; destoryAd
     * sets it to null.
     */
    public NativeAdLoadImp mListener;
    /**
     * The last view that reported a successful load; it is cleared in destoryAd.
     */
    public NativeAdView curBaseNativeAdView;
    public void setNativeAdListener(NativeAdLoadImp listener) {
        mListener = listener;
    }

    /**
     * Theme and background color are copied into each ad view when it is created, so a change
     * affects only views built afterwards.
     */
    public boolean isWhiteTheme = false;
    public int bgColor = 0;

    public void setIsWhiteTheme(boolean isWhite) {
        isWhiteTheme = isWhite;
    }

    public void setViewBgColor(int color) {
        bgColor = color;
    }

    @Override
    public void onViewAdFailedToLoad(String error, NativeAdView adView) {
        // A failure from the AdMob view falls through to the Applovin loader. A failure from the
        // Facebook view falls through to AdMob. Any other view ends the chain. While falling
        // through, isAdLoading is left for the next loader to set.
        if (adView instanceof AdmobNativeAdView) {
            loadInmobiNativeAd();
        } else if (adView instanceof FbNativeAdView) {
            loadAdmobNativeAd();
        } else {
            isAdLoading = false;
            if (mListener != null) {
                mListener.onViewAdFailedToLoad(error, adView);
            }
        }
    }

    /**
     * Stamping the load time makes isAdLoaded treat this ad as fresh for the next minute.
     */
    @Override
    public void onViewAdLoaded(NativeAdView adView) {
        curBaseNativeAdView = adView;
        if (mListener != null) {
            mListener.onViewAdLoaded(adView);
        }
        isAdLoading = false;
        setAdLoadedTime(System.currentTimeMillis());
    }

    /**
     * Clicks only clear the flag and are not forwarded to mListener.
     */
    @Override
    public void onViewAdClicked(NativeAdView adView) {
        isAdLoading = false;
    }

    /**
     * Resetting the load time to 0 makes needReloadAd return true, so the next loadAd call fetches
     * a new ad after one has been opened.
     */
    @Override
    public void onViewAdOpened(NativeAdView adView) {
        isAdLoading = false;
        if (mListener != null) {
            mListener.onViewAdOpened(adView);
        }
        setAdLoadedTime(0);
    }

    @Override
    public void onViewAdClosed(NativeAdView adView) {
        isAdLoading = false;
    }

    @Override
    public PointF getViewAdSize() {
        return null;
    }

    /**
     * Destroys any previous AdMob view before building a new one. With no current activity, it
     * clears the flag and reports failure to mListener directly, ending the chain.
     */
    private void loadAdmobNativeAd() {
        try {
            if (BaseActivity.curActivity != null) {
                if (curAdmobNativeAdView != null) {
                    curAdmobNativeAdView.destoryAd();
                    curAdmobNativeAdView = null;
                }

                curAdmobNativeAdView = new AdmobNativeAdView(BaseActivity.curActivity, null);
                curAdmobNativeAdView.isWhiteTheme = isWhiteTheme;
                curAdmobNativeAdView.bgColor = bgColor;
                curAdmobNativeAdView.setAdListener(this);
                curAdmobNativeAdView.startLoadNativeAd();
                isAdLoading = true;
            } else {
                isAdLoading = false;
                if (mListener != null) {
                    mListener.onViewAdFailedToLoad("no activity", fbNativeAdView);
                }
            }
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * First step of the waterfall. With no current activity it neither changes isAdLoading nor
     * notifies mListener.
     */
    private void loadFacebookNativeAd() {
        try {
            if (BaseActivity.curActivity != null) {
                if (fbNativeAdView != null) {
                    fbNativeAdView.destoryAd();
                    fbNativeAdView = null;
                }

                fbNativeAdView = new FbNativeAdView(BaseActivity.curActivity, null);
                fbNativeAdView.isWhiteTheme = isWhiteTheme;
                fbNativeAdView.bgColor = bgColor;
                fbNativeAdView.setAdListener(this);
                fbNativeAdView.startLoadNativeAd();
                isAdLoading = true;
            }
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Last step of the waterfall: builds an ApplovinNativeAdView with the current theme settings;
     * its failure is forwarded to mListener by onViewAdFailedToLoad. Exceptions here are ignored.
     */
    private void loadInmobiNativeAd() {
        try {
            if (BaseActivity.curActivity != null) {
                applovinNativeAdView = new ApplovinNativeAdView(BaseActivity.curActivity, null);
                applovinNativeAdView.isWhiteTheme = isWhiteTheme;
                applovinNativeAdView.bgColor = bgColor;
                applovinNativeAdView.setAdListener(this);
                applovinNativeAdView.startLoadNativeAd();
                isAdLoading = true;
            } else {
                isAdLoading = false;
                if (mListener != null) {
                    mListener.onViewAdFailedToLoad("no activity", curAdmobNativeAdView);
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Held weakly so the singleton does not keep the container, and through it the activity,
     * alive; removeLastAd empties it.
     */
    public WeakReference<ViewGroup> adcontainerWeakRefrence = null;
    /**
     * The container is emptied first, even when no loaded view exists to replace what was there.
     */
    public void showAd(FrameLayout contaner){
        try {
            adcontainerWeakRefrence = new WeakReference<>(contaner);
            contaner.removeAllViews();

            NativeAdView validView = null;
            if(curAdmobNativeAdView != null && curAdmobNativeAdView.isLoadAd())
            {
                validView = curAdmobNativeAdView;
            }
            else if(fbNativeAdView != null && fbNativeAdView.isLoadAd())
            {
                validView = fbNativeAdView;
            }
            else if (applovinNativeAdView != null && applovinNativeAdView.isLoadAd()) {
                validView = applovinNativeAdView;
            }

            if(validView != null)
            {
                validView.inflateAd();
                // A view that already has a parent cannot be added to another, so it is detached
                // before addView.
                if(validView.getParent() != null)
                {
                    ((FrameLayout) validView.getParent()).removeView(validView);
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                contaner.addView(validView,params);
                ViewAnimator anim = ViewAnimators.animate(validView);
                // Slides in from the container's right edge to 0 while fading from 0.3 to full
                // opacity over 400 ms. A container that has not been laid out has width 0, so only
                // the fade is visible.
                anim.translateX(contaner.getWidth(), 0f);
                anim.alpha(0.3f,1f);
                anim.setDuration(400L);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.start();
            }
        }
        catch (Throwable t){
        }
    }

    //移除广告
    public void removeLastAd() {
        // Empties the shown container, destroys all three views and the gift manager's ad, then
        // reloads. With every view null, isAdLoaded is false, so loadAd passes that guard but
        // still faces the random gate.
        try {
            if (adcontainerWeakRefrence != null && adcontainerWeakRefrence.get() != null) {
                adcontainerWeakRefrence.get().removeAllViews();
            }
            isAdLoading = false;

            if (curAdmobNativeAdView != null) {
                curAdmobNativeAdView.destoryAd();
                curAdmobNativeAdView = null;
            }

            if (fbNativeAdView != null) {
                fbNativeAdView.destoryAd();
                fbNativeAdView = null;
            }

            if (applovinNativeAdView != null) {
                applovinNativeAdView.destoryAd();
                applovinNativeAdView = null;
            }

            GiftNativeAdLibManager.getInstance().destoryAd();

            if (BaseActivity.curActivity != null) {
                loadAd(BaseActivity.curActivity);
            }

        } catch (Throwable tt) {
        }
    }


    public void resumeAd() {
        try {
            // Re-inflates the first loaded view in the same priority as showAd without
            // re-attaching it to any container.
            NativeAdView validView = null;
            if(curAdmobNativeAdView != null && curAdmobNativeAdView.isLoadAd())
            {
                validView = curAdmobNativeAdView;
            }
            else if(fbNativeAdView != null && fbNativeAdView.isLoadAd())
            {
                validView = fbNativeAdView;
            }
            else if (applovinNativeAdView != null && applovinNativeAdView.isLoadAd()) {
                validView = applovinNativeAdView;
            }

            if(validView != null)
            {
                validView.inflateAd();
            }
        }
        catch (Throwable t){
        }
    }


    //销毁广告
    public void  destoryAd(){
        // Unlike removeLastAd, this neither empties the container nor starts a reload. It also
        // drops mListener and curBaseNativeAdView, so setNativeAdListener must be called again to
        // receive results.
        try{
            isAdLoading = false;
            if(curAdmobNativeAdView != null)
            {
                curAdmobNativeAdView.destoryAd();
                curAdmobNativeAdView = null;
            }

            if(fbNativeAdView != null)
            {
                fbNativeAdView.destoryAd();
                fbNativeAdView = null;
            }

            if (applovinNativeAdView != null) {
                applovinNativeAdView.destoryAd();
                applovinNativeAdView = null;
            }

            if(curBaseNativeAdView != null)
            {
                curBaseNativeAdView = null;
            }
            mListener = null;

            GiftNativeAdLibManager.getInstance().destoryAd();
        }
        catch (Throwable t){

        }
    }
    // 设置广告加载时间
    public void setAdLoadedTime(long AdLoadedTime) {
        // Written through NewSharedPreferencesUtil with the application context; passing 0 marks
        // any loaded ad as stale.
        NewSharedPreferencesUtil.setLong(BaseApplication.context, AD_LOADEDTIME, AdLoadedTime);
    }

    // 广告加载时间
    public String AD_LOADEDTIME = "AD_LOADEDTIME";
}
