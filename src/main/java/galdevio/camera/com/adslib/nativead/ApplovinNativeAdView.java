/*
 * Shows an AppLovin native ad and plays its media through an inline carousel card view.
 * startLoadNativeAd asks the SDK's native ad service for the next ad. On success, the callback
 * moves onto the UI thread, keeps the first ad of the list in appLovinNativeAd, binds it with
 * inflateAd and then notifies the base class. inflateAd fills in the text, icon and media, tracks
 * one impression per ad object and wires clicks to the ad's click target. impressionTrackedAd
 * carries state across repeated inflations so an ad's impression is not tracked twice.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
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

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class ApplovinNativeAdView extends NativeAdView {
    public static String TAG="FbNativeAdView";

    /**
     * The ad currently shown; the load callback sets it on the UI thread, and inflateAd and the
     * click listeners read it.
     */
    public AppLovinNativeAd appLovinNativeAd;

    /**
     * The last ad whose impression was sent, compared by identity in inflateAd.
     */
    private AppLovinNativeAd impressionTrackedAd;



    public ApplovinNativeAdView(Context context) {
        super(context);
        init();
    }

    public ApplovinNativeAdView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    /**
     * Only drops the reference, so isLoadAd turns false and the click listeners stop launching the
     * click target.
     */
    public void destoryAd() {
        try{
            if(appLovinNativeAd!=null){
                appLovinNativeAd=null;
            }
        }
        catch (Throwable t){
            ExceptionLogger.logException(t);
        }
    }

    @Override
    public void inflateAd() {
        super.inflateAd();

        // Everything below runs inside one try block; a throwable, for example from a missing view
        // or a missing ad, is logged and leaves the remaining steps undone.
        try{
            CardView cardView = adView.findViewById(R.id.ad_unit);
            ImageView iconView = adView.findViewById(R.id.native_ad_icon);
            TextView socialContent = adView.findViewById(R.id.native_ad_social_context);
            TextView bodyText = adView.findViewById(R.id.native_ad_body);
            Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // The white theme gives a white card with dark text; a nonzero bgColor, applied next,
            // overrides the card color.
            if(isWhiteTheme){
                cardView.setCardBackgroundColor(Color.WHITE);
                socialContent.setTextColor(Color.BLACK);
                bodyText.setTextColor(getResources().getColor(R.color.colorGray));
            }

            try {
                if (bgColor != 0) {
                    cardView.setCardBackgroundColor(bgColor);
                }

            }catch (Throwable t){
                ExceptionLogger.logException(t);
            }

            bodyText.setText( appLovinNativeAd.getDescriptionText() );
            socialContent.setText( appLovinNativeAd.getTitle() );
            callToAction.setVisibility( View.VISIBLE );
            // Falls back to the label "Visit" when the ad gives no call-to-action text.
            if(appLovinNativeAd.getCtaText()!=null){
                callToAction.setText(appLovinNativeAd.getCtaText());
            }else{
                callToAction.setText("Visit");
            }

            // The icon is loaded from its URL, sized by 140 dp converted to pixels; with no URL,
            // the icon view is left as it is.
            if (appLovinNativeAd.getIconUrl() != null) {
                AppLovinSdkUtils.safePopulateImageView(iconView, Uri.parse( appLovinNativeAd.getIconUrl() ), AppLovinSdkUtils.dpToPx( getContext(), 140 ) );
            }

            // The media view is given the ad, a fresh card state, the SDK instance and a
            // main-thread handler before setUpView, and autoplay starts only after setup.
            InlineCarouselCardMediaView inlineCarouselCardMediaView = findViewById(R.id.native_ad_media_view);
            inlineCarouselCardMediaView.setAd(appLovinNativeAd);
            inlineCarouselCardMediaView.setCardState(new InlineCarouselCardState());
            inlineCarouselCardMediaView.setSdk(AppLovinSdk.getInstance(getContext()));

            inlineCarouselCardMediaView.setUiHandler(new Handler(Looper.getMainLooper()));
            inlineCarouselCardMediaView.setUpView();
            inlineCarouselCardMediaView.autoplayVideo();

            // Tracks once per ad object: inflating the same ad again skips this step, while a
            // newly loaded ad gets tracked.
            if (impressionTrackedAd != appLovinNativeAd) {
            impressionTrackedAd = appLovinNativeAd;
            appLovinNativeAd.trackImpression(new AppLovinPostbackListener() {
                @Override
                public void onPostbackSuccess(String urlString) {

                    // Each postback result is logged on the UI thread.
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                             EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, "Post success");
                        }
                    });
                }

                @Override
                public void onPostbackFailure(String urlString, int errorCode) {
                    AppLovinSdkUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, "Post failed");
                        }
                    });
                }
            });
            }

            // Both the button and the media view open the ad's click target, but only while an ad
            // is held.
            callToAction.setOnClickListener(view -> {
                if(isLoadAd()) {
                    if (appLovinNativeAd != null) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);
                        appLovinNativeAd.launchClickTarget(getContext());
                    }
                }
            });


            inlineCarouselCardMediaView.setOnClickListener(view -> {
                if(isLoadAd()) {
                    if (appLovinNativeAd != null) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);
                        appLovinNativeAd.launchClickTarget(getContext());
                    }
                }
            });
        }catch (Throwable t){
            ExceptionLogger.logException(t);

        }
    }

    public void init(){
        init(R.layout.view_nativead_applovin);
    }

    /**
     * True while an ad reference is held; destoryAd makes it false.
     */
    public boolean isLoadAd() {
        try{
            return (appLovinNativeAd!=null);
        }catch (Throwable t){
            ExceptionLogger.logException(t);

            return false;
        }
    }

    @Override
    public void startLoadNativeAd() {
        // The id is only handed to the base class; the SDK's native ad service chooses which ad to
        // load.
        startLoadNativeAd("");
    }

    @Override
    public void startLoadNativeAd(String adId) {
        super.startLoadNativeAd(adId);
        try {


            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd,
                    EventHelpr.AD_StartLoad);

            DLog.e("applovin nativead start");


            AppLovinSdk.getInstance(getContext()).getNativeAdService().loadNextAd( new AppLovinNativeAdLoadListener()
            {
                @Override
                public void onNativeAdsLoaded(final List<AppLovinNativeAd> nativeAds)
                {
                    // inflateAd and the listeners touch views, so the success work is posted to
                    // the UI thread.
                    AppLovinSdkUtils.runOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            DLog.e("applovin nativead loaded, assets not retrieved yet.");
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN,
                                    EventHelpr.AD_NativeAd, EventHelpr.AD_Success);

                            // Only the first ad of the returned list is used.
                            appLovinNativeAd = nativeAds.get( 0 );

                            // The ad is bound before onViewAdLoaded, so listeners receive a filled
                            // view.
                            inflateAd();

                            onViewAdLoaded(ApplovinNativeAdView.this);
                        }
                    } );
                }

                @Override
                public void onNativeAdsFailedToLoad(final int errorCode)
                {
                    DLog.e("Native ad failed to load with error code " + errorCode);
                    AppLovinSdkUtils.runOnUiThread( new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            EventHelpr.logFabricEvent(EventHelpr.AD_APPLOVIN, EventHelpr.AD_NativeAd, EventHelpr.AD_Failed);

                            // The integer error code is passed on as text.
                            onViewAdFailedToLoad(errorCode + "", ApplovinNativeAdView.this);
                        }
                    } );
                }
            } );

        }catch (Throwable t){
            // A throwable while starting the request is only logged; in that case no failure
            // callback reaches the base class.
            ExceptionLogger.logException(t);
            DLog.e("Native ad failed to load with error code CATCH THROWABLE");

        }
    }

}
