/*
 * Callback contract for touch gestures: press, release, drag deltas, long press, fling, reset.
 */
package unnamed;

public interface GestureListener {
    void onDown();

    void onUp();

    void onMove(float dx, float dy);

    void onLongPress();

    void onFling();

    void reset();
}
