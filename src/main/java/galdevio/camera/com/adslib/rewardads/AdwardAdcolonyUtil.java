/*
 * A rewarded-video source backed by AdColony that reports load and reward outcomes to the base
 * class hooks and logs each stage through EventHelpr. startLoadAd requests an interstitial, and
 * the listener stores a filled ad in curAdcolonyAd. showAd plays that ad, and the SDK-wide reward
 * listener then reports a finished or failed watch.
 */
package galdevio.camera.com.adslib.rewardads;

import android.content.Context;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class AdwardAdcolonyUtil extends AdwardBaseUtil {

    public AdColonyInterstitial curAdcolonyAd ;
    public AdColonyInterstitialListener curAdcolonyListener ;
    public static String TAG="AdwardAdAdmobHelpr" ;

    public AdColonyAdOptions adOptions ;

    public AdwardAdcolonyUtil(Context ctx) {
        super(ctx);
        // Asks AdColony to show its confirmation dialog before the video and its results dialog
        // after it.
        adOptions = new AdColonyAdOptions()
                .enableConfirmationDialog(true)
                .enableResultsDialog(true);

        // The reward listener is global to the AdColony SDK, so destory removes it again.
        AdColony.setRewardListener((reward) -> {
            Log.d(TAG," adslib AdwardAd onReward");
            if (reward.success()) {
                EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_Adward, EventHelpr.AD_VideoShowFinish);
                watchAdFinish();
            } else {
                watchAdFailed() ;
            }
        });

        curAdcolonyListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // Stored so that isLoaded and showAd can use it until it expires.
                curAdcolonyAd = ad ;
                DLog.e("lq Adcolony adslib AdwardAd onAdLoaded") ;
                EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_Adward, EventHelpr.AD_Success);
                loadAdSuccess() ;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                DLog.e("lq Adcolony adslib AdwardAd load failed :") ;
                EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_Adward, EventHelpr.AD_Failed);
                loadAdFailed() ;
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_Adward, EventHelpr.AD_Displayed);
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                Log.d(TAG, "onExpiring");
            }
        };

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destory() {
        AdColony.removeRewardListener();
        // The held ad is destroyed and cleared, so isLoaded reports false afterwards.
        if (curAdcolonyAd != null) {
            curAdcolonyAd.destroy();
            curAdcolonyAd = null ;
            mContext = null ;
        }
    }

    @Override
    public boolean isLoaded() {
        // An expired ad counts as not loaded even though it is still held.
        if (curAdcolonyAd != null && !curAdcolonyAd.isExpired()) {
            return true;
        }
        return false ;
    }

    @Override
    public boolean showAd() {
        if (curAdcolonyAd != null && !curAdcolonyAd.isExpired()) {
            DLog.e("lq Adcolony adslib AdwardAd showAd");
            curAdcolonyAd.show();
            // A true result only means playback started; the reward outcome arrives later through
            // the reward listener.
            return true;
        }
        return false ;
    }

    @Override
    public void startLoadAd() {
        DLog.e("lq Adcolony adslib AdwardAd startLoadAd") ;
        EventHelpr.logFabricEvent(EventHelpr.AD_Adcolony, EventHelpr.AD_Adward, EventHelpr.AD_StartLoad);
        // The zone key is looked up with the activity held in BaseActivity.curActivity, not with
        // mContext.
        AdColony.requestInterstitial(AdsKey.getAdcolonyAdwardKey(BaseActivity.curActivity), curAdcolonyListener, adOptions);
    }
}
