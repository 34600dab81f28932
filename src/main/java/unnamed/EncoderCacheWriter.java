/*
 * Bundles an encoder, its data and options so they can act as a FileCache.FileWriter. write passes
 * all three to encode and returns its success flag.
 */
package unnamed;

import java.io.File;

public class EncoderCacheWriter<DataType> implements FileCache.FileWriter {
  public final ResourceEncoder<DataType> encoder;
  
  public final DataType data;
  
  public final EncodeOptions options;
  
  public EncoderCacheWriter(ResourceEncoder<DataType> encoder, DataType data, EncodeOptions options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }
  
  @Override
  public boolean write(File file) {
    return this.encoder.encode(this.data, file, this.options);
  }
}
