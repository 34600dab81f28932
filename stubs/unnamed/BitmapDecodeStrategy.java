/* Glide's DownsampleStrategy under the name unnamed/ImageRequestOptions uses (served library, handed on to). */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public abstract class BitmapDecodeStrategy extends DownsampleStrategy {
}
