/* Stand-in for media2-exoplayer's PositionHolder (the position an extractor asks to seek to) under the
   name unnamed/StreamExtractor uses; it is only passed along. */
package unnamed;

public final class SeekPositionHolder {
}
