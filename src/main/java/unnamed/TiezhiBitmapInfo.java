package unnamed;

import android.graphics.Bitmap;

/**
 * Overlay item that is a ready bitmap (an image sticker or a framed photo).
 */
public class TiezhiBitmapInfo implements TiezhiInfo {
    public Bitmap bitmap;

    public TiezhiBitmapInfo(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public EventType getType() {
        return EventType.Type_Image;
    }

    @Override
    public boolean isVisible() {
        return bitmap != null && !bitmap.isRecycled();
    }

    @Override
    public Bitmap renderBitmap() {
        return bitmap;
    }
}
