/*
 * Starts the third-party ad SDKs in one pass. initAdsWithActivity brings up the shared AppLovin
 * bridge, Audience Network, the rewarded-video manager, Unity, AdColony and Google Mobile Ads in
 * that order. initAdsWithApplication starts only Google Mobile Ads, from an Application's base
 * context. Most SDK calls sit in their own catch-all block, so one SDK failing does not stop the
 * ones after it.
 */
package galdevio.camera.com.adslib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.rewardads.AdwardLibManager;
import galdevio.camera.com.adslib.sharebridge.AdsShareFactory;
import galdevio.camera.com.adslib.unityad.UnityVideoAdHelpr;

public class AdsNormalHelpr {
    public static void initAdsWithActivity(Activity activity) {
        // Neither this call nor the rewarded-video init below is wrapped, so an exception from
        // either reaches the caller and leaves the later SDKs uninitialized.
        AdsShareFactory.initAd(activity, AdType.AppLovin);
        try {
            AudienceNetworkAds.initialize(activity);
        }catch (Throwable e){
            e.printStackTrace();
        }

        //激励视频加载器
        AdwardLibManager.getInstance().init();

        try {
            UnityVideoAdHelpr.getInstance().initUnityAd(activity);
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
        try {
            // The AdColony app id and zone id are resolved from the activity through AdsKey.
            AdColony.configure(activity, AdsKey.getAdcolonyAppId(activity), AdsKey.getAdcolonyZoneID(activity));
        }catch (Throwable e){
           ExceptionLogger.log(e);
        }

        try {
            // The completion callback is empty, so the SDK's initialization status is never
            // inspected.
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }

    }


    public static void initAdsWithApplication(Application application) {
        Context mContext = application.getBaseContext();
        try {
            MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {

                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }

    }



    public static boolean needUPLTVDebug = false;
}
