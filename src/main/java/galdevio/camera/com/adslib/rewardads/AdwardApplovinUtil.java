/*
 * A rewarded-video source built on an AppLovin incentivized interstitial. It reports load results
 * and watch outcomes to the base class hooks and logs each stage through EventHelpr. startLoadAd
 * preloads an ad, isLoaded asks the SDK whether one is ready, and showAd plays it with a fresh set
 * of listeners. Whether the watch succeeded is judged from video playback rather than from the
 * reward callbacks. Every SDK call sits in a try block, so a failed create leaves the field null
 * and later calls fail quietly.
 */
package galdevio.camera.com.adslib.rewardads;

import android.content.Context;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

import java.util.Map;

import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class AdwardApplovinUtil extends AdwardBaseUtil {

    public static String TAG="AdwardAdInmobiHelpr" ;
    /**
     * Created in the constructor; it is null if creation failed or after destory.
     */
    public AppLovinIncentivizedInterstitial incentivizedInterstitial;

    public AdwardApplovinUtil(Context ctx) {
        super(ctx);

        // If create throws, incentivizedInterstitial stays null; isLoaded then returns false, and
        // the failure in startLoadAd is caught and printed.
        try {
            incentivizedInterstitial = AppLovinIncentivizedInterstitial.create( ctx);

        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destory() {
        try {
            if (incentivizedInterstitial != null) {
                // After this, isLoaded returns false and startLoadAd only prints the caught error.
                incentivizedInterstitial.dismiss();
                incentivizedInterstitial = null ;
            }
            // mContext is cleared even when no interstitial exists.
            mContext = null ;
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public boolean isLoaded() {
        // Stays false when the readiness query throws, including when no interstitial exists.
        boolean b = false ;
        try {
            b = incentivizedInterstitial.isAdReadyToDisplay() ;
        } catch (Throwable th) {
        }
        return b ;
    }

    @Override
    public boolean showAd() {
        if (isLoaded() ) {
            DLog.e("applovin adslib AdwardAd show success") ;
            try {

                // The reward callbacks only log a validation error; the reward outcome is judged
                // by the playback listener below.
                AppLovinAdRewardListener rewardListener = new AppLovinAdRewardListener() {
                    @Override
                    public void userRewardVerified(final AppLovinAd ad, final Map response) {
                    }

                    @Override
                    public void userOverQuota(final AppLovinAd ad, final Map response) {
                    }

                    @Override
                    public void userRewardRejected(final AppLovinAd ad, final Map response) {
                    }

                    @Override
                    public void validationRequestFailed(final AppLovinAd ad, final int error) {
                        DLog.e("applovin adslib AdwardAd validationRequest failed with error code: " + error);
                    }

                    @Override
                    public void userDeclinedToViewAd(final AppLovinAd ad) {
                    }
                };

                // video event listener
                AppLovinAdVideoPlaybackListener videoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(final AppLovinAd ad) {
                        DLog.e("applovin adslib AdwardAd Video Started");
                    }

                    @Override
                    public void videoPlaybackEnded(final AppLovinAd ad, final double percentViewed,
                                                   final boolean fullyWatched) {
                        DLog.e("applovin adslib AdwardAd Video Ended");
                        // The finish event is logged for every ended video, before fullyWatched is
                        // checked.
                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_Adward, EventHelpr.AD_VideoShowFinish);

                        // Only a fully watched video counts as finished; a partial view reports
                        // watchAdFailed.
                        if(fullyWatched) {

                            watchAdFinish() ;

                        } else {
                            watchAdFailed() ;
                        }

                    }
                };

                AppLovinAdDisplayListener displayListener = new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(final AppLovinAd ad) {
                        DLog.e("applovin adslib AdwardAd Displayed");
                        // Logs the display stage; hiding the ad only writes a debug line.
                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_Adward, EventHelpr.AD_Displayed);
                    }

                    @Override
                    public void adHidden(final AppLovinAd ad) {
                        DLog.e("applovin adslib AdwardAd Dismissed");
                    }
                };

                // clicked event listener
                AppLovinAdClickListener clickListener = new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(final AppLovinAd ad) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_Adward,  EventHelpr.AD_Click);
                    }
                };
                // Returns true as soon as show returns; any throwable falls through to the failure
                // log and a false result.
                incentivizedInterstitial.show(mContext, rewardListener, videoPlaybackListener, displayListener, clickListener);
                return true ;
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // Reached when no ad is ready or when show threw.
        DLog.e("applovin adslib AdwardAd show failed") ;

        return false;
    }

    @Override
    public void startLoadAd() {
        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_Adward, EventHelpr.AD_StartLoad);
        DLog.e("applovin adslib AdwardAd startLoadAd") ;
        try {
            // preload reports once, through adReceived or failedToReceiveAd, which call
            // loadAdSuccess and loadAdFailed.
            incentivizedInterstitial.preload(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(final AppLovinAd ad) {
                    DLog.e("applovin adslib AdwardAd video loaded.") ;
                    EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_Adward, EventHelpr.AD_Success);
                    loadAdSuccess() ;
                }

                @Override
                public void failedToReceiveAd(final int code) {
                    DLog.e("applovin adslib AdwardAd failed to load with error code " + code);
                    EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_Adward, EventHelpr.AD_Failed);
                    loadAdFailed();
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
