package unnamed;

import java.util.ArrayList;

/**
 * Receives a list loaded by BgColorManager or StickerManager.
 */
public interface CollageDataCallback {
    void onDataLoaded(ArrayList<CollageListItem> items);
}
