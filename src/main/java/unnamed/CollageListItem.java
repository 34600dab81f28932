package unnamed;

import java.util.ArrayList;

/**
 * A group of items listed together: a filter pack, a background group, a sticker set, a font.
 * FilterListAdapter2 names each of its filters after the group's title, so a member's type and
 * unlock key are its group's.
 */
public class CollageListItem extends CollageItem {
    public ArrayList<CollageItem> filters = new ArrayList<>();

    /** The group's type, its title: the type its members report once listed. */
    public String getType() {
        return title == null ? "" : title;
    }

    @Override
    public String getItemType() {
        return getType();
    }
}
