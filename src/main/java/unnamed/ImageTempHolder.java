package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

/**
 * Bitmaps and a filter state handed between the collage editors and the screens they open (crop,
 * focus blur, photo picker), and the sizes images are loaded and saved at, from the screen size.
 */
public class ImageTempHolder {
    public static Bitmap bitmap;
    public static Bitmap tempBitmap;
    public static FilterConfig tempConfig;

    /** The screen's short side: the size a collage is shown and saved at. */
    public static int getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /** The screen's long side: the largest a photo is loaded or a collage saved at. */
    public static int getMaxSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.max(metrics.widthPixels, metrics.heightPixels);
    }

    /** The size a picked photo is decoded to. */
    public static int getMaxImageSize(Context context) {
        return getMaxSize(context);
    }

    /** The size a single-photo collage is saved at. */
    public static int getMaxSaveSize(Context context) {
        return getMaxSize(context);
    }

    /** How list thumbnails are loaded: cropped to their square, cached on disk. */
    public static ImageRequestOptions getOptions() {
        return new ImageRequestOptions().centerCrop().diskCacheStrategy(DiskCacheMode.ALL);
    }
}
