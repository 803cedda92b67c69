/*
 * Thin wrapper over the app's default SharedPreferences for reading and writing boolean flags by
 * key.
 */
package garrevik.photosuit.utilss;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class TinyDB {
    private String lastImagePath = "";
    private SharedPreferences preferences;
    public TinyDB(Context appContext) {
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        checkForNullKey(key);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getBoolean sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Rejects a null key before any editor is opened.
     */
    public void checkForNullKey(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
    }
}
