/* greenrobot EventBus under the code's names (outside library, own replacement): register, post and queued delivery. */
package unnamed;

/** Another name of EventBus; getInstance() is the shared bus. */
public class EventBusWrapper extends EventBus {
    private EventBusWrapper() {
    }

    public static EventBus getInstance() {
        return getDefault();
    }
}
