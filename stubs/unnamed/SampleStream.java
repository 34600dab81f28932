/* Stand-in for media2-exoplayer's SampleStream under the name unnamed/BaseRenderer uses: a() throws a
   pending read error, c reads a format or a sample (-5 format, -4 buffer, -3 nothing), b skips to a
   position and returns how many samples it skipped. */
package unnamed;

import java.io.IOException;

public interface SampleStream {
    boolean isReady();

    void a() throws IOException;

    int c(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired);

    int b(long positionUs);
}
