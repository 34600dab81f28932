/* greenrobot EventBus under the code's names (outside library, own replacement): register, post and queued delivery. */
package unnamed;

import java.util.concurrent.Executor;

/**
 * The event bus as its posters see it: where queued posts run and how one is delivered.
 * getDefault() is the one shared bus (EventBus).
 */
public abstract class Dispatcher {

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public abstract Executor getExecutor();

    /** Delivers a queued event to its subscriber method, unless that subscriber has left. */
    public abstract void dispatch(QueuedPost post);
}
