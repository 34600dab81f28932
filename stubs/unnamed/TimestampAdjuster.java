/* Stand-in for media2-exoplayer's TimestampAdjuster (shifts a stream's sample times) under the name
   unnamed/ExtractorSelector uses; it is only passed along. */
package unnamed;

public final class TimestampAdjuster {
}
