/* greenrobot EventBus under the code's names (outside library, own replacement): register, post and queued delivery. */
package unnamed;

import java.util.ArrayDeque;

/** First-in first-out queue of posts, safe to use from several threads. */
public final class PendingQueue {
    private final ArrayDeque<QueuedPost> posts = new ArrayDeque<>();

    public synchronized void enqueue(QueuedPost post) {
        posts.addLast(post);
    }

    /** The oldest post, or null when none is waiting. */
    public synchronized QueuedPost poll() {
        return posts.pollFirst();
    }
}
