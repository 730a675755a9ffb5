/*
 * Thin wrappers over android.util.Log and System.out that drop every message when the compile-time
 * DEBUG flag is false or the message is null. Each level has a tag-taking form that writes
 * straight to Log and a one-argument form that fills in the shared TAG and delegates to it, so
 * callers who need their own tag use the two-argument form.
 */
package cn.aldevia.base.utils;

import android.util.Log;

/**
 * @dw 日志记录
 */

public class LogUtil {
    /**
     * Because this is a compile-time constant, setting it to false makes every method return at
     * its first check, which silences all output.
     */
    public static final boolean DEBUG = true;

    public static final String TAG = "QLLog";

    /**
     * Prints through toString with a newline; unlike the Log methods it goes to standard output,
     * not logcat.
     */
    public static void pln(Object msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        System.out.println(msg);
    }

    public static void p(Object msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        System.out.print(msg);
    }

    public static void i(String tag, String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void i(String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        i(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void e(String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        e(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void w(String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        w(TAG, msg);
    }

    public static void v(String tag, String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        Log.v(tag, msg);
    }

    public static void v(String msg) {
        if (!DEBUG || msg == null) {
            return;
        }
        v(TAG, msg);
    }

}
