package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes bitmaps to files and makes scaled copies. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * Writes the bitmap to the file, as PNG when the name ends in ".png" and as JPEG otherwise.
     * Returns whether the file was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        boolean png = file.getName().toLowerCase().endsWith(".png");
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            ExceptionLogger.log(e);
            return false;
        }
    }

    /** A filtered copy of the bitmap at height x width; recycles the source when asked to. */
    public static Bitmap createBitmapThumbnail(Bitmap source, boolean recycleSource, int height, int width) {
        Bitmap thumbnail = Bitmap.createScaledBitmap(source, width, height, true);
        if (recycleSource && thumbnail != source) {
            source.recycle();
        }
        return thumbnail;
    }

    public static Bitmap scaleImageTo(Bitmap source, int width, int height) {
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
