/*
 * Contract for the ad implementation that AdsShareFactory builds by reflection. It is set up with
 * initAd, creates an ad of a given AdStyleType, then loads and shows it or hands out its banner
 * view. It also takes pause, resume and destroy, and reports to an AdsListener.
 */
package galdevio.camera.com.adslib.sharebridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import galdevio.camera.com.adslib.AdType;

//ad分享
public interface AdsShareBaseHelper {
    void initAd(AdType adType, Context context);
    boolean createAd(Activity activity, AdStyleType adStyleType);
    View getBannerAdView(AdStyleType adStyleType);
    boolean getAdLoadedState();
    boolean loadAd(Activity context);
    void showAd(Activity activity);
    void pauseAd();
    void resumeAd();
    void destoryAd();
    void setAdsListener(AdsListener adsListener);
}
