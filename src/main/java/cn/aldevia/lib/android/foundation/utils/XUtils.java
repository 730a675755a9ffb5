/*
 * Gives the other utilities the running Application by reading it from XApplication, so the
 * preference and screen helpers depend on it.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.app.Application;

import cn.aldevia.lib.android.component.application.XApplication;

/**
 * Access to the running application.
 */
public class XUtils {

    private XUtils() {
    }

    /**
     * The application set in XApplication.attachBaseContext; null before it.
     */
    public static Application getApp() {
        return XApplication.getInstance();
    }
}
