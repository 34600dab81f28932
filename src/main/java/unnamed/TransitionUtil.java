package unnamed;

import androidx.transition.Scene;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

/**
 * AndroidX TransitionManager: go(scene, transition) and beginDelayedTransition(root) animate the
 * layout changes made to the root before the next frame; begin and beginTransition are other
 * names of go.
 */
public class TransitionUtil extends TransitionManager {

    public static void begin(Scene scene, Transition transition) {
        go(scene, transition);
    }

    public static void beginTransition(Scene scene, Transition transition) {
        go(scene, transition);
    }
}
