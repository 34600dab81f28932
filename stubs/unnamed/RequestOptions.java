/* Glide's RequestOptions under the name the code uses (served library, handed on to), with the code's names
   for Glide's option types and methods, and build() to finish a chain. unnamed/ImageRequestOptions extends it. */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

public class RequestOptions extends BaseRequestOptions<RequestOptions> {

    public RequestOptions format(BitmapDecodeFormat format) {
        return super.format(format.format);
    }

    public RequestOptions decode(BitmapDecodeFormat format) {
        return format(format);
    }

    public RequestOptions diskCacheStrategy(DiskCacheMode mode) {
        return super.diskCacheStrategy(mode.strategy);
    }

    public RequestOptions priority(LoadPriority priority) {
        return super.priority(priority.priority);
    }

    public <Y> RequestOptions set(ImageOption<Y> option, Y value) {
        return super.set(option.option, value);
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        return super.transform(transformation);
    }

    public RequestOptions apply(BaseRequestOptions<?> other) {
        return super.apply(other);
    }

    public RequestOptions resourceClass(Class<?> resourceClass) {
        return super.decode(resourceClass);
    }

    public RequestOptions decodeWith(DownsampleStrategy strategy) {
        return super.downsample(strategy);
    }

    public RequestOptions encodeWith(ImageEncoder encoder) {
        return super.encodeFormat(encoder.format);
    }

    /** Ends a chain: the options are locked, and a later change works on a copy. */
    public RequestOptions build() {
        return autoClone();
    }
}
