/*
 * Shows a Facebook Audience Network native ad. Each call to startLoadNativeAd creates a new
 * NativeAd for the unit id, keeps it in fbnativeAd and loads it with a listener. When the ad
 * loads, the listener binds it with inflateAd, notifies the base class and stamps the load time.
 * inflateAd fills in the title, body, sponsored label and call to action, adds the ad options view
 * and registers the layout so the SDK handles media, icon and clicks.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class FbNativeAdView extends NativeAdView {
    public static String TAG="FbNativeAdView";

    /**
     * The most recently requested ad; the listener ignores callbacks for any other ad object.
     */
    public NativeAd fbnativeAd;



    public FbNativeAdView(Context context) {
        super(context);
        init();
    }

    public FbNativeAdView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    /**
     * Destroys the ad and clears the field; any throwable is logged.
     */
    public void destoryAd() {
        try{
            if(fbnativeAd!=null){
                fbnativeAd.destroy();
                fbnativeAd=null;
            }
        }
        catch (Throwable t){
            ExceptionLogger.logException(t);

        }
    }

    @Override
    public void inflateAd() {
        super.inflateAd();

       // Drops any earlier registration before the views are registered again at the end, so
       // inflating twice does not leave the old binding in place.
       fbnativeAd.unregisterView();

        NativeAdLayout nativeAdLayout = findViewById(R.id.homecontainer);
        CardView cardView = findViewById(R.id.ad_unit);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), fbnativeAd, nativeAdLayout);
        // Cleared first so that repeated inflation keeps a single options view, inserted at index
        // 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        MediaView nativeAdIcon =adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle =  adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia =adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody =adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel =adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction =  adView.findViewById(R.id.native_ad_call_to_action);



        if(isWhiteTheme){
            cardView.setCardBackgroundColor(Color.WHITE);
            nativeAdBody.setTextColor(getResources().getColor(R.color.colorGray));
            nativeAdTitle.setTextColor(Color.BLACK);

        }

        // A nonzero bgColor overrides the card color that the white theme set above.
        if (bgColor != 0) {
            cardView.setCardBackgroundColor(bgColor);
        }

        nativeAdTitle.setText(fbnativeAd.getAdvertiserName());
        nativeAdBody.setText(fbnativeAd.getAdBodyText());
        // With no call to action the button is INVISIBLE and keeps its space, though its text is
        // still set.
        nativeAdCallToAction.setVisibility(fbnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbnativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbnativeAd.getSponsoredTranslation());

        // Only the card and the button are made clickable; the media and icon views are passed
        // separately for the SDK to fill.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(cardView);
        clickableViews.add(nativeAdCallToAction);
        fbnativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    public void init(){
        init(R.layout.view_nativead);
    }

    public boolean isLoadAd() {
        try{
            // Requires both a held ad and the SDK reporting it as loaded, so a request still in
            // flight counts as not loaded.
            return (fbnativeAd!=null&&fbnativeAd.isAdLoaded());
        }catch (Throwable t){
            return false;
        }
    }

    @Override
    public void startLoadNativeAd() {
        startLoadNativeAd(AdsKey.getNativeAdFacebookId(getContext()));
    }

    @Override
    public void startLoadNativeAd(String adId) {
        super.startLoadNativeAd(adId);
        try {
            EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd,
                    EventHelpr.AD_StartLoad);

            DLog.e("facebook nativead start");

            // Each call replaces the field with a new ad; callbacks from an earlier request then
            // fail the identity check below and are dropped.
            fbnativeAd = new NativeAd(getContext(), adId);
            NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    if (fbnativeAd == null || fbnativeAd != ad) {
                        return;
                    }
                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd,
                            EventHelpr.AD_Failed);
                    // The SDK's error message, not a numeric code, is passed on as the failure
                    // reason.
                    onViewAdFailedToLoad(adError.getErrorMessage(), FbNativeAdView.this);
                    DLog.e("facebook nativead error :" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (fbnativeAd == null || fbnativeAd != ad) {
                        return;
                    }
                    DLog.e("facebook nativead loaded");

                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd,
                            EventHelpr.AD_Success);


                    // The ad is bound before onViewAdLoaded, so listeners receive a filled view.
                    inflateAd();

                    onViewAdLoaded(FbNativeAdView.this);

                    setCurrentLoadNativeAdTime();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    onViewAdClicked(FbNativeAdView.this);
                    DLog.e("facebook nativead clicked :");

                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd,
                            EventHelpr.AD_Click);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd,
                            "Impression");

                    // Native ad impression
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    // Native ad finished downloading all assets


                }
            };
            // Request an ad
            NativeAd.NativeLoadAdConfig loadAdConfig = fbnativeAd.buildLoadAdConfig()
                    .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                    .withAdListener(adListener).build();

            // The config asks the SDK to cache all media and attaches the listener above.
            fbnativeAd.loadAd(loadAdConfig);

        }catch (Throwable t){
            ExceptionLogger.logException(t);
        }
    }

}
