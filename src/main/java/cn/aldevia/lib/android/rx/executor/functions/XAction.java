/*
 * Supplies one RxResult of type T with no input and may fail with XException.
 */
package cn.aldevia.lib.android.rx.executor.functions;

import cn.aldevia.lib.android.foundation.XException;
import cn.aldevia.lib.android.rx.RxResult;

@FunctionalInterface
public interface XAction<T> {

    RxResult<T> execute() throws XException;

}
