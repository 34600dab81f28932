package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Thumbnails of filters drawn over the photo being edited, by image name; cleared when the photo
 * changes, since they show the old one.
 */
public class FilterThumbCache {
    private static final FilterThumbCache instance = new FilterThumbCache();

    private final LruCache<String, Bitmap> thumbs = new LruCache<>(64);

    public static FilterThumbCache getInstance() {
        return instance;
    }

    public Bitmap get(String imageName) {
        return thumbs.get(imageName);
    }

    public void put(String imageName, Bitmap thumb) {
        thumbs.put(imageName, thumb);
    }

    public void clear() {
        thumbs.evictAll();
    }
}
