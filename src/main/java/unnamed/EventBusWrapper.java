package unnamed;

/** Another name of EventBus; getInstance() is the shared bus. */
public class EventBusWrapper extends EventBus {
    private EventBusWrapper() {
    }

    public static EventBus getInstance() {
        return getDefault();
    }
}
