/*
 * Receives a load's outcome: the resource with its DataSource, or a GlideException.
 */
package unnamed;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceCallback {
    void onResourceReady(Resource<?> resource, DataSource dataSource);

    void onLoadFailed(GlideException exception);

    Object getLock();
}
