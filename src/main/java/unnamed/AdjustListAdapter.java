package unnamed;

import java.util.ArrayList;

/** The editor's adjust tab: one row per parameter; tapping it again shows its slider. */
public class AdjustListAdapter extends FilterListAdapter {
    public AdjustListAdapter(ArrayList<BaseFilterInfo> filters) {
        super(filters);
    }
}
