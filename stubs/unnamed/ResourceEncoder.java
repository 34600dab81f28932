/* Glide's Encoder shape under the name unnamed/EncoderCacheWriter uses: writes data into a file with the
   given options and says whether it did. */
package unnamed;

import java.io.File;

public interface ResourceEncoder<T> {
    boolean encode(T data, File file, EncodeOptions options);
}
