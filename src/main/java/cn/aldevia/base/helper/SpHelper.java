/*
 * Thin wrapper over the app's default SharedPreferences file for reading and writing single
 * string, int, long and boolean values. Each getter returns the supplied default when the key is
 * absent. Each setter or remover commits its change with apply.
 */
package cn.aldevia.base.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SpHelper {
    public static final String SHARED_PREFERENCES_KEY_PREFIX = "cn.aldevia.support.preferences.";
    private SharedPreferences mPreferences;

    public SpHelper(Context context) {
        // The application context is used so the helper holds no reference to an Activity passed
        // in.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * As with SharedPreferences itself, reading a key that was stored with a different type throws
     * ClassCastException.
     */
    public String getStringValue(String key, String values) {
        return mPreferences.getString(key, values);
    }

    /**
     * synchronized locks only this helper instance; other instances, or code using the same
     * preferences directly, are not covered by the lock.
     */
    public synchronized void setStringValue(String key, String values) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putString(key, values);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        editor.apply();
    }

    public int getIntValue(String key, int values) {
        return mPreferences.getInt(key, values);
    }

    public synchronized void setIntValue(String key, int values) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(key, values);
        editor.apply();
    }

    public long getLongValue(String key, long values) {
        return mPreferences.getLong(key, values);
    }

    public synchronized void setLongValue(String key, long values) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putLong(key, values);
        editor.apply();
    }

    public boolean getBooleanValue(String key, boolean values) {
        return mPreferences.getBoolean(key, values);
    }

    public synchronized void setBooleanValue(String key, boolean values) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putBoolean(key, values);
        editor.apply();
    }

    /**
     * With no keys given, an empty edit is still applied.
     */
    public synchronized void remove(String... keys) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /**
     * Removes every key in the default preferences file, including keys written outside this
     * helper.
     */
    public synchronized void clear() {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
