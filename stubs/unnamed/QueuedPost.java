/* greenrobot EventBus under the code's names (outside library, own replacement): register, post and queued delivery. */
package unnamed;

/** An event waiting to be delivered to one subscriber method. */
public final class QueuedPost {
    public final EventMethod method;
    public final Object event;

    private QueuedPost(EventMethod method, Object event) {
        this.method = method;
        this.event = event;
    }

    public static QueuedPost create(EventMethod method, Object event) {
        return new QueuedPost(method, event);
    }
}
