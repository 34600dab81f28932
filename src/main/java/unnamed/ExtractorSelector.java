/*
 * Declares how an extractor is chosen for a stream, given its uri, format, caption formats, DRM
 * data, timestamp adjuster, response headers, input and the extractor chosen before. The answer
 * comes back as an immutable SelectionResult holding the extractor and two flags, and a shared
 * default implementation is exposed as a constant.
 */
package unnamed;

import android.net.Uri;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.drm.DrmInitData;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Selects a {@link StreamExtractor} for a stream.
 */
public interface ExtractorSelector {

    /**
     * Interface fields are implicitly public static final, so this single instance is built when
     * the interface is initialized and is shared by every caller.
     */
    ExtractorSelector DEFAULT_SELECTOR = new DefaultExtractorSelector();

    /**
     * Returns the {@link StreamExtractor} to use for the stream at {@code uri}.
     *
     * @param previousStreamExtractor The extractor selected before.
     * @param uri                     The {@link Uri} of the stream.
     * @param responseHeaders         The response headers keyed by field name.
     * @return The selection result.
     */
    SelectionResult selectExtractor(StreamExtractor previousStreamExtractor, Uri uri, Format format,
                                    List<Format> muxedCaptionFormats, DrmInitData drmInitData,
                                    TimestampAdjuster timestampAdjuster,
                                    Map<String, List<String>> responseHeaders, ExtractorInput input)
            throws InterruptedException, IOException;

    /**
     * Result for selected {@link StreamExtractor}.
     */
    final class SelectionResult {

        public final StreamExtractor extractor;

        public final boolean reusable;

        public final boolean sniffed;

        /**
         * Stores the three arguments unchanged with no checks, so a null extractor is accepted;
         * the final fields can't change afterwards.
         */
        public SelectionResult(StreamExtractor extractor, boolean reusable, boolean sniffed) {
            this.extractor = extractor;
            this.reusable = reusable;
            this.sniffed = sniffed;
        }
    }
}
