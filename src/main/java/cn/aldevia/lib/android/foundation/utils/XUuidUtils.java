/*
 * Supplies a per-install identifier kept in the default preferences file of
 * XSharedPreferencesUtils.
 */
package cn.aldevia.lib.android.foundation.utils;

import java.util.UUID;

public class XUuidUtils {

    private static final String KEY_UUID = "x_app_uuid";

    private XUuidUtils() {
    }

    /**
     * A random UUID made on first use and kept in preferences, so it stays the same for this install.
     */
    public static synchronized String getUuid() {
        XSharedPreferencesUtils sp = XSharedPreferencesUtils.getInstance();
        String uuid = sp.getString(KEY_UUID, null);
        // Because the method is synchronized, two first callers cannot each store a different
        // UUID; an empty stored value is also replaced.
        if (XStringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            sp.put(KEY_UUID, uuid);
        }
        return uuid;
    }
}
