/*
 * Gives the image-request option builder a self-typed fluent API. Each override except lock
 * forwards to the same method on RequestOptions and casts the returned object back to
 * ImageRequestOptions. A chain such as new ImageRequestOptions().centerCrop().override(200,
 * 200).placeholder(id) therefore keeps this type and can be passed wherever ImageRequestOptions is
 * required. None of the overrides adds option handling of its own.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The casts rely on each super method returning an object whose runtime class is
 * ImageRequestOptions, either this instance or another of the same class; any other return fails
 * with ClassCastException at the cast.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public ImageRequestOptions centerCrop() {
        return (ImageRequestOptions) super.centerCrop();
    }

    @Override
    public ImageRequestOptions fitCenter() {
        return (ImageRequestOptions) super.fitCenter();
    }

    @Override
    public ImageRequestOptions centerInside() {
        return (ImageRequestOptions) super.centerInside();
    }

    @Override
    public ImageRequestOptions placeholder(int resourceId) {
        return (ImageRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public ImageRequestOptions override(int width, int height) {
        return (ImageRequestOptions) super.override(width, height);
    }

    @Override
    public ImageRequestOptions error(int resourceId) {
        return (ImageRequestOptions) super.error(resourceId);
    }

    @Override
    public ImageRequestOptions diskCacheStrategy(DiskCacheMode diskCacheStrategy) {
        return (ImageRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public <Y> ImageRequestOptions set(ImageOption<Y> option, Y value) {
        return (ImageRequestOptions) super.set(option, value);
    }

    @Override
    public ImageRequestOptions priority(LoadPriority priority) {
        return (ImageRequestOptions) super.priority(priority);
    }

    @Override
    public ImageRequestOptions sizeMultiplier(float v) {
        return (ImageRequestOptions) super.sizeMultiplier(v);
    }

    @Override
    public ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
        return (ImageRequestOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    public ImageRequestOptions transform(Transformation<Bitmap> transformation) {
        return (ImageRequestOptions) super.transform(transformation);
    }

    @Override
    public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
        return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * The argument may be any BaseRequestOptions, but the object returned is still cast to
     * ImageRequestOptions.
     */
    @Override
    public ImageRequestOptions apply(BaseRequestOptions<?> other) {
        return (ImageRequestOptions) super.apply(other);
    }

    @Override
    public ImageRequestOptions autoClone() {
        return (ImageRequestOptions) super.autoClone();
    }

    @Override
    public ImageRequestOptions optionalCenterCrop() {
        return (ImageRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public ImageRequestOptions optionalFitCenter() {
        return (ImageRequestOptions) super.optionalFitCenter();
    }

    @Override
    public ImageRequestOptions dontTransform() {
        return (ImageRequestOptions) super.dontTransform();
    }

    @Override
    public ImageRequestOptions clone() {
        return (ImageRequestOptions) super.clone();
    }

    @Override
    public ImageRequestOptions resourceClass(Class<?> resourceClass) {
        return (ImageRequestOptions) super.resourceClass(resourceClass);
    }

    @Override
    public ImageRequestOptions decodeWith(DownsampleStrategy bitmapDecoder) {
        return (ImageRequestOptions) super.decodeWith(bitmapDecoder);
    }

    @Override
    public ImageRequestOptions encodeWith(ImageEncoder encoder) {
        return (ImageRequestOptions) super.encodeWith(encoder);
    }

    @Override
    public ImageRequestOptions timeout(int timeoutMs) {
        return (ImageRequestOptions) super.timeout(timeoutMs);
    }

    @Override
    public ImageRequestOptions decode(BitmapDecodeFormat decodeFormat) {
        return (ImageRequestOptions) super.decode(decodeFormat);
    }

    /**
     * Unlike the other overrides, super's return value is discarded and this object is returned
     * directly, so no cast happens here.
     */
    @Override
    public ImageRequestOptions lock() {
        super.lock();
        return this;
    }
}
