/* Stand-in for the Audience Network SDK's NativeAdBase (ad service, not rebuilt): loads, with or
 * without a load config, always end in onError; the ad is never loaded and has no assets. */
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public enum MediaCacheFlag {
        ALL
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener adListener;

        NativeLoadAdConfig(NativeAdListener adListener) {
            this.adListener = adListener;
        }
    }

    public static final class NativeAdLoadConfigBuilder {
        private NativeAdListener adListener;

        NativeAdLoadConfigBuilder(NativeAdListener adListener) {
            this.adListener = adListener;
        }

        /**
         * This stub ignores the flag, whereas in the SDK the flag chooses which ad media are
         * cached while loading.
         */
        public NativeAdLoadConfigBuilder withMediaCacheFlag(MediaCacheFlag flag) {
            return this;
        }

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(adListener);
        }
    }

    private NativeAdListener adListener;

    /**
     * This stub drops the placement id, whereas the SDK keeps it to say which placement to load.
     */
    NativeAdBase(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder(adListener);
    }

    public void loadAd() {
        AdError.reportNoFill(this, adListener);
    }

    public void loadAd(NativeLoadAdConfig config) {
        adListener = config.adListener;
        loadAd();
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void unregisterView() {
    }

    public void destroy() {
        adListener = null;
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdHeadline() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }
}
