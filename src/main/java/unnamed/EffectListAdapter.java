package unnamed;

import java.util.ArrayList;

/** The editor's light leak and dust tabs: texture filters shown by their own images. */
public class EffectListAdapter extends FilterListAdapter {
    public EffectListAdapter(ArrayList<BaseFilterInfo> filters) {
        super(filters);
    }
}
