/* Stand-in for the linear (tilt-shift) focus-blur GL filter of gpuimage.circlefocus (GL renderer, not
   rebuilt): sharp within a band around a line, blurred beyond it, feathered at the edges (see FocusFilter). */
package unnamed;

public class LinearFilter extends FocusFilter {
    private volatile float x, y, halfWidth;
    private volatile float angle;

    /** {x, y, halfWidth}: a point on the line (y bottom-up) and the band's half width. */
    public void setLinePoints(float[] points) {
        x = points[0];
        y = points[1];
        halfWidth = points[2];
    }

    /** The line's direction, in radians counter-clockwise from the x axis (y bottom-up). */
    public void setAngle(float angle) {
        this.angle = angle;
    }

    @Override
    protected float distanceOutside(float px, float py) {
        double a = angle;
        double distance = Math.abs(-(px - x) * Math.sin(a) + (py - y) * Math.cos(a));
        return (float) distance - halfWidth;
    }
}
