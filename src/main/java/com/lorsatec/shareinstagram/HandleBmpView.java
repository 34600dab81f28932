package com.lorsatec.shareinstagram;

import android.content.Context;
import android.util.AttributeSet;

import com.zaltevan.activity.commonview.tiezhiview.TStickerHandleBmpView;

/**
 * The photo of the single-photo editor: a TStickerHandleBmpView (rounded corners, border, shadow)
 * that shows what it renders, fitted to the view's current size.
 */
public class HandleBmpView extends TStickerHandleBmpView {

    public HandleBmpView(Context context) {
        super(context);
    }

    public HandleBmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fits the photo set last (it may have a new size after a crop or a turn) to the view and
     * renders it.
     */
    public void refresh() {
        onLayout(false, getLeft(), getTop(), getRight(), getBottom());
        updateBitmap();
    }

    @Override
    public void updateBitmap() {
        super.updateBitmap();
        setImageBitmap(renderedBitmap);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed && srcBitmap != null) {
            updateBitmap();
        }
    }
}
