/*
 * Writes one boolean through apply(), which updates the in-memory preferences at once and saves to
 * disk in the background.
 */
package app.base;

import android.content.SharedPreferences;

public abstract class PrefsHelper {
    public static void saveBoolean(SharedPreferences sharedPreferences, String key, boolean value) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }
}
