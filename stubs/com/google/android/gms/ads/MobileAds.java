/* Stand-in for the AdMob SDK's MobileAds entry point (ad service, not rebuilt): initialize calls its
 * completion listener; the rewarded video ad it hands out never loads. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /**
     * This returns a new ad object on each call, unlike AdMob, which hands out one shared
     * instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new NoRewardedVideoAd();
    }

    private static final class NoRewardedVideoAd implements RewardedVideoAd {
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            final RewardedVideoAdListener l = listener;
            if (l != null) {
                // The failure is code 3, sent on the main thread after loadAd returns, and only
                // when a listener is set.
                new Handler(Looper.getMainLooper()).post(() -> l.onRewardedVideoAdFailedToLoad(LoadAdError.NO_FILL));
            }
        }

        @Override
        public boolean isLoaded() {
            return false;
        }

        @Override
        public void show() {
        }

        @Override
        public void pause(Context context) {
        }

        @Override
        public void resume(Context context) {
        }

        @Override
        public void destroy(Context context) {
            listener = null;
        }
    }
}
