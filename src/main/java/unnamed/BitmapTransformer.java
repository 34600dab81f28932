/*
 * Each public transform builds a Matrix with a single operation and passes it to transform.
 * transform draws the whole source through that matrix with filtering on.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Rotated and mirrored copies of bitmaps, and drawables by resource id. */
public class BitmapTransformer {

    public static Bitmap rotate(Bitmap source, float degrees) {
        Matrix matrix = new Matrix();
        // Bitmap.createBitmap sizes the output to the rotated bounds, so a 100 x 50 source turned
        // by 90 degrees comes back 50 x 100.
        matrix.postRotate(degrees);
        return transform(source, matrix);
    }

    public static Bitmap flipHorizontal(Bitmap source) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors left to right about the origin, and createBitmap shifts the
        // result back into view, so the size is kept.
        matrix.postScale(-1f, 1f);
        return transform(source, matrix);
    }

    public static Bitmap flipVertical(Bitmap source) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, -1f);
        return transform(source, matrix);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    private static Bitmap transform(Bitmap source, Matrix matrix) {
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
