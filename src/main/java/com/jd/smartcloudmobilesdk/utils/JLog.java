/*
 * Android logging wrapper with two gates. isDebug, true by default, controls v, d, i, w and e. The
 * o family also needs openDebug, which starts false. setOpenDebug sets both flags together:
 * turning developer logging on also keeps the normal levels on, and turning it off silences every
 * method.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.util.Log;

public class JLog {

  private static boolean openDebug;
  private static final String TAG = "JDSmartSDK";
  /**
   * These level flags are constant true, so in practice isDebug alone decides whether v to e log.
   */
  private static final boolean verboseEnabled = true;
  private static final boolean debugEnabled = true;
  private static final boolean infoEnabled = true;
  private static final boolean warnEnabled = true;
  private static final boolean errorEnabled = true;

  /**
   * Public and mutable, so other code can change it directly without touching openDebug.
   */
  public static boolean isDebug = true;

  public static void setOpenDebug(boolean isOpen) {
    openDebug = isOpen;
    isDebug = isOpen;
  }

  // Verbose
  public static void v(String tag, String message) {
    if (verboseEnabled && isDebug) {
      Log.v(tag, message);
    }
  }

  public static void v(String tag, String message, Throwable cause) {
    if (verboseEnabled && isDebug) {
      Log.v(tag, message, cause);
    }
  }

  // Debug
  public static void d(String tag, String message) {
    if (debugEnabled && isDebug) {
      Log.d(tag, message);
    }
  }

  public static void d(String tag, String message, Throwable cause) {
    if (debugEnabled && isDebug) {
      Log.d(tag, message, cause);
    }
  }

  // Info
  public static void i(String tag, String message) {
    if (infoEnabled && isDebug) {
      Log.i(tag, message);
    }
  }

  public static void i(String tag, String message, Throwable cause) {
    if (infoEnabled && isDebug) {
      Log.i(tag, message, cause);
    }
  }

  // Warn
  public static void w(String tag, String message) {
    if (warnEnabled && isDebug) {
      Log.w(tag, message);
    }
  }

  public static void w(String tag, String message, Throwable cause) {
    if (warnEnabled && isDebug) {
      Log.w(tag, message, cause);
    }
  }

  // Error
  public static void e(String tag, String message) {
    if (errorEnabled && isDebug) {
      Log.e(tag, message);
    }
  }

  /**
   * Prints the stack trace through printStackTrace instead of Log, so it carries no tag, and a
   * null cause is ignored.
   */
  public static void e(Throwable cause) {
    if (errorEnabled && cause != null && isDebug) {
      cause.printStackTrace();
    }
  }

  public static void e(String tag, String message, Throwable cause) {
    if (errorEnabled && isDebug) {
      Log.e(tag, message, cause);
    }
  }

  // Developer log, printed only when opened through setOpenDebug
  public static void o(String message) {
    // Uses the fixed "JDSmartSDK" tag.
    o(TAG, message);
  }

  public static void o(String tag, String message) {
    if (openDebug && isDebug) {
      // Developer output is written at debug level.
      Log.d(tag, message);
    }
  }

  public static void o(Throwable cause) {
    if (openDebug && cause != null && isDebug) {
      cause.printStackTrace();
    }
  }

  public static void o(String tag, String message, Throwable cause) {
    if (openDebug && isDebug) {
      Log.d(tag, message, cause);
    }
  }

}
