package unnamed;

/** The density helper under the name the collage screens and font views use. */
public class DisplayUtil extends DensityUtils {
}
