package unnamed;

/** A lomo mask texture blended over the photo. */
public class MaskFilterInfo extends BaseFilterInfo {
    public String maskPath = "";

    public MaskFilterInfo() {
        filterType = FilterType.MASKILTER;
    }

    @Override
    public String getPath() {
        return maskPath;
    }
}
