/* Stand-in for XPopup's PopupAnimator under the name the normal dialog uses; a BasePopupAnimator, so one
 * type serves both names. */
package unnamed;

import android.view.View;

public abstract class PopupAnimator extends BasePopupAnimator {

    public PopupAnimator() {
    }

    public PopupAnimator(View targetView, int animationDuration) {
        super(targetView, animationDuration);
    }
}
