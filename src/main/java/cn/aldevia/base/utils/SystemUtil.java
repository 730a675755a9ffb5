/*
 * Reports the device's user-visible Android release string from Build.VERSION.
 */
package cn.aldevia.base.utils;

import android.os.Build;

public class SystemUtil {

    private SystemUtil() {
    }

    /**
     * The Android version, e.g. "13".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
