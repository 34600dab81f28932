package unnamed;

import android.graphics.Bitmap;

/**
 * An item of the sticker/text overlay: it says what it is, whether it is shown, and gives the
 * bitmap that is drawn for it.
 */
public interface TiezhiInfo {
    EventType getType();

    boolean isVisible();

    Bitmap renderBitmap();
}
