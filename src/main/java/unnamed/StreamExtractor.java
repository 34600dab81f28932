package unnamed;

import java.io.IOException;

/**
 * Extracts media data from a container format.
 */
public interface StreamExtractor {

   /**
    * Returns whether the extractor can extract samples from {@code input}.
    *
    * @param input The input to sniff.
    * @return Whether the input is in a format that can be extracted by this extractor.
    * @throws IOException If an error occurs reading from the input.
    * @throws InterruptedException If the thread is interrupted.
    */
  boolean sniff(ExtractorInput input) throws IOException, InterruptedException;

  /**
    * Initializes the extractor with an {@link MediaOutput}.
    *
    * @param output An {@link MediaOutput} to receive parsed media samples.
    */
  void init(MediaOutput output);

  /**
    * Releases any held resources.
    */
  void release();

  /**
    * Reads from {@code input} and returns a result code.
    */
  int read(ExtractorInput input, SeekPositionHolder seekPosition) throws IOException,
      InterruptedException;

  /**
    * Notifies the extractor that a seek has occurred.
    */
  void seek(long position, long timeUs);
}
