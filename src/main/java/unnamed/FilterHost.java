package unnamed;

/** Keeps the filters that currently match something: ItemFilter adds and removes itself. */
public interface FilterHost<T> {
    void addFilter(ItemFilter<T> filter);

    void removeFilter(ItemFilter<T> filter);
}
