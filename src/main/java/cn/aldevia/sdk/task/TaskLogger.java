/*
 * Forwards the task framework's log calls to a pluggable ILogger. Each static method reads the
 * current logger once and returns 0 when none is set, so logging costs nothing and never fails
 * before setLoggerImpl is called. Only the error level has a static overload that takes a
 * Throwable.
 */
package cn.aldevia.sdk.task;

/**
 * Log of the task framework; silent until a logger is set with {@link #setLoggerImpl(ILogger)}.
 */
public class TaskLogger {

    public interface ILogger {
        int v(String tag, String msg);

        int v(String tag, String msg, Throwable tr);

        int d(String tag, String msg);

        int d(String tag, String msg, Throwable tr);

        int i(String tag, String msg);

        int i(String tag, String msg, Throwable tr);

        int w(String tag, String msg);

        int w(String tag, String msg, Throwable tr);

        int w(String tag, Throwable tr);

        int e(String tag, String msg);

        int e(String tag, String msg, Throwable tr);
    }

    /**
     * Volatile so a logger set on one thread is seen by log calls on other threads without
     * locking.
     */
    private static volatile ILogger sLogger;

    public static void setLoggerImpl(ILogger logger) {
        // Passing null switches logging off again.
        sLogger = logger;
    }

    public static int v(String tag, String msg) {
        // Read into a local once, so a concurrent setLoggerImpl(null) between the null check and
        // the call cannot cause a NullPointerException.
        ILogger logger = sLogger;
        return logger != null ? logger.v(tag, msg) : 0;
    }

    public static int d(String tag, String msg) {
        ILogger logger = sLogger;
        return logger != null ? logger.d(tag, msg) : 0;
    }

    public static int i(String tag, String msg) {
        ILogger logger = sLogger;
        return logger != null ? logger.i(tag, msg) : 0;
    }

    public static int w(String tag, String msg) {
        ILogger logger = sLogger;
        return logger != null ? logger.w(tag, msg) : 0;
    }

    public static int e(String tag, String msg) {
        ILogger logger = sLogger;
        return logger != null ? logger.e(tag, msg) : 0;
    }

    public static int e(String tag, String msg, Throwable tr) {
        ILogger logger = sLogger;
        return logger != null ? logger.e(tag, msg, tr) : 0;
    }
}
