/*
 * Holds one shared set of settings for two in-app promotion slots, each with a title, content
 * text, image URL, target app id and circle-crop flag, and binds them to views. downloadConfig
 * first applies the JSON string last saved in shared preferences, then, at most once a day,
 * downloads a fresh one, saves it and applies it again. handleAdsConfigJson copies the entry for
 * the running package into the fields and fills empty targets with built-in defaults. The handle
 * methods read those fields when called, fill defaults again if the target is still empty, load
 * the image, set the text and wire a click that logs an event and opens the target app. Views
 * bound before the download callback finishes show the older values, while click listeners read
 * the target field at click time.
 */
package galdevio.camera.com.adslib.locads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ImageRequestOptions;
import unnamed.AppInfoUtil;
import android.text.TextUtils;
import unnamed.ImageLoader;
import unnamed.ConfigDownloader;
import unnamed.ExceptionLogger;
import unnamed.LoadPriority;
import unnamed.DiskCacheMode;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.AppConstant;
import galdevio.camera.com.commonlib.GoogleplayHelpr;
import galdevio.camera.com.commonlib.NewSharedPreferencesUtil;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;

/**
 * Slot-one fields have no suffix and slot-two fields end in 2; every field is public and mutable,
 * so other code can read or overwrite them between binding calls.
 */
public class LocalConfig {

    public String myAdTitle2 = "";
    public String myAdImage2 = "";
    public String myAdContent2 = "";
    public String myAdUrl2 = "";
    public boolean needCircle2 = false;

    public String myAdTitle = "";
    public String myAdContent = "";
    public String myAdImage = "";
    public String myAdUrl ="";
    public boolean needCircle = false;
    /**
     * When true, the binding methods show a slot even if the caller's show flag is false or the
     * user has bought everything.
     */
    public boolean needShow = false;
    /**
     * Set only when the config has a non-null directShowAds value; otherwise it keeps its last
     * value, false at start.
     */
    public boolean directShowAds = false;
    /**
     * Starts true and changes only when needShowBannerAds parses as a boolean.
     */
    public boolean needShowBannerAds =true;
    /**
     * Shared instance created lazily by instance(); being public, it can also be assigned
     * directly.
     */
    public static LocalConfig localConfig;

    /**
     * Builds 200x200 image options whose placeholder and error image are the same drawable, picked
     * by substring: a URL containing coffee_new gets the coffee_new drawable, any other URL gets
     * kodak_new.
     */
    public static ImageRequestOptions getGlideOptions(String url) {
        int defaultRes = R.drawable.kodak_new;
        ImageRequestOptions options = new ImageRequestOptions();
        if(url.contains("coffee_new")){
            defaultRes = R.drawable.coffee_new;
        }
        return options.override(200, 200).placeholder(defaultRes).error(defaultRes).priority(LoadPriority.NORMAL).diskCacheStrategy(DiskCacheMode.DEFAULT);
    }
    /**
     * Parses the saved config into the fields; each key group has its own try block, so a missing
     * or bad key only stops the rest of its own group.
     */
    private String handleAdsConfigJson(Context context) {
        String configStr = NewSharedPreferencesUtil.getStr(context, "currentAdsconfiginfo", "");
        JSONObject adsinfo = null;

        String packageName = context.getPackageName();

        JSONObject infoJaon = null;
        try {
            // An empty or malformed string leaves infoJaon null, so the lookup below throws and
            // adsinfo stays null; each later block then throws too and is caught, leaving the
            // fields as they were before the fallbacks run.
            infoJaon = new JSONObject(configStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The config holds one object per app, keyed by package name; if this package has no
            // entry, adsinfo stays null.
            adsinfo = infoJaon.getJSONObject(packageName);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


        // getString throws on a missing key, so fields before it in this group are updated and the
        // rest keep old values; for example, without adurl the title and image change but url,
        // content and needCircle do not.
        try {
            myAdTitle=adsinfo.getString("adtitle");
            myAdImage=adsinfo.getString("adimage_new");
            myAdUrl=adsinfo.getString("adurl");
            myAdContent=adsinfo.getString("adcontent");
            needCircle=adsinfo.getBoolean("needCircle");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

        try {
            // isNull is true for both an absent key and a JSON null, so either case keeps the
            // previous directShowAds value.
            if(!adsinfo.isNull("directShowAds")){
                directShowAds=adsinfo.getBoolean("directShowAds");
            }
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }

        // Slot two is parsed in its own block so a missing slot-two key does not stop slot one
        // from being applied.
        try {
            myAdTitle2=adsinfo.getString("adtitle2");
            myAdImage2=adsinfo.getString("adimage2_new");
            myAdUrl2=adsinfo.getString("adurl2");
            myAdContent2=adsinfo.getString("adcontent2");
            needCircle2=adsinfo.getBoolean("needCircle2");
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }


        try {
            needShow=adsinfo.getBoolean("needShow");
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }

        try {
            needShowBannerAds =adsinfo.getBoolean("needShowBannerAds");
        } catch (Throwable throwable) {
            ExceptionLogger.log(throwable);
        }


        // Runs whenever no target was parsed; the app name, not the package, picks which built-in
        // promotion fills the slot. Slot two below compares against a different app constant.
        if(myAdUrl.length()==0){
            if (AppInfoUtil.getAppName(context).equalsIgnoreCase(AppConstant.KODAKFILM_APP)){
                myAdUrl = "com.camerafilter.coffeecamera.procamera";
                myAdContent = "Coffee Cam";
                myAdImage = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }else {
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle = "AD";
                myAdContent = "Koda Cam";
                myAdImage = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/koda_new.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }

        if(myAdUrl2.length()==0){
            if (AppInfoUtil.getAppName(context).equalsIgnoreCase(AppConstant.CANONCAM_APP)){
                myAdUrl2 = "com.camerafilter.coffeecamera.procamera";
                myAdContent2 = "Coffee Cam";
                myAdImage2 = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }else {
                myAdUrl2 = "com.camerafilter.analogfilter.canoncam";
                myAdContent2 = "Canon";
                myAdImage2 = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/conon_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";
            }
        }
        return "";
    }

    /**
     * Lazily creates the shared instance on first call; later calls return the same object with
     * whatever fields earlier calls set.
     */
    public static LocalConfig instance() {
        if (localConfig == null) {
            localConfig = new LocalConfig();
        }

        return localConfig;
    }


    // The remote config is requested again only after a day has passed.
    private boolean needRequest(Context context) {
        // With nothing stored the default 0 makes the difference the whole current epoch time, so
        // the first call requests; later, 24*60*60*1000 = 86,400,000 ms must pass, e.g. a stored
        // 1,000 gives true only once now exceeds 86,401,000.
        long timeOld = NewSharedPreferencesUtil.getLong(context, "config_requesttime", 0);
        return System.currentTimeMillis() - timeOld > 24 * 60 * 60 * 1000L;
    }


    /**
     * Overwrites the previously saved config with the raw downloaded text that handleAdsConfigJson
     * parses.
     */
    private void saveCurrentAdsConifg(Context context,String message) {
        NewSharedPreferencesUtil.setStr(context, "currentAdsconfiginfo", message);
    }


    private void setLastConfigRequestTime(Context context) {
        NewSharedPreferencesUtil.setLong(context, "config_requesttime", System.currentTimeMillis());
    }

    /**
     * Refreshes the fields from the cache at once and from the network at most daily; any
     * throwable in the synchronous part is logged and ends the call.
     */
    public void downloadConfig(Context context) {

        try {

            // The context is cast to Activity here, so a failed cast throws before the cache is
            // applied and is caught below.
            RemoteConfigHelpr.instance().fetchData((Activity) context,null);
            // Applies the saved config before any network call so the fields are filled right
            // away, even when offline.
            handleAdsConfigJson(context);
            boolean needdown = needRequest(context);
            if (needdown) {
                // The callback can run after views are bound; it rewrites the shared fields but
                // does not rebind any view.
                ConfigDownloader.download(context, "test_mynew2.0.txt", (success, content) -> {
                    if(success&&content!=null){
                        try {
                            saveCurrentAdsConifg(context,content);
                            handleAdsConfigJson(context);
                            // The request time is stored only after a successful, non-null
                            // download, so a failed one is retried on the next call instead of
                            // waiting a day.
                            setLastConfigRequestTime(context);
                        } catch (Throwable throwable) {
                            ExceptionLogger.log(throwable);
                        }

                    }

                });
            }
        }catch (Throwable e){
            ExceptionLogger.log(e);
        }


    }

    /**
     * Returns the slot-one content text as last parsed or filled by a fallback.
     */
    public String getLocalAdTextView(Activity activity) {
        return myAdContent;

    }

    public String getLocalAdTextView2(Activity activity) {
        return myAdContent2;

    }





    /**
     * Shows slot one when the user has not bought everything, or whenever needShow is set.
     */
    public void handleConfigView(final Activity activity, View adview, ImageView mimageView, TextView txtAd) {

        handleConfigView(!PurchaseHelpr.hasAllBuy(activity), activity, adview, mimageView, txtAd);
    }


    /**
     * Binds slot two to an existing view, hiding it when there is nothing to show; unlike the
     * slot-one path it applies no built-in target fallback.
     */
    public void handleConfigView2(final Activity activity, View adview, ImageView mimageView, TextView txtAd) {
        int len = myAdUrl2.length();
        if(myAdTitle2.length()==0){
            myAdTitle2 = "AD";
        }
        // For example, needShow false and hasAllBuy true hides the view; needShow true but an
        // empty myAdUrl2 also hides it, since a target is required.
        boolean needAdView = (needShow || !PurchaseHelpr.hasAllBuy(activity)) && len > 0;
        if (needAdView) {
            EventHelpr.logFabricEvent("LocalAds_Event", "config2", "show");
            adview.setVisibility(View.VISIBLE);
            adview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventHelpr.logFabricEvent("LocalAds_Event", "config2", "click");
                    GoogleplayHelpr.openApp(myAdUrl2, activity);
                }
            });
            if (mimageView != null) {

                ImageRequestOptions options = getGlideOptions(myAdImage2);
                // circleCrop returns a new options object, so the result is reassigned before use.
                if (needCircle2) {
                    options = (ImageRequestOptions) options.circleCrop();
                }

                // The check matches gif anywhere in the URL, not only the file extension.
                if (myAdImage2.contains("gif")) {
                    ImageLoader.with(activity).asGif().apply(options).load(myAdImage2).into(mimageView);

                } else {
                    ImageLoader.with(activity).asImage().apply(options).load(myAdImage2).into(mimageView);
                }

            }
            if (txtAd != null) {
                txtAd.setText(myAdTitle2);

            }

        } else {
            adview.setVisibility(View.GONE);
        }

    }

    /**
     * Slot-one card binding with default options built from the current image URL, taken before
     * any fallback in the callee replaces it.
     */
    public void handleConfigViewForCardView(final Activity activity, boolean needShowConfigAds, View adview, ImageView mimageView, TextView txtAd) {

        handleConfigViewForCardView(activity, needShowConfigAds, adview, mimageView, txtAd, getGlideOptions(myAdImage));


    }

    /**
     * Binds slot two to a card using the caller's options as given, so no circle crop is added
     * here even when needCircle2 is set.
     */
    public void handleConfigViewForCardView2(final Activity activity, boolean needShowConfigAds, View adview, ImageView mimageView, TextView txtAd, ImageRequestOptions options) {


        if(myAdUrl2.length()==0){
            if (AppInfoUtil.getAppName(activity).equalsIgnoreCase(AppConstant.KODAKFILM_APP)){
                myAdUrl2 = "com.camerafilter.coffeecamera.procamera";
                myAdTitle2 = "AD";
                myAdContent2 = "Coffee Cam";
                myAdImage2 = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }else {
                myAdUrl2 = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle2 = "AD";

                myAdContent2 = "Koda Cam";
                myAdImage2 = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/koda_new.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }
        }


        if(myAdTitle2.length()==0){
            myAdTitle2 = "AD";
        }

        // The card variants never change adview visibility, so when both flags are false the view
        // keeps whatever visibility it had and gets no new click listener.
        if (needShow || needShowConfigAds) {
            EventHelpr.logFabricEvent("LocalAds_Event", "config2", "show");
            adview.setOnClickListener(view -> {
                EventHelpr.logFabricEvent("LocalAds_Event", "config2", "click");
                GoogleplayHelpr.openApp(myAdUrl2, activity);
            });
            if (mimageView != null) {
                if (myAdImage2.contains("gif")) {
                    ImageLoader.with(activity).asGif().apply(options).load(myAdImage2).into(mimageView);

                } else {
                    ImageLoader.with(activity).asImage().apply(options).load(myAdImage2).into(mimageView);
                }

            }
            if (txtAd != null) {
                {
                    // Prefers content over title; with content "" and no parsed title the text
                    // falls back to the default title AD.
                    if(!TextUtils.isEmpty(myAdContent2)){
                        txtAd.setText(myAdContent2);
                    }else {
                        txtAd.setText(myAdTitle2);
                    }
                }

            }


        }

    }

    /**
     * Builds a new clickable frame holding a full-size, center-cropped image for slot one; each
     * call creates fresh views and a fresh listener.
     */
    public FrameLayout handleConfigViewForIcon(final Activity activity) {

        // The show event is logged when the frame is built, not when it is attached or drawn.
        EventHelpr.logFabricEvent("LocalAds_Event", "config", "show");
        FrameLayout frame = new FrameLayout(activity);
        frame.setOnClickListener(view -> {
            EventHelpr.logFabricEvent("LocalAds_Event", "config", "click");
            GoogleplayHelpr.openApp(myAdUrl, activity);
        });
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        if (myAdImage.contains("gif")) {
            ImageLoader.with(activity).asGif().apply(getGlideOptions(myAdImage)).load(myAdImage).into(imageView);
        } else {
            ImageLoader.with(activity).asImage().apply(getGlideOptions(myAdImage)).load(myAdImage).into(imageView);
        }


        return frame;

    }

    /**
     * Same as handleConfigViewForIcon but for slot two, with its own event label and target.
     */
    public FrameLayout handleConfigViewForIcon2(final Activity activity) {

        EventHelpr.logFabricEvent("LocalAds_Event", "config2", "show");
        FrameLayout frame = new FrameLayout(activity);
        frame.setOnClickListener(view -> {
            EventHelpr.logFabricEvent("LocalAds_Event", "config2", "click");
            GoogleplayHelpr.openApp(myAdUrl2, activity);
        });
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (myAdImage2.contains("gif")) {
            ImageLoader.with(activity).asGif().apply(getGlideOptions(myAdImage2)).load(myAdImage2).into(imageView);
        } else {
            ImageLoader.with(activity).asImage().apply(getGlideOptions(myAdImage2)).load(myAdImage2).into(imageView);
        }


        return frame;

    }




    /**
     * Sets the slot-one title, not the content text; a null view is ignored.
     */
    public void setScreenAdsTextToView(TextView txtAd) {
        if (txtAd != null) {
            txtAd.setText(myAdTitle);
        }

    }

    /**
     * Binds slot one to an existing view, filling a built-in target when none was parsed, and sets
     * VISIBLE or GONE from needShow or the caller's flag.
     */
    public void handleConfigView(boolean needShowConfigAds, final Activity activity, View adview, ImageView mimageView, TextView txtAd) {

        if(myAdUrl.length()==0){
            if (AppInfoUtil.getAppName(activity).equalsIgnoreCase(AppConstant.KODAKFILM_APP)){
                myAdUrl = "com.camerafilter.coffeecamera.procamera";
                myAdTitle = "AD";
                myAdContent = "Coffee Cam";
                myAdImage = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }else {
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle = "AD";

                myAdContent = "KODA CAM";
                myAdImage = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/kodafilm.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }
        }


        // A parsed config can carry a target without a title, so the title is defaulted separately
        // from the target fallback.
        if(myAdTitle.length()==0){
            myAdTitle = "AD";
        }

        if (needShow || needShowConfigAds) {
            EventHelpr.logFabricEvent("LocalAds_Event", "config", "show");
            adview.setVisibility(View.VISIBLE);
            adview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventHelpr.logFabricEvent("LocalAds_Event", "config", "click");
                    GoogleplayHelpr.openApp(myAdUrl, activity);

                }
            });
            if (mimageView != null) {
                ImageRequestOptions options = getGlideOptions(myAdImage);
                if (needCircle) {
                    options = (ImageRequestOptions) options.circleCrop();
                }

                if (myAdImage.contains("gif")) {
                    ImageLoader.with(activity).asGif().apply(options).load(myAdImage).into(mimageView);

                } else {
                    ImageLoader.with(activity).asImage().apply(options).load(myAdImage).into(mimageView);
                }

            }
            if (txtAd != null) {
                // This full binding always shows the content text, even when it is empty, unlike
                // the card variant which falls back to the title.
                txtAd.setText(myAdContent);
            }


        } else {
            adview.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the card when the user has not bought everything, with default options from the
     * current slot-one image URL.
     */
    public void handleConfigViewForCardView(final Activity activity, View adview, ImageView mimageView, TextView txtAd) {


        handleConfigViewForCardView(activity, !(PurchaseHelpr.hasAllBuy(activity)), adview, mimageView, txtAd, getGlideOptions(myAdImage));


    }

    /**
     * The fallback fill here mirrors handleConfigView, so whichever binding runs first leaves the
     * same target in the shared fields.
     */
    public void handleConfigViewForCardView(final Activity activity, boolean needShowConfigAds, View adview, ImageView mimageView, TextView txtAd, ImageRequestOptions options) {


        if(myAdUrl.length()==0){
            if (AppInfoUtil.getAppName(activity).equalsIgnoreCase(AppConstant.KODAKFILM_APP)){
                myAdUrl = "com.camerafilter.coffeecamera.procamera";
                myAdTitle = "AD";
                myAdContent = "Coffee Cam";
                myAdImage = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/coffee_new.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }else {
                myAdUrl = "com.camerafilter.kedakcam.insta.yellowsun.retrofilter";
                myAdTitle = "AD";

                myAdContent = "Koda Cam";
                myAdImage = "https://firebasestorage.googleapis.com/v0/b/your-project.appspot.com/o/koda_new.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";

            }
        }



        if(myAdTitle.length()==0){
            myAdTitle = "AD";
        }

        if (needShow || needShowConfigAds) {
            EventHelpr.logFabricEvent("LocalAds_Event", "config", "show");
            adview.setOnClickListener(view -> {
                EventHelpr.logFabricEvent("LocalAds_Event", "config", "click");
                GoogleplayHelpr.openApp(myAdUrl, activity);
            });
            if (mimageView != null) {
                if (myAdImage.contains("gif")) {
                    ImageLoader.with(activity).asGif().apply(options).load(myAdImage).into(mimageView);

                } else {
                    ImageLoader.with(activity).asImage().apply(options).load(myAdImage).into(mimageView);
                }

            }
            if (txtAd != null) {
                {
                    // Empty content falls back to the title, which the step above guarantees is at
                    // least AD.
                    if(!TextUtils.isEmpty(myAdContent)){
                        txtAd.setText(myAdContent);
                    }else {
                        txtAd.setText(myAdTitle);
                    }
                }

            }


        }

    }


}
