/*
 * Holds request settings and supplies a downloader and a main-thread response handler, falling
 * back to defaults when none is set. Every instance starts with the same shared cached thread pool
 * as its executor unless that field is replaced.
 */
package unnamed;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestConfig
{
    /**
     * Created once when the class loads; the cached pool starts threads as needed and reuses idle
     * ones.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public boolean debugLogging;
    public Downloader downloader;
    public ResponseHandler handler;
    public boolean networkEnabled;
    public boolean memoryCacheEnabled = true, diskCacheEnabled = true;

    public boolean decodeEnabled = true;
    public boolean fadeIn = true;
    public boolean resizeEnabled = true;
    public boolean strictMode;
    public List<Transformation> transformations;
    public ExecutorService executor = DEFAULT_EXECUTOR;

    /**
     * Get the main looper.
     * <p>
     * This method is safe to call even when {@link Looper#getMainLooper()} throws.
     */
    public static Object getMainLooper()
    {
        try
        {
            return Looper.getMainLooper();
        } catch (RuntimeException ignored)
        {
            // Where Looper is unavailable and throws, null lets getMainThreadHandler skip building
            // a handler.
            return null;
        }
    }

    public Downloader getDownloader()
    {
        if (downloader != null)
        {
            return downloader;
        }
        // When no downloader is set, a new default one is created on every call and never stored.
        return Downloader.Default.create();
    }

    public ResponseHandler getMainThreadHandler()
    {
        if (handler != null)
        {
            return handler;
        }
        ResponseHandler.Default mainHandler = null;
        // The result is null when VERSION.isSupported() is false or no main looper is found, so
        // callers must handle null.
        if (VERSION.isSupported())
        {
            Object looper = getMainLooper();
            if (looper != null)
            {
                mainHandler = new ResponseHandler.Default((Looper) looper);
            }
        }
        return mainHandler;
    }
}
