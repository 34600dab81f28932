package unnamed;

/** The scanner service's name for the album model: AlbumManager's one instance serves it. */
public final class MediaRepository extends AlbumManager {
    private MediaRepository() {
    }
}
