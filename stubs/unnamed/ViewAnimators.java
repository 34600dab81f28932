/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

import android.view.View;

/** Opens a ViewAnimator builder for a view. */
public final class ViewAnimators {
    private ViewAnimators() {
    }

    public static PropertyAnimatorWrapper animate(View view) {
        return ViewAnimator.animate(view);
    }
}
