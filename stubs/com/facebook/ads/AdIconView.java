/* Stand-in for the Audience Network SDK's AdIconView (ad service, not rebuilt): an icon-sized MediaView. */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

public class AdIconView extends MediaView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
