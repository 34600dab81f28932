/* Stand-in for media2-exoplayer's DecoderCounters (decoder statistics) under the name
   unnamed/AudioRendererListener uses: a() syncs on the counters so a reader on another thread sees
   the latest values; no counter is read here, so there are none. */
package unnamed;

public final class DecoderCounters {
    public synchronized void a() {
    }
}
