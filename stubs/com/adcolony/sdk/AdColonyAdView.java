/* Stand-in for the AdColony SDK's banner AdColonyAdView (ad service, not rebuilt): requests never
 * fill here, so none is ever made. */
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    AdColonyAdView(Context context) {
        super(context);
    }
}
