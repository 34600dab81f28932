/*
 * Forwards Unity Ads SDK callbacks to the event bus. initUnityAd initializes the SDK and registers
 * the shared listener, and destoryAd unregisters it. Each callback maps to an AdLoadState, logs an
 * analytics event where applicable, and posts the event object for the matching placement:
 * "screenad", "banner" or "rewardedVideo", compared ignoring case. The three event objects are
 * reused, and each post changes curLoadState on the same object, so a subscriber that keeps one
 * sees later states.
 */
package galdevio.camera.com.adslib.unityad;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import unnamed.EventBus;
import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdLoadState;
import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.adslib.rewardads.AdwardUnityAdUtil;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class UnityVideoAdHelpr {
    public UnityMassegeEvent screenadEvent = new UnityMassegeEvent(AdLoadState.AdLoadStart,"screenad");
    public UnityMassegeEvent banneradEvent = new UnityMassegeEvent(AdLoadState.AdLoadStart,"banner");
    public UnityMassegeEvent adwardadEvent = new UnityMassegeEvent(AdLoadState.AdLoadStart,"rewardedVideo");
    /**
     * Created lazily by getInstance on its first call.
     */
    public static UnityVideoAdHelpr unityVideoAdHelpr = null;
    public UnityAdsListener unityAdsListener = new UnityAdsListener();
    public AdwardUnityAdUtil adwardUnityAdUtil;
    public static UnityVideoAdHelpr getInstance(){
        if(unityVideoAdHelpr == null){
            unityVideoAdHelpr = new UnityVideoAdHelpr();
        }
        return unityVideoAdHelpr;
    }

    /**
     * Inner rather than static so it can read the helper's event fields; the private constructor
     * limits creation to the helper.
     */
    public class UnityAdsListener implements IUnityAdsListener{
        private UnityAdsListener() {}

        private void startPostEvent(String placementId,AdLoadState adState){
            try {
                //根据id来来发送不同的广告时间
                if (placementId.equalsIgnoreCase(screenadEvent.curPlacementId)){
                    screenadEvent.curLoadState = adState;
                    EventBus.getDefault().post(screenadEvent);
                }else if (placementId.equalsIgnoreCase(banneradEvent.curPlacementId)){
                    banneradEvent.curLoadState = adState;
                    EventBus.getDefault().post(banneradEvent);
                }else if (placementId.equalsIgnoreCase(adwardadEvent.curPlacementId)){
                    adwardadEvent.curLoadState = adState;
                    EventBus.getDefault().post(adwardadEvent);
                }
            }catch (Throwable e){
                ExceptionLogger.log(e);
            }
        }

        @Override
        public void onUnityAdsReady(String pString) {
            //广告加载成功,发送回去消息
            EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,pString,EventHelpr.AD_Success);
            startPostEvent(pString,AdLoadState.AdLoadSuccess);
        }

        @Override
        public void onUnityAdsStart(String s) {
            EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,s,EventHelpr.AD_Displayed);
            startPostEvent(s,AdLoadState.AdOpen);
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState state) {
            // Only COMPLETED counts as watched and gets logged; any other finish state posts
            // AdWatchFailed without logging.
            if (state == UnityAds.FinishState.COMPLETED){
                EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,placementId,EventHelpr.AD_VideoShowFinish);
                startPostEvent(placementId,AdLoadState.AdWatchFinish);
            }else {
                startPostEvent(placementId,AdLoadState.AdWatchFailed);
            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String placementId) {
            //出错时全屏和激励广告都标记为加载失败
            startPostEvent(screenadEvent.curPlacementId,AdLoadState.AdLoadFailed);
            startPostEvent(adwardadEvent.curPlacementId,AdLoadState.AdLoadFailed);
        }

    }
    public void initUnityAd(Activity activity){
        // The listener is added after initialize, and destoryAd removes this same listener object.
        UnityAds.initialize(activity,AdsKey.getUnityAdGameId(BaseActivity.curActivity));
        UnityAds.addListener(unityAdsListener);
    }

    public void destoryAd(){
        UnityAds.removeListener(unityAdsListener);
    }

}
