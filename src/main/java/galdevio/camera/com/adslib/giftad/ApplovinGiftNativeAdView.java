/*
 * Gift-slot native ad view backed by AppLovin native ads. startLoadNativeAd requests one ad. On
 * success it switches to the UI thread, stores the first ad returned, calls inflateAd, and then
 * notifies the GiftNativeAdView base through onViewAdLoaded; failures go to onViewAdFailedToLoad.
 * inflateAd fills the card inside adView from the base class, embeds an inline media card with an
 * "AD" label, sends one impression per ad object, and makes the button and the media open the ad's
 * click target. destoryAd only drops the reference to the ad.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.applovin.apps.demoapp.nativeads.carouselui.cards.InlineCarouselCardMediaView;
import com.applovin.apps.demoapp.nativeads.carouselui.cards.InlineCarouselCardState;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

import java.util.List;

import unnamed.DensityUtils;
import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class ApplovinGiftNativeAdView extends GiftNativeAdView {

    public ApplovinGiftNativeAdView(Context context) {
        super(context);
        init();
    }

    public ApplovinGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    //广告资源对象
    public AppLovinNativeAd appLovinNativeAd;

    /**
     * Holds the last ad whose impression was sent. Because it is compared by reference,
     * re-inflating the same ad sends no second impression, while each newly loaded ad sends one.
     * destoryAd does not clear it.
     */
    private AppLovinNativeAd impressionTrackedAd;

    public static String TAG = "FbNativeAdView";

    /**
     * Only clears the reference; no SDK release call is made. After this, isLoadAd returns false
     * and the click listeners stop doing anything.
     */
    @Override
    public void destoryAd() {
        super.destoryAd();
        try {

            if (appLovinNativeAd != null) {
                appLovinNativeAd = null;
            }
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Read on every inflateAd call, so it must be set before inflation. True switches to a white
     * card with black title and body text; false keeps the layout's colors.
     */
    public boolean isWhiteTheme = false;

    @Override
    public void inflateAd() {
        super.inflateAd();
        //广告内容生成
        //1.获得广告view
        try {
            // Views are looked up inside adView from the base class, which init fills with the
            // view_gift_nativead_applovin layout.
            CardView cardView = adView.findViewById(R.id.ad_unit);
            ImageView iv_applovin_icon = adView.findViewById(R.id.native_ad_icon);
            FrameLayout fl_applovin_media_container = adView.findViewById(R.id.native_ad_media_container);
            TextView tv_applovin_title = adView.findViewById(R.id.native_ad_social_context);
            TextView tv_applovin_desc = adView.findViewById(R.id.native_ad_body);
            Button btn_applovin_cta = adView.findViewById(R.id.native_ad_call_to_action);

            if (isWhiteTheme) {
                // 主题是白色的，需要另外处理
                // 卡片背景 设置为 白色
                cardView.setCardBackgroundColor(Color.WHITE);
                tv_applovin_title.setTextColor(Color.BLACK);
                tv_applovin_desc.setTextColor(Color.BLACK);
            }

            //2填充广告内容
            tv_applovin_desc.setText(appLovinNativeAd.getDescriptionText());
            tv_applovin_title.setText(appLovinNativeAd.getTitle());
            // The call-to-action button is always shown; a null CTA text falls back to "Visit".
            btn_applovin_cta.setVisibility(View.VISIBLE);
            if (appLovinNativeAd.getCtaText() != null) {
                btn_applovin_cta.setText(appLovinNativeAd.getCtaText());
            } else {
                btn_applovin_cta.setText("Visit");// 默认展示文字
            }

            // The icon is loaded only when the ad provides a URL, at a target size of 140 dp
            // converted to pixels; otherwise the ImageView keeps its current content.
            if (appLovinNativeAd.getIconUrl() != null) {
                AppLovinSdkUtils.safePopulateImageView(iv_applovin_icon, Uri.parse(appLovinNativeAd.getIconUrl()), AppLovinSdkUtils.dpToPx(getContext(), 140));
            }

            //inline video
            // Create cards
            InlineCarouselCardMediaView inline_card = new InlineCarouselCardMediaView(getContext());
            // The inline card receives the ad, a fresh card state, the SDK instance and a
            // main-thread handler before setUpView and autoplayVideo run.
            inline_card.setAd(appLovinNativeAd);
            inline_card.setCardState(new InlineCarouselCardState());
            inline_card.setSdk(AppLovinSdk.getInstance(getContext()));
            inline_card.setUiHandler(new Handler(Looper.getMainLooper()));

            // Populate views
            inline_card.setUpView();
            inline_card.autoplayVideo();


            // Clearing the container first stops repeated inflateAd calls from stacking extra
            // media cards and labels.
            fl_applovin_media_container.removeAllViews();
            FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // The media card fills the container and anchors to its top centre.
            flp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            fl_applovin_media_container.addView(inline_card, flp);

            // AD 字样
            TextView ad = new TextView(getContext());
            // The AD label is added after the media card, so it draws on top of it, at the top
            // right with a 2 dp top margin and a 5 dp right margin.
            ad.setText("AD");
            ad.setTextColor(Color.WHITE);
            ad.setTextSize(10);
            FrameLayout.LayoutParams flp_ad = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            flp_ad.gravity = Gravity.RIGHT | Gravity.TOP;
            flp_ad.topMargin = DensityUtils.dpToPx(getContext(), 2);
            flp_ad.rightMargin = DensityUtils.dpToPx(getContext(), 5);
            fl_applovin_media_container.addView(ad, flp_ad);


            // Track impression after you've added the ad to your view hierarchy
            if (impressionTrackedAd != appLovinNativeAd) {
            // The ad is recorded before the postback finishes, so a failed impression postback is
            // not retried for the same ad.
            impressionTrackedAd = appLovinNativeAd;
            // Both postback callbacks switch to the UI thread and then log "Post success" or "Post
            // failed" as the NativeAd value of the AppLovin event.
            appLovinNativeAd.trackImpression(new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String url) {
                    // Impression success!
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, "Post success");

                        }
                    });
                }

                @Override
                public void onPostbackFailure(String url, int errorCode) {

                    // Impression failed.
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, "Post failed");

                        }
                    });
                }
            });
            }


            // Set listeners
            btn_applovin_cta.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // The null check repeats isLoadAd, so a click after destoryAd logs nothing and
                    // opens nothing.
                    if (isLoadAd() && appLovinNativeAd != null) {

                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);

                        appLovinNativeAd.launchClickTarget(getContext());

                    }
                }
            });

            // The media card behaves like the button: it logs a Click and opens the same target.
            inline_card.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    if (isLoadAd() && appLovinNativeAd != null) {

                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);

                        appLovinNativeAd.launchClickTarget(getContext());
                    }
                }
            });

        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }

    /**
     * Only inflates the layout through the base class; the ad views are looked up later, in
     * inflateAd.
     */
    public void init() {
        super.init(R.layout.view_gift_nativead_applovin);

    }


    /**
     * True from a successful load until destoryAd clears the ad.
     */
    public boolean isLoadAd() {
        try {
            return appLovinNativeAd != null;
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Logs StartLoad and asks the SDK for exactly one ad. Exceptions thrown while sending the
     * request go to ExceptionLogger.
     */
    @Override
    public void startLoadNativeAd() {
        super.startLoadNativeAd();

        try {

            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_StartLoad);

            Log.e(TAG, "applovin nativead start");
            AppLovinSdk.getInstance(getContext()).getNativeAdService().loadNativeAds(1, new AppLovinNativeAdLoadListener() {
                @Override
                public void onNativeAdsLoaded(final List nativeAds) {
                    // Results arrive on an SDK callback, so the work is posted to the UI thread
                    // before any view is touched.
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {


                        @Override
                        public void run() {
                            DLog.e("applovin nativead loaded, assets not retrieved yet.");
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Success);

                            // Only the first element of the list is used, matching the request
                            // count of 1.
                            appLovinNativeAd = (AppLovinNativeAd) nativeAds.get(0);

                            // inflateAd runs before onViewAdLoaded, so the base class receives a
                            // view that is already filled.
                            inflateAd();
                            onViewAdLoaded(ApplovinGiftNativeAdView.this);
                        }
                    });
                }


                @Override
                public void onNativeAdsFailedToLoad(final int errorCode) {
                    // The error code is written to the debug log before the switch to the UI
                    // thread.
                    DLog.e("Native ad failed to load with error code " + errorCode);
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {


                        @Override
                        public void run() {
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Failed);
                            // The integer code is passed on as text, so code 204 becomes "204".
                            onViewAdFailedToLoad("" + errorCode, ApplovinGiftNativeAdView.this);

                        }
                    });
                }
            });
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }
}
