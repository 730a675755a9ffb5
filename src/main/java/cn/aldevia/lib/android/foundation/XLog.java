/*
 * Sends log lines to as many as three places: Android logcat, an optional text file written on a
 * background HandlerThread, and an optional on-screen TextView updated on the main thread. Every
 * level method first checks the global switch and its own level switch, then calls Log, write and
 * print2View in that order. File writing stays off until enableWriteLogFile(true). After that, the
 * first write starts the writer thread, and each record is queued to it as a LogMessage, so file
 * I/O happens off the caller's thread. View output needs init to have run, because init creates
 * the main-thread handler that print2View posts through.
 */
package cn.aldevia.lib.android.foundation;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.aldevia.lib.android.foundation.utils.XScreenUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日志打印辅助工具类
 * <p>
 * 1.需要在调用其他方法之前，调用init(String folderPath),用于设置日志文件的存储路径, eg. init("/XLink/log")<br>
 * 2.若不设置调用enableLog（XLog.enableLog(false)），则默认为true（都会打印）<br>
 * 3.可以分别控制文件输入输出<br>
 */
public class XLog {
    private static final String TAG = "XLog";

    /**
     * These single-letter level markers are stored in each LogMessage and printed in the file line
     * just before the p(pid:tid) part.
     */
    private static final char LEVEL_D = 'D';
    private static final char LEVEL_V = 'V';
    private static final char LEVEL_I = 'I';
    private static final char LEVEL_W = 'W';
    private static final char LEVEL_E = 'E';
    /**
     * The global switch is checked together with each level switch, so turning it off mutes every
     * level without changing the per-level flags.
     */
    private static boolean log_enabled = true;
    /**
     * Each level flag copies log_enabled only once, when the class initialises, so all of them
     * start true and later enableLog calls never change them.
     */
    private static boolean log_d_enabled = log_enabled;
    private static boolean log_v_enabled = log_enabled;
    private static boolean log_i_enabled = log_enabled;
    private static boolean log_w_enabled = log_enabled;
    private static boolean log_e_enabled = log_enabled;

    /**
     * Created by init and used only by print2View, so that the TextView is touched only on the
     * main thread.
     */
    private static Handler sHandler;
    /**
     * Held weakly so that the logger does not keep a detached view alive.
     */
    private static WeakReference<TextView> sLogerView = null;
    /**
     * Created lazily by ensureHandler, and volatile so that the double-checked lock there sees a
     * fully built handler from any thread.
     */
    private static volatile LogWriterHandler sLogWriterHandler;

    /**
     * @param folderPath 日志文件的存储路径
     */
    public static void init(String folderPath) {
        //初始化
        LogWriterThread.LOGGING_WRITE_FILE_FOLDER_PATH = folderPath;
        // print2View posts through this handler, so init has to run before a view is attached with
        // setsLogerView.
        sHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 打印所有Log开关（全局关闭）
     *
     * @param enabled
     */
    public static void enableLog(boolean enabled) {
        log_enabled = enabled;
    }

    /**
     * 打印Log.d开关
     *
     * @param enabled true为打开，打印D，false为关闭，不打印D
     */
    public static void enableLogD(boolean enabled) {
        log_d_enabled = enabled;
    }

    /**
     * 打印Log.v开关
     *
     * @param enabled true为打开，打印V，false为关闭，不打印V
     */
    public static void enableLogV(boolean enabled) {
        log_v_enabled = enabled;
    }

    /**
     * 打印Log.i开关
     *
     * @param enabled true为打开，打印I，false为关闭，不打印I
     */
    public static void enableLogI(boolean enabled) {
        log_i_enabled = enabled;
    }

    /**
     * 打印Log.w开关
     *
     * @param enabled true为打开，打印w，false为关闭，不打印W
     */
    public static void enableLogW(boolean enabled) {
        log_w_enabled = enabled;
    }

    /**
     * 打印Log.e开关
     *
     * @param enabled true为打开，打印E，false为关闭，不打印E
     */
    public static void enableLogE(boolean enabled) {
        log_e_enabled = enabled;
    }

    /**
     * 文件输入开关（默认false关闭）
     *
     * @param enabled true为打开，写文件，false为关闭，不写文件
     */
    public static void enableWriteLogFile(boolean enabled) {
        // write reads this on every call, and while it is false no writer thread is started and
        // nothing reaches disk.
        LogWriterThread.LOGGING_WRITE_FILE_ENABLED = enabled;
    }

    public static void setsLogerView(TextView tv) {
        // A scrolling movement method and a multi-line layout let the user scroll the appended
        // text by hand, in addition to print2View's auto-scroll.
        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
        tv.setSingleLine(false);
        tv.setVerticalScrollBarEnabled(true);
        tv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        tv.setScrollBarSize(XScreenUtils.dp2px(2));
        tv.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_RIGHT);
        sLogerView = new WeakReference<TextView>(tv);
    }

    /**
     * 释放自己占用的资源
     */
    private static void destroy() {
        if (sLogWriterHandler != null) {
            // The destroy message is handled after any writes already queued, so those lines reach
            // the file first. Clearing the field makes the next write start a fresh thread.
            sLogWriterHandler.sendEmptyMessage(LogWriterHandler.MSG_DESTROY);
            sLogWriterHandler = null;
        }
    }

    private static void write(char level, String tag, String text) {
        // Checked first, so that no thread or message is created while file logging is off.
        if (LogWriterThread.LOGGING_WRITE_FILE_ENABLED) {
            ensureHandler();

            // Time, pid and thread id are captured here on the calling thread, so the file shows
            // who logged the line rather than the writer thread.
            Message msg = sLogWriterHandler.obtainMessage(LogWriterHandler.MSG_WRITE, new LogMessage(level, System.currentTimeMillis(), android.os.Process.myPid(), Thread.currentThread().getId(), tag, text));
            sLogWriterHandler.sendMessage(msg);
        }
    }

    private static void ensureHandler() {
        if (sLogWriterHandler == null) {
            synchronized (XLog.class) {
                if (sLogWriterHandler == null) {
                    // start must come before getLooper, which waits for the new thread's looper
                    // and returns null for a thread that was never started.
                    LogWriterThread logWriter = new LogWriterThread(LogWriterThread.TAG);
                    logWriter.start();
                    sLogWriterHandler = new LogWriterHandler(logWriter.getLooper(), logWriter);
                }
            }
        }
    }

    /**
     * Every level method follows this pattern: both switches must be on, and then the line goes to
     * logcat, the file queue and the view, which draws this level in #888888.
     */
    public static void d(String tag, String msg) {
        if (log_enabled && log_d_enabled) {
            Log.d(tag, msg);
            write(LEVEL_D, tag, msg);
            print2View("888888", tag + " \t" + msg);
        }
    }

    /**
     * In the Throwable variants, the file and the view get the stack trace text after a newline,
     * while logcat receives the throwable itself.
     */
    public static void d(String tag, String msg, Throwable tr) {
        if (log_enabled && log_d_enabled) {
            Log.d(tag, msg, tr);
            write(LEVEL_D, tag, msg + "\n" + Log.getStackTraceString(tr));
            print2View("888888", tag + " \t" + msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    /**
     * Levels differ only in their view colour: v uses #CCCCCC, i uses #55DD55, w uses #DDDD33 and
     * e uses #DD3333.
     */
    public static void v(String tag, String msg) {
        if (log_enabled && log_v_enabled) {
            Log.v(tag, msg);
            write(LEVEL_V, tag, msg);
            print2View("CCCCCC", tag + " \t" + msg);
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (log_enabled && log_v_enabled) {
            Log.v(tag, msg, tr);
            write(LEVEL_V, tag, msg + "\n" + Log.getStackTraceString(tr));
            print2View("CCCCCC", tag + " \t" + msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    public static void i(String tag, String msg) {
        if (log_enabled && log_i_enabled) {
            Log.i(tag, msg);
            write(LEVEL_I, tag, msg);
            print2View("55DD55", tag + " \t" + msg);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (log_enabled && log_i_enabled) {
            Log.i(tag, msg, tr);
            write(LEVEL_I, tag, msg + "\n" + Log.getStackTraceString(tr));
            print2View("55DD55", tag + " \t" + msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    public static void w(String tag, String msg) {
        if (log_enabled && log_w_enabled) {
            Log.w(tag, msg);
            write(LEVEL_W, tag, msg);
            print2View("DDDD33", tag + " \t" + msg);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (log_enabled && log_w_enabled) {
            Log.w(tag, msg, tr);
            write(LEVEL_W, tag, msg + "\n" + Log.getStackTraceString(tr));
            print2View("DDDD33", tag + " \t" + msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    public static void e(String tag, String msg) {
        if (log_enabled && log_e_enabled) {
            Log.e(tag, msg);
            write(LEVEL_E, tag, msg);
            print2View("DD3333", tag + " \t" + msg);
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (log_enabled && log_e_enabled) {
            Log.e(tag, msg, tr);
            write(LEVEL_E, tag, msg + "\n" + Log.getStackTraceString(tr));
            print2View("DD3333", tag + " \t" + msg + "\n" + Log.getStackTraceString(tr));
        }
    }

    private static void print2View(final String color, final String text) {
        // Nothing is posted when no view is attached or the view has already been collected.
        if (sLogerView != null && sLogerView.get() != null) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Angle brackets are escaped because Html.fromHtml parses the text later;
                    // without this, a message containing List<String> would have <String> taken as
                    // a tag and dropped.
                    String msg = text.replaceAll("<", "&lt;").replaceAll(">", "&gt;");

                    // The reference is read again because the view can be collected between
                    // posting and running.
                    TextView loger = sLogerView.get();
                    if (loger != null) {
                        // Once the view holds more than 5 * 1024 * 1024 = 5,242,880 characters, it
                        // is cleared before appending, which bounds the on-screen log.
                        if (loger.getText().length() > 5 * 1024 * 1024) {
                            loger.setText("");
                        }
                        loger.append(Html.fromHtml("<p>" + "<font color=\"#" + color + "\">" + msg + "</p>"));
                        // For example, 40 lines of 30 px in an 800 px view give an offset of 1200,
                        // so the view scrolls to y = 400 and the last line sits at the bottom.
                        int offset = loger.getLineCount() * loger.getLineHeight();
                        if (offset > loger.getHeight()) {
                            loger.scrollTo(0, offset - loger.getHeight());
                        }
                    }
                }
            });
        }
    }


    /**
     * Only static members are used, and the private constructor prevents instances.
     */
    private XLog() {
    }

    /**
     * This thread owns the log file. Its methods run on its own looper through LogWriterHandler,
     * so the writer, the date format and the Date are touched by one thread only.
     */
    private static final class LogWriterThread extends HandlerThread {
        public static final String TAG = LogWriterThread.class.getSimpleName();

        /**
         * This path is resolved against the external storage directory, so it is given relative
         * to that directory, for example "/XLink/log".
         */
        public static String LOGGING_WRITE_FILE_FOLDER_PATH = "/XLink/log";
        public static boolean LOGGING_WRITE_FILE_ENABLED = false;
        private static final String LOG_POSTFIX = ".log";

        /**
         * prepareWriter opens this on the first record, and close sets it back to null.
         */
        private BufferedWriter mWriter;
        /**
         * A single format and a single Date are reused for every record, which works because
         * prepareLog runs only on this thread.
         */
        private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        private Date mDate = new Date();

        public LogWriterThread(String name) {
            super(name);
        }

        private BufferedWriter getWriter() {
            return mWriter;
        }

        private void close() {
            // quit stops the looper, so any messages queued after the destroy message are dropped,
            // while the current message finishes first.
            quit();
            if (getWriter() != null) {
                try {
                    getWriter().close();
                    mWriter = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        private void write(LogMessage logMsg) {
            // The file is opened on the first record, and if opening fails, each later record
            // tries again.
            prepareWriter();

            if (getWriter() != null) {
                CharSequence format = prepareLog(logMsg);
                try {
                    BufferedWriter writer = getWriter();
                    writer.append(format);
                    writer.newLine();
                    // Flushing after each line writes it to the file at once instead of waiting
                    // for the buffer to fill.
                    writer.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.w(TAG, "Writer is null");
            }
        }

        private void prepareWriter() {
            if (getWriter() == null) {//Should have folder
                String state = Environment.getExternalStorageState();
                // Without mounted external storage no file is opened, and the record is lost with
                // only a warning.
                if (Environment.MEDIA_MOUNTED.equals(state)) {
                    File logCatFile = null;
                    // File(parent, child) resolves the folder path under the external storage root
                    // even when the path starts with a slash.
                    File logDir = new File(Environment.getExternalStorageDirectory(), LOGGING_WRITE_FILE_FOLDER_PATH);
                    boolean ready = false;
                    if (!logDir.exists()) {
                        ready = logDir.mkdirs();
                    } else {
                        ready = true;
                    }
                    if (ready) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HHmmss");
                        Date date = new Date();

                        // Each file is named after the time it is opened, down to the second, plus
                        // .log, so a writer opened after destroy gets its own file.
                        logCatFile = new File(logDir, simpleDateFormat.format(date) + LOG_POSTFIX);
                        // If a file with that name already exists, for example one opened within
                        // the same second, no writer is created, and the record is dropped with
                        // the Writer is null warning.
                        if (!logCatFile.exists()) {
                            try {
                                logCatFile.createNewFile();

                                mWriter = new BufferedWriter(new FileWriter(logCatFile, true));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.w(TAG, "log folder is not exists");
                    }
                } else {
                    Log.w(TAG, "media mouted state is " + state);
                }
            }
        }

        /**
         * 格式化一条日志：时间: 级别 p(pid:tid) tag: text
         *
         * @param logMsg
         * @return
         */
        private CharSequence prepareLog(LogMessage logMsg) {
            // With level D, pid 1234, thread id 5, tag Net and text ok, the line reads "<MM-dd
            // HH:mm:ss.SSS time>: D p(1234:5) Net: ok".
            mDate.setTime(logMsg.time);
            return String.format("%s: %s p(%s:%s) %s: %s",
                    mSimpleDateFormat.format(mDate), logMsg.level, logMsg.pid, logMsg.tid, logMsg.tag, logMsg.text);
        }
    }

    /**
     * A plain snapshot of one log call, carried as the obj of a MSG_WRITE message from the caller
     * to the writer thread.
     */
    private static final class LogMessage {
        public char level;
        public long time;
        public int pid;
        public long tid;
        public String tag;
        public String text;

        public LogMessage(char level, long time, int pid, long tid, String tag, String text) {
            this.level = level;
            this.time = time;
            this.pid = pid;
            this.tid = tid;
            this.tag = tag;
            this.text = text;
        }

        @Override
        public String toString() {
            return "LogMessage [level=" + level + ", time=" + time + ", pid=" + pid + ", tid="
                    + tid + ", tag=" + tag + ", text=" + text + "]";
        }
    }

    /**
     * Runs on the writer thread's looper and turns each message into a call on its
     * LogWriterThread.
     */
    private static final class LogWriterHandler extends Handler {
        private static final int MSG_WRITE = 0;
        private static final int MSG_DESTROY = 1;

        private LogWriterThread mLogWriter;

        public LogWriterHandler(Looper looper, LogWriterThread writer) {
            super(looper);
            mLogWriter = writer;
        }

        @Override
        public void handleMessage(Message msg) {
            // MSG_WRITE writes one record. MSG_DESTROY closes the file and quits the thread, then
            // falls through to the default break.
            switch (msg.what) {
                case MSG_WRITE: {
                    LogMessage logMsg = (LogMessage) msg.obj;
                    mLogWriter.write(logMsg);
                    break;
                }
                case MSG_DESTROY: {
                    mLogWriter.close();
                }
                default:
                    break;
            }
        }
    }
}
