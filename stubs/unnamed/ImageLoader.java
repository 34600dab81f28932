/* Glide's entry point under the name the code uses (served library, handed on to); the code also calls it
   ImageRequests, and those uses now name this one. with/from give a Builder over Glide's RequestManager;
   setRadius makes a bitmap load come out blurred. */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class ImageLoader {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static Builder from(Context context) {
        return with(context);
    }

    public static class Builder {
        private final RequestManager manager;
        private int radius;

        Builder(Context context) {
            manager = Glide.with(context);
        }

        /** Blur radius in pixels for load(Bitmap); 0 loads the bitmap as it is. */
        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public RequestBuilder<GifDrawable> asGif() {
            return manager.asGif();
        }

        public RequestBuilder<Drawable> asImage() {
            return manager.asDrawable();
        }

        public RequestBuilder<Bitmap> asBitmap() {
            return manager.asBitmap();
        }

        public BitmapRequest bitmap() {
            return new BitmapRequest(manager.asBitmap());
        }

        public RequestBuilder<Drawable> load(String url) {
            return manager.load(url);
        }

        public RequestBuilder<Drawable> load(int resourceId) {
            return manager.load(resourceId);
        }

        public RequestBuilder<Drawable> load(Bitmap bitmap) {
            RequestBuilder<Drawable> request = manager.load(bitmap);
            return radius > 0 ? request.transform(new Blur(radius)) : request;
        }
    }

    public static class BitmapRequest {
        private final RequestBuilder<Bitmap> request;

        BitmapRequest(RequestBuilder<Bitmap> request) {
            this.request = request;
        }

        public RequestBuilder<Bitmap> loadUrl(String url) {
            return request.load(url);
        }

        public RequestBuilder<Bitmap> loadResource(int resourceId) {
            return request.load(resourceId);
        }
    }

    /** Three box-blur passes (close to a Gaussian) reaching about radius pixels. */
    static final class Blur extends BitmapTransformation {
        private final int radius;

        Blur(int radius) {
            this.radius = radius;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth(), h = toTransform.getHeight();
            int[] pixels = new int[w * h];
            int[] buffer = new int[w * h];
            toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
            int box = Math.max(1, radius / 3);
            for (int pass = 0; pass < 3; pass++) {
                boxBlur(pixels, buffer, w, h, box, true);
                boxBlur(buffer, pixels, w, h, box, false);
            }
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(pixels, 0, w, 0, 0, w, h);
            return result;
        }

        /** Mean over 2r+1 pixels along each row (or column), edge pixels repeated. */
        private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean rows) {
            int length = rows ? w : h, lines = rows ? h : w;
            int step = rows ? 1 : w, size = 2 * r + 1;
            for (int line = 0; line < lines; line++) {
                int start = rows ? line * w : line;
                int a = 0, red = 0, green = 0, blue = 0;
                for (int k = -r; k <= r; k++) {
                    int c = in[start + Math.max(0, Math.min(length - 1, k)) * step];
                    a += c >>> 24; red += (c >> 16) & 0xff; green += (c >> 8) & 0xff; blue += c & 0xff;
                }
                for (int i = 0; i < length; i++) {
                    out[start + i * step] = (a / size) << 24 | (red / size) << 16 | (green / size) << 8 | blue / size;
                    int leaving = in[start + Math.max(0, i - r) * step];
                    int entering = in[start + Math.min(length - 1, i + r + 1) * step];
                    a += (entering >>> 24) - (leaving >>> 24);
                    red += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                    green += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                    blue += (entering & 0xff) - (leaving & 0xff);
                }
            }
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur && ((Blur) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return ("unnamed.ImageLoader.Blur" + radius).hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(("unnamed.ImageLoader.Blur" + radius).getBytes(StandardCharsets.UTF_8));
        }
    }
}
