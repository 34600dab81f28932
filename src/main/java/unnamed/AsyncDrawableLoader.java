/*
 * Applies BitmapEffects.a to a bitmap off the main thread and delivers the result as a
 * BitmapDrawable to a listener on the main thread. The constructor captures the inputs, and load
 * submits the work to a cached thread pool that all instances share.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncDrawableLoader {

    public Bitmap bitmap;
    public Resources resources;
    public EffectParams effectParams;
    public OnDrawableLoadedListener listener;
    public static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Only a weak reference to the context is held, so the background task gets null if the
     * context has been collected by then.
     */
    public WeakReference<Context> contextRef;

    public AsyncDrawableLoader(Context context, Bitmap bitmap, EffectParams effectParams, OnDrawableLoadedListener listener) {
        this.resources = context.getResources();
        this.effectParams = effectParams;
        this.listener = listener;

        contextRef = new WeakReference<>(context);
        this.bitmap = bitmap;
    }

    public void load() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Context context = contextRef.get();
                final BitmapDrawable drawable = new BitmapDrawable(resources,
                        BitmapEffects.a(context, bitmap, effectParams));

                // Without a listener the effect still runs but its result is dropped, and with one
                // the callback is posted to the main looper.
                if (listener != null) {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDrawableLoaded(drawable);
                        }
                    });
                }
            }
        });
    }

    public interface OnDrawableLoadedListener {
        void onDrawableLoaded(BitmapDrawable drawable);
    }
}
