package unnamed;

/**
 * Marks a filter entry whose resource is an image laid over the photo (getResourcePath) rather
 * than a lookup table.
 */
public interface TiezhiImageElement {
}
