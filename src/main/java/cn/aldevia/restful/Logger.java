/*
 * Prints timestamped log lines to standard output, or to standard error for the error level,
 * behind a replaceable ILogger. Each static v/d/i/w/e method forwards to the installed ILogger.
 * The built-in one funnels every call into print, which formats the time, a tag padded to 24
 * columns and the message. setLoggerImpl swaps in another implementation, and getLogger exposes
 * the current one to other code such as the HTTP logging bridge.
 */
package cn.aldevia.restful;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志打印类
 * </p>
 * 此工具类用于打印{@link XLinkRestful.RetrofitLoggerImpl}中的debug信息
 */
public class Logger {
    public static int DEBUG_LEVEL = Integer.MAX_VALUE;

    public static int BUFFER_LEVEL = Integer.MAX_VALUE;
    private static Date sDate;
    private static SimpleDateFormat sDateFormat;

    // 日志的打印级别
    public static final int NONE = 0x7fffffff;
    /**
     * Level codes passed to print and returned by it; only ERROR changes where the line goes.
     */
    public static final int VERBOSE = 0x2;
    public static final int DEBUG = 0x3;
    public static final int INFO = 0x4;
    public static final int WARN = 0x5;
    public static final int ERROR = 0x6;

    /**
     * Builds one log line and returns the level it was given. A null tag or message becomes empty,
     * and a tag longer than 24 characters is cut to its first 24, so a 30-character tag keeps
     * characters 0 to 23.
     */
    private static int print(int level, String tag, String msg, Throwable tr) {
        tag = null == tag ? "" : tag;
        if (tag.length() > 24) {
            tag = tag.substring(0, 24);
        }
        msg = null == msg ? "" : msg;

        // The Date and the formatter are created on first use, then reused for every later line,
        // with the Date reset to the current clock each time.
        if (null == sDate) {
            sDate = new Date();
        }

        if (null == sDateFormat) {
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        }

        long currentTime = System.currentTimeMillis();
        sDate.setTime(currentTime);

        // %2$-24s pads the tag with spaces to 24 characters, left-aligned, so messages start in
        // the same column. The timestamp reads year-month-day hour:minute:second:millis.
        String log = String.format("%1$s %2$-24s  %3$s", sDateFormat.format(sDate), tag, msg);
        // The stack trace goes to standard error through Throwable's own printing, before the
        // formatted line rather than together with it.
        if (null != tr) {
            tr.printStackTrace();
        }
        if (level == ERROR) {
            System.err.println(log);
        } else {
            System.out.println(log);
        }
        return level;
    }

    /**
     * Default implementation: each method maps to one level and delegates to print. The w overload
     * without a message logs an empty message with the throwable.
     */
    private static ILogger sInternalLogger = new ILogger() {
        @Override
        public int v(String tag, String msg) {
            return print(VERBOSE, tag, msg, null);
        }

        @Override
        public int v(String tag, String msg, Throwable tr) {
            return print(VERBOSE, tag, msg, tr);
        }

        @Override
        public int d(String tag, String msg) {
            return print(DEBUG, tag, msg, null);
        }

        @Override
        public int d(String tag, String msg, Throwable tr) {
            return print(DEBUG, tag, msg, tr);
        }

        @Override
        public int i(String tag, String msg) {
            return print(INFO, tag, msg, null);
        }

        @Override
        public int i(String tag, String msg, Throwable tr) {
            return print(INFO, tag, msg, tr);
        }

        @Override
        public int w(String tag, String msg) {
            return print(WARN, tag, msg, null);
        }

        @Override
        public int w(String tag, String msg, Throwable tr) {
            return print(WARN, tag, msg, tr);
        }

        @Override
        public int w(String tag, Throwable tr) {
            return print(WARN, tag, null, tr);
        }

        @Override
        public int e(String tag, String msg) {
            return print(ERROR, tag, msg, null);
        }

        @Override
        public int e(String tag, String msg, Throwable tr) {
            return print(ERROR, tag, msg, tr);
        }
    };

    /**
     * Each static wrapper returns the implementation's result, or -1 when no implementation is
     * set.
     */
    public static int v(String tag, String msg) {
        if (null != sInternalLogger) {
            return sInternalLogger.v(tag, msg);
        }
        return -1;
    }

    public static int v(String tag, String msg, Throwable tr) {
        if (null != sInternalLogger) {
            return sInternalLogger.v(tag, msg, tr);
        }
        return -1;
    }

    public static int d(String tag, String msg) {
        if (null != sInternalLogger) {
            return sInternalLogger.d(tag, msg);
        }
        return -1;
    }

    public static int d(String tag, String msg, Throwable tr) {
        if (null != sInternalLogger) {
            return sInternalLogger.d(tag, msg, tr);
        }
        return -1;
    }

    public static int i(String tag, String msg) {
        if (null != sInternalLogger) {
            return sInternalLogger.i(tag, msg);
        }
        return -1;
    }

    public static int i(String tag, String msg, Throwable tr) {
        if (null != sInternalLogger) {
            return sInternalLogger.i(tag, msg, tr);
        }
        return -1;
    }

    public static int w(String tag, String msg) {
        if (null != sInternalLogger) {
            return sInternalLogger.w(tag, msg);
        }
        return -1;
    }

    public static int w(String tag, String msg, Throwable tr) {
        if (null != sInternalLogger) {
            return sInternalLogger.w(tag, msg, tr);
        }
        return -1;
    }

    public static int w(String tag, Throwable tr) {
        if (null != sInternalLogger) {
            return sInternalLogger.w(tag, tr);
        }
        return -1;
    }

    public static int e(String tag, String msg) {
        if (null != sInternalLogger) {
            return sInternalLogger.e(tag, msg);
        }
        return -1;
    }

    public static int e(String tag, String msg, Throwable tr) {
        if (null != sInternalLogger) {
            return sInternalLogger.e(tag, msg, tr);
        }
        return -1;
    }

    /**
     * A null argument is ignored, so the previous implementation stays in place.
     */
    public static void setLoggerImpl(ILogger logger) {
        if (null != logger) {
            sInternalLogger = logger;
        }
    }

    public static ILogger getLogger() {
        return sInternalLogger;
    }

    /**
     * Contract for a logging backend, with one method per level and an optional throwable; the int
     * it returns is passed back through the static wrappers.
     */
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
}
