package unnamed;

import android.view.ViewGroup;

import androidx.transition.Scene;

/** An AndroidX transition Scene of a layout as it stands: TransitionUtil.go animates its changes. */
public class ViewTransitionWrapper extends Scene {
    public ViewTransitionWrapper(ViewGroup sceneRoot) {
        super(sceneRoot);
    }
}
