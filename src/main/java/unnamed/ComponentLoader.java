package unnamed;

/** Gives the component with an id. */
public interface ComponentLoader {
    Component load(int id);
}
