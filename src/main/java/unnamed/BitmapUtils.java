package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Plain placeholder bitmaps. */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** A width x height bitmap filled with color, its corners rounded by cornerRadius pixels. */
    public static Bitmap roundedColorBitmap(int width, int height, int color, int cornerRadius) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        return bitmap;
    }
}
