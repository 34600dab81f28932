/*
 * Adapts a helper obtained from AdsShareFactory to the base class. The constructor gets the shared
 * helper, installs a listener that turns its load and reward outcomes into the base notifications,
 * and creates the ad with the AppLovin reward style. Failures found in the constructor are
 * reported before setScreenAdListener can have been called, so the base class drops them.
 * startLoadAd reports the missing-helper case again. Loading, showing and state checks all go
 * through static AdsShareFactory calls that take the held helper.
 */
package galdevio.camera.com.adslib.rewardads;

import android.app.Activity;

import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.adslib.sharebridge.AdStyleType;
import galdevio.camera.com.adslib.sharebridge.AdsListener;
import galdevio.camera.com.adslib.sharebridge.AdsShareBaseHelper;
import galdevio.camera.com.adslib.sharebridge.AdsShareFactory;
import galdevio.camera.com.commonlib.DLog;

public class AdwardUPLTVUtil extends AdwardBaseUtil {

    public static String TAG = "AdwardAdUPLTVHelpr";
    public AdsShareBaseHelper mRewardedVideoAdHelpr;

    public AdwardUPLTVUtil(Activity activity) {
        super(activity);

        DLog.e("lq upltv  adslib AdwardAd  idkey:");

        mRewardedVideoAdHelpr = AdsShareFactory.getFactory();
        if(mRewardedVideoAdHelpr != null) {
            AdsShareFactory.setAdsListener(mRewardedVideoAdHelpr, new AdsListener() {
                @Override
                public void adLoadedFailed() {
                    loadAdFailed();
                }

                @Override
                public void adLoadedSuccess() {
                    loadAdSuccess();
                }

                // Display, click and dismiss events are ignored; only load and reward outcomes
                // reach the manager.
                @Override
                public void adDisplayed() {

                }

                @Override
                public void adClicked() {

                }

                @Override
                public void adDismiss() {

                }

                @Override
                public void adRewardFinish() {
                    watchAdFinish();
                }

                @Override
                public void adRewardNontFinish() {
                    watchAdFailed();
                }
            });

            if(!AdsShareFactory.createAd(mRewardedVideoAdHelpr, activity, AdStyleType.AppLovinAdwardAd)) {
                loadAdFailed();
            }

        }else {

            loadAdFailed();
        }

    }

    @Override
    public void startLoadAd() {

        if(mRewardedVideoAdHelpr != null) {
            DLog.e("lq upltv  adslib AdwardAd  startLoadAd");
            EventHelpr.logFabricEvent(EventHelpr.AD_UPLTV,EventHelpr.AD_Adward,EventHelpr.AD_StartLoad);
            // The constructor received mContext as an Activity, so this cast matches what was
            // stored.
            AdsShareFactory.loadAd(mRewardedVideoAdHelpr, (Activity) mContext);
        }else {
            loadAdFailed();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destory() {
        AdsShareFactory.destoryAd(mRewardedVideoAdHelpr);
        // After this, startLoadAd reports a load failure instead of loading.
        mRewardedVideoAdHelpr = null;

    }

    /**
     * Unlike destory, this keeps the reference, so later calls still reach the same helper object.
     */
    public void dismissVideo(){
        if(mRewardedVideoAdHelpr != null) {
            mRewardedVideoAdHelpr.destoryAd();
        }
    }

    @Override
    public boolean isLoaded() {
        return AdsShareFactory.getAdLoadedState(mRewardedVideoAdHelpr);
    }

    @Override
    public boolean showAd() {

        // Checks the loaded state again here instead of relying on an earlier isLoaded result.
        if(AdsShareFactory.getAdLoadedState(mRewardedVideoAdHelpr)) {
            DLog.e("lq upltv  adslib AdwardAd  showAd");

            AdsShareFactory.showAd(mRewardedVideoAdHelpr, (Activity) mContext);
            return true;
        }

        return false;
    }


}
