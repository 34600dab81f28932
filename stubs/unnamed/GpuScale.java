/* Stand-in for the scale types of the gpuimage.circlefocus GL image view (GL renderer, not rebuilt). */
package unnamed;

public class GpuScale {

    public enum Type {
        CENTER_CROP,
    }
}
