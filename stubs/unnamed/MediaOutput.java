/* Stand-in for media2-exoplayer's ExtractorOutput (where an extractor puts its tracks) under the name
   unnamed/StreamExtractor uses; it is only passed along. */
package unnamed;

public interface MediaOutput {
}
