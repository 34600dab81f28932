/*
 * Shows a Facebook Audience Network native ad as a small icon-and-text unit. startLoadNativeAd
 * creates the NativeAd once, attaches a new listener and loads it with all media cached. When the
 * ad loads, inflateAd runs straight away, before onViewAdLoaded is reported. It adds an ad-options
 * badge to the container, registers the container and icon for clicks, and passes the headline or
 * body text to updateNativeAdText.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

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

import unnamed.DensityUtils;
import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class FbNativeIconAdView extends NativeBaseIconAdView {

    public static String TAG = "FbNativeAdView";
    public NativeAd fbnativeAd;
    public FbNativeIconAdView(Context context) {
        super(context);
        init();
    }

    public FbNativeIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }



    /**
     * Destroys and clears the ad; after this, late callbacks for it are ignored by onAdLoaded.
     */
    public void destoryAd() {
        if (fbnativeAd != null) {
            fbnativeAd.destroy();
            fbnativeAd = null;
        }
    }

    public boolean isLoadAd() {
        // Requires both a held ad object and the SDK reporting that its content has loaded.
        return fbnativeAd != null && fbnativeAd.isAdLoaded();
    }


    @Override
    public void inflateAd() {
        try {
            super.inflateAd();
            // Drops any earlier click registration before the views are registered again below.
            fbnativeAd.unregisterView();
            NativeAdLayout nativeAdView = findViewById(R.id.nativeadlayout);
            FrameLayout adUnitContainer=findViewById(R.id.ad_unit_container);
            AdOptionsView adOptionsView = new AdOptionsView(getContext(), fbnativeAd, nativeAdView);
            // The options badge is 14 dp wide and pinned to the top-right corner of the ad unit.
            int width= DensityUtils.dpToPx(getContext(),14);
            int height= FrameLayout.LayoutParams.WRAP_CONTENT;
            FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(width,height);
            layoutParams.gravity= Gravity.TOP|Gravity.RIGHT;
            // Walks backwards, so removing a child does not shift the ones still to be visited;
            // for children [A, Opt, Opt], i=2 and i=1 are removed and A is kept. Only one badge
            // remains after each inflate.
            for (int i = adUnitContainer.getChildCount() - 1; i >= 0; i--) {
                if (adUnitContainer.getChildAt(i) instanceof AdOptionsView) {
                    adUnitContainer.removeViewAt(i);
                }
            }
            adUnitContainer.addView(adOptionsView,layoutParams);

            MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(adUnitContainer);
            clickableViews.add(nativeAdIcon);

            // Register the container and icon to listen for clicks.
            fbnativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);

            String nativeText="";
            if (fbnativeAd.getAdHeadline()!=null&&fbnativeAd.getAdHeadline().length()>0){
                nativeText=fbnativeAd.getAdHeadline();
            }else
            if (fbnativeAd.getAdBodyText()!=null&&fbnativeAd.getAdBodyText().length()>0){
                nativeText=fbnativeAd.getAdBodyText();
            }
            // No ad view is passed, unlike the AdMob version; only the chosen text is given.
            updateNativeAdText(null,nativeText);
        } catch (Throwable e) {
            ExceptionLogger.log(e);
        }
    }

    public void init() {
        super.init(R.layout.view_nativead_icon);
    }

    @Override
    public void startLoadNativeAd() {
        super.startLoadNativeAd();
        DLog.e( "facebook icon nativead start");
        if (fbnativeAd==null) {
            // The NativeAd object is created once and reused, so repeated calls reload the same ad
            // unit.
            fbnativeAd = new NativeAd(getContext(), AdsKey.getNativeAdFacebookIconId(getContext()));
        }
        EventHelpr.logFabricEvent("FACEBOOK_IconNativeAd", "");
        NativeAdListener adListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                // Native ad finished downloading all assets.

            }
            @Override
            public void onError(Ad ad, AdError adError) {

                // Native ad failed to load
                EventHelpr.logFabricEvent("FACEBOOK_IconNativeAd", "Start");
                onViewAdFailedToLoad(adError.getErrorMessage(),FbNativeIconAdView.this);
                DLog.e( "facebook icon nativead error :"+adError.getErrorMessage());
            }
            @Override
            public void onAdLoaded(Ad ad) {

                // Native ad is loaded and ready to be displayed


                if (fbnativeAd == null || fbnativeAd != ad) {
                    return;
                }
                DLog.e("facebook icon nativead loaded");
                inflateAd();

                onViewAdLoaded(FbNativeIconAdView.this);
                setCurrentLoadNativeAdTime();
            }

            @Override
            public void onAdClicked(Ad ad) {

                // Native ad clicked
                onViewAdClicked(FbNativeIconAdView.this);
                DLog.e("facebook icon nativead clicked :");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

                // Native ad impression

            }
        };

        // All media is cached before the load counts as complete, and this call's listener is
        // attached to the request.
        NativeAdBase.NativeLoadAdConfig loadAdConfig = fbnativeAd.buildLoadAdConfig()
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .withAdListener(adListener)
                .build();

        fbnativeAd.loadAd(loadAdConfig);

    }
}
