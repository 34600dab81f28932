/*
 * Exposes BitmapTransformer.loadDrawable as getDrawable, which loads the drawable resource resId
 * through the given context.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** BitmapTransformer's drawable loader under another name. */
public class DrawableUtil extends BitmapTransformer {

    public static Drawable getDrawable(Context context, int resId) {
        return loadDrawable(context, resId);
    }
}
