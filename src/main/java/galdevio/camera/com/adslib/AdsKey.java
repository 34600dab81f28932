/*
 * Resolves, for the app this library runs inside, the identifier to use for each ad network and ad
 * format, keyed by the package name from Context.getPackageName(). Most getters first read a field
 * on the object returned by RemoteConfigHelpr.instance() and return it when it is set: non-empty
 * for strings, non-zero for the InMobi longs. A set remote value overrides every built-in entry.
 * Otherwise a getter walks a chain of case-insensitive comparisons against AppConstant package
 * constants and returns the first match, or an empty string or 0L when nothing matches. Nothing is
 * cached, so each call re-reads the remote field and the package name, and getAdcolonyZoneID
 * bundles three AdColony getters into one array.
 */
package galdevio.camera.com.adslib;

import android.content.Context;

import galdevio.camera.com.commonlib.AppConstant;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

/**
 * Static lookups with no fields of their own, so the methods can be called in any order. A result
 * depends only on the Context argument and on what the remote helper holds at call time. Every
 * method that takes a Context calls context.getPackageName() before anything else, directly or
 * through the getters it delegates to. A null Context therefore throws NullPointerException even
 * when a remote value is set.
 */
public class AdsKey {

    /**
     * Counts only null and the zero-length string as empty. A remote key of " " (one space) has
     * length 1, so a getter would return that space rather than fall back to its built-in table.
     * Every string-valued remote override in this class is gated by this test.
     */
    public static boolean IsEmpty(String str) {

        // The null test comes first and || short-circuits, so IsEmpty(null) returns true without
        // calling length() on null.
        return str == null || str.length() == 0;
    }
    /*=======================================================Facebook Banner Ad Key================================================================*/
    public static String getFacebookBannerKey(Context context) {
        // Returns the Facebook banner placement. The package name is read before the remote test,
        // so the Context is needed even when the override applies. Example: with FBBannerAdKey
        // null or "" and a package name equal to AppConstant.KODAKFILM_APP, the chain passes the
        // eight earlier constants and returns the KODAKFILM entry. A package named by none of the
        // constants falls through to "".
        String packageName = context.getPackageName();
        // The remote field is read twice, once for the test and once for the return. The value
        // returned is whatever the field holds at the second read.
        if (!IsEmpty(RemoteConfigHelpr.instance().FBBannerAdKey))
            return  RemoteConfigHelpr.instance().FBBannerAdKey;

        // equalsIgnoreCase makes the match case-insensitive, so a package name that differs from
        // the constant only in letter case still selects this entry. A null constant would simply
        // compare false.
        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        // Each branch returns on a match, so at most one entry is ever returned. The order only
        // decides the result if two constants compare equal ignoring case.
        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        // This branch calls context.getPackageName() again rather than reusing packageName, and
        // compares the result the same case-insensitive way.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";

        // No branch matched. The empty string is the "no key" result here, the same value the
        // remote test treats as unset, so callers must check for it before using the key.
        return "";
    }
    /*=======================================================Facebook Screen Ad Key================================================================*/
    public static String getFacebookScreenKey(Context context) {
        // Returns the Facebook interstitial placement, overridden by a non-empty FBScreenAdKey.
        // Its package list has the same members as the banner lookup above. POLOIMAGE_APP is
        // tested earlier here, which only matters if two constants compare equal ignoring case.
        String packageName = context.getPackageName();
        // A remote value here affects only the interstitial lookup; the banner and rewarded
        // lookups read their own fields.
        if (!IsEmpty(RemoteConfigHelpr.instance().FBScreenAdKey))
            return RemoteConfigHelpr.instance().FBScreenAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        // Like the banner lookup, the last listed package is matched through a fresh
        // getPackageName() call.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";

        // Unlisted packages, including the HUJI ones, get "" here unless FBScreenAdKey is set.
        return "";
    }
    /*=======================================================Facebook Reward Ad Key================================================================*/
    public static String getFacebookAdwardKey(Context context) {
        // Returns the Facebook rewarded placement. Apart from a non-empty FBRewardAdKey, a package
        // matching AppConstant.COLLAGEPHOTO_APP is the only one with a built-in value. Every other
        // package can get a non-empty result only from the remote field.
        String packageName = context.getPackageName();
        if (!IsEmpty(RemoteConfigHelpr.instance().FBRewardAdKey))
            return RemoteConfigHelpr.instance().FBRewardAdKey;

        // The single built-in entry; adding another package means adding another branch before the
        // final return.
        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_FACEBOOK_REWARDED_PLACEMENT_ID";

        // Reached by every package except COLLAGEPHOTO_APP when FBRewardAdKey is null or "".
        return "";
    }
    /*=======================================================Admob Banner Ad Key================================================================*/
    public static String getAdmobBannerKey(Context context) {
        // Returns the AdMob banner unit, overridden by a non-empty AdmobBannerAdKey. The table
        // starts with GALDEVIO_APP. Unlike the Facebook banner table, it also covers
        // HUJI_COLLAGE_MAKER and HUJI_FUJI_CAM.
        String packageName = context.getPackageName();
        // Empty and null both count as unset, so clearing the remote value to "" restores the
        // built-in table below.
        if (!IsEmpty(RemoteConfigHelpr.instance().AdmobBannerAdKey))
            return RemoteConfigHelpr.instance().AdmobBannerAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";


        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        // From here on, the remaining branches compare a fresh context.getPackageName() result
        // instead of the local variable. The outcome is the same case-insensitive match.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        // HUJI_FUJI_CAM is listed only here and in the AdMob rewarded and interstitial lookups.
        // Every other getter returns its empty fallback for that package, or its remote value
        // where it reads one.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_FUJI_CAM))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";


        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_ADMOB_BANNER_AD_UNIT_ID";

        // Reached by packages missing from the list, for example one matching none of the
        // AppConstant names, when AdmobBannerAdKey is unset.
        return "";
    }
    /*=======================================================AdColony Ad Key================================================================*/
    public static String getAdcolonyAdwardKey(Context context) {
        // Returns the AdColony rewarded zone id, the first element of getAdcolonyZoneID. A
        // non-empty AdcolonyRewardAdKey overrides the table. NINERIGHT_APP, NEWYORK_APP,
        // MOJIFILM_APP, COLORCAM_APP, AUTOBACKGROUND_APP and HUJI_FUJI_CAM are not listed, so they
        // get "" unless the remote field is set.
        String packageName = context.getPackageName();
        // The override makes the same zone id apply to every package at once, since the package
        // name is not consulted when it is set.
        if (!IsEmpty(RemoteConfigHelpr.instance().AdcolonyRewardAdKey))
            return RemoteConfigHelpr.instance().AdcolonyRewardAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        // HUJI_COLLAGE_MAKER is the last entry, matched through a fresh getPackageName() call.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_ADCOLONY_REWARD_ZONE_ID";

        // An empty result here also becomes index 0 of the getAdcolonyZoneID array.
        return "";
    }

    /**
     * Returns the AdColony app id with no remote override, so the result depends only on the
     * package name. The built-in tables of the three AdColony zone getters list the same fifteen
     * packages as this one, though they test them in a different order.
     */
    public static String getAdcolonyAppId(Context context) {
        // With no remote field to read, the package name is the only input.
        String packageName = context.getPackageName();

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_ADCOLONY_APP_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_ADCOLONY_APP_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADCOLONY_APP_ID";

        // Packages outside the fifteen listed get "", and no remote setting can change that.
        return "";
    }

    /**
     * Returns the AdColony interstitial zone id, the second element of getAdcolonyZoneID. A
     * non-empty AdcolonyScreenAdKey overrides the package table.
     */
    public static String getAdcolonyScreenKey(Context context) {
        String packageName = context.getPackageName();
        // This field is independent of AdcolonyRewardAdKey and AdcolonyBannerAdKey, so each zone
        // can be overridden on its own.
        if (!IsEmpty(RemoteConfigHelpr.instance().AdcolonyScreenAdKey))
            return RemoteConfigHelpr.instance().AdcolonyScreenAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        // Last built-in entry; a package that fails this comparison reaches the empty fallback.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_ADCOLONY_INTERSTITIAL_ZONE_ID";

        // Unlisted packages with no remote value yield "" at index 1 of getAdcolonyZoneID.
        return "";
    }

    /**
     * Returns the AdColony banner zone id, the third element of getAdcolonyZoneID. A non-empty
     * AdcolonyBannerAdKey overrides the package table. The listed packages are the same as the
     * other AdColony zone lookups, in a slightly different order.
     */
    public static String getAdcolonyBannerKey(Context context) {
        String packageName = context.getPackageName();
        // Same two-read pattern as the other overrides: tested once, then read again to return.
        if (!IsEmpty(RemoteConfigHelpr.instance().AdcolonyBannerAdKey))
            return RemoteConfigHelpr.instance().AdcolonyBannerAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_ADCOLONY_BANNER_ZONE_ID";

        // Reached by unlisted packages when AdcolonyBannerAdKey is unset, giving "" at index 2 of
        // the zone array.
        return "";
    }

    /**
     * Packs the three AdColony zone ids into a new three-element array in fixed order: index 0
     * rewarded, 1 interstitial, 2 banner. Each element is resolved on its own, so one can come
     * from the remote helper while another comes from a package table. Any element may be "".
     * Example: for an unlisted package with only AdcolonyBannerAdKey set remotely, the result is
     * {"", "", that banner value}.
     */
    public static String[] getAdcolonyZoneID(Context context) {
        // The three getters run left to right, each reading the package name and its own remote
        // field. A new array is built on every call, so a caller can change its copy without
        // affecting later calls.
        return new String[]{getAdcolonyAdwardKey(context),getAdcolonyScreenKey(context),getAdcolonyBannerKey(context)};
    }

    /*=======================================================inMobi Key ================================================================*/
    public static long getInmobiAdwardKey(Context context) {
        // Returns the InMobi rewarded placement as a long rather than a String. 0 plays the role
        // that "" plays elsewhere: a remote value of 0 counts as unset, and 0L is both the
        // explicit entry for some packages and the fallback. Callers therefore cannot tell a
        // package listed as 0 from an unlisted one.
        String packageName = context.getPackageName();
        // The override test is a numeric comparison with 0 rather than IsEmpty. Any other value,
        // negative ones included, is returned unchanged.
        if (0 != RemoteConfigHelpr.instance().InmobiRewardAdKey)
            return  RemoteConfigHelpr.instance().InmobiRewardAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return 1000000000000L;

        // An explicit 0L: the package matches but gets the same result as an unmatched one, so
        // this early return only skips the remaining comparisons.
        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return 1000000000000L;

        // Packages not listed here get 0L, for example NIGHTEIGHTCAM, COLLAGEPHOTO_APP,
        // AUTOBACKGROUND_APP and the HUJI packages.
        return 0L;
    }

    /**
     * Returns the InMobi native placement. Its package-to-value table is identical, entry for
     * entry, to the rewarded one, with InmobiNativeAdKey as the override. Each of the four InMobi
     * tables is its own copy, so editing one leaves the others unchanged.
     */
    public static long getInmobiNativeKey(Context context) {
        String packageName = context.getPackageName();
        // != 0L on the long field behaves the same as the 0 != test in the rewarded lookup.
        if (RemoteConfigHelpr.instance().InmobiNativeAdKey !=0L)
            return  RemoteConfigHelpr.instance().InmobiNativeAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return 1000000000000L;

        // PHOTOGRAGH_APP gets 0L, as in every InMobi table, so a non-zero InMobi value for it can
        // only come from the remote field.
        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return 1000000000000L;


        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return 1000000000000L;

        // Same 0L fallback as the rewarded lookup, for the same unlisted packages.
        return 0L;
    }


    /**
     * Returns the InMobi banner placement, overridden by a non-zero InmobiBannerAdKey. The
     * built-in table repeats the rewarded and native tables exactly.
     */
    public static long getInmobiBannerKey(Context context) {
        String packageName = context.getPackageName();
        // A remote value applies to every package, including those whose built-in entry is 0L.
        if (RemoteConfigHelpr.instance().InmobiBannerAdKey !=0L)
            return RemoteConfigHelpr.instance().InmobiBannerAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return 1000000000000L;


        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return 1000000000000L;

        // Unlisted packages end here with 0L when InmobiBannerAdKey is 0.
        return 0L;
    }

    /**
     * Returns the InMobi interstitial placement, overridden by a non-zero InmobiScreenAdKey. The
     * table matches the other three InMobi tables. Example: a package matching MOJIFILM_APP
     * returns 0L, while one matching COFFEECAM_APP returns 1000000000000L.
     */
    public static long getInmobiScreenKey(Context context) {
        String packageName = context.getPackageName();
        if (RemoteConfigHelpr.instance().InmobiScreenAdKey !=0L)
            return  RemoteConfigHelpr.instance().InmobiScreenAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return 1000000000000L;


        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return 0L;

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return 1000000000000L;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return 1000000000000L;

        // 0L here means the same as an explicit 0L entry above.
        return 0L;
    }

    /*=======================================================Admob Ad Key================================================================*/

    public static String getAdmobAdwardKey(Context context) {
        // Returns the AdMob rewarded unit, overridden by a non-empty AdmobRewardAdKey. Besides
        // most of the camera packages, the table covers HUJI_FUJI_CAM, HUJI_COLLAGE_MAKER and
        // AUTOBACKGROUND_APP.
        String packageName = context.getPackageName();
        // When set, this value is returned for every package, including NINERIGHT_APP, whose
        // built-in entry is empty.
        if (!IsEmpty(RemoteConfigHelpr.instance().AdmobRewardAdKey))
            return RemoteConfigHelpr.instance().AdmobRewardAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        // NINERIGHT_APP is matched but given "", the same value an unlisted package gets. The
        // branch only ends the search early.
        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return "";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
        // The braces on these last branches change nothing; each still returns on a match.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM)) {
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
        }

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_FUJI_CAM)) {
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
        }

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER)) {
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";
        }
        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_ADMOB_REWARDED_AD_UNIT_ID";

        // Reached by unlisted packages when AdmobRewardAdKey is unset.
        return "";
    }

    /**
     * Returns the AdMob native icon unit with no remote override, so the result depends only on
     * the package name. Example: a package matching AppConstant.NIGHTEIGHTCAM passes the first ten
     * constants and returns the NIGHTEIGHTCAM entry. NINERIGHT_APP or NEWYORK_APP fall through to
     * "".
     */
    public static String getAdmobNativeIconAdKey(Context context) {
        String packageName = context.getPackageName();

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        // HUJI_COLLAGE_MAKER is listed here, but HUJI_FUJI_CAM is not, so the latter gets "".
        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER)) {
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";
        }
        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADMOB_NATIVE_ICON_AD_UNIT_ID";

        // No remote field backs this lookup, so "" here is final for the package.
        return "";
    }

    /**
     * Returns the AdMob native unit with no remote override. The list is shorter than the icon
     * list: PARISANALOG_APP, PINKANALOG_APP, CANONCAM_APP and NIGHTEIGHTCAM get an icon unit from
     * getAdmobNativeIconAdKey but "" here.
     */
    public static String getAdmobNativeAdKey(Context context) {
        String packageName = context.getPackageName();

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER)) {
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
        }
        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP)) {
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
        }

        if (context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP)) {
            return "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
        }

        // Any package outside the ten listed gets "".
        return "";
    }

    /**
     * Returns the AdMob app-open unit with no remote override. Only seven packages are listed:
     * LOMOPALA_APP, CANONCAM_APP, GLITCHCAM_APP, KODAKFILM_APP, COFFEE_NORMAL_APP, COFFEECAM_APP
     * and GALDEVIO_APP. Every other app gets "".
     */
    public static String getAdmobOpenScreenAdKey(Context context) {
        String packageName = context.getPackageName();

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";

        // The fallback for the remaining packages; without a remote field, adding a package
        // requires a new branch here.
        return "";
    }

    /**
     * Returns the AdMob interstitial unit, overridden by a non-empty AdmobScreenAdKey. Its package
     * set matches getAdmobAdwardKey's, except that NINERIGHT_APP gets a built-in value here
     * instead of "".
     */
    public static String getAdmobScreenKey(Context context) {
        String packageName = context.getPackageName();
        // This field is separate from AdmobRewardAdKey and AdmobBannerAdKey, so each AdMob format
        // is overridden on its own.
        if (!IsEmpty(RemoteConfigHelpr.instance().AdmobScreenAdKey))
            return RemoteConfigHelpr.instance().AdmobScreenAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NINERIGHT_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NEWYORK_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.MOJIFILM_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLORCAM_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
        // NIGHTEIGHTCAM and the packages after it are matched through fresh getPackageName()
        // calls, with the same case-insensitive comparison.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM)) {
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
        }


        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_FUJI_CAM)) {
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
        }

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER)) {
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
        }
        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";

        // Unlisted packages get "" when AdmobScreenAdKey is unset.
        return "";
    }

     /*=======================================================Iron Source Ad Key================================================================*/

    public static String getIronSourceAppKey(Context context) {
        // Returns the ironSource app key with no remote override. It tests the same fifteen
        // packages, in the same order, as getAdcolonyAppId.
        String packageName = context.getPackageName();

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        // PARISANALOG_APP is matched and given "", so it ends up the same as an unlisted package.
        // The early return only skips the later comparisons.
        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_IRONSOURCE_APP_KEY";
        // These two branches and the earlier HUJI_COLLAGE_MAKER one compare a fresh
        // getPackageName() result; the outcome is the same as using packageName.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_IRONSOURCE_APP_KEY";
        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_IRONSOURCE_APP_KEY";

        // Packages outside the list get "".
        return "";
    }
    /*=======================================================Unity Ad Key================================================================*/

    public static String getUnityAdGameId(Context context) {
        // Returns the Unity game id with no remote override. The package order is the same as in
        // getIronSourceAppKey and getAdcolonyAppId, so the three lookups can be kept in step by
        // editing them side by side.
        String packageName = context.getPackageName();

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADCOLONY_APP_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_UNITY_GAME_ID";

        // NIGHTEIGHTCAM and the entries after it follow the same order as the ironSource lookup.
        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_UNITY_GAME_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_UNITY_GAME_ID";
        if (context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_UNITY_GAME_ID";
        if (packageName.equalsIgnoreCase(AppConstant.PHOTOGRAGH_APP))
            return "YOUR_UNITY_GAME_ID";

        if (packageName.equalsIgnoreCase(AppConstant.LOMOPALA_APP))
            return "YOUR_UNITY_GAME_ID";

        // Unlisted packages get "", and nothing outside this method can change that.
        return "";
    }

    /*=======================================================Gift Native Ad Facebook Ad Key================================================================*/
    public static String getGiftNativeAdFacebookId(Context context) {
        // Returns the Facebook gift native placement, overridden by a non-empty FBGiftNativeAdKey.
        // Ten packages are listed, and AUTOBACKGROUND_APP is the last one tested. NIGHTEIGHTCAM,
        // CANONCAM_APP and the HUJI packages are not listed and get "" unless the remote field is
        // set.
        String packageName = context.getPackageName();
        if (!IsEmpty(RemoteConfigHelpr.instance().FBGiftNativeAdKey))
            return RemoteConfigHelpr.instance().FBGiftNativeAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return  "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";


        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_FACEBOOK_GIFT_NATIVE_PLACEMENT_ID";

        // Reached when FBGiftNativeAdKey is unset and no listed package matched.
        return "";
    }

    /*=======================================================Gift Native Ad AdMob Ad Key================================================================*/
    public static String getGiftNativeAdAdmobId(Context context) {
        // Returns the AdMob gift native unit for the package. Its table is the Facebook gift table
        // plus HUJI_COLLAGE_MAKER and COFFEE_NORMAL_APP.
        String packageName = context.getPackageName();
        if (!IsEmpty(RemoteConfigHelpr.instance().FBGiftNativeAdKey))
            return RemoteConfigHelpr.instance().FBGiftNativeAdKey;
        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return  "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return  "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        // Entries from here on are the ones this table has beyond the Facebook gift lookup, apart
        // from AUTOBACKGROUND_APP, which both share.
        if (context.getPackageName().equalsIgnoreCase(AppConstant.HUJI_COLLAGE_MAKER))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.COFFEE_NORMAL_APP))
            return "YOUR_ADMOB_GIFT_NATIVE_AD_UNIT_ID";


        // Unlisted packages get "".
        return "";
    }

    /*=======================================================Facebook Native Ad Key================================================================*/
    public static String getNativeAdFacebookIconId(Context context) {
        // Returns the Facebook native icon placement. Its override field, FBNativeAdKey, is shared
        // with getNativeAdFacebookId, so setting that field remotely makes both return the same
        // string.
        String packageName = context.getPackageName();
        if (!IsEmpty(RemoteConfigHelpr.instance().FBNativeAdKey))
            return RemoteConfigHelpr.instance().FBNativeAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        // PINKANALOG_APP is matched and given "", which is the same result as an unlisted package.
        // getNativeAdFacebookId does return a built-in value for it.
        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.CANONCAM_APP))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.NIGHTEIGHTCAM))
            return "YOUR_FACEBOOK_NATIVE_ICON_PLACEMENT_ID";

        // Reached by unlisted packages, AUTOBACKGROUND_APP among them, when FBNativeAdKey is
        // unset.
        return "";
    }

    /**
     * Returns the Facebook native placement. Unlike the icon lookup, PINKANALOG_APP gets a
     * built-in value here. CANONCAM_APP and NIGHTEIGHTCAM are absent, and AUTOBACKGROUND_APP is
     * present.
     */
    public static String getNativeAdFacebookId(Context context) {
        String packageName = context.getPackageName();
        // The same FBNativeAdKey read as in the icon lookup. A non-empty value wins here too,
        // before any package comparison.
        if (!IsEmpty(RemoteConfigHelpr.instance().FBNativeAdKey))
            return RemoteConfigHelpr.instance().FBNativeAdKey;

        if (packageName.equalsIgnoreCase(AppConstant.GLITCHCAM_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GALDEVIO_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.GREENANALOG_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PARISANALOG_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.PINKANALOG_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COLLAGEPHOTO_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.KODAKFILM_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.COFFEECAM_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (packageName.equalsIgnoreCase(AppConstant.POLOIMAGE_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        if (context.getPackageName().equalsIgnoreCase(AppConstant.AUTOBACKGROUND_APP))
            return "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";

        // Packages not listed, for example CANONCAM_APP, get "" when FBNativeAdKey is unset.
        return "";
    }

}
