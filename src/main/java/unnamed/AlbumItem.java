package unnamed;

import java.util.ArrayList;

/** An album (media-store bucket): its id and name, the path of its newest photo as cover, and its photos. */
public class AlbumItem extends MediaItem {
    public String id;
    public String name;
    public String coverPath;
    public int rank;
    private final ArrayList<PhotoItem> photos = new ArrayList<>();

    public void setCollectionId(String id) {
        this.id = id;
    }

    public void setCollectionName(String name) {
        this.name = name;
    }

    public void setDataPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public String getPath() {
        return id;
    }

    /** A copy, since a scan may be adding photos meanwhile. */
    public ArrayList<PhotoItem> getPhotos() {
        synchronized (photos) {
            return new ArrayList<>(photos);
        }
    }

    /** Adds a photo, or puts it in place of the one with the same image id (a bucket scanned again). */
    void addPhoto(PhotoItem photo) {
        synchronized (photos) {
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).getImageId().equals(photo.getImageId())) {
                    photos.set(i, photo);
                    return;
                }
            }
            photos.add(photo);
        }
    }

    boolean hasPhotos() {
        synchronized (photos) {
            return !photos.isEmpty();
        }
    }
}
