/* Stand-in for media2-exoplayer's ExtractorInput (the media data an extractor reads) under the name the
   media-player pieces use; they only pass it along. */
package unnamed;

public interface ExtractorInput {
}
