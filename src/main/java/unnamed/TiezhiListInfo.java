package unnamed;

import java.util.ArrayList;

/**
 * A sticker group: its title icon (imageUrl), lock and stickers.
 */
public class TiezhiListInfo extends CollageListItem implements StickerItem {
    public ArrayList<TiezhiData> stickers = new ArrayList<>();

    @Override
    public String getItemType() {
        return "sticker";
    }

    public String getUnlockKey() {
        return name;
    }
}
