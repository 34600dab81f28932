package unnamed;

/** Takes an event for delivery to one subscriber method. */
public interface PostListener {
    void post(EventMethod method, Object event);
}
