package unnamed;

/**
 * Host of the sticker panel: receives the picked sticker (null when the panel is closed) and the
 * panel's load events.
 */
public interface LoadingListener {
    void onItemClicked(TiezhiData data, int position);

    void onLoadEvent(EventType type);
}
