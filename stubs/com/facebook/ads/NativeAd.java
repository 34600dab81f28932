/* Stand-in for the Audience Network SDK's NativeAd (ad service, not rebuilt): never loads, so there
 * is nothing to register views for. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void registerViewForInteraction(View view, MediaView iconView, List<View> clickableViews) {
    }
}
