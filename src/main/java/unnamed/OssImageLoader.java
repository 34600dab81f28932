/*
 * Lets Glide load images straight from Aliyun OSS. Glide asks Factory for a loader, calls
 * buildLoadData with a GetObjectRequest, and runs the returned Fetcher. The Fetcher downloads the
 * object through the loader's client and hands Glide the open content stream, which cleanup()
 * closes after Glide has read it. The client is built on first use from the static endpoint and
 * OssKeyHelpr's key pair, then kept for as long as that loader lives.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import java.io.IOException;
import java.io.InputStream;

import area.OssKeyHelpr;

/**
 * Glide loader for Aliyun OSS objects: a GetObjectRequest loads as the object's content, read through
 * an OSS client signed with OssKeyHelpr's key pair. The client is made on the first load.
 */
public class OssImageLoader implements ModelLoader<GetObjectRequest, InputStream> {
    /** The OSS endpoint the requested buckets are at; the code names none, so whoever registers the loader sets it. */
    public static String endpoint;

    public final Context context;
    public OSS client;

    public OssImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GetObjectRequest model, int width, int height, @NonNull Options options) {
        // The cache key is the bucket and the object key joined by a slash: bucket "pics" with key
        // "a/b.jpg" gives "pics/a/b.jpg". Width, height and options are not part of it, so one
        // object's source data is cached under one key whatever size is asked for.
        return new LoadData<>(new ObjectKey(model.getBucketName() + "/" + model.getObjectKey()), new Fetcher(model));
    }

    @Override
    public boolean handles(@NonNull GetObjectRequest model) {
        // Claims every GetObjectRequest, whatever its bucket or key.
        return true;
    }

    /**
     * Synchronized so fetchers running at once on Glide's threads build a single client. The
     * endpoint is read only here, so setting it after the first load does not change an existing
     * loader's client.
     */
    public synchronized OSS getClient() {
        if (client == null) {
            OssKeyHelpr keys = OssKeyHelpr.getInstance();
            client = new OSSClient(context, endpoint,
                    new OSSPlainTextAKSKCredentialProvider(keys.getSafeOssAppKey(), keys.getSafeOssAppSecretId()));
        }
        return client;
    }

    public class Fetcher implements DataFetcher<InputStream> {
        public final GetObjectRequest request;
        public InputStream stream;

        public Fetcher(GetObjectRequest request) {
            this.request = request;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
            try {
                // Blocks until OSS answers. The stream is kept in the field so cleanup() can close
                // it later, and any exception goes to onLoadFailed.
                stream = getClient().getObject(request).getObjectContent();
                callback.onDataReady(stream);
            } catch (Exception e) {
                callback.onLoadFailed(e);
            }
        }

        @Override
        public void cleanup() {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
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

    public static class Factory implements ModelLoaderFactory<GetObjectRequest, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public ModelLoader<GetObjectRequest, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new OssImageLoader(context);
        }

        @Override
        public void teardown() {
        }
    }
}
