package unnamed;

/**
 * Where an item's image comes from: bundled assets or a download.
 */
public enum ItemSource {
    ASSET, NETWORK
}
