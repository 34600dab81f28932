/*
 * Receives a start point through moveTo, then curve segments.
 */
package unnamed;

public interface CurveSink {
    void moveTo(float x, float y);

    void quadTo(float x, float y, float z);

    void cubicTo(float x, float y, float z, float w);
}
