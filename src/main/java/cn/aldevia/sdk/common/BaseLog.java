package cn.aldevia.sdk.common;

import cn.aldevia.sdk.common.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes log lines at or above the console level to the {@link Loggable} (stdout without one),
 * and, while started with a log file enabled, lines at or above the buffer level to a file.
 */
public class BaseLog {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;

    private static final char[] LEVEL_CHARS = {'V', 'V', 'V', 'D', 'I', 'W', 'E'};

    private Config mConfig = new Config();
    private Writer mFileWriter;

    public void setConfig(Config config) {
        mConfig = config != null ? config : new Config();
    }

    public synchronized void startFile() {
        if (mFileWriter != null || !mConfig.mEnableLogFile || StringUtil.isEmpty(mConfig.mLogoutPath)) {
            return;
        }
        try {
            File dir = new File(mConfig.mLogoutPath);
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
            File file = new File(dir, StringUtil.wrapEmptyString(mConfig.mLogPreFix) + "_" + day + ".log");
            mFileWriter = new FileWriter(file, true);
        } catch (IOException e) {
            mFileWriter = null;
        }
    }

    public synchronized void stopFile() {
        if (mFileWriter != null) {
            try {
                mFileWriter.close();
            } catch (IOException ignored) {
            }
            mFileWriter = null;
        }
    }

    public int println(int level, String tag, String msg, Throwable tr) {
        String text = StringUtil.wrapEmptyString(msg);
        if (tr != null) {
            StringWriter trace = new StringWriter();
            tr.printStackTrace(new PrintWriter(trace));
            text = text + '\n' + trace;
        }
        if (level >= mConfig.mDebugLevel) {
            Loggable loggable = mConfig.mLoggable;
            if (loggable != null) {
                loggable.println(level, tag, text);
            } else {
                System.out.println(LEVEL_CHARS[Math.max(0, Math.min(level, ERROR))] + "/" + tag + ": " + text);
            }
        }
        if (level >= mConfig.mBufferLevel) {
            writeFile(level, tag, text);
        }
        return level;
    }

    private synchronized void writeFile(int level, String tag, String text) {
        if (mFileWriter == null) {
            return;
        }
        try {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            mFileWriter.write(time + " " + LEVEL_CHARS[Math.max(0, Math.min(level, ERROR))] + "/" + tag + ": " + text + "\n");
            mFileWriter.flush();
        } catch (IOException e) {
            stopFile();
        }
    }

    public static class Config {
        int mDebugLevel = DEBUG;
        int mBufferLevel = DEBUG;
        boolean mEnableLogFile;
        String mLogoutPath;
        String mLogPreFix;
        Loggable mLoggable;

        /**
         * Lowest level printed to the console.
         */
        public Config setDebugLevel(int debugLevel) {
            mDebugLevel = debugLevel;
            return this;
        }

        /**
         * Lowest level written to the log file.
         */
        public Config setBufferLevel(int bufferLevel) {
            mBufferLevel = bufferLevel;
            return this;
        }

        public Config setEnableLogFile(boolean enableLogFile) {
            mEnableLogFile = enableLogFile;
            return this;
        }

        public Config setLogoutPath(String logoutPath) {
            mLogoutPath = logoutPath;
            return this;
        }

        public Config setLogPreFix(String logPreFix) {
            mLogPreFix = logPreFix;
            return this;
        }

        public Config setLoggable(Loggable loggable) {
            mLoggable = loggable;
            return this;
        }

        public JSONObject toJsonObj() {
            return new JsonBuilder()
                    .put("debug_level", mDebugLevel)
                    .put("buffer_level", mBufferLevel)
                    .put("enable_log_file", mEnableLogFile)
                    .put("logout_path", StringUtil.wrapEmptyString(mLogoutPath))
                    .put("log_prefix", StringUtil.wrapEmptyString(mLogPreFix))
                    .put("loggable", mLoggable != null)
                    .toJsonObj();
        }
    }
}
