/*
 * Holds what the scanner reads about one photo in public fields, filled through the setters. Only
 * some fields have getters, so the rest are read from the fields directly. getPath() answers
 * MediaItem's question with the file path, dataPath.
 */
package unnamed;

import android.net.Uri;

/** A photo of the media store as the scanner reads it. */
public class PhotoItem extends MediaItem {
    public String imageId;
    public String collectionId;
    public String collectionName;
    public Uri uri;
    public int orientation;
    public String dateTaken;
    public String dataPath;
    public int rank;
    public String thumbnailPath;
    public Uri thumbnailUri;
    public Uri secondaryThumbnailUri;

    /**
     * Each setter just stores its value and does not check or convert it.
     */
    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    /** The media store's small (micro) thumbnail, shown in the grid when there is one. */
    public void setThumbnailUri(Uri thumbnailUri) {
        this.thumbnailUri = thumbnailUri;
    }

    public void setSecondaryThumbnailUri(Uri secondaryThumbnailUri) {
        this.secondaryThumbnailUri = secondaryThumbnailUri;
    }

    public String getImageId() {
        return imageId;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Null until setThumbnailUri() is called.
     */
    public Uri getThumbnailUri() {
        return thumbnailUri;
    }

    @Override
    public String getPath() {
        // Null until setDataPath() is called, so a photo with no file path on record reports null.
        return dataPath;
    }
}
