package unnamed;

import android.view.View;

/** Told by FilterListAdapter2 when a filter is tapped. */
public interface FilterAdapterListener {
    /** The selected filter was tapped again; view shows it (null when the row is gone). */
    void setCurSliderState(View view);

    /** Another filter was tapped; group is the pack it was listed in (null when none matched). */
    void onFilterItemClicked(CollageListItem group, BaseFilterInfo filterInfo, int position);
}
