/*
 * Reads and writes string and boolean values in a SharedPreferences file chosen by name. Each call
 * opens the file by name, so callers pass the same name and key to read back what they wrote.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in named SharedPreferences files.
 */
public class SpUtils {

    private static SharedPreferences sp(Context context, String name) {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String name, String key, String defValue) {
        return sp(context, name).getString(key, defValue);
    }

    public static boolean get(Context context, String name, String key, boolean defValue) {
        return sp(context, name).getBoolean(key, defValue);
    }

    public static void put(Context context, String name, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a get made right
        // after already sees the new value.
        sp(context, name).edit().putString(key, value).apply();
    }

    public static void put(Context context, String name, String key, boolean value) {
        sp(context, name).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes every key in that named file, not just one key.
     */
    public static void clearSp(Context context, String name) {
        sp(context, name).edit().clear().apply();
    }
}
