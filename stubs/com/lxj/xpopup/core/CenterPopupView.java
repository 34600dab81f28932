/* Stand-in for XPopup's CenterPopupView (com.lxj.xpopup.core, not served): a popup whose content sits in the
 * middle of the screen, at most 80% of its width, and scales and fades in. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BasePopupAnimator;

public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.CENTER;
    }

    @Override
    int contentWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    @Override
    BasePopupAnimator defaultAnimator(View target) {
        return new BasePopupAnimator(target, 250) {
            @Override
            public void initAnimator() {
                targetView.setAlpha(0f);
                targetView.setScaleX(0.85f);
                targetView.setScaleY(0.85f);
            }

            @Override
            public void animateShow() {
                targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                targetView.animate().alpha(0f).scaleX(0.85f).scaleY(0.85f).setDuration(animationDuration).start();
            }
        };
    }
}
