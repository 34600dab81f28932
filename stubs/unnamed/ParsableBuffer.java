/* Stand-in for media2-exoplayer's ParsableByteArray (sample bytes handed to a track) under the name
   unnamed/SampleSink uses; it is only passed along. */
package unnamed;

public final class ParsableBuffer {
}
