package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * The watermark FilterConfig adds to its rule while source is set: the image and the rectangle,
 * from start to end point in fractions of the photo, it is drawn into.
 */
public class Watermark {
    public static Bitmap source = null;

    private static final Watermark instance = new Watermark();

    private final PointF startPoint = new PointF(0.7f, 0.9f);
    private final PointF endPoint = new PointF(0.97f, 0.97f);

    public static Watermark getInstance() {
        return instance;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }
}
