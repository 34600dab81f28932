/*
 * Static helpers that send Firebase Analytics events through the application context, plus string
 * constants that the ad views use to build those events. The native ad views pass a network name
 * as the event name, the ad format as the parameter key, and an outcome as its value. Each
 * overload catches any Throwable, so a failure to log never reaches the caller. Only the map
 * overload also reports such failures to ExceptionLogger.
 */
package galdevio.camera.com.adslib.fabricevent;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import unnamed.ExceptionLogger;

import galdevio.camera.com.commonlib.BaseApplication;

public class EventHelpr {

    public static String ROOT_BUTTON_EVENT = "ROOT_BUTTON_EVENT";


    public static String IMAGEHANDLE_FILTER_SAVE = "IMAGEHANDLE_素材使用情况";
    public static String CAMERA_FILTER_SAVE = "CAMERA_素材使用情况";

    /**
     * Ad network names, used as event names. For example, logFabricEvent(AD_ADMOB, AD_NativeAd,
     * AD_Click) logs the event "Admob" with the parameter NativeAd="Click".
     */
    public static String AD_ADMOB = "Admob";
    public static String AD_APPLOVIN = "AppLovin";
    public static String AD_FB = "Facebook";
    public static String AD_UnityAd = "UnityAd";
    public static String AD_Adward = "Adward";
    public static String AD_UPLTV = "UPLTV";
    public static String AD_Adcolony="Adcolony";
    public static String AD_LOCALAD = "LocalAd";
    public static String AD_IronSource = "IronSource";

    /**
     * Ad formats, used as parameter keys.
     */
    public static String AD_ScreenAd = "ScreenAd";
    public static String AD_NativeAd = "NativeAd";
    public static String AD_Banner = "Banner";

    /**
     * Outcomes, used as parameter values.
     */
    public static String AD_Displayed = "Displayed";
    public static String AD_Click = "Click";

    public static String AD_VideoShowFinish = "VideoShowFinish";

    public static String AD_StartLoad = "StartLoad";
    public static String AD_Failed = "Failed";
    public static String AD_Success = "Success";

    /**
     * Logs the event with a null bundle, so it carries no parameters.
     */
    public static void logFabricEvent(String pEvent) {
        try {
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(BaseApplication.context);
            fa.logEvent(pEvent, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Always stores the given string under the fixed key "value".
     */
    public static void logFabricEvent(String pEvent, String key) {
        try {

            Bundle bundle = new Bundle();

            bundle.putString("value", key);
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(BaseApplication.context);
            fa.logEvent(pEvent, bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a single string parameter whose key is chosen by the caller; the ad views route all
     * their events through this overload.
     */
    public static void logFabricEvent(String pEvent, String name, String key) {
        try {
            Bundle bundle = new Bundle();

            bundle.putString(name, key);
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(BaseApplication.context);
            fa.logEvent(pEvent, bundle);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies every map entry into the bundle as a string parameter. A null map throws inside the
     * try block and ends up in ExceptionLogger as well as the stack trace.
     */
    public static void logFabricEvent(String pEvent, HashMap<String, String> fabricMap) {

        try {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : fabricMap.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(BaseApplication.context);
            fa.logEvent(pEvent, bundle);

        } catch (Throwable e) {
            ExceptionLogger.log(e);
            e.printStackTrace();
        }
    }
}
