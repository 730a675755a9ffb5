/*
 * Tests an RxResult and answers true or false, throwing no checked exception.
 */
package cn.aldevia.lib.android.rx.executor.functions;

import cn.aldevia.lib.android.rx.RxResult;

@FunctionalInterface
public interface XResultPredicate<T> {

    boolean test(RxResult<T> rxResult);
}
