/* Stand-in for media2-exoplayer's Renderer under the name unnamed/BaseRenderer uses: the lifecycle and
   stream calls BaseRenderer implements. */
package unnamed;

import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.Format;

import java.io.IOException;

/**
 * Unlike ExoPlayer's Renderer, this stub declares no render, isReady or isEnded, so nothing
 * through this interface drives or polls playback.
 */
public interface Renderer {
    RendererCapabilities getCapabilities();

    int getTrackType();

    void setIndex(int index);

    int getState();

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs,
                boolean joining, long offsetUs) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long offsetUs) throws ExoPlaybackException;

    SampleStream getStream();

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    void setCurrentStreamFinal();

    boolean isCurrentStreamFinal();

    void maybeThrowStreamError() throws IOException;

    void resetPosition(long positionUs) throws ExoPlaybackException;

    void setOperatingRate(float operatingRate) throws ExoPlaybackException;

    void stop() throws ExoPlaybackException;

    void disable();

    void reset();

    void handleMessage(int what, Object object) throws ExoPlaybackException;

    MediaClock getMediaClock();
}
