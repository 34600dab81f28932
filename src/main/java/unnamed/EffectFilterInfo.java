package unnamed;

/** A named effect of the filter lists. */
public class EffectFilterInfo extends BaseFilterInfo {
    public String getEffectName() {
        return filterName;
    }
}
