/*
 * A task whose prepare step does no checks and returns a result built with code 0.
 */
package cn.aldevia.lib.android.rx.task;

import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.RxTask;

public abstract class RxSimpleTask<T> extends RxTask<T> {

    @Override
    protected RxResult<T> prepare() {
        return rxResultWithError(0);
    }

}
