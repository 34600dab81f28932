/*
 * Shows a Facebook native ad inside a gift ad view. startLoadNativeAd creates a NativeAd for the
 * gift placement from AdsKey and loads it. Its listener passes load, error and click results to
 * the base view's onView callbacks, and ignores results from an ad that is no longer current. On
 * load, inflateAd runs first: it binds the ad's text, call to action, sponsored label and
 * AdChoices icon into the layout that init supplies, then registers the views for interaction.
 * destoryAd releases the NativeAd, after which isLoadAd reports false.
 */
package galdevio.camera.com.adslib.giftad;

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
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class FbGiftNativeAdView extends GiftNativeAdView{
    public static String TAG = "FbNativeAdView";
    /**
     * When true, inflateAd paints the card white and the title, body and sponsored label black.
     * Only inflateAd reads it, so it must be set before that runs.
     */
    public boolean isWhiteTheme = false;
    /**
     * The ad being loaded or shown. Each startLoadNativeAd replaces it, and destoryAd nulls it.
     * The listener compares callbacks against it, so results from a replaced or destroyed ad are
     * dropped.
     */
    public NativeAd fbnativeAd;
    public FbGiftNativeAdView(Context context) {
        super(context);
        // Both constructors pass the Facebook layout to the base view, so the findViewById calls
        // in inflateAd find these ids.
        init();
    }

    public FbGiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void destoryAd() {
        super.destoryAd();
        try {
            // Nulling the field makes isLoadAd return false and makes late listener callbacks
            // return early. A throwable from the SDK is printed and swallowed.
            if(fbnativeAd != null){
                fbnativeAd.destroy();
                fbnativeAd = null;
            }
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }

    @Override
    public void inflateAd() {
        super.inflateAd();
        // inflateAd runs once on load and again when the manager's showAd displays the view, so
        // earlier registrations are removed before registering again.
        fbnativeAd.unregisterView();

        // Add the AdChoices icon
        LinearLayout adChoicesContainer=findViewById(R.id.ad_choices_container);

        NativeAdLayout homecontainer=findViewById(R.id.homecontainer);
        CardView cardViewadunit = findViewById(R.id.ad_unit);

        // The AdOptionsView is built against the NativeAdLayout root. Clearing the container first
        // keeps repeated inflates from stacking several AdChoices icons.
        AdOptionsView adOptionsView = new AdOptionsView(getContext(), fbnativeAd, homecontainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // These views are looked up in adView, the base view's inflated content, rather than in
        // this view.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle= adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia1= adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody  = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        if(isWhiteTheme){
            cardViewadunit.setCardBackgroundColor(Color.WHITE);
            nativeAdBody.setTextColor(Color.BLACK);
            sponsoredLabel .setTextColor(Color.BLACK);
            nativeAdTitle.setTextColor(Color.BLACK);
        }

        // If the ad returns null, the title and body keep whatever text the layout already holds.
        if(fbnativeAd.getAdvertiserName()!= null) {
            nativeAdTitle.setText(fbnativeAd.getAdvertiserName());
        }
        if(fbnativeAd.getAdBodyText()!= null){
            nativeAdBody  .setText(fbnativeAd.getAdBodyText());
        }
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(fbnativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbnativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbnativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are passed as clickable. The body and
        // sponsored label are left out.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        fbnativeAd.registerViewForInteraction(
                adView, nativeAdMedia1, nativeAdIcon, clickableViews);

    }

    public void init(){
        init(R.layout.view_gift_nativead_fb);
    }

    /**
     * True only when an ad object exists and the SDK reports it loaded. Any exception counts as
     * not loaded.
     */
    public boolean isLoadAd(){
        try{
            return fbnativeAd != null && fbnativeAd.isAdLoaded();
        }catch (Throwable e){
            return false;
        }

    }
    @Override
    public void startLoadNativeAd() {
        super.startLoadNativeAd();
        try {

            EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd, EventHelpr.AD_StartLoad);
            DLog.e("facebook nativead start");

            // Each call makes a fresh NativeAd, so the identity checks in the listener below treat
            // every earlier ad as stale.
            fbnativeAd = new NativeAd(getContext(), AdsKey.getGiftNativeAdFacebookId(getContext()));
            fbnativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // A late error from a destroyed or replaced ad must not report a failure for
                    // the current one.
                    if(fbnativeAd == null || fbnativeAd != ad){
                        return;
                    }
                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd, EventHelpr.AD_Failed);
                    // This view is passed on as the failed source, so a listener can tell which
                    // network failed.
                    onViewAdFailedToLoad(adError.getErrorMessage(), FbGiftNativeAdView.this);
                    DLog.e("facebook nativead error :" + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ignore callbacks from an ad that is no longer current
                    if(fbnativeAd == null || fbnativeAd != ad){
                        return;
                    }

                    DLog.e("facebook nativead loaded");
                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd, EventHelpr.AD_Success);

                    // Views are bound before listeners hear of the load, so a listener that shows
                    // the view at once gets filled content. The load time is recorded last.
                    inflateAd();

                    onViewAdLoaded(FbGiftNativeAdView.this);
                    setCurrentLoadNativeAdTime();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Clicks are not checked against the current ad the way load and error
                    // callbacks are.
                    onViewAdClicked(FbGiftNativeAdView.this);
                    DLog.e("facebook nativead clicked :");
                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Impressions are only logged; nothing is passed to the listener.
                    EventHelpr.logFabricEvent(EventHelpr.AD_FB, EventHelpr.AD_NativeAd, "Impression");
                }
            });

            // A failure while creating or starting the load is printed and swallowed, so no
            // failure callback is sent for it.
            fbnativeAd.loadAd();

        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
    }


}
