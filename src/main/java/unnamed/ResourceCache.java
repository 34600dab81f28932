package unnamed;

/** Another name of ResourceManager. */
public class ResourceCache extends ResourceManager {
    private ResourceCache() {
    }
}
