/* Stand-in for the Android Image Cropper's CropImageView (com.theartofdev.edmodo.cropper, not served): shows a
 * bitmap with a crop window the user moves and resizes by touch (free, or held to a fixed aspect ratio),
 * rotates and flips the image, and cuts the window out of it. */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageView extends View {

    /** Told when an image has been set. */
    public interface e {
        void onSetImageUriComplete(CropImageView view, Uri uri, Exception error);
    }

    /** Told when a crop has been made. */
    public interface i {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    /** The outcome of a crop: the cut bitmap. */
    public static class CropResult {
        /**
         * Holds only the cut bitmap. The library's CropResult also carries the original bitmap and
         * uri, the result uri, an error, the crop points and rect, and the rotation.
         */
        private final Bitmap bitmap;

        public CropResult(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    private Bitmap bitmap;
    /** The crop window in image pixels. */
    private final RectF window = new RectF();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    private e onSetImageUriCompleteListener;
    private i onCropImageCompleteListener;

    private final Matrix imageToView = new Matrix();
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        dimPaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2 * density);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0x88FFFFFF);
        guidePaint.setStrokeWidth(density);
    }

    public void setOnSetImageUriCompleteListener(e listener) {
        this.onSetImageUriCompleteListener = listener;
    }

    public void setOnCropImageCompleteListener(i listener) {
        this.onCropImageCompleteListener = listener;
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetWindow();
        if (onSetImageUriCompleteListener != null) {
            // Calls the set-image listener at once, with a null uri and no error. In the Android
            // Image Cropper, that listener is called only when setImageUriAsync finishes loading.
            onSetImageUriCompleteListener.onSetImageUriComplete(this, null, null);
        }
    }

    /** Holds the window to the aspect ratio (the largest centred window of it), or frees it. */
    public void setFixedAspectRatio(boolean fixed) {
        this.fixedAspectRatio = fixed;
        if (fixed) {
            resetWindow();
        }
    }

    /** Sets and fixes the aspect ratio of the window. */
    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        // A zero or negative value is ignored here, and the ratio and fixed flag stay as they
        // were. The library throws IllegalArgumentException for such values.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return;
        }
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.fixedAspectRatio = true;
        resetWindow();
    }

    /** Turns the image clockwise by {@code degrees}; the window starts again on the turned image. */
    public void rotateImage(int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        resetWindow();
    }

    public void flipImageHorizontally() {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(-1f, 1f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        window.set(bitmap.getWidth() - window.right, window.top, bitmap.getWidth() - window.left, window.bottom);
        invalidate();
    }

    public void flipImageVertically() {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(1f, -1f);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        window.set(window.left, bitmap.getHeight() - window.bottom, window.right, bitmap.getHeight() - window.top);
        invalidate();
    }

    /** The part of the (turned and flipped) image inside the window; null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect rect = new Rect();
        window.round(rect);
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight()) || rect.isEmpty()) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        // The crop-complete listener is called from this synchronous call. In the library, only
        // getCroppedImageAsync reports to that listener.
        if (onCropImageCompleteListener != null) {
            onCropImageCompleteListener.onCropImageComplete(this, new CropResult(cropped));
        }
        return cropped;
    }

    /** The whole image, or with a fixed ratio the largest window of it centred on the image. */
    private void resetWindow() {
        if (bitmap == null) {
            window.setEmpty();
        } else if (fixedAspectRatio) {
            float ratio = aspectRatioX / (float) aspectRatioY;
            float width = bitmap.getWidth();
            float height = width / ratio;
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = height * ratio;
            }
            float left = (bitmap.getWidth() - width) / 2;
            float top = (bitmap.getHeight() - height) / 2;
            window.set(left, top, left + width, top + height);
        } else {
            window.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        invalidate();
    }

    /** Fits the image into the view with a margin for the window's handles. */
    private float updateImageMatrix() {
        float margin = 16 * getResources().getDisplayMetrics().density;
        float availableWidth = Math.max(1, getWidth() - 2 * margin);
        float availableHeight = Math.max(1, getHeight() - 2 * margin);
        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        imageToView.reset();
        imageToView.postScale(scale, scale);
        imageToView.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
                (getHeight() - bitmap.getHeight() * scale) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        updateImageMatrix();
        canvas.drawBitmap(bitmap, imageToView, bitmapPaint);
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        imageToView.mapRect(image);
        RectF crop = new RectF(window);
        imageToView.mapRect(crop);
        canvas.drawRect(image.left, image.top, image.right, crop.top, dimPaint);
        canvas.drawRect(image.left, crop.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, crop.top, crop.left, crop.bottom, dimPaint);
        canvas.drawRect(crop.right, crop.top, image.right, crop.bottom, dimPaint);
        for (int n = 1; n < 3; n++) {
            float x = crop.left + crop.width() * n / 3;
            float y = crop.top + crop.height() * n / 3;
            canvas.drawLine(x, crop.top, x, crop.bottom, guidePaint);
            canvas.drawLine(crop.left, y, crop.right, y, guidePaint);
        }
        canvas.drawRect(crop, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float scale = updateImageMatrix();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = hitTest(event.getX(), event.getY());
                lastX = event.getX();
                lastY = event.getY();
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != NONE) {
                    drag((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragMode != NONE) {
                    performClick();
                }
                dragMode = NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Which edges a touch at (x, y) grabs, MOVE inside the window, NONE outside. */
    private int hitTest(float x, float y) {
        RectF crop = new RectF(window);
        imageToView.mapRect(crop);
        float reach = 24 * getResources().getDisplayMetrics().density;
        if (x < crop.left - reach || x > crop.right + reach || y < crop.top - reach || y > crop.bottom + reach) {
            return NONE;
        }
        int mode = 0;
        if (Math.abs(x - crop.left) <= reach) {
            mode |= LEFT;
        } else if (Math.abs(x - crop.right) <= reach) {
            mode |= RIGHT;
        }
        if (Math.abs(y - crop.top) <= reach) {
            mode |= TOP;
        } else if (Math.abs(y - crop.bottom) <= reach) {
            mode |= BOTTOM;
        }
        // With a fixed ratio only the corners resize.
        if (fixedAspectRatio && (Integer.bitCount(mode) != 2)) {
            mode = 0;
        }
        if (mode == 0) {
            return crop.contains(x, y) ? MOVE : NONE;
        }
        return mode;
    }

    /** Moves or resizes the window by (dx, dy) image pixels, keeping it on the image and at least 10% of it. */
    private void drag(float dx, float dy) {
        float imageWidth = bitmap.getWidth();
        float imageHeight = bitmap.getHeight();
        if (dragMode == MOVE) {
            dx = Math.max(-window.left, Math.min(imageWidth - window.right, dx));
            dy = Math.max(-window.top, Math.min(imageHeight - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        float minSize = Math.min(imageWidth, imageHeight) / 10;
        RectF next = new RectF(window);
        if ((dragMode & LEFT) != 0) {
            next.left = Math.max(0, Math.min(next.right - minSize, next.left + dx));
        }
        if ((dragMode & RIGHT) != 0) {
            next.right = Math.min(imageWidth, Math.max(next.left + minSize, next.right + dx));
        }
        if ((dragMode & TOP) != 0) {
            next.top = Math.max(0, Math.min(next.bottom - minSize, next.top + dy));
        }
        if ((dragMode & BOTTOM) != 0) {
            next.bottom = Math.min(imageHeight, Math.max(next.top + minSize, next.bottom + dy));
        }
        if (fixedAspectRatio) {
            // The height follows the width from the fixed (opposite) corner, shrinking both if it would leave the image.
            float ratio = aspectRatioX / (float) aspectRatioY;
            float width = next.width();
            float height = width / ratio;
            float room = (dragMode & TOP) != 0 ? next.bottom : imageHeight - next.top;
            if (height > room) {
                height = room;
                width = height * ratio;
            }
            if ((dragMode & LEFT) != 0) {
                next.left = next.right - width;
            } else {
                next.right = next.left + width;
            }
            if ((dragMode & TOP) != 0) {
                next.top = next.bottom - height;
            } else {
                next.bottom = next.top + height;
            }
        }
        window.set(next);
    }
}
