/*
 * Wraps one private shared-preferences file, named after the package with a _prefs suffix, held in
 * a static field once initPrefsIfNeed has run. Every getter and setter goes through that field, so
 * initPrefsIfNeed must run before them. Writes use apply, which updates memory at once and writes
 * to disk without blocking.
 */
package androidx.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The app's shared preferences, opened once by initPrefsIfNeed from the Application.
 */
public final class PrefsUtils {
    private static SharedPreferences prefs;

    public static void initPrefsIfNeed(Context context) {
        if (prefs == null) {
            // The null check makes later calls do nothing, so the file is opened once per process.
            prefs = context.getApplicationContext().getSharedPreferences(context.getPackageName() + "_prefs", Context.MODE_PRIVATE);
        }
    }

    /**
     * The strings of the JSON array stored under key, in stored order; empty when nothing is stored.
     */
    public static ArrayList<String> getJSONArrayString(String key) {
        ArrayList<String> values = new ArrayList<>();
        try {
            // A missing key reads as "[]" and gives an empty list. A parse error, or a null prefs
            // before initPrefsIfNeed, throws inside the try and returns whatever was collected so
            // far.
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                values.add(array.getString(i));
            }
        } catch (Exception ignored) {
        }
        return values;
    }

    public static void putJSONArray(String key, JSONArray array) {
        prefs.edit().putString(key, array.toString()).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
