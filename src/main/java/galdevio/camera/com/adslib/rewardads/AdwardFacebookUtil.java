/*
 * Wraps the Facebook rewarded video SDK. The constructor creates the ad with a key from AdsKey and
 * installs a listener that turns SDK callbacks into the base-class notifications. Loading and the
 * readiness check go straight to the SDK object. After destory that object is null, so startLoadAd
 * does nothing and isLoaded returns false. The hasreward flag links the completion and close
 * callbacks, so that closing without a completed video is reported as a failed watch.
 */
package galdevio.camera.com.adslib.rewardads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.commonlib.DLog;

public class AdwardFacebookUtil extends AdwardBaseUtil {

    public static String TAG = "ScreenBaFacebookHelpr";
    public RewardedVideoAd mRewardedVideoAd;

    /**
     * Set when the video completes and cleared at each successful show, so it describes only the
     * current viewing.
     */
    public boolean hasreward = false;

    public AdwardFacebookUtil(Context contxt) {
        super(contxt);

        mRewardedVideoAd = new RewardedVideoAd(contxt, AdsKey.getFacebookAdwardKey(contxt));
// Set the ad listener
        mRewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                loadAdFailed();

                DLog.e(" adslib AdwardAd Facebook Load error:" + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                DLog.e(" adslib AdwardAd Facebook Load sucees");
                loadAdSuccess();

            }

            @Override
            public void onAdClicked(Ad ad) {
                DLog.e(" adslib AdwardAd Facebook Load clicked");


            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video view logged impression.
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the user is now eligible for a reward.
                  watchAdFinish();
                // The close callback reads this flag to decide whether to report a failed watch.
                hasreward = true;
            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed - this can occur during the video
                // by clicking the X button, or after the video has ended.
                if(!hasreward) {
                    watchAdFailed();
                }

            }
        });


    }

    @Override
    public void startLoadAd() {
        DLog.e("lq facebook  adslib AdwardAd  startLoadAd");
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.loadAd();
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
        DLog.e("lq facebook  adslib AdwardAd  destory");
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy();
            // Dropping the reference makes later isLoaded calls return false instead of touching a
            // destroyed ad.
            mRewardedVideoAd = null;
        }
    }

    @Override
    public boolean isLoaded() {
        if (mRewardedVideoAd != null) {
            return mRewardedVideoAd.isAdLoaded();
        }
        return false;
    }

    @Override
    public boolean showAd() {
        if (mRewardedVideoAd.isAdLoaded()) {


            DLog.e("facebook  adslib AdwardAd  showAd");
            // Cleared before showing, so a completion from an earlier viewing cannot stop this
            // viewing's close from being reported as failed.
            hasreward = false;
            mRewardedVideoAd.show();
            return true;
        }

        return false;
    }


}
