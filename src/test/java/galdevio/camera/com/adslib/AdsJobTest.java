/*
 * Runs the home screen's ad set-up on one plain activity with remote images refused, then checks
 * where each part ends up when nothing can load: the promo card, the icon ad, the native ad and
 * the start-up pass. The static ad managers are reset first. The views go into a LinearLayout set
 * as content, so the managers attach children to real containers. A listener on the native manager
 * collects failures; a loaded ad would instead be shown in the native container.
 */
package galdevio.camera.com.adslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import galdevio.camera.com.adslib.locads.IconAdManager2;
import galdevio.camera.com.adslib.locads.LocalConfig;
import galdevio.camera.com.adslib.nativead.ApplovinNativeAdView;
import galdevio.camera.com.adslib.nativead.NativeAdLibManager;
import galdevio.camera.com.adslib.nativead.NativeAdLoadImp;
import galdevio.camera.com.adslib.nativead.NativeAdView;
import galdevio.camera.com.adslib.nativeiconad.NativeAdIconManager;
import galdevio.camera.com.commonlib.activity.BaseActivity;
import galdevio.camera.com.commonlib.firebase.RemoteConfigHelpr;
import unnamed.StartupHelper;

/** Job 11 on a home-like screen: promo card, icon ad, start-up pass and native ad, as the home screen runs them. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobTest {

    @Test
    public void homeAdsRunToTheirFailureBranchesAndThePromoShowsTheLocalFallback() throws Exception {
        // Resets the static ad managers so loads from earlier tests do not carry over.
        AdsTestSupport.resetAds();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Makes remote image loads fail, which sends the promo card to its error drawable and lets
        // awaitRefused confirm the request was made.
        NoNetworkImages.install(activity);

        LinearLayout root = new LinearLayout(activity);
        FrameLayout nativeAdContainer = new FrameLayout(activity);
        ImageView promoImage = new ImageView(activity);
        TextView promoText = new TextView(activity);
        FrameLayout iconContainer = new FrameLayout(activity);
        TextView iconText = new TextView(activity);
        root.addView(nativeAdContainer);
        root.addView(promoImage);
        root.addView(promoText);
        root.addView(iconContainer);
        root.addView(iconText);
        activity.setContentView(root);

        LocalConfig.instance().handleConfigViewForCardView(activity, promoImage, promoImage, promoText);
        IconAdManager2.instance().handleConfigViewForCardView(iconContainer, iconText);
        List<NativeAdView> failures = new ArrayList<>();
        NativeAdLibManager.getInstance().init(activity);
        NativeAdLibManager.getInstance().setNativeAdListener(new NativeAdLoadImp() {
            public void onViewAdLoaded(NativeAdView adView) {
                // Only a successful load adds a child to the container; the final zero-children
                // check depends on this path not running.
                NativeAdLibManager.getInstance().showAd(nativeAdContainer);
            }
            public void onViewAdFailedToLoad(String error, NativeAdView adView) {
                // Keeps the view reported with each failure, so the test can check both how many
                // failures there were and which step reported one.
                failures.add(adView);
            }
            public void onViewAdOpened(NativeAdView adView) {
            }
            public void onViewAdClicked(NativeAdView adView) {
            }
            public void onViewAdClosed(NativeAdView adView) {
            }
            public PointF getViewAdSize() {
                return new PointF();
            }
        });
        // Follows the home screen's order: the start-up pass, then the native load, then a single
        // idle that runs every posted step.
        StartupHelper.instance.handleStartup(activity, false);
        NativeAdLibManager.getInstance().loadAd(activity);
        ShadowLooper.idleMainLooper();
        // The promo card: the local fallback promo, its remote image refused and shown by its error drawable
        assertEquals("Koda Cam", promoText.getText().toString());
        // Waits for the refused request for that file; the next idle lets the error drawable reach
        // the image view.
        assertTrue(NoNetworkImages.awaitRefused("koda_new.png"));
        ShadowLooper.idleMainLooper();
        assertNotNull(promoImage.getDrawable());
        // The native ad went through every SDK, reported the failure once, and left the container empty
        assertEquals(1, failures.size());
        // The single failure carries the last view tried, the AppLovin one, and leaves the manager
        // no longer loading.
        assertTrue(failures.get(0) instanceof ApplovinNativeAdView);
        assertFalse(NativeAdLibManager.getInstance().isAdLoading);
        assertEquals(0, nativeAdContainer.getChildCount());

        // The icon ad keeps only the local icon; the native icon never came
        assertFalse(NativeAdIconManager.getInstance().isAdLoaded());
        // Exactly one child, the local container, whose tag holds the text shown in iconText.
        assertEquals(1, iconContainer.getChildCount());
        assertEquals(IconAdManager2.instance().localAdContainer, iconContainer.getChildAt(0));
        assertEquals(IconAdManager2.instance().localAdContainer.getTag(), iconText.getText().toString());

        // The start-up pass read the remote config defaults and the asset's ad orders
        assertEquals(100, RemoteConfigHelpr.instance().canShowFBNativeAdRate, 0);
        assertEquals("facebook", RemoteConfigHelpr.instance().getScreenAdModel().getOrderList().get(0).getName());
    }
}
