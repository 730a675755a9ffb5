package cn.aldevia.sdk.common;

/**
 * Console output of the SDK log, injected through {@link BaseLog.Config#setLoggable(Loggable)}.
 * Levels are those of android.util.Log (2 verbose to 6 error).
 */
public interface Loggable {

    int println(int level, String tag, String msg);
}
