package unnamed;

/** A component that a Factory makes and a ComponentLoader hands out. */
public interface Component {
    interface Factory {
        Component create();
    }
}
