/*
 * Static front over one SharedPreferences file for strings and booleans. init chooses the file,
 * and if a read or write comes before init, sp() opens the default file on demand. Writes use
 * apply(), which updates memory at once and saves to disk in the background, so a value can be
 * read back right away.
 */
package cn.aldevia.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app in one preferences file, chosen by init.
 */
public class SharedPreferencesUtil {

    /**
     * The file AbsShellApplication passes to init; used when something is read before init.
     */
    private static final String DEFAULT_NAME = "park";

    /**
     * Shared by all calls. A later call to init replaces it, and reads from then on go to the new
     * file.
     */
    private static SharedPreferences sPreferences;

    private SharedPreferencesUtil() {
    }

    public static synchronized void init(Context context, String name) {
        sPreferences = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized like init, so two threads racing on first use open the file only once.
     */
    private static synchronized SharedPreferences sp() {
        if (sPreferences == null) {
            init(CommonUtil.getContext(), DEFAULT_NAME);
        }
        return sPreferences;
    }

    public static void keepShared(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void keepShared(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * Null when the key has no string value.
     */
    public static String queryValue(String key) {
        return queryValue(key, null);
    }

    public static String queryValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * A missing key reads as false.
     */
    public static boolean queryBooleanValue(String key) {
        return sp().getBoolean(key, false);
    }

    public static void deleteValue(String key) {
        sp().edit().remove(key).apply();
    }
}
