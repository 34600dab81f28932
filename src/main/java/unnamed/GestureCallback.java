/*
 * Receives per-pointer position updates during a gesture, then an end notification.
 */
package unnamed;

public interface GestureCallback {

   void onGestureEnd();

   void onGestureUpdate(int pointerId, float x, float y);
}
