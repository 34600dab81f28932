package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Registry of the named resources the editors have made ready (background groups by preload,
 * fonts by addFont); release() / clear() empty it when an editor closes. ResourceCache is
 * another name of this one shared instance.
 */
public class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();

    private final Set<String> resources = new LinkedHashSet<>();
    private final Set<String> fonts = new LinkedHashSet<>();

    ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void preload(String name) {
        resources.add(name);
    }

    public synchronized void addFont(String name) {
        fonts.add(name);
    }

    public synchronized void release() {
        resources.clear();
        fonts.clear();
    }

    public void clear() {
        release();
    }
}
