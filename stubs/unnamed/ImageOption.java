/* Glide's Option under the name unnamed/ImageRequestOptions uses (served library, handed on to: Glide's class
   is final, so this one carries it). */
package unnamed;

import com.bumptech.glide.load.Option;

public final class ImageOption<T> {
    final Option<T> option;

    public ImageOption(Option<T> option) {
        this.option = option;
    }
}
