/* The format Glide encodes transformed bitmaps in (its encodeFormat option), under the name
   unnamed/ImageRequestOptions uses (served library, handed on to). */
package unnamed;

import android.graphics.Bitmap;

public final class ImageEncoder {
    final Bitmap.CompressFormat format;

    public ImageEncoder(Bitmap.CompressFormat format) {
        this.format = format;
    }
}
