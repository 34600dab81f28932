/* Glide's Transformation under the name unnamed/ImageRequestOptions uses (served library, handed on to). */
package unnamed;

import com.bumptech.glide.load.Transformation;

public interface ImageTransformation<T> extends Transformation<T> {
}
