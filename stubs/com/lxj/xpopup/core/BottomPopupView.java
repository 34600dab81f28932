/* Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core, not served): a popup whose content spans the
 * bottom of the screen and slides up from below. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import unnamed.BasePopupAnimator;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int contentWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    BasePopupAnimator defaultAnimator(View target) {
        // This popup only slides; XPopup's bottom popup also lets the user drag it down to dismiss
        // it.
        return new BasePopupAnimator(target, 250) {
            @Override
            public void initAnimator() {
                targetView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            }

            @Override
            public void animateShow() {
                targetView.animate().translationY(0f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                targetView.animate().translationY(Math.max(targetView.getHeight(), 1))
                        .setDuration(animationDuration).start();
            }
        };
    }
}
