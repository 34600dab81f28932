/*
 * A rewarded-video source built on the Google Mobile Ads RewardedVideoAd object. It reports load
 * results and watch outcomes to the base class hooks and logs each stage through EventHelpr. The
 * hasrewarded flag ties the callbacks together: it is cleared on each load and show and set by
 * onRewarded. On close it is checked, so a video closed without a reward counts as a failed watch.
 */
package galdevio.camera.com.adslib.rewardads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class AdwardAdmobUtil extends AdwardBaseUtil {

    public boolean hasrewarded = false ;
    public RewardedVideoAd mRewardedVideoAd;
    public String admobid = "";
    public static String TAG="AdwardAdAdmobHelpr" ;

    public AdwardAdmobUtil(Context ctx) {
        super(ctx);
        admobid = AdsKey.getAdmobAdwardKey(ctx) ;
        DLog.e("lq admob adslib AdwardAd idkey:" + admobid) ;
        // getRewardedVideoAdInstance returns the SDK's shared rewarded object, so the listener set
        // below replaces any earlier listener on it.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(ctx) ;
        hasrewarded = false ;

        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {

            @Override
            public void onRewarded(RewardItem reward) {
                DLog.e("lq admob adslib AdwardAd watchad finish:") ;
                EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_Adward, EventHelpr.AD_VideoShowFinish);
                watchAdFinish();
                hasrewarded = true ;
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                DLog.e("lq admob adslib AdwardAd load failed :" + String.valueOf(errorCode)) ;
                EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_Adward, EventHelpr.AD_Failed);
                loadAdFailed() ;
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                DLog.e("lq admob adslib AdwardAd onAdLoaded") ;
                EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_Adward, EventHelpr.AD_Success);
                loadAdSuccess() ;
            }

            @Override
            public void onRewardedVideoAdOpened() {
                EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_Adward, EventHelpr.AD_Displayed);
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // Closing without onRewarded having fired counts as a failed watch; a rewarded
                // close reports nothing more.
                if (!hasrewarded) {
                    watchAdFailed();
                }
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });
    }

    @Override
    public void pause() {
        if (mRewardedVideoAd != null) {
            // Forwards the host lifecycle so the SDK pauses and resumes with the held context.
            mRewardedVideoAd.pause(mContext);
        }
    }

    @Override
    public void resume() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.resume(mContext);
        }
    }

    @Override
    public void destory() {
        // After this, isLoaded, showAd and startLoadAd must not be called, because they use
        // mRewardedVideoAd without a null check.
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(mContext);
            mRewardedVideoAd = null ;
            mContext = null ;
        }
    }

    @Override
    public boolean isLoaded() {
        return mRewardedVideoAd.isLoaded() ;
    }

    @Override
    public boolean showAd() {
        if (mRewardedVideoAd.isLoaded()) {
            DLog.e("lq admob adslib AdwardAd showAd");
            // Cleared before show so that a reward from an earlier video cannot hide an unrewarded
            // close.
            hasrewarded = false ;
            mRewardedVideoAd.show();
            return true;
        }
        return false ;
    }

    @Override
    public void startLoadAd() {
        DLog.e("lq admob adslib AdwardAd startLoadAd") ;
        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_Adward, EventHelpr.AD_StartLoad);
            AdRequest.Builder adrequestbuilder = new AdRequest.Builder();
            hasrewarded = false ;
            // Loads with a default request; the result arrives through onRewardedVideoAdLoaded or
            // onRewardedVideoAdFailedToLoad.
            mRewardedVideoAd.loadAd(admobid, adrequestbuilder.build());
    }
}
