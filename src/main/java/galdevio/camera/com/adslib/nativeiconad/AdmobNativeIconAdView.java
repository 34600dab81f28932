/*
 * Shows an AdMob unified native ad as a small icon-and-text unit. startLoadNativeAd builds an
 * AdLoader once and sends a new AdRequest on each call; the loaded-ad callback replaces nativeAd
 * and reports through the base class's onViewAd methods. inflateAd then binds either the first
 * image or the icon, plus the headline or body text, into the UnifiedNativeAdView from the
 * inflated layout. destoryAd releases the ad, and isLoadAd reports only whether one is held.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import unnamed.ExceptionLogger;

import galdevio.camera.com.adslib.AdsKey;
import galdevio.camera.com.adslib.R;
import galdevio.camera.com.adslib.fabricevent.EventHelpr;
import galdevio.camera.com.commonlib.DLog;

public class AdmobNativeIconAdView extends NativeBaseIconAdView {
    public static String TAG = "AdmobNativeAdView";
    public UnifiedNativeAdView admobnativeadview;
    public UnifiedNativeAd nativeAd;
    public AdLoader adLoader;
    public AdmobNativeIconAdView(Context context) {
        super(context);
        init();
    }

    public AdmobNativeIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * Destroys and drops the held ad so that isLoadAd returns false; an error is printed, not
     * thrown.
     */
    public void destoryAd() {
        try {
            if (nativeAd!=null){
                nativeAd.destroy();
                nativeAd=null;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }


    @Override
    public void inflateAd() {
        // Without an ad, even the base class's inflateAd is skipped.
        if (nativeAd==null){
            return;
        }
        super.inflateAd();
        try {

            ImageView adImage=findViewById(R.id.ad_icon);

            // The first image is preferred; the icon is used only when the ad has no images, and
            // both go into the same ad_icon ImageView.
            if (nativeAd.getImages()!=null&&nativeAd.getImages().size()>0){
                admobnativeadview.setImageView(adImage);
                ((ImageView) admobnativeadview.getImageView()).setImageDrawable(
                        nativeAd.getImages().get(0).getDrawable());
                admobnativeadview.getImageView().setVisibility(VISIBLE);
            }else
            if (nativeAd.getIcon()!=null){
                admobnativeadview.setIconView(adImage);
                ((ImageView) admobnativeadview.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                admobnativeadview.getIconView().setVisibility(VISIBLE);
            }
            // The headline wins when it is non-empty, then the body; if neither has text, the
            // empty string is passed on.
            String nativeText="";
            if (nativeAd.getHeadline() != null && nativeAd.getHeadline().length() > 0) {
                nativeText = nativeAd.getHeadline();
            } else if (nativeAd.getBody() != null&&nativeAd.getBody().length() > 0) {
                nativeText = nativeAd.getBody();
            }
            updateNativeAdText(admobnativeadview,nativeText);

            // Called after the asset views are assigned so that the SDK ties those views to this
            // ad.
            admobnativeadview.setNativeAd(nativeAd);
        } catch (Throwable e) {
            ExceptionLogger.log(e);

        }
    }
    public void init() {
        // The UnifiedNativeAdView can be looked up only after the base class has inflated the
        // layout.
        super.init(R.layout.view_nativead_admob_icon);
        admobnativeadview = findViewById(R.id.admobnativeadview);
    }

    public boolean isLoadAd() {
        try {
            // A held ad counts as loaded however old it is.
            return nativeAd != null;
        } catch (Throwable throwable) {
            return false;
        }
    }
    @Override
    public void startLoadNativeAd()
    {
        super.startLoadNativeAd();
        try {
            EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_NativeAd,EventHelpr.AD_StartLoad);
            // The loader and its listeners are created once per view and reused for every later
            // request.
            if (adLoader==null) {
                AdLoader.Builder builder = new AdLoader.Builder(getContext(), AdsKey.getAdmobNativeIconAdKey(getContext()));
                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A newly loaded ad destroys the previous one before replacing it, so only
                        // one ad is held.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        DLog.e("admob icon nativead loaded");
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_NativeAd,EventHelpr.AD_Success);
                        onViewAdLoaded(AdmobNativeIconAdView.this);
                        setCurrentLoadNativeAdTime();
                    }
                });
                // Video assets start muted.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();
                builder.withNativeAdOptions(new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build())
                ;

                AdListener adListener = new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        onViewAdClosed(AdmobNativeIconAdView.this);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB,EventHelpr.AD_NativeAd,EventHelpr.AD_Failed);
                        // The integer error code is turned into a string for the shared failure
                        // callback.
                        onViewAdFailedToLoad(i + "",AdmobNativeIconAdView.this);
                        DLog.e("admob icon nativead error :" + i);

                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();

                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        onViewAdClicked(AdmobNativeIconAdView.this);
                        DLog.e("admob icon nativead clicked :");
                        EventHelpr.logFabricEvent(EventHelpr.AD_ADMOB, EventHelpr.AD_NativeAd, EventHelpr.AD_Click);
                    }
                };
                adLoader = builder.withAdListener(adListener).build();
            }
            // Each call sends a fresh request through the same loader.
            AdRequest.Builder builder=new AdRequest.Builder();
            adLoader.loadAd(builder.build());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
