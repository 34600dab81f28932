/*
 * Shows one local promo icon in a host container and, once a native icon ad is available,
 * cross-fades the native icon in over it. handleConfigViewForCardView rebuilds the container list
 * and starts the native load. createNativeAdIcon switches the caption and hides the local icon
 * when the fade ends. Unlike IconAdManager it has no timer, so the switch happens once per native
 * load event.
 */
package galdevio.camera.com.adslib.locads;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.AnimatorBuilder;
import unnamed.AnimatorHelper;
import unnamed.ErrorReporter;

import galdevio.camera.com.adslib.nativead.NativeAdLoadImp;
import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.adslib.nativeiconad.NativeAdIconManager;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class IconAdManager2 {
    public static IconAdManager2 iconAdManager;
    /**
     * Weak so the static singleton does not hold the host and caption views after their screen is
     * gone.
     */
    public WeakReference<ViewGroup> containerviewWeakReference = null;
    public WeakReference<TextView> textviewWeakReference = null;

    public FrameLayout nativeAdContainer;

    public FrameLayout localAdContainer;
    /**
     * Holds the local container and any native containers added; it is used only to detach them
     * when a new host is configured.
     */
    public ArrayList<FrameLayout> adContainerList = new ArrayList<>();

    public static IconAdManager2 instance() {
        if (iconAdManager == null) {
            iconAdManager = new IconAdManager2();
        }
        return iconAdManager;
    }

    public void handleConfigViewForCardView(ViewGroup viewGroup, TextView textView) {
        if (viewGroup == null) {
            return;
        }
        try {
            // Old containers are detached from their parent before the list is cleared; without
            // this they would stay in the previous host.
            for (int i = adContainerList.size() - 1; i >= 0; i--) {
                FrameLayout frameLayout = adContainerList.get(i);
                if (frameLayout.getParent() != null) {
                    ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                }
            }
            adContainerList.clear();
            containerviewWeakReference = new WeakReference<>(viewGroup);
            textviewWeakReference = new WeakReference<>(textView);
            // The local icon goes in first and shows at once; startCreateNativeAds then adds the
            // native icon either directly or from the load callback.
            createLocalAdIcon();
            startCreateNativeAds();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    // Adds the loaded native ad and fades it in over the local ad.
    private void createNativeAdIcon() {
        try {
            nativeAdContainer = NativeAdIconManager.getInstance().getNativeAdLoadedAd(BaseActivity.curActivity);
            // Invisible while it is added and captioned; it is made visible just before the fade
            // starts.
            nativeAdContainer.setVisibility(View.INVISIBLE);
            nativeAdContainer.setTag(NativeAdIconManager.getInstance().getIconTitleText());
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(nativeAdContainer);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(nativeAdContainer, layoutParams);
            }
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                // The caption switches to the native ad title as soon as the icon is added, before
                // the fade ends.
                textviewWeakReference.get().setText((String) nativeAdContainer.getTag());
            }
            nativeAdContainer.setVisibility(View.VISIBLE);
            AnimatorBuilder animatorBuilder = AnimatorHelper.animate(nativeAdContainer);
            animatorBuilder.alpha(0f, 1f);
            animatorBuilder.setDuration(200L);
            // The local container is hidden only after the 200 ms fade, so it stays under the
            // native icon while that icon fades in. The lambda reads the field at the moment the
            // fade ends.
            animatorBuilder.withEnd(() -> {
                if (localAdContainer != null) {
                    localAdContainer.setVisibility(View.GONE);
                }
            });
            animatorBuilder.start();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    private void createLocalAdIcon() {
        try {
            // Uses the second local icon configuration, the same one IconAdManager adds as its
            // optional second icon.
            localAdContainer = LocalConfig.instance().handleConfigViewForIcon2(BaseActivity.curActivity);
            localAdContainer.setTag(LocalConfig.instance().getLocalAdTextView2(BaseActivity.curActivity));
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(localAdContainer);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer, layoutParams);
            }
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                textviewWeakReference.get().setText((String) localAdContainer.getTag());
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }


    public void onDestory() {
        // Releases the native ad and forgets the containers; no view is detached from its parent
        // here.
        NativeAdIconManager.getInstance().destoryAd();
        adContainerList.clear();
        nativeAdContainer = null;
        localAdContainer = null;
    }

    public void startCreateNativeAds() {
        if (PurchaseHelpr.hasAllBuy(BaseActivity.curActivity)) {
            return;
        }
        NativeAdIconManager.getInstance().init(BaseActivity.curActivity);
        // When the icon manager reports an ad view, a UnifiedNativeAdView gets the caption text
        // view as its headline view.
        NativeAdIconManager.getInstance().setNativeIconListener((adView, normalcampId) -> {
            try {
                if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                    if (adView instanceof UnifiedNativeAdView) {
                        ((UnifiedNativeAdView) adView).setHeadlineView(textviewWeakReference.get());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });

        // An ad that is already loaded is shown immediately; otherwise a load starts and the
        // listener below adds it later.
        if (NativeAdIconManager.getInstance().isAdLoaded()) {
            createNativeAdIcon();
            return;
        } else {
            NativeAdIconManager.getInstance().init(BaseActivity.curActivity);
            NativeAdIconManager.getInstance().startLoadAd();
            NativeAdIconManager.getInstance().setNativeAdListener(new NativeAdLoadImp() {
                @Override
                public PointF getViewAdSize() {
                    return null;
                }

                @Override
                public void onViewAdLoaded(NativeAdView nativeAdView) {
                    // Unlike IconAdManager there is no null check here, so every load event adds a
                    // new native container and fades it in.
                    createNativeAdIcon();
                }

                @Override
                public void onViewAdFailedToLoad(String code, NativeAdView nativeAdView) {

                }

                @Override
                public void onViewAdOpened(NativeAdView nativeAdView) {

                }

                @Override
                public void onViewAdClosed(NativeAdView nativeAdView) {

                }

                @Override
                public void onViewAdClicked(NativeAdView nativeAdView) {

                }
            });
        }
    }

}
