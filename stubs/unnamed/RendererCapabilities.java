/* Stand-in for media2-exoplayer's RendererCapabilities under the name unnamed/BaseRenderer uses. */
package unnamed;

import androidx.media2.exoplayer.external.ExoPlaybackException;

public interface RendererCapabilities {
    int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException;
}
