package unnamed;

/** Another name of ResourceManager. */
public class AdManager extends ResourceManager {
    private AdManager() {
    }
}
