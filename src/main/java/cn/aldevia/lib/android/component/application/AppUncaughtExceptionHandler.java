/*
 * Crash handler that finishes every activity tracked by XApplication and then hands the thread and
 * throwable to the default handler that was installed before it.
 */
package cn.aldevia.lib.android.component.application;

/**
 * Application未捕获的异常处理器
 */
public class AppUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler {
    private XApplication application;
    private Thread.UncaughtExceptionHandler mLastUncaughtExceptionHandler;

    public AppUncaughtExceptionHandler(XApplication application) {
        // Captured at construction, which XApplication does just before installing this object as
        // the default, so this is the handler being replaced.
        mLastUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        this.application = application;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        application.finishAllActivity();
        if (mLastUncaughtExceptionHandler != null) {
            mLastUncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
