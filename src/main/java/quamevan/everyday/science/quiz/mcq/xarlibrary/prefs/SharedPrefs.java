/*
 * Keeps boolean settings in a private preferences file named after the package, so all instances
 * share the same values.
 */
package quamevan.everyday.science.quiz.mcq.xarlibrary.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in its SharedPreferences.
 */
public class SharedPrefs {

    private final SharedPreferences prefs;

    public SharedPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public boolean read(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void save(String key, boolean value) {
        // apply() writes to disk in the background; a read right after already sees the new value.
        prefs.edit().putBoolean(key, value).apply();
    }
}
