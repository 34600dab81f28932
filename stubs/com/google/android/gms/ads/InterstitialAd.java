/* Stand-in for the AdMob SDK's InterstitialAd (ad service, not rebuilt): loads always fail, it is
 * never loaded and show does nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdListener.reportNoFill(adListener);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
