/* A thumbnail loader under the name FilterListAdapter2 uses (handed on to the served Glide): one shared
   instance that shows a resource, bitmap or url in an ImageView, cached under the thumbnail's name. */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

public class ThumbnailLoader {
    private static ThumbnailLoader instance;

    public static synchronized ThumbnailLoader getInstance() {
        if (instance == null) {
            instance = new ThumbnailLoader();
        }
        return instance;
    }

    public void displayResource(int resourceId, String name, ImageView imageView) {
        Glide.with(imageView).load(resourceId).signature(new ObjectKey(String.valueOf(name))).into(imageView);
    }

    public void displayBitmap(Bitmap bitmap, String name, ImageView imageView) {
        Glide.with(imageView).load(bitmap).signature(new ObjectKey(String.valueOf(name))).into(imageView);
    }

    public void displayUrl(String url, String name, ImageView imageView) {
        Glide.with(imageView).load(url).signature(new ObjectKey(String.valueOf(name))).into(imageView);
    }
}
