/*
 * Bridges Unity Ads for the fixed placement "rewardedVideo". Instead of using SDK callbacks, it
 * listens on the default event bus for UnityMassegeEvent messages and reacts only to messages for
 * its own placement. startLoadAd registers the subscriber and passes the event held in
 * UnityVideoAdHelpr's adwardadEvent field straight to the handler, so a state that already exists
 * is reported. The readiness check and display go straight to UnityAds. A finished or failed watch
 * unregisters the subscriber, and showAd registers it again.
 */
package galdevio.camera.com.adslib.rewardads;

import android.content.Context;

import com.unity3d.ads.UnityAds;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import unnamed.Subscribe;

import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.adslib.unityad.UnityMassegeEvent;
import galdevio.camera.com.adslib.unityad.UnityVideoAdHelpr;
import galdevio.camera.com.commonlib.DLog;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AdwardUnityAdUtil extends AdwardBaseUtil {
    public static String TAG = "AdwardAdAdmobHelpr";
    public String placementId;

    public AdwardUnityAdUtil(Context contxt) {
        super(contxt);
        placementId = "rewardedVideo";


    }

    @Override
    public void startLoadAd() {


        // The guard keeps repeated loads or shows from registering this object twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Called directly, not through the bus, so it runs on the caller's thread rather than the
        // main-thread delivery set on the handler.
        onMessageEvent(UnityVideoAdHelpr.getInstance().adwardadEvent);

    }

    @Override
    public void resume() {


    }

    @Override
    public void pause() {


    }

    @Override
    public void destory() {


        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }


    }

    @Override
    public boolean isLoaded() {
        // Readiness comes from the Unity SDK for this placement, not from the messages this object
        // has received.
        return UnityAds.isReady(placementId);
    }

    @Override
    public boolean showAd() {

        // Registering again before showing lets the watch-finish or watch-failed message reach
        // this object after an earlier watch unregistered it.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        if(UnityAds.isReady(placementId)) {
            // Shows on BaseActivity.curActivity, not on mContext.
            UnityAds.show(BaseActivity.curActivity, placementId);
            return true;
        }

        return false;

    }


    //处理本广告位的Unity广告状态消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UnityMassegeEvent messageEvent){


        // Messages for other placements are ignored, and the placement comparison ignores case.
        if(placementId.equalsIgnoreCase(messageEvent.curPlacementId)){


            switch(messageEvent.curLoadState){
                // Load success and load failure only notify the listener, and the subscriber stays
                // registered, so the later watch messages still arrive.
                case AdLoadSuccess : {
                    DLog.e("lq UnityAd  adslib AdwardAd  onAdLoaded");
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Adward,EventHelpr.AD_Success);
                    loadAdSuccess();
                    break;
                }
                case AdLoadFailed : {
                    DLog.e("lq UnityAd  adslib AdwardAd  onAdLoaded failed");
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Adward,EventHelpr.AD_Failed);
                    loadAdFailed();

                    break;
                }
                case AdWatchFinish: {
                    DLog.e("lq UnityAd  adslib AdwardAd  watch finish");

                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Adward,EventHelpr.AD_VideoShowFinish);
                    watchAdFinish();

                    // Unregistering after a watch outcome stops further messages until the next
                    // startLoadAd or showAd.
                    if(EventBus.getDefault().isRegistered(this)){
                        EventBus.getDefault().unregister(this);
                    }
                    break;
                }
                case AdWatchFailed: {
                    DLog.e("lq UnityAd  adslib AdwardAd  watch finish error");

                    watchAdFailed();

                    if(EventBus.getDefault().isRegistered(this)){
                        EventBus.getDefault().unregister(this);
                    }
                    break;
                }
                // A load start is only logged; the listener is not notified.
                case AdLoadStart: {
                    DLog.e("lq UnityAd  adslib AdwardAd  startLoadAd");
                    EventHelpr.logFabricEvent(EventHelpr.AD_UnityAd,EventHelpr.AD_Adward,EventHelpr.AD_StartLoad);
                    break;
                }

            }
        }


    }
}
