package unnamed;

import android.view.View;

/**
 * Clicks in a LinkRecylerView: a group, an entry of a group, or one of its own views (the back
 * button).
 */
public interface CollageItemClickListener {
    void onListItemClicked(CollageListItem item);

    void onViewClicked(View view);

    void onItemClicked(CollageItem item);
}
