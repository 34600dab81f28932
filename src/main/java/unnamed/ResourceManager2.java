package unnamed;

/** Another name of ResourceManager. */
public class ResourceManager2 extends ResourceManager {
    private ResourceManager2() {
    }
}
