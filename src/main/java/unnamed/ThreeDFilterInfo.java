package unnamed;

/** The 3D modes as the camera and the collage filter panel list them. */
public class ThreeDFilterInfo extends ThreeDEffectType {
}
