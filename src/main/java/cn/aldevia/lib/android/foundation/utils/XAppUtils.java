/*
 * Answers questions about the running app and other installed packages through the application
 * that XUtils.getApp returns, and closes the app through XApplication's activity tracking.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import cn.aldevia.lib.android.component.application.XApplication;

public class XAppUtils {

    private XAppUtils() {
    }

    public static String getAppPackageName() {
        return XUtils.getApp().getPackageName();
    }

    /**
     * True when the app is built debuggable; false before the application exists.
     */
    public static boolean isAppDebug() {
        Application app = XUtils.getApp();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Null or empty names return false without a lookup. Otherwise a package the package manager
     * cannot find throws NameNotFoundException, which is read as not installed.
     */
    public static boolean isInstallApp(String packageName) {
        if (XStringUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            XUtils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Finishes every activity of the app.
     */
    public static void exitApp() {
        // Does nothing when XApplication has no instance.
        XApplication app = XApplication.getInstance();
        if (app != null) {
            app.finishAllActivity();
        }
    }
}
