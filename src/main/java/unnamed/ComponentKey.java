package unnamed;

/** Names a component a ComponentModule can make. */
public interface ComponentKey {
}
