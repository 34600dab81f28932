package unnamed;

import android.net.Uri;

/**
 * A media-store photo shown by the multi-photo picker. The same photo may be picked more than once;
 * index is how many times it is in the selection (0: not picked), shown as a badge on its cell.
 */
public class SelectedPhoto {
    private final Uri uri;
    private final String mimeType;
    private int index;

    public SelectedPhoto(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public Uri getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
