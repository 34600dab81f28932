/* Glide's DecodeFormat under the name the code uses (served library, handed on to). */
package unnamed;

import com.bumptech.glide.load.DecodeFormat;

public enum BitmapDecodeFormat {
    PREFER_ARGB_8888(DecodeFormat.PREFER_ARGB_8888);

    final DecodeFormat format;

    BitmapDecodeFormat(DecodeFormat format) {
        this.format = format;
    }
}
