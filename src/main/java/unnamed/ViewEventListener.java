/*
 * A callback interface receiving touch, scroll and reset notifications from a view.
 */
package unnamed;

public interface ViewEventListener {

    void onTouch(int screenX, int screenY, int metaState, float pressure);
    void onScrolled(int oldX, int oldY);
    void onReset();

}
