/* Stand-in for the drawing library's BrushSettings (com.raed.drawingview, not served), under the project's
 * name: colour, brush type (0 pen, 1 pencil, 2 calligraphy, 3 air brush, 4 eraser) and size (0..1) of the
 * next stroke; the obfuscated and the published names of each setting hand on to one another. */
package unnamed;

import java.util.ArrayList;

public class BrushSettings {
    public static final int PEN = 0;
    public static final int PENCIL = 1;
    public static final int CALLIGRAPHY = 2;
    public static final int AIR_BRUSH = 3;
    public static final int ERASER = 4;

    private int color = 0xFF000000;
    private int type = PEN;
    private float size = 0.2f;
    private final ArrayList<Runnable> listeners = new ArrayList<>();

    /** Sets the colour. */
    public void g(int color) {
        this.color = color;
        changed();
    }

    /** Sets the brush type. */
    public void h(int type) {
        this.type = type;
        changed();
    }

    /** Sets the size, 0..1 of the largest brush. */
    public void i(float size) {
        this.size = Math.max(0f, Math.min(1f, size));
        changed();
    }

    /** The brush type. */
    public int c() {
        return type;
    }

    /** The size, 0..1. */
    public float d() {
        return size;
    }

    public int getColor() {
        return color;
    }

    public void setType(int type) {
        h(type);
    }

    public int getType() {
        return c();
    }

    public void setSize(float size) {
        i(size);
    }

    public float getSize() {
        return d();
    }

    /** The colour chosen from the colour list (the list hands on a colour value, as g does). */
    public void setStyleIndex(int color) {
        g(color);
    }

    /** Runs {@code listener} whenever a setting changes (the brush preview redraws itself). */
    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    private void changed() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
