package unnamed;

/**
 * Posted on the event bus when a font changes (e.g. finished downloading), so its list cell redraws.
 */
public class ItemUpdateEvent {
    public TiezhiStyleInfo item;

    public ItemUpdateEvent(TiezhiStyleInfo item) {
        this.item = item;
    }
}
