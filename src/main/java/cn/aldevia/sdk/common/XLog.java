/*
 * Routes all SDK logging through one shared BaseLog instance. init hands it a config, startLog and
 * stopLog open and close its file output, and deinit stops the file before clearing the config.
 * Each level method (v, d, i, w, e) passes its BaseLog level constant, the tag, the message and an
 * optional Throwable to println, and returns whatever println returns.
 */
package cn.aldevia.sdk.common;

/**
 * Static log of the SDK. The form with a Throwable and parts joins the parts into one message,
 * so callers pay for string building only when the line is printed.
 */
public class XLog {

    /**
     * Created once when the class loads and shared by every caller, so a config set through init
     * applies to all logging in the process.
     */
    private static final BaseLog sLog = new BaseLog();

    public static void init(BaseLog.Config config) {
        sLog.setConfig(config);
    }

    public static void deinit() {
        // The file is stopped first, while the old config is still in place, and only then is the
        // config cleared.
        sLog.stopFile();
        sLog.setConfig(null);
    }

    /**
     * Opens the log file when the config enables one.
     */
    public static void startLog() {
        sLog.startFile();
    }

    public static void stopLog() {
        sLog.stopFile();
    }

    private static String join(Object... parts) {
        // A null array gives an empty message. Each part goes through StringBuilder.append, so a
        // null part appears as "null"; for example, join("id=", 7, null) gives "id=7null".
        if (parts == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static int v(String tag, String msg) {
        return sLog.println(BaseLog.VERBOSE, tag, msg, null);
    }

    public static int v(String tag, String msg, Throwable tr) {
        return sLog.println(BaseLog.VERBOSE, tag, msg, tr);
    }

    public static int d(String tag, String msg) {
        return sLog.println(BaseLog.DEBUG, tag, msg, null);
    }

    public static int d(String tag, String msg, Throwable tr) {
        return sLog.println(BaseLog.DEBUG, tag, msg, tr);
    }

    public static int d(String tag, Throwable tr, Object... parts) {
        return sLog.println(BaseLog.DEBUG, tag, join(parts), tr);
    }

    public static int i(String tag, String msg) {
        return sLog.println(BaseLog.INFO, tag, msg, null);
    }

    public static int i(String tag, String msg, Throwable tr) {
        return sLog.println(BaseLog.INFO, tag, msg, tr);
    }

    public static int i(String tag, Throwable tr, Object... parts) {
        return sLog.println(BaseLog.INFO, tag, join(parts), tr);
    }

    public static int w(String tag, String msg) {
        return sLog.println(BaseLog.WARN, tag, msg, null);
    }

    public static int w(String tag, String msg, Throwable tr) {
        return sLog.println(BaseLog.WARN, tag, msg, tr);
    }

    public static int w(String tag, Throwable tr, Object... parts) {
        return sLog.println(BaseLog.WARN, tag, join(parts), tr);
    }

    public static int e(String tag, String msg) {
        return sLog.println(BaseLog.ERROR, tag, msg, null);
    }

    public static int e(String tag, String msg, Throwable tr) {
        return sLog.println(BaseLog.ERROR, tag, msg, tr);
    }

    public static int e(String tag, Throwable tr, Object... parts) {
        return sLog.println(BaseLog.ERROR, tag, join(parts), tr);
    }
}
