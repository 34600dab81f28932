/* Stand-in for media2-exoplayer's FormatHolder under the name unnamed/BaseRenderer uses: a holds the
   format a read produced. */
package unnamed;

import androidx.media2.exoplayer.external.Format;

public final class FormatHolder {
    public Format a;
}
