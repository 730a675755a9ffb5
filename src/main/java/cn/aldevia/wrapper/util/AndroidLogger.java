/*
 * Forwards SDK log lines to the platform log, and turns a null message into an empty string.
 */
package cn.aldevia.wrapper.util;

import android.util.Log;

import cn.aldevia.sdk.common.Loggable;

/**
 * SDK 日志输出到 android.util.Log
 */
public class AndroidLogger implements Loggable {

    @Override
    public int println(int level, String tag, String msg) {
        return Log.println(level, tag, msg == null ? "" : msg);
    }
}
