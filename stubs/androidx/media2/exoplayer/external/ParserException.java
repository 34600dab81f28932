/* Stand-in for media2-exoplayer's ParserException: media input that can't be parsed
   (thrown by unnamed/WebvttParserUtil). */
package androidx.media2.exoplayer.external;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message) {
        super(message);
    }
}
