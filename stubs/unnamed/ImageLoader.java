/* Glide's entry point under the name the code uses (served library, handed on to). with/from give a Builder
   over Glide's RequestManager; setRadius makes a bitmap load come out blurred. */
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

    /** The project's blur (BitmapEffects) as a Glide transformation, reaching about radius pixels. */
    static final class Blur extends BitmapTransformation {
        private final int radius;

        Blur(int radius) {
            this.radius = radius;
        }

        /**
         * Unlike Glide's built-in transformations such as CenterCrop, this transform never uses
         * the pool, outWidth or outHeight; the blurred bitmap keeps the size of toTransform and
         * comes from BitmapEffects rather than from Glide's pool.
         */
        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            EffectParams params = new EffectParams();
            params.radius = radius;
            params.width = toTransform.getWidth();
            params.height = toTransform.getHeight();
            return BitmapEffects.blur(null, toTransform, params);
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
