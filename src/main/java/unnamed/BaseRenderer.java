/*
 * Base for a renderer that runs the lifecycle and stream bookkeeping and leaves the media work to
 * subclass hooks. The final lifecycle methods move state among 0 (disabled), 1 (enabled) and 2
 * (started), then call the matching on* hook. readSource and skipSource wrap the SampleStream,
 * shifting times by streamOffsetUs and tracking progress in readingPositionUs.
 */
package unnamed;

import androidx.media2.exoplayer.external.ExoPlaybackException;
import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.drm.DrmInitData;

import java.io.IOException;

public abstract class BaseRenderer implements Renderer, RendererCapabilities {

    public final int trackType;

    public RendererConfiguration configuration;
    public int index;
    public int state;
    public SampleStream sampleStream;
    public Format[] streams;
    /**
     * Long.MIN_VALUE means the stream has been read to its end, and the constructor starts with
     * it, so hasReadStreamToEnd is true before any stream is set.
     */
    public long readingPositionUs;
    public boolean streamIsFinal;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        this.readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public int supportsMixedMimeTypeAdaptation() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Added to sample times read from the stream and subtracted from positions passed in, and set
     * from offsetUs on each replaceStream.
     */
    public long streamOffsetUs;

    /**
     * The configuration and state 1 are in place before onEnabled runs, and the stream and offset
     * are set before onPositionReset sees the start position.
     */
    @Override
    public final void enable(
            RendererConfiguration configuration,
            Format[] streams,
            SampleStream stream,
            long positionUs,
            boolean joining,
            long offsetUs)
            throws ExoPlaybackException {
        Assertions.f(state == 0);
        this.configuration = configuration;
        state = 1;
        onEnabled(joining);
        replaceStream(streams, stream, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        Assertions.f(state == 1);
        state = 2;
        onStarted();
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long offsetUs)
            throws ExoPlaybackException {
        Assertions.f(!streamIsFinal);
        this.sampleStream = stream;
        readingPositionUs = offsetUs;
        streams = formats;
        streamOffsetUs = offsetUs;
        onStreamChanged(formats, offsetUs);
    }

    @Override
    public final SampleStream getStream() {
        return sampleStream;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final long getReadingPositionUs() {
        return readingPositionUs;
    }

    @Override
    public final void setCurrentStreamFinal() {
        streamIsFinal = true;
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return streamIsFinal;
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        sampleStream.a();
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        // A reset clears the final flag and sets the reading position to positionUs, and
        // onPositionReset is told that joining is false.
        streamIsFinal = false;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, false);
    }

    @Override
    public final void stop() throws ExoPlaybackException {
        Assertions.f(state == 2);
        state = 1;
        onStopped();
    }

    /**
     * readingPositionUs, streamOffsetUs and configuration keep their old values until the next
     * enable.
     */
    @Override
    public final void disable() {
        Assertions.f(state == 1);
        state = 0;
        sampleStream = null;
        streams = null;
        streamIsFinal = false;
        onDisabled();
    }

    @Override
    public final void reset() {
        Assertions.f(state == 0);
        onReset();
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void handleMessage(int what, Object object) throws ExoPlaybackException {
        // Do nothing.
    }

    @Override
    public void setOperatingRate(float operatingRate) throws ExoPlaybackException {
        RendererHelper.a(this, operatingRate);
    }

    @Override
    public MediaClock getMediaClock() {
        return null;
    }

    @Override
    public final int getState() {
        return state;
    }

    public void onEnabled(boolean joining) throws ExoPlaybackException {
        // Do nothing.
    }

    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
        // Do nothing.
    }

    public abstract void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException;

    public void onStarted() throws ExoPlaybackException {
        // Do nothing.
    }

    public void onStopped() throws ExoPlaybackException {
        // Do nothing.
    }

    public void onDisabled() {
        // Do nothing.
    }

    public void onReset() {
        // Do nothing.
    }

    /**
     * Without DRM init data any manager, even null, is accepted, and with init data a manager is
     * required and its canAcquireSession decides.
     */
    public static boolean supportsSession(DrmSessionManager<?> drmSessionManager,
                                           DrmInitData drmInitData) {
        if (drmInitData == null) {
            return true;
        }
        if (drmSessionManager == null) {
            // Anything with an init_data is unsupported without a manager.
            return false;
        }
        return drmSessionManager.canAcquireSession(drmInitData);
    }

    public final RendererConfiguration getConfiguration() {
        return configuration;
    }

    public final Format[] getStreamFormats() {
        return streams;
    }

    /**
     * Once the stream is read to the end, readiness depends on the stream being marked final, not
     * on the stream itself.
     */
    public final boolean isSourceReady() {
        return hasReadStreamToEnd() ? streamIsFinal : sampleStream.isReady();
    }

    public final int readSource(FormatHolder formatHolder,
                                   DecoderInputBuffer buffer, boolean formatRequired) {
        int result = sampleStream.c(formatHolder, buffer, formatRequired);
        if (result == -4) {
            // When buffer.e() holds, the reading position becomes the end marker, and the result
            // stays -4 only if the stream is final, otherwise it becomes -3.
            if (buffer.e()) {
                readingPositionUs = Long.MIN_VALUE;
                return streamIsFinal ? -4 : -3;
            }
            // Shifts the sample time and never moves the reading position back: with an offset of
            // 1000 and d of 500, d becomes 1500 and readingPositionUs becomes at least 1500.
            buffer.d += streamOffsetUs;
            readingPositionUs = Math.max(readingPositionUs, buffer.d);
        } else if (result == -5) {
            Format format = formatHolder.a;
            long subsampleOffsetUs = format.m;
            // Long.MAX_VALUE in format.m is left as is, since adding the offset to it would
            // overflow.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.a = format.i(subsampleOffsetUs + streamOffsetUs);
            }
        }
        return result;
    }

    /**
     * Undoes the shift that readSource applies: with an offset of 1000, a position of 1500 reaches
     * the stream as 500.
     */
    public int skipSource(long positionUs) {
        return sampleStream.b(positionUs - streamOffsetUs);
    }
}
