/* Glide's BaseRequestOptions under the name unnamed/ImageRequestOptions uses (served library, handed on to):
   the options every image request type shares. */
package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;

public abstract class GenericImageOptions<T extends GenericImageOptions<T>> extends BaseRequestOptions<T> {
}
