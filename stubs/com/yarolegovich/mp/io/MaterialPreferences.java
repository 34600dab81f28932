/* Stand-in for MaterialPreferences' io.MaterialPreferences (com.yarolegovich.mp, not served): the storage
 * the preference rows save to, the app's default SharedPreferences. */
package com.yarolegovich.mp.io;

import android.content.Context;
import android.content.SharedPreferences;

public class MaterialPreferences {

    public static StorageModule getStorageModule(Context context) {
        return new StorageModule(context.getSharedPreferences(context.getPackageName() + "_preferences",
                Context.MODE_PRIVATE));
    }

    public static class StorageModule {
        private final SharedPreferences preferences;

        StorageModule(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void saveString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }

        public String getString(String key, String defaultValue) {
            return preferences.getString(key, defaultValue);
        }
    }
}
