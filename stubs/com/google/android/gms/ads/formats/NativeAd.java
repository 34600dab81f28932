/* Stand-in for the AdMob SDK's NativeAd (ad service, not rebuilt): only its Image type is used. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
