package unnamed;

/** A 3D (chromatic aberration) mode; value is the mode FilterConfig puts into its rule. */
public class ThreeDEffectType extends BaseFilterInfo {
    public int value = 0;

    public ThreeDEffectType() {
        filterType = FilterType.ThreeD_Effect;
    }
}
