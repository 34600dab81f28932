package unnamed;

/** The scanner service's name for an album (AlbumItem). */
public class BucketEntry extends AlbumItem {
}
