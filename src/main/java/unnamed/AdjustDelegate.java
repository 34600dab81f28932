package unnamed;

import java.util.ArrayList;

/**
 * What the collage filter panels need from the editor hosting them: the filter configuration of
 * the selected piece (or, with none selected, of every piece), a re-render, the floating value
 * text, the view rendering live (null: the editor renders itself on refresh), and the panel's
 * close. The default methods are the names the panels call these under.
 */
public interface AdjustDelegate {
    /** The selected piece's configuration, or null when no piece is selected. */
    FilterConfig getFilterConfig();

    /** Every piece's configuration, changed together when no piece is selected; may be null. */
    ArrayList<FilterConfig> getFilterConfigList();

    /** The configuration changed; when render is true the editor renders the photo again. */
    void onFilterConfigChanged(boolean render);

    /** Shows text over the photo, or hides it. */
    void onProgressTextVisibility(String text, boolean visible);

    /** A filter was picked in a panel. */
    void onFilterInfoSelected(BaseFilterInfo filterInfo);

    /** The view that renders the configuration live, or null. */
    Object getExtraData();

    /** The panel's complete button was tapped. */
    void onCompleteClicked();

    default FilterConfig getSelectedGroupFilter() {
        return getFilterConfig();
    }

    default FilterConfig selectedGroupFilter() {
        return getFilterConfig();
    }

    default ArrayList<FilterConfig> getFilterConfigs() {
        return getFilterConfigList();
    }

    default ArrayList<FilterConfig> getGroupFilterList() {
        return getFilterConfigList();
    }

    default ArrayList<FilterConfig> groupFilterList() {
        return getFilterConfigList();
    }

    default void requestRender(boolean render) {
        onFilterConfigChanged(render);
    }

    default void setNeedRender(boolean render) {
        onFilterConfigChanged(render);
    }

    default void refreshRender(boolean render) {
        onFilterConfigChanged(render);
    }

    default void showSeekValue(String text, boolean visible) {
        onProgressTextVisibility(text, visible);
    }

    default void showSeekValueText(String text, boolean visible) {
        onProgressTextVisibility(text, visible);
    }

    default void applyPath(String text, boolean visible) {
        onProgressTextVisibility(text, visible);
    }

    default void onFilterChanged(BaseFilterInfo filterInfo) {
        onFilterInfoSelected(filterInfo);
    }

    default Object getRenderView() {
        return getExtraData();
    }

    default void onFilterComplete() {
        onCompleteClicked();
    }

    default void onFilterCompleted() {
        onCompleteClicked();
    }
}
