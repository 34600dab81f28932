/*
 * Gives an ImageView a public tiezhiInfo slot for the overlay item it shows; each constructor only
 * passes its arguments to ImageView, so the field stays null until a caller sets it.
 */
package com.zaltevan.activity.commonview.tiezhiview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.TiezhiInfo;

/**
 * An image view that carries the overlay item it shows.
 */
public class TStickerView extends ImageView {
    public TiezhiInfo tiezhiInfo;

    public TStickerView(Context context) {
        super(context);
    }

    public TStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
