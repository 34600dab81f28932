/*
 * Callback contract for native ad lifecycle events, implemented by the manager and invoked by each
 * NativeAdView with itself as argument.
 */
package galdevio.camera.com.adslib.nativead;

import android.graphics.PointF;

public interface NativeAdLoadImp  {
    NativeAdLoadImp mcurTmp = null;
    void onViewAdFailedToLoad(String msg,NativeAdView adView);
    void onViewAdLoaded(NativeAdView adView);
    void onViewAdClicked(NativeAdView adView);
    void onViewAdOpened(NativeAdView adView);
    void onViewAdClosed(NativeAdView adView);

    PointF getViewAdSize();
}
