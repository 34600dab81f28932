/* Stand-in for the focus-blur GL image view of gpuimage.circlefocus (GL renderer, not rebuilt): on the CPU it
   lays the sharp image over the focus filter's blurred input by the filter's focus weight, shows that
   centre-cropped in the view, and hands it back at the image's full size on capture. */
package gpuimage.circlefocus;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import unnamed.CaptureHelper;
import unnamed.FocusFilter;
import unnamed.GpuScale;

public class ImageProcessingView extends View {
    private final ImageProcessor imageProcessor = new ImageProcessor();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private GpuScale.Type scaleType = GpuScale.Type.CENTER_CROP;
    private Bitmap preview;
    private volatile boolean dirty = true;

    public ImageProcessingView(Context context) {
        super(context);
    }

    public void setScaleType(GpuScale.Type scaleType) {
        this.scaleType = scaleType;
        requestRender();
    }

    public ImageProcessor getImageProcessor() {
        return imageProcessor;
    }

    public void setImage(Bitmap bitmap) {
        imageProcessor.image = bitmap;
        requestRender();
    }

    public void setFilter(FocusFilter filter) {
        imageProcessor.filter = filter;
        requestRender();
    }

    public void requestRender() {
        dirty = true;
        postInvalidate();
    }

    public void captureImage(CaptureHelper.Callback callback) {
        Bitmap result = imageProcessor.render(getWidth(), getHeight(), 1f);
        if (callback != null) {
            callback.onImageCaptured(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap image = imageProcessor.image;
        if (image == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.max(getWidth() / (float) image.getWidth(), getHeight() / (float) image.getHeight());
        if (dirty || preview == null) {
            dirty = false;
            preview = imageProcessor.render(getWidth(), getHeight(), Math.min(1f, scale));
        }
        float left = (getWidth() - image.getWidth() * scale) / 2f;
        float top = (getHeight() - image.getHeight() * scale) / 2f;
        canvas.drawBitmap(preview, null,
                new RectF(left, top, left + image.getWidth() * scale, top + image.getHeight() * scale), paint);
    }

    /** The image and the filter the view renders with. */
    public static class ImageProcessor {
        volatile Bitmap image;
        volatile FocusFilter filter;

        public void reset() {
            image = null;
            filter = null;
        }

        /**
         * The image at {@code scale} times its size, each pixel mixed from the sharp image and the blurred
         * input by the filter's weight at the point where it shows in a viewWidth x viewHeight view
         * (centre crop). Without a prepared filter and its input the image comes back unchanged.
         */
        Bitmap render(int viewWidth, int viewHeight, float scale) {
            Bitmap source = image;
            if (source == null) {
                return null;
            }
            int sw = source.getWidth(), sh = source.getHeight();
            int ow = Math.max(1, Math.round(sw * scale)), oh = Math.max(1, Math.round(sh * scale));
            FocusFilter focus = filter;
            Bitmap blurred = focus != null && focus.isPrepared() ? focus.getInputBitmap() : null;
            if (blurred == null) {
                return ow == sw && oh == sh ? source.copy(Bitmap.Config.ARGB_8888, true)
                        : Bitmap.createScaledBitmap(source, ow, oh, true);
            }
            if (viewWidth <= 0 || viewHeight <= 0) {
                viewWidth = sw;
                viewHeight = sh;
            }
            float viewScale = Math.max(viewWidth / (float) sw, viewHeight / (float) sh);
            float left = (viewWidth - sw * viewScale) / 2f;
            float top = (viewHeight - sh * viewScale) / 2f;

            int bw = blurred.getWidth(), bh = blurred.getHeight();
            int[] blurPixels = new int[bw * bh];
            blurred.getPixels(blurPixels, 0, bw, 0, 0, bw, bh);
            int[] sourceRow = new int[sw];
            int[] outRow = new int[ow];
            Bitmap out = Bitmap.createBitmap(ow, oh, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < oh; y++) {
                float iy = (y + 0.5f) / scale;
                source.getPixels(sourceRow, 0, sw, 0, Math.min(sh - 1, (int) iy), sw, 1);
                float fy = viewHeight - (top + iy * viewScale);
                float by = iy * bh / sh - 0.5f;
                for (int x = 0; x < ow; x++) {
                    float ix = (x + 0.5f) / scale;
                    int sharp = sourceRow[Math.min(sw - 1, (int) ix)];
                    float weight = focus.focusWeight(left + ix * viewScale, fy);
                    if (weight >= 1f) {
                        outRow[x] = sharp;
                    } else {
                        int blur = sample(blurPixels, bw, bh, ix * bw / sw - 0.5f, by);
                        outRow[x] = mix(blur, sharp, weight);
                    }
                }
                out.setPixels(outRow, 0, ow, 0, y, ow, 1);
            }
            return out;
        }

        /** Bilinear sample, so the small blurred input scales up smoothly. */
        private static int sample(int[] pixels, int w, int h, float x, float y) {
            x = Math.max(0f, Math.min(w - 1, x));
            y = Math.max(0f, Math.min(h - 1, y));
            int x0 = (int) x, y0 = (int) y;
            int x1 = Math.min(w - 1, x0 + 1), y1 = Math.min(h - 1, y0 + 1);
            int top = mix(pixels[y0 * w + x0], pixels[y0 * w + x1], x - x0);
            int bottom = mix(pixels[y1 * w + x0], pixels[y1 * w + x1], x - x0);
            return mix(top, bottom, y - y0);
        }

        /** c0 at t = 0, c1 at t = 1, channel by channel. */
        private static int mix(int c0, int c1, float t) {
            int result = 0;
            for (int shift = 0; shift < 32; shift += 8) {
                int a = (c0 >>> shift) & 0xff, b = (c1 >>> shift) & 0xff;
                result |= Math.round(a + (b - a) * t) << shift;
            }
            return result;
        }
    }
}
