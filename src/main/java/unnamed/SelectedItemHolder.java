package unnamed;

import android.app.Activity;

/**
 * Hands a chosen item (a store item picked for an editor) to the screen or panel that shows it
 * next, and keeps the collage editor that is open.
 */
public class SelectedItemHolder {
    public static CollageListItem selectedItem;
    public static Activity activity;

    public static void set(CollageListItem item) {
        selectedItem = item;
    }
}
