/*
 * Rotates a set of ad icons inside one host container: one or two local promo icons plus a native
 * icon once one is loaded, each a full-size FrameLayout stacked in the same parent.
 * handleConfigViewForCardView rebuilds adContainerList. startCreateNativeAds then adds the native
 * icon at once or when it loads. startOpenTimeTask makes showAdIconViewCircle cross-fade to the
 * next container every four seconds and update the caption text view. A single static instance
 * holds the host and caption only through weak references, and onDestory stops the timer and
 * detaches the containers.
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
import java.util.Timer;
import java.util.TimerTask;

import unnamed.AnimatorHelper;
import unnamed.ErrorReporter;

import galdevio.camera.com.adslib.nativead.NativeAdLoadImp;
import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.adslib.nativeiconad.NativeAdIconManager;
import galdevio.camera.com.commonlib.PurchaseHelpr;
import galdevio.camera.com.commonlib.activity.BaseActivity;

public class IconAdManager {
    /**
     * Created lazily by instance() without any locking.
     */
    public static IconAdManager iconAdManager;
    /**
     * Weak so the static singleton does not keep the host or caption view alive; once the host is
     * collected, the next rotation tick cancels the timer.
     */
    public WeakReference<ViewGroup> containerviewWeakReference = null;
    public WeakReference<TextView> textviewWeakReference = null;

    public FrameLayout nativeAdContainer;

    public FrameLayout localAdContainer;
    public FrameLayout localAdContainer2;
    public Timer timer;
    /**
     * Index the next timer tick starts from; it advances modulo the list size and is not reset
     * when the list is rebuilt.
     */
    public int nativeAdNum = 0;

    /**
     * Containers in rotation order: the local icon, then the second local icon when not everything
     * is bought, then the native icon once it is added. The position in this list, not the
     * z-order, decides which icon shows next.
     */
    public ArrayList<FrameLayout> adContainerList = new ArrayList<>();

    public boolean isScaleTransform = true;

    public static IconAdManager instance() {
        if (iconAdManager == null) {
            iconAdManager = new IconAdManager();
        }
        return iconAdManager;
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            // Nulling the field makes a repeated cancelTimer a no-op and lets startOpenTimeTask
            // create a fresh timer.
            timer = null;
        }
    }

    public void handleConfigViewForCardView(ViewGroup viewGroup, TextView textView) {
        if (viewGroup == null) {
            return;
        }
        try {
            // Containers from a previous host are detached before the list is cleared; otherwise
            // they would stay in the old parent with no reference to them left here.
            for (int i = adContainerList.size() - 1; i >= 0; i--) {
                FrameLayout frameLayout = adContainerList.get(i);
                if (frameLayout.getParent() != null) {
                    ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                }
            }
            adContainerList.clear();
            containerviewWeakReference = new WeakReference<>(viewGroup);
            textviewWeakReference = new WeakReference<>(textView);
            // The local icon goes first so it is visible at once; the second local icon and the
            // native icon are added INVISIBLE and appear only through rotation.
            createLocalAdIcon();
            if (!PurchaseHelpr.hasAllBuy(BaseActivity.curActivity)) {
                createLocalAdIcon2();
            }
            startCreateNativeAds();
            // First tick after 500 ms, then one every 4000 ms.
            startOpenTimeTask(500);
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    /**
     * Does the same rebuild as handleConfigViewForCardView but adds no second local icon and
     * starts no timer. The local icon is skipped entirely when a native icon is already loaded,
     * which leaves the native container as the only entry.
     */
    public void handleConfigViewForCardViewNotOpenTimer(ViewGroup viewGroup, TextView textView) {
        if (viewGroup == null) {
            return;
        }
        try {
            for (int i = adContainerList.size() - 1; i >= 0; i--) {
                FrameLayout frameLayout = adContainerList.get(i);
                if (frameLayout.getParent() != null) {
                    ((ViewGroup) frameLayout.getParent()).removeView(frameLayout);
                }
            }
            adContainerList.clear();
            containerviewWeakReference = new WeakReference<>(viewGroup);
            textviewWeakReference = new WeakReference<>(textView);
            if (!NativeAdIconManager.getInstance().isAdLoaded()) {
                createLocalAdIcon();
            }
            startCreateNativeAds();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    private void createNativeAdIcon() {
        try {
            nativeAdContainer = NativeAdIconManager.getInstance().getNativeAdLoadedAd(BaseActivity.curActivity);
            // Starts hidden; showAdIconViewCircle makes it visible when its turn in the rotation
            // comes.
            nativeAdContainer.setVisibility(View.INVISIBLE);
            // The tag carries the caption that is put in the text view when this container is
            // rotated in.
            nativeAdContainer.setTag(NativeAdIconManager.getInstance().getIconTitleText());
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(nativeAdContainer);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(nativeAdContainer, layoutParams);
            }
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                // The caption is not set here; when a text view is present the native ad is
                // inflated, and its title reaches the text view through the tag during rotation.
                NativeAdIconManager.getInstance().inflateAd();
            }
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    private void createLocalAdIcon() {
        try {
            localAdContainer = LocalConfig.instance().handleConfigViewForIcon(BaseActivity.curActivity);
            localAdContainer.setTag(LocalConfig.instance().getLocalAdTextView(BaseActivity.curActivity));
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(localAdContainer);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer, layoutParams);
            }
            if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                // The local icon shows at once, so its caption, taken from the tag set just above,
                // is applied immediately.
                textviewWeakReference.get().setText((String) localAdContainer.getTag());
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    private void createLocalAdIcon2() {
        try {
            localAdContainer2 = LocalConfig.instance().handleConfigViewForIcon2(BaseActivity.curActivity);
            localAdContainer2.setTag(LocalConfig.instance().getLocalAdTextView2(BaseActivity.curActivity));
            // Hidden until the rotation reaches it. Failures in this method are only printed, not
            // reported.
            localAdContainer2.setVisibility(View.INVISIBLE);
            if (containerviewWeakReference != null && containerviewWeakReference.get() != null) {
                adContainerList.add(localAdContainer2);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                containerviewWeakReference.get().addView(localAdContainer2, layoutParams);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    // Fades in the next ad container over the current one and advances the rotation index.
    private void showAdIconViewCircle(int position) {
        // Timer ticks run on the Timer thread, so the view work is posted to the UI thread of the
        // current activity.
        BaseActivity.curActivity.runOnUiThread(() -> {
            try {
                // A collected host means the screen is gone, so the rotation stops itself.
                if (containerviewWeakReference == null || containerviewWeakReference.get() == null) {
                    this.cancelTimer();
                    return;
                }

                TextView textView = null;
                if (textviewWeakReference != null && textviewWeakReference.get() != null) {
                    textView = textviewWeakReference.get();
                }

                // A position at or past the end, which can happen after the list shrinks, skips
                // the swap for this tick. Example with three containers: position 2 fades index 0
                // in over index 2.
                if (position < adContainerList.size()) {
                    int nextPos = (position + 1) % adContainerList.size();
                    FrameLayout currentAdLayout = adContainerList.get(position);
                    FrameLayout nextAdLayout = adContainerList.get(nextPos);
                    if (currentAdLayout != null && nextAdLayout != null) {
                        nextAdLayout.setVisibility(View.VISIBLE);
                        // Both are made visible and the next one is raised, so the new icon covers
                        // the old one during the 200 ms fade; the old one is set GONE when the
                        // fade ends.
                        currentAdLayout.setVisibility(View.VISIBLE);
                        nextAdLayout.bringToFront();
                        AnimatorHelper.animate(nextAdLayout).alpha(0f, 1f).setDuration(200L).withEnd(() -> currentAdLayout.setVisibility(View.GONE)).start();
                        if (textView != null) {
                            if (nextAdLayout == nativeAdContainer) {
                                // The native title is read again each time because the loaded
                                // native ad may have changed since the tag was set.
                                nativeAdContainer.setTag(NativeAdIconManager.getInstance().getIconTitleText());
                            }
                            textView.setText((String) nextAdLayout.getTag());
                        }
                    }
                }
                if (adContainerList != null && adContainerList.size() > 0) {
                    // Advances even when the swap was skipped. Example: index 2 after the list
                    // shrinks to two containers becomes (2 + 1) % 2 = 1, back in range for the
                    // next tick.
                    nativeAdNum = (nativeAdNum + 1) % (adContainerList.size());
                }
            } catch (Throwable e1) {
                ErrorReporter.report(e1);
                e1.printStackTrace();
            }
        });
    }

    public void onDestory() {
        try {
            // The timer stops first so that no rotation tick touches containers while they are
            // torn down.
            this.cancelTimer();
            NativeAdIconManager.getInstance().destoryAd();
            adContainerList.clear();
            if (nativeAdContainer != null) {
                if (nativeAdContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) nativeAdContainer.getParent()).removeView(nativeAdContainer);
                }
                // Nulled even when not attached, so that the next loaded native ad makes a new
                // container; the local fields are nulled only when their container was attached.
                nativeAdContainer = null;
            }

            if (localAdContainer != null) {
                if (localAdContainer.getParent() instanceof ViewGroup) {
                    ((ViewGroup) localAdContainer.getParent()).removeView(localAdContainer);
                    localAdContainer = null;
                }
            }

            if (localAdContainer2 != null) {
                if (localAdContainer2.getParent() instanceof ViewGroup) {
                    ((ViewGroup) localAdContainer2.getParent()).removeView(localAdContainer2);
                    localAdContainer2 = null;
                }
            }

        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public void startCreateNativeAds() {
        // Users who bought everything get no native icon and no load.
        if (PurchaseHelpr.hasAllBuy(BaseActivity.curActivity)) {
            return;
        }
        NativeAdIconManager.getInstance().init(BaseActivity.curActivity);
        // When the icon manager reports an ad view, a UnifiedNativeAdView gets the caption text
        // view as its headline view, which ties the caption to the ad.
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

        // An ad that is already loaded is used at once; otherwise a load starts and the listener
        // below adds the icon when it arrives.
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
                    // Skipped when a native container already exists, so repeated load events do
                    // not add duplicates to the rotation.
                    if (nativeAdContainer == null) {
                        createNativeAdIcon();
                    }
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


    public void startOpenTimeTask(int delayTime) {
        this.cancelTimer();
        // Any old timer is cancelled before this check, so buying everything also stops the
        // rotation.
        if (PurchaseHelpr.hasAllBuy(BaseActivity.curActivity)) {
            return;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showAdIconViewCircle(nativeAdNum);
            }
        }, delayTime, 4000);
    }

}
