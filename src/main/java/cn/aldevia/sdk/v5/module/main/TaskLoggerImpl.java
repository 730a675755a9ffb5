/*
 * Routes the task framework's TaskLogger.ILogger calls into XLog, with the same forwarding as the
 * restful logger. Task and restful logs thus end up in the same logging facility. Every method
 * passes its arguments through unchanged and returns XLog's int result.
 */
package cn.aldevia.sdk.v5.module.main;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.task.TaskLogger;

public class TaskLoggerImpl implements TaskLogger.ILogger {

    /**
     * No formatting or filtering happens here, so changes to log behaviour belong in XLog.
     */
    @Override
    public int v(String tag, String msg) {
        return XLog.v(tag, msg);
    }

    @Override
    public int v(String tag, String msg, Throwable tr) {
        return XLog.v(tag, msg, tr);
    }

    @Override
    public int d(String tag, String msg) {
        return XLog.d(tag, msg);
    }

    @Override
    public int d(String tag, String msg, Throwable tr) {
        return XLog.d(tag, msg, tr);
    }

    @Override
    public int i(String tag, String msg) {
        return XLog.i(tag, msg);
    }

    @Override
    public int i(String tag, String msg, Throwable tr) {
        return XLog.i(tag, msg, tr);
    }

    @Override
    public int w(String tag, String msg) {
        return XLog.w(tag, msg);
    }

    @Override
    public int w(String tag, String msg, Throwable tr) {
        return XLog.w(tag, msg, tr);
    }

    /**
     * With no message supplied, the throwable is logged through XLog's three-argument warn call
     * with a null message.
     */
    @Override
    public int w(String tag, Throwable tr) {
        return XLog.w(tag, null, tr);
    }

    @Override
    public int e(String tag, String msg) {
        return XLog.e(tag, msg);
    }

    @Override
    public int e(String tag, String msg, Throwable tr) {
        return XLog.e(tag, msg, tr);
    }
}
