package unnamed;

public class EventPoster implements Runnable, PostListener {
  public final Dispatcher dispatcher;
  public final PendingQueue queue;

  public EventPoster(Dispatcher dispatcher) {
    this.dispatcher = dispatcher;
    this.queue = new PendingQueue();
  }

  /**
   * Enqueue an event to be posted for a particular subscription.
   *
   * @param method Subscription on which to dispatch this event.
   * @param event  Object posted to the event bus.
   */
  @Override
  public void post(EventMethod method, Object event) {
    QueuedPost pendingPost = QueuedPost.create(method, event);
    queue.enqueue(pendingPost);
    dispatcher.getExecutor().execute(this);
  }

  @Override
  public void run() {
    QueuedPost pendingPost = queue.poll();
    if(pendingPost == null) {
      throw new IllegalStateException("No pending post available");
    }
    dispatcher.dispatch(pendingPost);
  }
}
