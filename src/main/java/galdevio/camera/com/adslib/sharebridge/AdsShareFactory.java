/*
 * Builds an AdsShareBaseHelper by reflection and forwards each interface call through a static
 * wrapper. Every wrapper returns a neutral result (false, null or nothing) when the helper or
 * activity is null. Each wrapper also catches Throwable, so linkage errors as well as exceptions
 * are printed and swallowed instead of reaching the caller. Every getFactory call constructs a new
 * object, so the state an implementation keeps belongs to the instance a caller holds and passes
 * to the other wrappers.
 */
package galdevio.camera.com.adslib.sharebridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import galdevio.camera.com.adslib.AdType;

public class AdsShareFactory {
    // 工厂方法
    public static final String factoryPkgName = "ads.AdsShareHelpr";

    /**
     * Returns null when the class cannot be found or built, or is not an AdsShareBaseHelper, since
     * the failed cast is caught too.
     */
    public static AdsShareBaseHelper getFactory() {
        Object obj = null;
        AdsShareBaseHelper factory = null;
        try {
            obj = Class.forName("c").getDeclaredConstructor().newInstance();
            factory = (AdsShareBaseHelper) obj;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return factory;
    }

    public static void initAd(Context context, AdType adType) {
        try {
            // Works on a new instance of its own, not on one a caller already holds.
            AdsShareBaseHelper factory = AdsShareFactory.getFactory();
            if (factory != null) {
                factory.initAd(adType,context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static boolean createAd(AdsShareBaseHelper factory,Activity context,AdStyleType adStyleType){
        // A null factory or activity returns false without calling the implementation.
        if(factory == null || context == null){
            return false;
        }
        boolean flag = false;
        try {
            flag = factory.createAd(context,adStyleType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return flag;
    }

    public static View getBannerAdView(AdsShareBaseHelper factory,AdStyleType adStyleType) {
        // Null means no banner view, whether the helper is missing or the call failed.
        if (factory == null) {
            return null;
        }

        View adsView = null;
        try {
            adsView = factory.getBannerAdView(adStyleType);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return adsView;
    }


    public static boolean getAdLoadedState(AdsShareBaseHelper factory) {
        if (factory == null) {
            return false;
        }

        boolean adsState = false;
        try {
            adsState = factory.getAdLoadedState();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return adsState;
    }


    public static boolean loadAd(AdsShareBaseHelper factory,
                                 Activity activity) {
        // False covers both a "not loaded" answer from the implementation and any failure before
        // or during the call.
        if (factory == null || activity == null) {
            return false;
        }

        boolean isLoad = false;
        try {
            isLoad = factory.loadAd(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return isLoad;
    }

    public static void showAd(AdsShareBaseHelper factory,
                              Activity activity) {
        // Without a helper or activity the call does nothing and gives the caller no signal.
        if (factory == null || activity == null) {
            return;
        }

        try {
            factory.showAd(activity);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void pauseAd(AdsShareBaseHelper factory) {
       // Pause, resume and destroy need only the helper, since they take no activity.
       if(factory == null){
           return;
       }

        try {
            factory.pauseAd();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void resumeAd(AdsShareBaseHelper factory) {
        if(factory == null){
            return;
        }

        try {
            factory.resumeAd();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void destoryAd(AdsShareBaseHelper factory) {
        if(factory == null){
            return;
        }

        try {
            factory.destoryAd();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setAdsListener(AdsShareBaseHelper factory,AdsListener adsListener) {
        // With a null helper nothing is registered, so the listener then receives no callbacks.
        if(factory == null){
            return;
        }

        try {
            factory.setAdsListener(adsListener);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
