/* Glide's DecodeFormat under the name the code uses (served library, handed on to); the code also calls it
   DecodeConfig and ImageDecodeFormat, and those uses now name this one. */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

public enum BitmapDecodeFormat {
    PREFER_ARGB_8888(DecodeFormat.PREFER_ARGB_8888);

    final DecodeFormat format;

    BitmapDecodeFormat(DecodeFormat format) {
        this.format = format;
    }
}
