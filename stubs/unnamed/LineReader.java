/* Stand-in for media2-exoplayer's ParsableByteArray as unnamed/WebvttParserUtil reads it: text read line
   by line (\n or \r\n ends a line), with a position that can be read and set back. */
package unnamed;

public class LineReader {
    public final String text;
    public int position;

    public LineReader(String text) {
        this.text = text;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The next line without its line end, or null when no text is left. */
    public String readLine() {
        if (position >= text.length()) {
            return null;
        }
        int end = text.indexOf('\n', position);
        if (end < 0) {
            end = text.length();
        }
        String line = text.substring(position, end);
        position = end + 1;
        return line.endsWith("\r") ? line.substring(0, line.length() - 1) : line;
    }
}
