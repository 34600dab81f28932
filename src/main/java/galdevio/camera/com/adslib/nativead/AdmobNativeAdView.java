/*
 * Shows an AdMob unified native ad inside a layout that the base view class inflates.
 * startLoadNativeAd builds or reuses an AdLoader for the given unit id and sends a request. When
 * an ad loads, the callback destroys any previous ad, stores the new one in nativeAd and notifies
 * the base class, but it does not fill the views. inflateAd later binds the stored ad's assets
 * into the layout and hands the ad to the UnifiedNativeAdView. After destoryAd releases the ad,
 * isLoadAd reports false and inflateAd does nothing until another ad arrives.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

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

public class AdmobNativeAdView extends NativeAdView {
    public static String TAG="AdmobNativeAdView";
    /**
     * Found in init from the inflated layout; inflateAd registers every asset view on it and
     * finally passes it the ad.
     */
    public UnifiedNativeAdView admobnativeadview;
    public UnifiedNativeAd nativeAd;
    public AdLoader adLoader;
    /**
     * Unit id that adLoader was built for; it is compared on each load so the loader is rebuilt
     * only when the id changes.
     */
    private String adLoaderId;

    public AdmobNativeAdView(final Context context) {
        super(context);
        init();
    }

    public AdmobNativeAdView(Context context,AttributeSet attrs) {
        super(context,attrs);
        init();
    }

    /**
     * Destroys the current ad and clears the field, so isLoadAd returns false and inflateAd
     * returns early; any throwable from the SDK is printed and swallowed.
     */
    public void destoryAd(){
        try{
            if(nativeAd!=null){
                nativeAd.destroy();
                nativeAd=null;
            }
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

    @Override
    public void inflateAd() {

        // With no ad there is nothing to bind, so the base inflation is skipped as well.
        if(nativeAd==null){
            return;
        }

        super.inflateAd();

        MediaView mediaView = findViewById(R.id.ad_media);
        mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        admobnativeadview.setMediaView(mediaView);

        TextView headlineView = findViewById(R.id.ad_headline);
        TextView advertiserView = findViewById(R.id.ad_advertiser);
        TextView bodyView = findViewById(R.id.ad_body);

        CardView cardView = findViewById(R.id.admobcardview);
        // The white theme switches the text to dark colors on a white card. The bgColor step below
        // runs afterwards, so a nonzero bgColor overrides the card color in either theme, and zero
        // keeps the layout or theme color.
        if(isWhiteTheme){
            headlineView.setTextColor(getResources().getColor(R.color.black));
            advertiserView.setTextColor(getResources().getColor(R.color.black));
            bodyView.setTextColor(getResources().getColor(R.color.colorGray));

            cardView.setCardBackgroundColor(getResources().getColor(R.color.white));
        }

        try {
            if (bgColor != 0) {
                cardView.setCardBackgroundColor(bgColor);
            }
        }catch (Throwable t){

        }

        admobnativeadview.setHeadlineView(headlineView);
        admobnativeadview.setBodyView(bodyView);
        admobnativeadview.setCallToActionView(findViewById(R.id.ad_call_to_action));
        admobnativeadview.setIconView(findViewById(R.id.ad_app_icon));
        admobnativeadview.setStarRatingView(findViewById(R.id.ad_stars));
        admobnativeadview.setAdvertiserView(advertiserView);


        if (admobnativeadview.getHeadlineView() != null) {
            ((TextView) admobnativeadview.getHeadlineView()).setText(nativeAd.getHeadline());
        }

        if (admobnativeadview.getBodyView() != null) {
            // A missing body hides its view with INVISIBLE, so the view keeps its space and the
            // layout does not shift; the icon below uses GONE instead and gives its space up.
            if (nativeAd.getBody() == null) {
                admobnativeadview.getBodyView().setVisibility(View.INVISIBLE);
            } else {

                admobnativeadview.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) admobnativeadview.getBodyView()).setText(nativeAd.getBody());
            }
        }

        if (admobnativeadview.getCallToActionView() != null) {
            if (nativeAd.getCallToAction() == null) {
                admobnativeadview.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                admobnativeadview.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) admobnativeadview.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
        }

        if (admobnativeadview.getIconView() != null) {
            if (nativeAd.getIcon() == null) {
                admobnativeadview.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) admobnativeadview.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                admobnativeadview.getIconView().setVisibility(View.VISIBLE);
            }
        }

        if (admobnativeadview.getStarRatingView() != null) {
            if (nativeAd.getStarRating() == null) {
                admobnativeadview.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) admobnativeadview.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                admobnativeadview.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }

        if (admobnativeadview.getAdvertiserView() != null) {
            if (nativeAd.getAdvertiser() == null) {
                admobnativeadview.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) admobnativeadview.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                admobnativeadview.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }

        // Called last, after every asset view is registered and filled, so the ad is attached to
        // the finished layout.
        admobnativeadview.setNativeAd(nativeAd);
    }

    /**
     * Inflates the AdMob layout through the base class, then looks up the UnifiedNativeAdView
     * inside it; both constructors call this, so the field is set before any load or inflate.
     */
    public void init(){
        init(R.layout.view_nativead_admob);
        admobnativeadview=findViewById(R.id.admobnativeadview);
    }


    public boolean isLoadAd() {
        try{
            return (nativeAd!=null);
        }catch (Throwable t){
            return false;
        }
    }

    @Override
    public void startLoadNativeAd() {
        // Uses the AdMob native unit id that AdsKey supplies for this context.
        startLoadNativeAd(AdsKey.getAdmobNativeAdKey(getContext()));
    }

    @Override
    public void startLoadNativeAd(String adId) {
        super.startLoadNativeAd(adId);
        try {
            EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd,
                    EventHelpr.AD_StartLoad);

            // Repeated requests with the same id reuse the loader; the first call, or a call with
            // a different id, builds a new loader and records its id.
            if(adLoader==null || !TextUtils.equals(adLoaderId, adId)){
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), adId);
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // Destroys the ad being replaced before the field is overwritten, so only
                        // the newest ad is held.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        DLog.e("admob nativead loaded");

                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,
                                EventHelpr.AD_NativeAd, EventHelpr.AD_Success);

                        // Only notifies the base class and stamps the load time; the ad is bound
                        // to views when inflateAd is called.
                        onViewAdLoaded(AdmobNativeAdView.this);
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



                AdListener adListener = new AdListener(){

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        onViewAdClicked(AdmobNativeAdView.this);
                        DLog.e("admob nativead clicked :");

                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        onViewAdClosed(AdmobNativeAdView.this);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_Failed);
                        // The integer error code is passed on as text; for example, 3 becomes "3".
                        onViewAdFailedToLoad(i + "", AdmobNativeAdView.this);
                        DLog.e("admob nativead error :" + i);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                };
               adLoader = builder.withAdListener(adListener).build();
               adLoaderId = adId;
            }
            // A fresh request is sent on every call, whether the loader was reused or rebuilt; any
            // throwable while building or loading is printed and swallowed.
            AdRequest.Builder request = new AdRequest.Builder();
            adLoader.loadAd(request.build());
        }catch (Throwable t){
            t.printStackTrace();
        }

    }

}
