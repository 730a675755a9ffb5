/*
 * Lets a hook replace an XException before it is thrown; the static helper always throws, either
 * the hook's result or, with no hook set, the original.
 */
package cn.aldevia.lib.android.foundation.exception;

import cn.aldevia.lib.android.foundation.XException;

public interface XExceptionInterceptor {
    /**
     * 拦截异常
     * @param e 原始异常
     * @return 拦截处理后要抛出的异常
     */
    XException intercept(XException e);


    static void intercept(XExceptionInterceptor listener, XException e) throws XException {
        if (listener != null) {
            throw listener.intercept(e);
        } else {
            throw e;
        }
    }
}
