/* Stand-in for XPopup's PopupAnimator (com.lxj.xpopup.animator, not served), under the name the rating
 * dialogs use: animates a popup's content in and out over a duration. */
package unnamed;

import android.view.View;

public abstract class BasePopupAnimator {
    public View targetView;
    public int animationDuration = 300;

    public BasePopupAnimator() {
    }

    public BasePopupAnimator(View targetView, int animationDuration) {
        this.targetView = targetView;
        this.animationDuration = animationDuration;
    }

    /** Puts the target in its hidden state before it is shown. */
    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
