/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

import android.view.View;

/** Opens a ViewAnimator builder for a view. */
public final class AnimationHelper {
    private AnimationHelper() {
    }

    public static PropertyAnimatorWrapper animate(View view) {
        return ViewAnimator.animate(view);
    }
}
