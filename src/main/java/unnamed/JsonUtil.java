package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads JSON values with a fallback instead of an exception when a key is missing or of another type. */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static String getString(JSONObject object, String key, String fallback) {
        return object.optString(key, fallback);
    }

    /** The string under key, or null when there is none. */
    public static String getStringOrNull(JSONObject object, String key) {
        return object.has(key) && !object.isNull(key) ? object.optString(key) : null;
    }

    public static int getInt(JSONObject object, String key, int fallback) {
        return object.optInt(key, fallback);
    }

    public static boolean getBoolean(JSONObject object, String key) {
        return getBoolean(object, key, false);
    }

    public static boolean getBoolean(JSONObject object, String key, boolean fallback) {
        return object.optBoolean(key, fallback);
    }

    /** The array under key, or null. */
    public static JSONArray getJsonArray(JSONObject object, String key) {
        return object.optJSONArray(key);
    }

    /** The object at index, or null when the index is out of range or holds no object. */
    public static JSONObject getJsonObject(JSONArray array, int index) {
        return array.optJSONObject(index);
    }
}
