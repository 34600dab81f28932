/* Stand-in for the circle focus-blur GL filter of gpuimage.circlefocus (GL renderer, not rebuilt): sharp
   inside the circle, blurred outside, feathered at the edge (see FocusFilter). */
package unnamed;

public class CircleFilter extends FocusFilter {
    private volatile float x, y, radius;

    /** {x, y} of the centre, y bottom-up. */
    public void setPosition(float[] position) {
        x = position[0];
        y = position[1];
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    @Override
    protected float distanceOutside(float px, float py) {
        return (float) Math.hypot(px - x, py - y) - radius;
    }
}
