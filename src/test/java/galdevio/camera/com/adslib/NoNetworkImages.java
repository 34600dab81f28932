/*
 * Replaces Glide's GlideUrl to InputStream loader with one that fails every request at once and
 * records its address. install empties the record, tears Glide down and registers Factory on the
 * new Glide's registry. From then on each URL load goes from Factory to the anonymous ModelLoader
 * to a Refusal, whose loadData adds the address to refused and reports an IOException.
 * awaitRefused polls refused so a test can wait for a load that runs asynchronously.
 */
package galdevio.camera.com.adslib;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the image loader off the network in tests: every http(s) fetch Glide would make fails at
 * once with an IOException, so the request takes its own error path (the error drawable the
 * caller set). The refused addresses are kept for the tests to check.
 */
public final class NoNetworkImages {
    /**
     * Glide's loader threads add to this list while the test thread reads it. The copy-on-write
     * list lets awaitRefused iterate during those adds without a ConcurrentModificationException.
     */
    public static final List<String> refused = new CopyOnWriteArrayList<>();

    private NoNetworkImages() {
    }

    public static void install(Context context) {
        refused.clear();
        // Tearing down first makes Glide.get build a new instance with its default registry. The
        // replacement therefore lands on a fresh Glide and not on one left over from an earlier
        // test.
        Glide.tearDown();
        // replace drops the GlideUrl to InputStream loaders already registered and leaves only
        // this factory for that pair.
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class, new Factory());
    }

    /** Waits (up to 5 s) until the loader has refused a fetch of an address containing part. */
    public static boolean awaitRefused(String part) throws InterruptedException {
        // 100 polls with a 50 ms sleep make the 5 s bound. The method returns at the first match
        // and returns false after the last sleep.
        for (int i = 0; i < 100; i++) {
            for (String url : refused) {
                if (url.contains(part)) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ModelLoader<GlideUrl, InputStream>() {
                @Override
                public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height,
                                                           @NonNull Options options) {
                    // The URL itself is the cache key, so each address gets its own cache entry.
                    return new LoadData<>(new ObjectKey(url), new Refusal(url));
                }

                @Override
                public boolean handles(@NonNull GlideUrl url) {
                    // Claims every GlideUrl, so no URL can fall through to another loader.
                    return true;
                }
            };
        }

        @Override
        public void teardown() {
        }
    }

    private static final class Refusal implements DataFetcher<InputStream> {
        private final GlideUrl url;

        Refusal(GlideUrl url) {
            this.url = url;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            // The address is recorded before the failure callback, so a test that waits on the
            // error path already finds it in refused.
            refused.add(url.toStringUrl());
            callback.onLoadFailed(new IOException("no network in tests: " + url.toStringUrl()));
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<InputStream> getDataClass() {
            return InputStream.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            return DataSource.REMOTE;
        }
    }
}
