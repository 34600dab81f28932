package unnamed;

/** Told by the camera strip and the editor's filter lists when a filter is tapped. */
public interface FilterSelectListener {
    /** A filter other than the selected one was tapped. */
    void onFilterSelected(BaseFilterInfo filterInfo, int position);

    /** The selected filter was tapped again: show or hide its strength slider. */
    void toggleSeekBar();
}
