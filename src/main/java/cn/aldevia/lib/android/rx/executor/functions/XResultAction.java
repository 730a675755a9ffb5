/*
 * Takes an RxResult and returns an RxResult of the same type, and may fail with XException.
 */
package cn.aldevia.lib.android.rx.executor.functions;

import cn.aldevia.lib.android.foundation.XException;
import cn.aldevia.lib.android.rx.RxResult;

@FunctionalInterface
public interface XResultAction<T> {

    RxResult<T> execute(RxResult<T> rxResult) throws XException;
}
