package unnamed;

import org.json.JSONObject;

/**
 * A font for sticker text: a file in the assets, or (online) a downloaded file under the font
 * folder; image fonts show a picture (imageResId) instead of their name.
 */
public class TiezhiStyleInfo extends CollageListItem {
    public String fontName = "";
    public String path;
    public boolean online = false;
    public boolean isImageFont = false;
    public String itemId = "";

    @Override
    public String getItemType() {
        return "font";
    }

    public String getUnlockKey() {
        return name;
    }

    /**
     * Reads a saved online font; null when it has no path.
     */
    public static TiezhiStyleInfo fromJson(JSONObject json) {
        String path = json.optString("path", "");
        if (path.length() == 0) {
            return null;
        }
        TiezhiStyleInfo info = new TiezhiStyleInfo();
        info.path = path;
        info.fontName = json.optString("fontName", path);
        info.itemId = json.optString("itemId", info.fontName);
        info.online = json.optBoolean("online", true);
        info.label = info.name = info.fontName;
        return info;
    }
}
