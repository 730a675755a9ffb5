/*
 * Wraps android.util.Log behind static switches. i, e and w print only when FMLOG_DEBUG_OPEN is
 * set, and as an uninitialized static boolean it starts false. le, lw and the two-argument li
 * always print. The one-argument li prints under a fixed tag with the current thread appended, and
 * only when FMLOG_SDK_TEST_OPEN is set.
 */
package com.norbetor.android.utils;

import android.util.Log;

/**
 * 自定义Log日志的打印
 */
public class FMLog {
    /**
     * 发行版日志开关，默认关闭
     */
    public static boolean FMLOG_DEBUG_OPEN;
    public static boolean FMLOG_SDK_TEST_OPEN;
    /**
     * SDK内部版本调试开关
     */
    private final static boolean FMLOG_SDK_DEBUG_OPEN = true;

    private FMLog() {
    }


    /**
     * 发行版打印
     */
    public static void i(String tag, String msg) {
        if (FMLOG_DEBUG_OPEN) {
            Log.i(tag, msg);
        }
    }

    /**
     * 发行版打印
     */
    public static void e(String tag, String msg) {
        if (FMLOG_DEBUG_OPEN) {
            Log.e(tag, msg);
        }
    }

    /**
     * 发行版打印
     */
    public static void w(String tag, String msg) {
        if (FMLOG_DEBUG_OPEN) {
            Log.e(tag, msg);
        }
    }

    /**
     * 发行版调试打印,不加标志位
     */
    public static void le(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * 发行版调试打印,不加标志位
     */
    public static void li(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * 调试打印,没有TAG
     */
    public static void li(Object msg) {
        if(FMLOG_SDK_TEST_OPEN)
            Log.i("FMMapSDK", msg + " " + Thread.currentThread());
    }

    /**
     * 发行版
     * 调试打印,不加标志位
     */
    public static void lw(String tag, String msg) {
        Log.w(tag, msg);
    }

}
