package unnamed;

/**
 * Posted on the event bus when an item gets unlocked.
 */
public class UnlockEvent {
    public CollageItem item;

    public UnlockEvent(CollageItem item) {
        this.item = item;
    }
}
