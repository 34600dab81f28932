package unnamed;

/**
 * One entry of the photo selector's media model: an album (AlbumItem) or a photo in it (PhotoItem).
 * The scanner service knows the same model as MediaRepository, BucketEntry and MediaEntry.
 */
public abstract class MediaItem {

    /** A photo's file path; an album's bucket id, which is what the scanner scans an album by. */
    public abstract String getPath();
}
