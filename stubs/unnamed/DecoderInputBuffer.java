/* Stand-in for media2-exoplayer's DecoderInputBuffer under the name unnamed/BaseRenderer uses: d is the
   sample time in microseconds, e() tells whether the buffer marks the end of the stream. */
package unnamed;

public class DecoderInputBuffer {
    public long d;
    public boolean endOfStream;

    public boolean e() {
        return endOfStream;
    }
}
