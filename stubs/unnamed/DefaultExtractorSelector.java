/* Stand-in for media2-exoplayer's default extractor factory under the name unnamed/ExtractorSelector uses.
   No container extractors are built in here: the extractor chosen before is kept when it recognises the
   input, otherwise the result holds none. */
package unnamed;

import android.net.Uri;

import androidx.media2.exoplayer.external.Format;
import androidx.media2.exoplayer.external.drm.DrmInitData;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorSelector implements ExtractorSelector {

    @Override
    public SelectionResult selectExtractor(StreamExtractor previousStreamExtractor, Uri uri, Format format,
                                           List<Format> muxedCaptionFormats, DrmInitData drmInitData,
                                           TimestampAdjuster timestampAdjuster,
                                           Map<String, List<String>> responseHeaders, ExtractorInput input)
            throws InterruptedException, IOException {
        if (previousStreamExtractor != null && previousStreamExtractor.sniff(input)) {
            return new SelectionResult(previousStreamExtractor, true, true);
        }
        return new SelectionResult(null, false, false);
    }
}
