package unnamed;

/**
 * The state of one photo's filtering. reset() starts a new photo: the filters chosen for the last
 * one are forgotten, and so are their locks. release() drops the thumbnails drawn for it;
 * clear() does both and drops the photo handed to the editor.
 */
public class FilterManager {
    private static final FilterManager instance = new FilterManager();

    public static FilterManager getInstance() {
        return instance;
    }

    public void reset() {
        AppConstant2.clearChosenFilters();
        AppConstant2.setHandleFilterConfig(null);
    }

    public void release() {
        FilterThumbCache.getInstance().clear();
    }

    public void clear() {
        reset();
        release();
        AppConstant2.setHandleBitmap(null);
    }
}
