/*
 * Passes an XException to an optional observer; the static helper does nothing when the listener
 * is null and never rethrows.
 */
package cn.aldevia.lib.android.foundation.exception;

import cn.aldevia.lib.android.foundation.XException;

public interface XExceptionListener {
    /**
     * 监听异常
     * @param e 异常
     */
    void onException(XException e);

    static void listen(XExceptionListener listener, XException e) {
        if (listener != null) {
            listener.onException(e);
        }
    }
}
