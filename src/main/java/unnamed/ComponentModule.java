package unnamed;

/** Makes components by key; provide(module, key) asks a module for the one under key. */
public interface ComponentModule {
    Object create(ComponentKey key);

    static Object provide(ComponentModule module, ComponentKey key) {
        return module.create(key);
    }
}
