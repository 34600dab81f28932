package unnamed;

import java.util.ArrayList;

/**
 * The albums of the media store and their photos, as the scanner service fills them (it calls this
 * MediaRepository) and the photo selector reads them. Scans run on pool threads, so every access
 * is synchronized and lists go out as copies.
 */
public class AlbumManager {
    private static final AlbumManager instance = new AlbumManager();

    private final ArrayList<MediaItem> albums = new ArrayList<>();

    protected AlbumManager() {
    }

    public static AlbumManager getInstance() {
        return instance;
    }

    public synchronized ArrayList<MediaItem> getAlbums() {
        return new ArrayList<>(albums);
    }

    /** The scanner's name for getAlbums. */
    public ArrayList<MediaItem> getItems() {
        return getAlbums();
    }

    public synchronized void clear() {
        albums.clear();
    }

    /** Lists an album the first time one of its images is seen; the first image (the newest) is its cover. */
    public synchronized void addBucket(AlbumItem bucket) {
        if (findAlbum(bucket.getId()) == null) {
            albums.add(bucket);
        }
    }

    /**
     * Updates a listed album's name, cover and rank; an album not yet listed goes first. The scanner
     * records its all-images summary this way, and the selector opens the first album.
     */
    public synchronized void updateBucket(AlbumItem bucket) {
        AlbumItem album = findAlbum(bucket.getId());
        if (album == null) {
            albums.add(0, bucket);
            return;
        }
        album.setCollectionName(bucket.getName());
        album.setDataPath(bucket.getCoverPath());
        album.setRank(bucket.rank);
    }

    /** Adds a photo to the album its collection id names, listing that album if it is new. */
    public synchronized void addMedia(PhotoItem photo) {
        AlbumItem album = findAlbum(photo.getCollectionId());
        if (album == null) {
            album = new AlbumItem();
            album.setCollectionId(photo.getCollectionId());
            album.setCollectionName(photo.collectionName);
            album.setDataPath(photo.getPath());
            albums.add(album);
        }
        album.addPhoto(photo);
    }

    /** True once a scan has put photos into the album, so it needs no scan of its own. */
    public synchronized boolean isBucketCached(String bucketId) {
        AlbumItem album = findAlbum(bucketId);
        return album != null && album.hasPhotos();
    }

    private AlbumItem findAlbum(String id) {
        for (MediaItem item : albums) {
            AlbumItem album = (AlbumItem) item;
            if (album.getId() != null && album.getId().equals(id)) {
                return album;
            }
        }
        return null;
    }
}
