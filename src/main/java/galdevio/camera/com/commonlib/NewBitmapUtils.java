package galdevio.camera.com.commonlib;

import android.graphics.Bitmap;

import unnamed.AlbumCache;

/** Decodes picked photos at a bounded size. */
public class NewBitmapUtils {

    /**
     * The image file decoded with a sample size that brings it near the requested size, turned
     * upright by its EXIF orientation; null when the file is missing or not an image. The album
     * thumbnail cache decodes this way, so this is its decoder.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        return AlbumCache.decodeSampledBitmap(path, reqWidth, reqHeight);
    }
}
