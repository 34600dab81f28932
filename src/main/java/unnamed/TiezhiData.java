package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * One sticker of a sticker group: an image in the assets.
 */
public class TiezhiData {
    public String path;

    public TiezhiData(String path) {
        this.path = path;
    }

    /**
     * Decodes the sticker image; null when it can't be read.
     */
    public Bitmap loadBitmap(Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
