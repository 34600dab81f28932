package unnamed;

/** A gradient or colour image blended over the photo; assetPath is another name of gradientPath. */
public class GradientFilterInfo extends BaseFilterInfo {
    public String gradientPath = "";

    public GradientFilterInfo() {
        filterType = FilterType.Gradient;
    }

    @Override
    public String getPath() {
        return gradientPath;
    }

    @Override
    public String getAssetPath() {
        return gradientPath;
    }

    public void setAssetPath(String assetPath) {
        gradientPath = assetPath;
    }
}
