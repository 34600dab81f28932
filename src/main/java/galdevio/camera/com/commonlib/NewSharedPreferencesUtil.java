/*
 * Static wrappers that read and write typed values in the preferences file named PREFS_NAME,
 * opening it with MODE_MULTI_PROCESS on each call. Each setter opens an editor, stores one value
 * or removal and commits with apply, so the value shows in memory at once while the disk write
 * runs in the background. Getters return the given default when the key is absent. The last setInt
 * overload writes to a file named by the caller.
 */
package galdevio.camera.com.commonlib;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class NewSharedPreferencesUtil {

    /**
     * Public and not final, so assigning it redirects every later call that uses the default file.
     */
    public static String PREFS_NAME = "new_galdevio";

    public static void setInt(Context context, String key, int var) {
        // MODE_MULTI_PROCESS makes getSharedPreferences check the file on disk for changes even
        // when it is already loaded.
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, var);
        // apply returns before the write reaches disk; a read in this process right after still
        // sees the new value.
        editor.apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_MULTI_PROCESS);
        // Throws ClassCastException if the key holds a value of another type.
        return settings.getInt(key, defValue);
    }

    public static void setLong(Context context, String key, long var) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(key, var);
        editor.apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getLong(key, defValue);
    }

    public static void setStr(Context context, String key, String str) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, str);
        editor.apply();
    }

    public static String getStr(Context context, String key, String defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getString(key, defValue);
    }

    public static void setStringList(Context context, String key, Set<String> list) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet(key, list);
        editor.apply();
    }

    public static HashSet<String> getStringList(Context context, String key, Set<String> defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        Set<String> set = settings.getStringSet(key, defValue);
        // Gives null only when the key is absent and defValue is null. A set that is not a HashSet
        // is copied into a new HashSet, but a HashSet is returned as it is, so changing it can
        // change the preference's cached set or the caller's default.
        return (set == null || set instanceof HashSet) ? (HashSet<String>) set : new HashSet<String>(set);
    }

    public static void setBoolean(Context context, String key, boolean var) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, var);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        return settings.getBoolean(key, defValue);
    }

    public static void removeKey(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        // Removing a key that is absent leaves the file unchanged.
        editor.remove(key);
        editor.apply();
    }

    public static void clearAll(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        // Wipes every key in the default file only; files used through the prefsName overload keep
        // their keys.
        editor.clear();
        editor.apply();
    }

    public static void setInt(Context context, String prefsName, String key, int var) {
        // Same as the first setInt, but targets the named file, so a different name gives a
        // separate store that clearAll does not touch.
        SharedPreferences settings = context.getSharedPreferences(prefsName, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(key, var);
        editor.apply();
    }
}
