package unnamed;

/** Listens to an ItemRegistry. */
public interface RegistryListener {
}
