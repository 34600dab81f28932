/* Glide's Options shape under the name unnamed/EncoderCacheWriter uses: the options an encoder is given;
   nothing here reads one. */
package unnamed;

public final class EncodeOptions {
}
