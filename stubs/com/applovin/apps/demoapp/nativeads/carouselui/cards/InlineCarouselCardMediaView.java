/* Stand-in for the AppLovin demo app's carousel card media view (ad service sample code, not
 * rebuilt): a plain frame that keeps what it is given; it plays no ad media. */
package com.applovin.apps.demoapp.nativeads.carouselui.cards;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

public class InlineCarouselCardMediaView extends FrameLayout {
    private AppLovinNativeAd ad;
    private InlineCarouselCardState cardState;
    private AppLovinSdk sdk;
    private Handler uiHandler;

    public InlineCarouselCardMediaView(Context context) {
        super(context);
    }

    public InlineCarouselCardMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(AppLovinNativeAd ad) {
        this.ad = ad;
    }

    public void setCardState(InlineCarouselCardState cardState) {
        this.cardState = cardState;
    }

    public void setSdk(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void setUpView() {
    }

    public void autoplayVideo() {
    }
}
