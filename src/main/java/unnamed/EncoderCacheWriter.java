/*
 * Bundles an encoder, its data and options so they can act as a FileCache.FileWriter. write passes
 * all three to encode and returns its success flag.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import java.io.File;

public class EncoderCacheWriter<DataType> implements FileCache.FileWriter {
  public final Encoder<DataType> encoder;
  
  public final DataType data;
  
  public final Options options;
  
  public EncoderCacheWriter(Encoder<DataType> encoder, DataType data, Options options) {
    this.encoder = encoder;
    this.data = data;
    this.options = options;
  }
  
  @Override
  public boolean write(File file) {
    return this.encoder.encode(this.data, file, this.options);
  }
}
