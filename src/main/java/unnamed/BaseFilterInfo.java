package unnamed;

/**
 * One filter of the camera strip, the editor tabs or the collage panels. Its lock is
 * CollageItem.loadPolicy and its unlock key CollageItem's name: lockType, lockState and lockInfo,
 * and unlockId and filterId, are the names the screens read them under. displayName is the shown
 * label and iconPath the thumbnail's address (imageUrl). A subclass keeps the asset path of its
 * kind and answers getPath() with it.
 */
public class BaseFilterInfo extends CollageItem {
    public FilterType filterType = FilterType.FILTER_NONE;
    public String filterName = "";
    /** Whether imageResId is drawn by ThumbnailLoader from the local resources. */
    public boolean localResource = false;

    public String getFilterName() {
        return filterName;
    }

    /** The name the item's thumbnail is cached under. */
    public String getImageName() {
        return filterName;
    }

    public String getDisplayName() {
        return label;
    }

    public void setDisplayName(String displayName) {
        label = displayName;
    }

    public String getIconPath() {
        return imageUrl;
    }

    public void setIconPath(String iconPath) {
        imageUrl = iconPath;
    }

    public AdLockType getLockType() {
        return loadPolicy;
    }

    public AdLockType getLockState() {
        return loadPolicy;
    }

    public AdLockType getLockInfo() {
        return loadPolicy;
    }

    public void setLockInfo(AdLockType lockInfo) {
        loadPolicy = lockInfo;
    }

    public String getUnlockId() {
        return getUnlockKey();
    }

    public String getFilterId() {
        return getUnlockKey();
    }

    /** The asset the filter applies; an item without one (an adjustment, a 3D mode) has "". */
    public String getPath() {
        return "";
    }

    public String getAssetPath() {
        return getPath();
    }

    public String getResourcePath() {
        return getPath();
    }

    /** A listed filter's type is its pack's title, which FilterListAdapter2 writes into name. */
    @Override
    public String getItemType() {
        return getName();
    }
}
