/* Stand-in for the Konfetti library's particle system (confetti animation, not rebuilt): the builder
 * calls chain; emitting shows nothing. */
package unnamed;

import java.util.List;

public class se1 {
    /** Colours. */
    public se1 a(List<Integer> colors) {
        return this;
    }

    /** Direction range in degrees. */
    public se1 f(double minDegrees, double maxDegrees) {
        return this;
    }

    /** Speed range. */
    public se1 i(float minSpeed, float maxSpeed) {
        return this;
    }

    /** Whether particles fade out. */
    public se1 g(boolean fadeOut) {
        return this;
    }

    /** Time to live in milliseconds. */
    public se1 j(long timeToLive) {
        return this;
    }

    /** Shapes. */
    public se1 b(GiftShape... shapes) {
        return this;
    }

    /** Sizes. */
    public se1 c(ze1... sizes) {
        return this;
    }

    /** Emitting area: x from x1 to x2, y from y1 to y2. */
    public se1 h(float x1, float x2, float y1, float y2) {
        return this;
    }

    /** Streams particlesPerSecond for emittingTime milliseconds. */
    public void m(int particlesPerSecond, long emittingTime) {
    }
}
