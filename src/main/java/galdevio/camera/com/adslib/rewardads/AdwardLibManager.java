/*
 * Coordinates rewarded ads from several networks through one process-wide instance. loadAd walks a
 * remotely configured, ordered list of networks and starts one network at a time. Each network
 * helper reports back to this class, which is registered as its listener. A load failure moves on
 * to the next list entry, and the app's single listener hears of the failure only when no further
 * entry starts. Showing uses the first helper that reports a loaded ad. Helpers are created on
 * first use, kept across loads, and released only by destoryAd.
 */
package galdevio.camera.com.adslib.rewardads;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Random;

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdType;
import galdevio.camera.com.adslib.ApplicationHelpr;
import galdevio.camera.com.commonlib.firebase.AdsItemModel;
import galdevio.camera.com.commonlib.firebase.AdsOrderItemModel;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

public class AdwardLibManager implements AdwardBaseUtil.AdwardAdLoadListener{


    public ArrayList<WeakReference<AdwardBaseUtil.AdwardAdLoadListener>> mlistenerList;

    /**
     * The one external listener that receives forwarded load and watch outcomes. setScreenListener
     * replaces it.
     */
    public AdwardBaseUtil.AdwardAdLoadListener mListener;
    public AdwardAdmobUtil admobScreenadHelpr;
    public AdwardFacebookUtil facebookScreenadHelpr;
    public AdwardUPLTVUtil   mUPRewardAdHelpr;
    public AdwardAdcolonyUtil adcolonyScreenadHelpr;
    public AdwardUnityAdUtil unityadHelpr;

    /**
     * Set by every loadAd call. The UPLTV loader casts it to Activity.
     */
    public Context mContext;

    /**
     * Reset by each loadAd that starts a load chain, and set just before a helper's showAd is
     * called. It therefore tells whether a show was attempted since the last chain began.
     */
    public boolean hasShowAd = false;

    /**
     * Index of the next order-list entry that loadNextAds will try. loadFirstAds resets it to 0.
     */
    public int currentLoadAdsNum = 0;

    /**
     * Stops loadAd from starting a second chain while one is running. Each loader sets it. Load
     * success, load failure, either watch outcome, init and destoryAd clear it.
     */
    public boolean isAdLoading  = false;

    public void init(){
        isAdLoading = false;
    }

    /**
     * Holder idiom: the instance is created when this nested class is first initialized, which
     * happens on the first getInstance call.
     */
    public static class AdLibManagerHolder{
        public static AdwardLibManager instance = new AdwardLibManager();
    }



    public static AdwardLibManager getInstance(){
        return AdLibManagerHolder.instance;
    }


    /**
     * Starts nothing when ads are removed for this app, when an ad is already loaded, or when a
     * load is in flight. Otherwise the chain restarts from the first list entry.
     */
    public void loadAd(Context contxt) {
        // Stored before the early returns, so later loaders always use the most recent context.
        mContext = contxt;
        if (ApplicationHelpr.getAdNeedRemoved(contxt)) {
            return;
        }

        if(isAdLoaded()){
            return;
        }

        if(isAdLoading){
            return;
        }

        hasShowAd = false;
        loadFirstAds();


    }

    public void dismissVideo(){
        if(mUPRewardAdHelpr != null){
            mUPRewardAdHelpr.dismissVideo();
        }
    }

    /**
     * Draws 0 to 99 and compares the draw with the remote rate, so the rate works as a percentage.
     * With a rate of 30, draws 0 to 29 pass, giving about a 30% chance of true. A rate of 0 never
     * passes, and 100 or more always passes.
     */
    public boolean canShowAdwardAds(){
        boolean candshow = false;
        double showrate = RemoteConfigHelpr.instance().canShowAdmobRewardAdRate;
        Random random = new Random();
        if(random.nextInt(100) < showrate){
            candshow = true;
        }
        return candshow;
    }

    /**
     * Every loader follows the same steps: create the helper and register this manager once, mark
     * a load as in flight, then start the load.
     */
    private void loadAdmobAdwardAdNew(){
        try {
            if(mContext != null){
                if(admobScreenadHelpr == null){
                    admobScreenadHelpr = new AdwardAdmobUtil(mContext);
                    // Registering this manager routes the helper's results into the callbacks at
                    // the end of this class.
                    admobScreenadHelpr.setScreenAdListener(this);
                }

                isAdLoading = true;
                admobScreenadHelpr.startLoadAd();


            }
        } catch (Throwable e) {

        }
    }

    private void loadFacebookAdwardAdNew() {

        try {
            if(mContext != null){
                if(facebookScreenadHelpr == null){
                    facebookScreenadHelpr = new AdwardFacebookUtil(mContext );
                    facebookScreenadHelpr.setScreenAdListener(this);
                }

                isAdLoading = true;
                facebookScreenadHelpr.startLoadAd();

            }
        } catch (Throwable e) {

        }
    }

    /**
     * The AppLovin entry in the order list leads to this loader (see loadNextAds).
     */
    private void loadUPLTVAdwardAdNew(){
        try {
            if(mContext != null){
                if(mUPRewardAdHelpr == null){
                    // The helper needs an Activity. The cast throws for any other Context, and the
                    // catch below absorbs the exception.
                    mUPRewardAdHelpr = new AdwardUPLTVUtil((Activity) mContext);
                    mUPRewardAdHelpr.setScreenAdListener(this);
                }

                isAdLoading = true;
                mUPRewardAdHelpr.startLoadAd();
            }
        } catch (Throwable e) {

        }

    }

    private void loadAdcolonyAdwardAdNew(){
        try {
            if(mContext != null){
                if(adcolonyScreenadHelpr == null){
                    adcolonyScreenadHelpr = new AdwardAdcolonyUtil(mContext);
                    adcolonyScreenadHelpr.setScreenAdListener(this);
                }

                isAdLoading = true;
                adcolonyScreenadHelpr.startLoadAd();
            }
        } catch (Throwable e) {

        }

    }

    private void loadUnityAdAdwardAdNew(){
        try {
            if(mContext != null){
                if(unityadHelpr == null){
                    unityadHelpr = new AdwardUnityAdUtil(mContext);
                    unityadHelpr.setScreenAdListener(this);
                }

                isAdLoading = true;
                unityadHelpr.startLoadAd();


            }
        } catch (Throwable e) {

        }

    }

    /**
     * When the remote model or its list is missing, falls back to a built-in order of admob,
     * adcolony and AppLovin. Those entries get no explicit rate, so whether they load depends on
     * the default rate of AdsOrderItemModel. If reading the config throws, a new empty model is
     * returned.
     */
    private AdsItemModel getAdItemModel() {
        try {
            AdsItemModel interAdItemModel = RemoteConfigHelpr.instance().getAdwardAdModel();
            if (interAdItemModel == null || interAdItemModel.getOrderList() == null){
                interAdItemModel = new AdsItemModel();
                interAdItemModel.setShowRate(100);
                ArrayList<AdsOrderItemModel> orderlist = new ArrayList<>();
                AdsOrderItemModel adOrderItemModel = new AdsOrderItemModel();
                adOrderItemModel.setName("admob");
                orderlist.add(adOrderItemModel);

                adOrderItemModel = new AdsOrderItemModel();
                adOrderItemModel.setName("adcolony");
                orderlist.add(adOrderItemModel);

                adOrderItemModel = new AdsOrderItemModel();
                adOrderItemModel.setName("AppLovin");
                orderlist.add(adOrderItemModel);



                interAdItemModel.setOrderList(orderlist);
            }

            return interAdItemModel;
        } catch (Throwable ex) {
            return new AdsItemModel();
        }
    }

    /**
     * Starting at index 0 means each new loadAd chain tries the whole list again from the top.
     */
    private void loadFirstAds() {
        currentLoadAdsNum = 0;

        loadNextAds();
    }

    /**
     * Returns true once a network load has started, and false when the list is used up or an error
     * occurs. The index moves on before the rate roll, so an entry that is skipped or unknown is
     * not tried again in this chain. Example: the list is [admob rate 50, adcolony rate 100]. With
     * a roll of 72, admob is skipped, and the recursive call starts adcolony at index 1 and
     * returns true. If adcolony later fails, the next call finds index 2 past the end and returns
     * false.
     */
    private boolean loadNextAds() {

        try {
            // Each use fetches the model again from the remote config.
            if (getAdItemModel() == null || getAdItemModel().getOrderList() == null)
                return false;

            if (currentLoadAdsNum >= getAdItemModel().getOrderList().size()) {
                return false;
            }

            AdsOrderItemModel adOrderItemModel = getAdItemModel().getOrderList().get(currentLoadAdsNum);

            currentLoadAdsNum++;

            Random random = new Random();
            // One roll per entry, compared with that entry's own rate as a percentage.
            int rand = random.nextInt(100);
            if (adOrderItemModel.getName().equalsIgnoreCase(AdType.Admob.curString())) {
                if (rand < adOrderItemModel.getRate())
                    loadAdmobAdwardAdNew();
                else
                    return loadNextAds();
                return true;
            } else if (adOrderItemModel.getName().equalsIgnoreCase(AdType.Facebook.curString())) {
                if (rand < adOrderItemModel.getRate())
                    loadFacebookAdwardAdNew();
                else
                    return loadNextAds();
                return true;
            } else if (adOrderItemModel.getName().equalsIgnoreCase(AdType.Adcolony.curString())) {
                if (rand < adOrderItemModel.getRate())
                    loadAdcolonyAdwardAdNew();
                else
                    return loadNextAds();
                return true;
            } else if (adOrderItemModel.getName().equalsIgnoreCase(AdType.UnityAD.curString())) {
                if (rand < adOrderItemModel.getRate())
                    loadUnityAdAdwardAdNew();
                else
                    return loadNextAds();
                return true;
            } else if (adOrderItemModel.getName().equalsIgnoreCase(AdType.AppLovin.curString())) {
                if (rand < adOrderItemModel.getRate())
                    loadUPLTVAdwardAdNew();
                else
                    return loadNextAds();
                return true;
            }else {
                return loadNextAds();
            }


        } catch (Throwable ex) {
            ExceptionLogger.logException(ex);
            return false;
        }
    }

    /**
     * Checks the helpers in a fixed order and returns true at the first ready one. An exception
     * from any helper ends the check with false.
     */
    public boolean isAdLoaded(){

        try {
            if(admobScreenadHelpr != null){
                if(admobScreenadHelpr.isLoaded()){
                    return true;
                }
            }

            if(facebookScreenadHelpr != null){
                if(facebookScreenadHelpr.isLoaded()){
                    return true;
                }
            }

            if(mUPRewardAdHelpr != null){
                if(mUPRewardAdHelpr.isLoaded()){
                    return true;
                }
            }

            if(adcolonyScreenadHelpr != null){
                if(adcolonyScreenadHelpr.isLoaded()){
                    return true;
                }
            }

            if(unityadHelpr != null){
                if(unityadHelpr.isLoaded()){
                    return true;
                }
            }
        } catch (Throwable e) {

        }

        return  false;
    }


    public boolean isHasShowAd(){
        return hasShowAd;
    }

    public void setScreenListener(AdwardBaseUtil.AdwardAdLoadListener listener){
        mListener = listener;
    }

    /**
     * Shows from the first helper that reports a loaded ad. This order puts adcolony before the
     * UPLTV helper, unlike isAdLoaded. hasShowAd is set even if the chosen helper's showAd then
     * returns false.
     */
    public boolean showAd(){

        try {
            if(admobScreenadHelpr != null){
                if(admobScreenadHelpr.isLoaded()){
                    hasShowAd = true;
                    return admobScreenadHelpr.showAd();
                }
            }

            if(facebookScreenadHelpr != null){
                if(facebookScreenadHelpr.isLoaded()){
                    hasShowAd = true;
                    return facebookScreenadHelpr.showAd();
                }
            }

            if(adcolonyScreenadHelpr != null){
                if(adcolonyScreenadHelpr.isLoaded()){
                    hasShowAd = true;
                    return adcolonyScreenadHelpr.showAd();
                }
            }

            if(mUPRewardAdHelpr != null){
                if(mUPRewardAdHelpr.isLoaded()){
                    hasShowAd = true;
                    return mUPRewardAdHelpr.showAd();
                }
            }

            if(unityadHelpr != null){
                if(unityadHelpr.isLoaded()){
                    hasShowAd = true;
                    return unityadHelpr.showAd();
                }
            }
        } catch (Throwable e) {

        }

        return  false;

    }

    public void resumeAd(){
        try {
            if(admobScreenadHelpr != null){
                admobScreenadHelpr.resume();
            }

            if(facebookScreenadHelpr != null){
                facebookScreenadHelpr.resume();
            }


            if(mUPRewardAdHelpr != null){
                mUPRewardAdHelpr.resume();
            }

            if(adcolonyScreenadHelpr != null){
                adcolonyScreenadHelpr.resume();
            }


            if(unityadHelpr != null){
                unityadHelpr.resume();
            }
        } catch (Throwable e) {

        }

    }

    public void pauseAd(){
        try {
            if(admobScreenadHelpr != null){
                admobScreenadHelpr.pause();
            }

            if(facebookScreenadHelpr != null){
                facebookScreenadHelpr.pause();
            }


            if(mUPRewardAdHelpr != null){
                mUPRewardAdHelpr.pause();
            }

            if(adcolonyScreenadHelpr != null){
                adcolonyScreenadHelpr.pause();
            }


            if(unityadHelpr != null){
                unityadHelpr.pause();
            }
        } catch (Throwable e) {

        }

    }

    /**
     * Destroys and drops every helper, so the next load creates them again. The list index is not
     * reset here, but the next loadAd resets it.
     */
    public void destoryAd(){
        try {
            isAdLoading = false;

            if(admobScreenadHelpr != null){
                admobScreenadHelpr.destory();
                admobScreenadHelpr = null;
            }

            if(facebookScreenadHelpr != null){
                facebookScreenadHelpr.destory();
                facebookScreenadHelpr = null;
            }

            if(mUPRewardAdHelpr != null){
                mUPRewardAdHelpr.destory();
                mUPRewardAdHelpr = null;
            }

            if(adcolonyScreenadHelpr != null){
                adcolonyScreenadHelpr.destory();
                adcolonyScreenadHelpr = null;
            }

            if(unityadHelpr != null){
                unityadHelpr.destory();
                unityadHelpr = null;
            }
        } catch (Throwable e) {

        }

    }


    /**
     * Notifies the external listener first and clears the loading flag afterwards, so isAdLoading
     * is still true during that callback.
     */
    @Override
    public void onViewAdLoad(AdwardBaseUtil adHelper) {

            if (mListener != null) {
                mListener.onViewAdLoad(adHelper);
            }

        isAdLoading = false;



    }

    @Override
    public void onViewAdFailed(AdwardBaseUtil adHelper) {

        isAdLoading = false;

        // The flag was cleared just before this call, and any loader that starts here sets it
        // again. The external listener receives the helper that failed last.
        boolean hasnext =  loadNextAds();

        if(!hasnext) {

            if (mListener != null) {
                mListener.onViewAdFailed(adHelper);
            }


        }

    }

    /**
     * A finished watch ends the flow, so the loading flag is cleared.
     */
    @Override
    public void onViewAdWatchFinish(AdwardBaseUtil adHelper) {
        if(mListener != null){
            mListener.onViewAdWatchFinish(adHelper);
        }
        isAdLoading = false;
    }

    @Override
    public void onViewAdWatchFailed(AdwardBaseUtil adHelper) {

        isAdLoading = false;

        if(mListener != null){
            mListener.onViewAdWatchFailed(adHelper);
        }
    }
}
