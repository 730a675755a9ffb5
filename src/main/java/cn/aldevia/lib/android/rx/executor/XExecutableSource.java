/*
 * Contract for objects that start their work and return an observable result.
 */
package cn.aldevia.lib.android.rx.executor;

import cn.aldevia.lib.android.rx.XObservable;

/**
 * 可执行的元对象
 */

public interface XExecutableSource<T> {

    XObservable<T> execute();
}
