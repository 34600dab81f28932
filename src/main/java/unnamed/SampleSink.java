/*
 * Contract for a consumer of media sample data: it takes a Format, receives sample bytes read from
 * an extractor input or copied from a parsable buffer, and gets each sample's time, flags, size,
 * offset and optional encryption details.
 */
package unnamed;

import androidx.media2.exoplayer.external.Format;

import java.io.IOException;
import java.util.Arrays;

public interface SampleSink {
  void setFormat(Format format);
  int readData(ExtractorInput input, int length, boolean allowEndOfInput)
      throws IOException, InterruptedException;
  void appendData(ParsableBuffer data, int length);
  void outputSample(
      long timeUs, int flags, int size, int offset, SampleSink.CryptoData cryptoData);

  /**
   * Encryption details for one sample; the key array is kept as given, not copied.
   */
  final class CryptoData {

    public final int cryptoMode;

    public final byte[] encryptionKey;

    public final int encryptedBlocks;
    public final int clearBlocks;

    public CryptoData(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
      this.cryptoMode = cryptoMode;
      this.encryptionKey = encryptionKey;
      this.encryptedBlocks = encryptedBlocks;
      this.clearBlocks = clearBlocks;
    }

    /**
     * Equal when all four fields match, with keys compared by content rather than array identity.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      } else if (other == null || getClass() != other.getClass()) {
        return false;
      }
      SampleSink.CryptoData cryptoData = (SampleSink.CryptoData) other;
      return cryptoMode == cryptoData.cryptoMode
          && encryptedBlocks == cryptoData.encryptedBlocks
          && clearBlocks == cryptoData.clearBlocks
          && Arrays.equals(encryptionKey, cryptoData.encryptionKey);
    }

    /**
     * Combines the same four fields with multiplier 31, hashing the key by content, so equal
     * objects hash alike.
     */
    @Override
    public int hashCode() {
      int result = cryptoMode;
      result = 31 * result + Arrays.hashCode(encryptionKey);
      result = 31 * result + encryptedBlocks;
      result = 31 * result + clearBlocks;
      return result;
    }
  }

}
