/* Stand-in for the drawing library's BrushSettings (com.raed.drawingview, not served), under the project's
 * name: colour, brush type (0 pen, 1 pencil, 2 calligraphy, 3 air brush, 4 eraser) and size (0..1) of the
 * next stroke. */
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
    public void setColor(int color) {
        this.color = color;
        changed();
    }

    /** Sets the brush type. */
    public void setType(int type) {
        this.type = type;
        changed();
    }

    /** Sets the size, 0..1 of the largest brush. */
    public void setSize(float size) {
        this.size = Math.max(0f, Math.min(1f, size));
        changed();
    }

    /** The brush type. */
    public int getType() {
        return type;
    }

    /** The size, 0..1. */
    public float getSize() {
        return size;
    }

    public int getColor() {
        return color;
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
