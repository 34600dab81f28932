package unnamed;

/** A dust (grain) texture blended over the photo; grainPath is another name of dustPath. */
public class DustFilterInfo extends BaseFilterInfo {
    public String dustPath = "";

    public DustFilterInfo() {
        filterType = FilterType.Grain;
    }

    public String getGrainPath() {
        return dustPath;
    }

    @Override
    public String getPath() {
        return dustPath;
    }
}
