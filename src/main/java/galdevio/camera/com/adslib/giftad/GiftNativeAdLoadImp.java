/*
 * Callbacks that gift native ad views, GiftNativeAdLibManager and its caller use for load,
 * failure, open, click and close, plus a size hint.
 */
package galdevio.camera.com.adslib.giftad;

import android.graphics.PointF;

public interface GiftNativeAdLoadImp {

    GiftNativeAdLoadImp mcurTmp = null;


    void onViewAdLoaded(GiftNativeAdView view);

    void onViewAdFailedToLoad(String message, GiftNativeAdView view);

    void onViewAdOpened(GiftNativeAdView view);

    void onViewAdClicked(GiftNativeAdView view);

    void onViewAdClosed(GiftNativeAdView view);

    PointF getViewAdSize();
}
