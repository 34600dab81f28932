package unnamed;

import java.util.ArrayList;

/**
 * A background group: its entries (BackgroundItem), where its pack lives, and its style (Blur
 * stands for the blurred-photo background, which has no entries).
 */
public class StoreItem extends CollageListItem {
    public enum BackgroundStyle {
        Normal, Blur
    }

    public ArrayList<CollageItem> items = new ArrayList<>();
    public String zipPath = "";
    public String idPrefix = "";
    public BackgroundStyle style = BackgroundStyle.Normal;

    @Override
    public String getItemType() {
        return "background";
    }
}
