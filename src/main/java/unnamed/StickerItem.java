package unnamed;

/**
 * Marks a list entry that is a sticker group (TiezhiListInfo), so a pick handed back from the
 * store opens the sticker panel.
 */
public interface StickerItem {
}
