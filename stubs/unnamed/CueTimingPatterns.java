/* Stand-in for media2-exoplayer's WebVTT cue-timing pattern under the name unnamed/WebvttParserUtil uses:
   a cue timing line is "start --> end" with optional settings after it (groups 1, 2, 3). */
package unnamed;

import java.util.regex.Pattern;

public final class CueTimingPatterns {
    public static final Pattern PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(?:\\s+(.*))?$");
}
