/*
 * Keeps one wrapper per preferences file name and reads, writes and removes single values in it.
 * Writes use apply, so later reads see the value at once while the disk write finishes in the
 * background. The first wrapper for a name needs XUtils.getApp to be set already.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance per preferences file of the application.
 */
public class XSharedPreferencesUtils {

    private static final String DEFAULT_NAME = "x_shared_preferences";
    /**
     * Touched only inside the synchronized getInstance(String), which keeps this HashMap
     * consistent across threads.
     */
    private static final Map<String, XSharedPreferencesUtils> INSTANCES = new HashMap<>();

    private final SharedPreferences sp;

    private XSharedPreferencesUtils(String name) {
        sp = XUtils.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static XSharedPreferencesUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static synchronized XSharedPreferencesUtils getInstance(String name) {
        XSharedPreferencesUtils instance = INSTANCES.get(name);
        if (instance == null) {
            instance = new XSharedPreferencesUtils(name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public void put(String key, String value) {
        // Each put uses its own editor, so two puts are applied one by one rather than as a batch.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
