/*
 * Records an uncaught exception and then passes it on. uncaughtException renders the stack trace
 * to text and logs it through XLog. It then writes the provider's environment text, the thread
 * name and the trace to a new file in the provider's directory. Finally it calls the handler that
 * was the default when this one was constructed. The provider supplies all file content and the
 * location, and a null provider or path skips the file entirely.
 */
package cn.aldevia.sdk.common.crash;

import cn.aldevia.sdk.common.XLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Default uncaught-exception handler of the SDK: writes the environment and stack trace to a
 * crash file, then hands the exception to the handler that was the default before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private final CrashInfoProviderable mInfoProvider;
    private final Thread.UncaughtExceptionHandler mPreviousHandler;

    public CrashHandler(CrashInfoProviderable infoProvider) {
        mInfoProvider = infoProvider;
        // Captured in the constructor, so the instance should be built before it is installed as
        // the default; the check at the end only prevents chaining to this same object.
        mPreviousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The trace is rendered once here and reused for the file, so the log call and the file
        // write need not render it again.
        StringWriter trace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(trace));
        XLog.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
        if (mInfoProvider != null && mInfoProvider.provideCrashFileStoragePath() != null) {
            File dir = new File(mInfoProvider.provideCrashFileStoragePath());
            // The provider receives "_" plus the current epoch milliseconds, and ".log" is
            // appended to its result, so each crash gets its own file as long as the provider uses
            // that section.
            String name = mInfoProvider.provideCrashFileName("_" + System.currentTimeMillis()) + ".log";
            // When the directory is missing and cannot be created, no file is written, but the
            // exception is still passed on below.
            if (dir.exists() || dir.mkdirs()) {
                try (FileWriter writer = new FileWriter(new File(dir, name))) {
                    writer.write(String.valueOf(mInfoProvider.provideEnvironment()));
                    writer.write("\nTHREAD:" + thread.getName() + "\n");
                    writer.write(trace.toString());
                } catch (IOException e) {
                    XLog.e(TAG, "write crash file fail", e);
                }
            }
        }
        // Chaining is skipped when there was no earlier default, or when the earlier default is
        // this object, which would recurse.
        if (mPreviousHandler != null && mPreviousHandler != this) {
            mPreviousHandler.uncaughtException(thread, throwable);
        }
    }
}
