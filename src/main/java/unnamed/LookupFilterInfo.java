package unnamed;

/** A colour lookup table (LUT) filter; lutPath is another name of lookupPath. */
public class LookupFilterInfo extends BaseFilterInfo {
    public String lookupPath = "";

    public LookupFilterInfo() {
        filterType = FilterType.FILTER_LOOKUP;
    }

    public String getLutPath() {
        return lookupPath;
    }

    @Override
    public String getPath() {
        return lookupPath;
    }
}
