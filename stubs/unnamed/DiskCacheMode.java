/* Glide's DiskCacheStrategy under the name the code uses (served library, handed on to). */
package unnamed;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public enum DiskCacheMode {
    ALL(DiskCacheStrategy.ALL),
    DEFAULT(DiskCacheStrategy.AUTOMATIC);

    final DiskCacheStrategy strategy;

    DiskCacheMode(DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}
