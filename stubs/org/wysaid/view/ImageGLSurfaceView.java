/* Stand-in for the CGE library's ImageGLSurfaceView (GL image filter view, not rebuilt): keeps the bitmap,
   the filter rule string and the intensities, shows the bitmap stretched over the view, calls its
   surface-created callback once attached, and hands back a copy of the bitmap through CGENativeLibrary. */
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.util.HashMap;
import java.util.Map;

import org.wysaid.nativePort.CGENativeLibrary;

public class ImageGLSurfaceView extends GLSurfaceView {

    public enum DisplayMode {
        DISPLAY_SCALE_TO_FILL,
    }

    public interface OnSurfaceCreatedCallback {
        void surfaceCreated();
    }

    public interface QueryResultBitmapCallback {
        void get(Bitmap bmp);
    }

    private volatile Bitmap bitmap;
    private volatile String filterConfig = "";
    private volatile DisplayMode displayMode = DisplayMode.DISPLAY_SCALE_TO_FILL;
    private final Map<String, Float> filterIntensities = new HashMap<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ImageGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setSurfaceCreatedCallback(final OnSurfaceCreatedCallback callback) {
        if (callback != null) {
            // runs once the view is attached, as the GL surface would be created then
            post(callback::surfaceCreated);
        }
    }

    public void setImageBitmap(Bitmap bmp) {
        if (bmp == null) {
            return;
        }
        bitmap = bmp;
        postInvalidate();
    }

    public void setDisplayMode(DisplayMode mode) {
        displayMode = mode;
        postInvalidate();
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config == null ? "" : config;
        postInvalidate();
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public synchronized void setFilterIntensityForIndex(float intensity, int index, boolean shouldProcess) {
        filterIntensities.put(index + "", intensity);
    }

    public void setFilterIntensityForIndexNew(float intensity, int index, int paramIndex) {
        setFilterIntensityForIndexNew(intensity, index, paramIndex, true);
    }

    public synchronized void setFilterIntensityForIndexNew(float intensity, int index, int paramIndex, boolean shouldProcess) {
        filterIntensities.put(index + "/" + paramIndex, intensity);
    }

    public void getResultBitmap(QueryResultBitmapCallback callback) {
        if (callback == null) {
            return;
        }
        Bitmap source = bitmap;
        Bitmap result = null;
        if (source != null) {
            result = source.copy(Bitmap.Config.ARGB_8888, true);
            CGENativeLibrary.filterImage_MultipleEffectsWriteBack(result, filterConfig, 1.0f);
        }
        callback.get(result);
    }

    // no GL thread runs here: nothing to pause or resume
    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap shown = bitmap;
        if (shown != null && displayMode == DisplayMode.DISPLAY_SCALE_TO_FILL) {
            canvas.drawBitmap(shown, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
    }
}
