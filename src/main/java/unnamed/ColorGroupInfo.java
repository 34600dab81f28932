package unnamed;

import java.util.ArrayList;
import java.util.List;

import galdevio.camera.com.commonlib.expandablerecyclerview.model.Parent;

/**
 * A colour group of ColorFilterSource: its name, swatch colour, background and filters. In the
 * colour list it is the parent row its filters unfold from, and the pack they are unlocked under.
 */
public class ColorGroupInfo extends CollageListItem implements Parent<BaseFilterInfo> {
    public String groupName = "";
    public int groupColor = 0;
    public int backgroundResId = 0;
    public ArrayList<BaseFilterInfo> filterList = new ArrayList<>();

    @Override
    public String getType() {
        return groupName;
    }

    @Override
    public String getUnlockKey() {
        return groupName;
    }

    @Override
    public List<BaseFilterInfo> getChildList() {
        return filterList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
