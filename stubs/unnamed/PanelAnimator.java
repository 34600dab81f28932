/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

import android.view.View;

/** Shows or hides a panel from a trigger view: ViewAnimator.show / hide under other names. */
public final class PanelAnimator {
    private PanelAnimator() {
    }

    public static AnimatorBuilder show(View panel) {
        return new AnimatorBuilder(panel, true);
    }

    public static AnimatorBuilder hide(View panel) {
        return new AnimatorBuilder(panel, false);
    }

    public static class AnimatorBuilder extends ViewAnimator.Builder {
        AnimatorBuilder(View panel, boolean showing) {
            super(panel, showing);
        }

        public AnimatorBuilder with(View trigger) {
            triggerView(trigger);
            return this;
        }

        public AnimatorBuilder setEndListener(AnimationEndListener listener) {
            setStopListener(listener);
            return this;
        }
    }

    public interface AnimationEndListener extends StopListener {
        void onAnimationEnd();

        @Override
        default void onStop() {
            onAnimationEnd();
        }
    }
}
