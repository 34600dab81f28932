/* Stand-in for the Unity Ads SDK's UnityAds (ad service, not rebuilt): initialize cannot reach the
 * service, so the listeners added by then hear onUnityAdsError; no placement is ever ready and show
 * does nothing. */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class UnityAds {
    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "The ad service is not available");
            }
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
