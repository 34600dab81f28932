package unnamed;

import android.content.Context;

/**
 * The colour adapter under the name the drawing panels use; all of it is ColorListAdapter.
 */
public class BgColorAdapter extends ColorListAdapter {
    public BgColorAdapter(Context context) {
        super(context);
    }
}
