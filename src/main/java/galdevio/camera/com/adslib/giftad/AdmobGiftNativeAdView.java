/*
 * Gift-slot native ad view backed by AdMob unified native ads. startLoadNativeAd builds an
 * AdLoader on first use and reuses it for later requests. Its load callback destroys any
 * previously held ad, stores the new one, logs the result and notifies the GiftNativeAdView base
 * through onViewAdLoaded. inflateAd binds the stored ad's assets into the UnifiedNativeAdView that
 * init found in the layout. destoryAd destroys the ad and drops the loader, so the next load
 * builds a new one. Failures and clicks are forwarded to the base class hooks and logged under the
 * "Admob" event.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class AdmobGiftNativeAdView extends GiftNativeAdView {

    /**
     * Found in init, so it is set once construction finishes; inflateAd relies on it being
     * non-null.
     */
    public UnifiedNativeAdView admobnativeadview;

    /**
     * Both constructors call init, so the layout and admobnativeadview exist before any load or
     * inflate call.
     */
    public AdmobGiftNativeAdView(Context context) {
        super(context);
        init();
    }

    public AdmobGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }


    //广告资源对象
    public UnifiedNativeAd nativeAd;
    /**
     * Created lazily by startLoadNativeAd and kept for later loads. Setting it to null in
     * destoryAd forces a rebuild, which also rereads the ad unit ID from AdsKey.
     */
    public AdLoader adLoader;

    public static String TAG = "AdmobNativeAdView";


    /**
     * Runs the base teardown first, then drops the loader and destroys the held ad. Errors are
     * swallowed, so a failed destroy still leaves the view usable.
     */
    @Override
    public void destoryAd() {
        super.destoryAd();
        try {
            adLoader = null;

            if (nativeAd != null) {
                nativeAd.destroy();
                nativeAd = null;
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public boolean isWhiteTheme = false;

    /**
     * Returns before calling the base class when no ad is held, so calling this before a
     * successful load, or after destoryAd, leaves the view untouched.
     */
    @Override
    public void inflateAd() {
        if (nativeAd == null) {
            return;
        }
        super.inflateAd();
        //广告内容生成
        //1.获得广告view
        MediaView mediaView = findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each asset view is registered on the UnifiedNativeAdView before setNativeAd is called at
        // the end, so the SDK knows which views show which asset and can attribute clicks to them.
        admobnativeadview.setMediaView(mediaView);
        admobnativeadview.setHeadlineView(findViewById(R.id.ad_headline));
        admobnativeadview.setBodyView(findViewById(R.id.ad_body));
        admobnativeadview.setCallToActionView(findViewById(R.id.ad_call_to_action));
        admobnativeadview.setIconView(findViewById(R.id.ad_app_icon));
        admobnativeadview.setPriceView(findViewById(R.id.ad_price));
        admobnativeadview.setStarRatingView(findViewById(R.id.ad_stars));
        admobnativeadview.setStoreView(findViewById(R.id.ad_store));
        admobnativeadview.setAdvertiserView(findViewById(R.id.ad_advertiser));


        //2bind title, desc and photo from Ad to view
        ((TextView) admobnativeadview.getHeadlineView()).setText(nativeAd.getHeadline());
        // Missing text assets become INVISIBLE, which keeps their space in the layout so the
        // neighbouring views do not shift.
        if (nativeAd.getBody() == null) {
            admobnativeadview.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            admobnativeadview.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) admobnativeadview.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            admobnativeadview.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            admobnativeadview.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) admobnativeadview.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // A missing icon becomes GONE, so unlike the text assets it gives up its space.
        if (nativeAd.getIcon() == null) {
            admobnativeadview.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) admobnativeadview.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            admobnativeadview.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            admobnativeadview.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            admobnativeadview.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) admobnativeadview.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            admobnativeadview.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            admobnativeadview.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) admobnativeadview.getStoreView()).setText(nativeAd.getStore());
        }

        // The rating arrives as a Double and is narrowed to float for the RatingBar; a null rating
        // hides the bar instead.
        if (nativeAd.getStarRating() == null) {
            admobnativeadview.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) admobnativeadview.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            admobnativeadview.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            admobnativeadview.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) admobnativeadview.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            admobnativeadview.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        //3.设置管理器为原生广告管理类
        admobnativeadview.setNativeAd(nativeAd);


    }

    /**
     * Inflates the layout through the base class and keeps a reference to the UnifiedNativeAdView
     * that inflateAd fills.
     */
    public void init() {
        super.init(R.layout.view_gift_nativead_admob);
        admobnativeadview = findViewById(R.id.admobnativeadview);


    }


    /**
     * True from a successful load until destoryAd releases the ad.
     */
    public boolean isLoadAd() {
        try {
            return nativeAd != null;
        } catch (Throwable e) {
        }

        return false;
    }

    /**
     * Runs the base teardown, then releases the ad and loader through destoryAd.
     */
    @Override
    public void startDestoryView() {
        super.startDestoryView();
        destoryAd();
    }

    /**
     * Logs StartLoad on every call, even when the loader already exists. Any exception while
     * building the loader or requesting an ad is swallowed.
     */
    @Override
    public void startLoadNativeAd() {
        super.startLoadNativeAd();

        try {
            EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_StartLoad);

            if (adLoader == null) {
                // The ad unit ID comes from AdsKey for this context; it is read only when a new
                // loader is built.
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), AdsKey.getGiftNativeAdAdmobId(getContext()));

                //一个广告加载成功时的回调
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {

                        //若广告资源管理类已被实例化则先清除
                        if (nativeAd != null) {
                            // Destroying the old ad before replacing it means only one
                            // UnifiedNativeAd is held at a time.
                            nativeAd.destroy();
                        }
                        nativeAd = ad;
                        DLog.e("admob nativead loaded");

                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_Success);

                        // The base class is told the view has an ad only after nativeAd is set, so
                        // isLoadAd and inflateAd already see the new ad. The load time is recorded
                        // after that call returns.
                        onViewAdLoaded(AdmobGiftNativeAdView.this);

                        setCurrentLoadNativeAdTime();

                    }

                });


                // Video ads start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                builder.withNativeAdOptions(adOptions);


                //设置广告导入时的监听器
                adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_Failed);
                        onViewAdFailedToLoad(errorCode + "", AdmobGiftNativeAdView.this);

                        Log.e(TAG, "admob nativead error :" + errorCode);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        onViewAdClicked(AdmobGiftNativeAdView.this);

                        Log.e(TAG, "admob nativead clicked :");
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();

                    }

                }).build();

            }


            // Every call sends a fresh request through the same loader, so repeated calls can each
            // deliver an ad that replaces the previous one.
            adLoader.loadAd(new AdRequest.Builder().build());


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
