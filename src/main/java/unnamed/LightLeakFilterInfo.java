package unnamed;

/** A light leak texture blended over the photo; leakPath is another name of lightLeakPath. */
public class LightLeakFilterInfo extends BaseFilterInfo {
    public String lightLeakPath = "";

    public LightLeakFilterInfo() {
        filterType = FilterType.LightLeak;
    }

    public String getLeakPath() {
        return lightLeakPath;
    }

    @Override
    public String getPath() {
        return lightLeakPath;
    }
}
