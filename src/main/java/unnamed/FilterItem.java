package unnamed;

/** A pack of filters of one type, as the collage filter panels and the store list them. */
public class FilterItem extends CollageListItem {
    public FilterType filterType = FilterType.FILTER_NONE;
}
