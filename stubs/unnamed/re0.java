/* The ViewAnimator animation-builder library under the code's names (outside library, own replacement). */
package unnamed;

import android.animation.TimeInterpolator;
import android.view.View;

/** ViewAnimator under short names: h(view), r = translateX, a = alpha, d = duration, h = interpolator, o = start. */
public class re0 extends ViewAnimator {
    re0(View view) {
        super(view, new Run());
    }

    public static re0 h(View view) {
        return new re0(view);
    }

    public re0 r(float fromX, float toX) {
        translateX(fromX, toX);
        return this;
    }

    public re0 a(float from, float to) {
        alpha(from, to);
        return this;
    }

    public re0 d(long millis) {
        duration(millis);
        return this;
    }

    public re0 h(TimeInterpolator interpolator) {
        interpolator(interpolator);
        return this;
    }

    public void o() {
        start();
    }
}
