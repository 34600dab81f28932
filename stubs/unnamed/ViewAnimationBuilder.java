/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

import android.view.View;

/** Another name of the ViewAnimator builder (see ViewAnimator). */
public class ViewAnimationBuilder extends AnimatorBuilder {
    ViewAnimationBuilder(View view, Run run) {
        super(view, run);
    }
}
