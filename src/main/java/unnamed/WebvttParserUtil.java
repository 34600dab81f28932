/*
 * Helpers for reading WebVTT text: they check and skip the header line, scan past NOTE blocks to
 * the next cue timing line, and turn timestamps into microseconds. The header and cue methods
 * consume lines from the LineReader they are given, so the order of calls decides which lines each
 * one sees.
 */
package unnamed;

import androidx.media2.exoplayer.external.ParserException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility methods for parsing WebVTT data.
 */
public final class WebvttParserUtil {

    /**
     * Matches NOTE alone, or NOTE followed by a space or tab and any text; NOTES does not match.
     */
    public static final Pattern NOTE_PATTERN = Pattern.compile("^NOTE(( |\t).*)?$");

    /**
     * Convert a time stamp in the format "[HH:]MM:SS.mmm" to a time in microseconds.
     *
     * @param timeExpression A time expression to convert.
     * @return The parsed time in microseconds.
     * @throws NumberFormatException If the time expression in invalid.
     */
    public static long parseTimestampUs(String timeExpression) throws NumberFormatException {
        String[] parts = StringUtil.splitAtFirst(timeExpression, "\\.");
        long timestampMs = 0;
        for (String group : StringUtil.split(parts[0], ":")) {
            // Each colon group is folded in base 60. For 01:02.500, the groups 1 and 2 give 62
            // seconds, which becomes 62000 ms, then 62500 ms after the fraction, then 62500000 µs.
            timestampMs = timestampMs * 60 + Long.parseLong(group);
        }
        timestampMs *= 1000;
        // Without a dot the fraction is skipped and the result is whole seconds.
        if (parts.length == 2) {
            timestampMs += Long.parseLong(parts[1]);
        }
        return timestampMs * 1000;
    }

    /**
     * Skips the WEBVTT header line.
     *
     * @param input Input to parse.
     * @throws ParserException If the line does not begin with "WEBVTT".
     */
    public static void expectWebvttHeader(LineReader input) throws ParserException {
        int startPosition = input.getPosition();
        if (!isWebvttHeader(input)) {
            // Rewinding first makes the readLine in the message return the same line that failed
            // the check, instead of the one after it.
            input.setPosition(startPosition);
            throw new ParserException("Expected WEBVTT. Got " + input.readLine());
        }
    }

    /**
     * Finds first cue line.
     *
     * @param input Input to parse.
     * @return Cue line matcher or null if none cue line was found.
     */
    public static Matcher findCueLine(LineReader input) {
        String line;
        while ((line = input.readLine()) != null) {
            if (NOTE_PATTERN.matcher(line).matches()) {
                // Skip the NOTE block up to the next empty line.
                String noteLine;
                // Consumes lines up to and including the next empty line, or to the end of input.
                do {
                    noteLine = input.readLine();
                } while (noteLine != null && !noteLine.isEmpty());
                continue;
            }
            // The returned matcher has already matched, so callers can read its groups straight
            // away.
            Matcher cueHeader = CueTimingPatterns.PATTERN.matcher(line);
            if (cueHeader.matches()) {
                return cueHeader;
            }
        }
        // Null means the reader ran out of lines without finding a cue timing line.
        return null;
    }

    public static boolean isWebvttHeader(LineReader input) {
        String header =  input.readLine();
        // One line is consumed either way. Any line starting with WEBVTT passes, such as WEBVTT
        // followed by a title, and end of input gives false.
        return header != null && header.startsWith("WEBVTT");
    }
}
