/* Stand-in for the Konfetti library's KonfettiView (confetti animation, not rebuilt): keeps the particle
 * systems started on it and draws nothing. */
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.se1;

public class KonfettiView extends View {
    private final List<se1> systems = new ArrayList<>();

    public KonfettiView(Context context) {
        super(context);
    }

    /** A new particle system on this view, to be set up through its builder calls. */
    public se1 a() {
        se1 system = new se1();
        systems.add(system);
        return system;
    }

    /** Stops the particle system. */
    public void c(se1 system) {
        systems.remove(system);
    }
}
