/* Stand-in for the AppLovin SDK's AppLovinSdkUtils (ad service, not rebuilt): dp to pixels and running
 * on the main thread do the real work; ad images are never fetched here. */
package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /** Ad images come from the ad network, which is not reached here: the view is left as it is. */
    public static void safePopulateImageView(ImageView imageView, Uri uri, int maxSizePx) {
    }
}
