/*
 * Keeps one shared holder of ad keys, show rates, dialog texts and feature flags as public fields,
 * and updateData refreshes them from mFirebaseRemoteConfig. instance() builds the holder lazily
 * and runs initConfig and then updateData once. fetchData first parses ad JSON from saved
 * preferences or a bundled asset. It then attaches listeners that rerun updateData and then the
 * caller's Runnable, and it also calls updateData at once. The ad JSON lives in globalAdsModel,
 * which parseJsonWithGson2 replaces and saves, and the get...Model methods read from it.
 */
package galdevio.camera.com.commonlib.firebase;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AssetReader;
import unnamed.ErrorReporter;
import unnamed.jr0;
import unnamed.kr0;

import galdevio.camera.com.commonlib.BaseApplication;
import galdevio.camera.com.commonlib.DLog;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.R;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class RemoteConfigHelpr {

    /**
     * Set by the first call to instance() and reused by every later call.
     */
    public static RemoteConfigHelpr mhelpr;

    /**
     * Stays null if jr0.g() throws in initConfig. Later, updateData and the listener setup in
     * fetchData then throw, and their catch blocks handle it.
     */
    public jr0 mFirebaseRemoteConfig=null;

    /**
     * The object is stored in mhelpr before initConfig and updateData run. A failure in either is
     * printed, and the partly set-up instance is still kept and returned; later calls skip setup
     * entirely.
     */
    public static RemoteConfigHelpr instance(){
        if (mhelpr==null){
            try {
                mhelpr = new RemoteConfigHelpr();
                mhelpr.initConfig();
                mhelpr.updateData();
            }
            catch (Throwable e){
                e.printStackTrace();
            }
        }
        return mhelpr;
    }

    /**
     * These initial values hold only until updateData reads the matching key; each successful read
     * overwrites them.
     */
    public double gotoHandleActivityCountMax = 1;
    public boolean needShowBanner;

    public double randomShowAds = 0;
    public boolean tempNeedRootResumeScreenAd;

    public String FBScreenAdKey = "";
    public String FBBannerAdKey = "";
    public String FBRewardAdKey = "";
    public String FBNativeAdKey = "";
    public String FBGiftNativeAdKey = "";
    public String AdmobGiftNativeAdKey = "";


    public String AdmobRewardAdKey = "";
    public String AdmobScreenAdKey = "";
    public String AdmobBannerAdKey = "";

    public String AdcolonyRewardAdKey = "";
    public String AdcolonyScreenAdKey = "";
    public String AdcolonyBannerAdKey = "";


    public long InmobiRewardAdKey;
    public long InmobiScreenAdKey;
    public long InmobiBannerAdKey;
    public long InmobiNativeAdKey;


    public double canShowAdmobRewardAdRate = 100;
    public double canShowFBNativeAdRate = 100;
    public double ShowFBBannerAdRate;
    public double ShowAdmobBannerAdRate;
    public double ShowInmobiBannerAdRate;

    /**
     * canShowAppPurchaseViewScreenAd reads this as a chance out of 100: 0 never passes and 100 or
     * more always passes.
     */
    public double canShowAppPurchaseViewScreenAdRate;

    public double ShowShareAdRate = 100;
    public double ShowHomeAdRate = 100;

    public double ScreenAdShowSpacingTime = 4;
    public String loadAdTips = "";

    public String localPushConfig = "";
    public String localUpdateLogStr = "";

    public boolean openFiveStarLock=false;
    public double openFiveStarMaxAppOpenNum = 3;
    public boolean fiveStarToUnlockFilter;



    public boolean needShowRooDialog;
    public String rootDialogTitle = "";
    public String rootDialogContent = "";
    public String rootDialogButtonText = "";
    public String rootDialogButtonUrl = "";

    public boolean needShowNativeIconAd;
    public boolean needAutoBgRootIcon;


    public String collageBgJson = "";

    public String tiezhiInfoJson = "";

    private void initConfig(){
        try {
            // 12 hours in seconds: 12 × 3600 = 43200.
            long cacheExpiration = TimeUnit.HOURS.toSeconds(12);
            // If any step here throws, the error is printed and mFirebaseRemoteConfig keeps what
            // it had, which is null when g() itself failed.
            mFirebaseRemoteConfig = jr0.g();
            mFirebaseRemoteConfig.q(new kr0.b().d(cacheExpiration).c());
            mFirebaseRemoteConfig.r(R.xml.remote_config_defaults);
        }
        catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    /**
     * Preference key for the saved ad JSON. It is separate from the remote key "GlobalAdsJson"
     * that updateData reads.
     */
    public static String GlobalAdsJson = "AdsItemModel_globaladsjson";

    /**
     * context scopes only the completion listener, and runnable may be null. The three steps are
     * kept apart in their own try blocks, so a failure in one still lets the next run.
     */
    public void fetchData(Activity context, final Runnable runnable) {
        try {
            // The asset is read through BaseActivity.curActivity, not context, and its text is
            // handed to the preference lookup. The returned string is parsed only when non-empty,
            // and a null result throws here and is printed.
            String json = AssetReader.readAsset(BaseActivity.curActivity, "adsmodel_default.json");
            json = NewSharedPreferencesUtil.getStr(BaseApplication.context,GlobalAdsJson,json);
            if (!json.equalsIgnoreCase("")) {
                parseJsonWithGson2(json);
            }

        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        try {

            // Makes runnable run at most once, even when more than one of the completion, cancel
            // and failure listeners fires.
            final AtomicBoolean ran = new AtomicBoolean(false);
            mFirebaseRemoteConfig.d().addOnCompleteListener(context, task -> {
                try {
                    // updateData runs first so runnable sees refreshed fields. If it throws,
                    // runnable is skipped here and ran stays false, so the cancel or failure
                    // listener can still run it.
                    updateData();
                    if (runnable != null && ran.compareAndSet(false, true)) runnable.run();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }).addOnCanceledListener(() -> {
                if (runnable != null && ran.compareAndSet(false, true)) runnable.run();
            }).addOnFailureListener(e -> {
                if (runnable != null && ran.compareAndSet(false, true)) runnable.run();
            });
        }
        catch (Throwable t){
            t.printStackTrace();
        }


        try {
            // Refreshes fields now without waiting for any listener; failures here go to
            // ErrorReporter instead of the console.
            updateData();
        }
        catch (Throwable t){
            ErrorReporter.report(t);
        }
    }

    public boolean canShowAppPurchaseViewScreenAd(){
        // nextInt(100) yields 0 to 99. With a rate of 30, the values 0 to 29 pass, which is 30 of
        // 100 outcomes.
        Random rand = new Random();
        int v = rand.nextInt(100);
        return v < canShowAppPurchaseViewScreenAdRate;
    }


    /**
     * Each getter returns the matching section of globalAdsModel. It is null before any parse or
     * when the parsed JSON lacked that key.
     */
    public AdsItemModel getAdwardAdModel(){
        return globalAdsModel.getAdwardadModel();
    }
    public AdsItemModel getBannerModel(){
        return globalAdsModel.getBanneradModel();
    }
    public AdsItemModel getNativeAdIconModel(){
        return globalAdsModel.getNativeadIconModel();
    }
    public AdsItemModel getNativeAdModel(){
        return globalAdsModel.getNativeadModel();
    }
    public AdsItemModel getScreenAdModel(){
        return globalAdsModel.getScreenadModel();
    }

    /**
     * Starts with every section null until parseJsonWithGson2 replaces it.
     */
    public GlobalAdsModel globalAdsModel = new GlobalAdsModel();

    public void parseJsonWithGson2(String json) {
        // Null or empty input returns early and keeps the current model, so an empty remote value
        // never clears a loaded one.
        if (json==null || json.equalsIgnoreCase("")) return;
        try {
            Gson gson = new Gson();
            DLog.e("线上配置json：："+json);
            // Malformed JSON throws inside the try and is printed, leaving the current model
            // unchanged.
            GlobalAdsModel globalAdsModel = gson.fromJson(json, GlobalAdsModel.class);
            if (globalAdsModel != null && json.length() > 0) {
                // A successful parse is saved under GlobalAdsJson, where fetchData looks it up on
                // its next run.
                this.globalAdsModel = globalAdsModel;
                NewSharedPreferencesUtil.setStr(BaseApplication.context,GlobalAdsJson,json);
            } else {
                // When Gson yields null, the bundled asset is parsed instead, and that result is
                // not saved.
                json = AssetReader.readAsset(BaseActivity.curActivity, "adsmodel_default.json");
                this.globalAdsModel = gson.fromJson(json, GlobalAdsModel.class);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Reads in order and stops at the first failing read. Earlier fields keep their new values,
     * later fields keep their old ones, and the caller catches the Throwable.
     */
    public void updateData() throws Throwable{
        gotoHandleActivityCountMax = mFirebaseRemoteConfig.f("gotoHandleActivityCountMax");

        ShowFBBannerAdRate = (double) mFirebaseRemoteConfig.f("ShowFBBannerAdRate");
        ShowAdmobBannerAdRate = (double)mFirebaseRemoteConfig.f("ShowAdmobBannerAdRate");
        ShowInmobiBannerAdRate = (double)mFirebaseRemoteConfig.f("ShowInmobiBannerAdRate");
        needShowBanner =  mFirebaseRemoteConfig.e("needShowBanner");

        openFiveStarLock = mFirebaseRemoteConfig.e("openFiveStarLock");
        openFiveStarMaxAppOpenNum = mFirebaseRemoteConfig.f("openFiveStarMaxAppOpenNum");
        fiveStarToUnlockFilter =  mFirebaseRemoteConfig.e("fiveStarToUnlockFilter");

        tempNeedRootResumeScreenAd = mFirebaseRemoteConfig.e("tempNeedRootResumeScreenAd");


        //==========相应概率信息

        randomShowAds = mFirebaseRemoteConfig.f("randomShowAds");

        canShowAdmobRewardAdRate = (double) mFirebaseRemoteConfig.f("ShowAdmobRewardAdRate");
        canShowFBNativeAdRate = (double) mFirebaseRemoteConfig.f("ShowFBNativeAdRate");

        canShowAppPurchaseViewScreenAdRate = (double) mFirebaseRemoteConfig.f("canShowAppPurchaseViewScreenAdRate");

        FBScreenAdKey = mFirebaseRemoteConfig.i("FBScreenAdKey"); //插页
        FBBannerAdKey = mFirebaseRemoteConfig.i("FBBannerAdKey"); //横幅
        FBRewardAdKey = mFirebaseRemoteConfig.i("FBRewardAdKey"); //激励
        FBNativeAdKey = mFirebaseRemoteConfig.i("FBNativeAdKey"); //自定义
        AdmobRewardAdKey = mFirebaseRemoteConfig.i("AdmobRewardAdKey"); //激励
        AdmobScreenAdKey = mFirebaseRemoteConfig.i("AdmobScreenAdKey"); //插页
        AdmobBannerAdKey = mFirebaseRemoteConfig.i("AdmobBannerAdKey"); //横幅

        AdcolonyBannerAdKey = mFirebaseRemoteConfig.i("AdcolonyBannerAdKey");
        AdcolonyRewardAdKey = mFirebaseRemoteConfig.i("AdcolonyRewardAdKey");
        AdcolonyScreenAdKey = mFirebaseRemoteConfig.i("AdcolonyScreenAdKey");

        FBGiftNativeAdKey = mFirebaseRemoteConfig.i("FBGiftNativeAdKey"); //自定义
        AdmobGiftNativeAdKey = mFirebaseRemoteConfig.i("AdmobGiftNativeAdKey");

        InmobiRewardAdKey = (long) mFirebaseRemoteConfig.f("InmobiRewardAdKey"); //激励
        InmobiScreenAdKey = (long) mFirebaseRemoteConfig.f("InmobiScreenAdKey"); //插页
        InmobiBannerAdKey = (long) mFirebaseRemoteConfig.f("InmobiBannerAdKey"); //横幅
        InmobiNativeAdKey = (long) mFirebaseRemoteConfig.f("InmobiNativeAdKey"); //自定义

        // The (long) casts here and on ScreenAdShowSpacingTime drop any fraction before the value
        // is stored back as a double, so 4.5 would become 4.0.
        ShowShareAdRate = (long) mFirebaseRemoteConfig.f("ShowShareAdRate");
        ShowHomeAdRate = (long) mFirebaseRemoteConfig.f("ShowHomeAdRate");


        ScreenAdShowSpacingTime = (long) mFirebaseRemoteConfig.f("ScreenAdShowSpacingTime");
        loadAdTips = mFirebaseRemoteConfig.i("loadAdTips");


        localPushConfig = mFirebaseRemoteConfig.i("localPushConfig");
        localUpdateLogStr = mFirebaseRemoteConfig.i("localUpdateLogStr");

        needShowRooDialog =  mFirebaseRemoteConfig.e("needShowRooDialog");
        rootDialogButtonText = mFirebaseRemoteConfig.i("rootDialogButtonText");
        rootDialogButtonUrl = mFirebaseRemoteConfig.i("rootDialogButtonUrl");
        rootDialogContent = mFirebaseRemoteConfig.i("rootDialogContent");
        rootDialogTitle = mFirebaseRemoteConfig.i("rootDialogTitle");

        needShowNativeIconAd = mFirebaseRemoteConfig.e("needShowNativeIconAd");

        needAutoBgRootIcon = mFirebaseRemoteConfig.e("needAutoBgRootIcon");

        // An empty remote value makes parseJsonWithGson2 return early, so globalAdsModel keeps the
        // copy fetchData loaded from preferences or the asset.
        String json = mFirebaseRemoteConfig.i("GlobalAdsJson");
        parseJsonWithGson2(json);

        collageBgJson = mFirebaseRemoteConfig.i("collageBgJson");

        tiezhiInfoJson = mFirebaseRemoteConfig.i("tiezhiInfoJson");
    }
}
