/*
 * Holds a possibly null RxJava Scheduler that XObservable reads directly.
 */
package cn.aldevia.lib.android.rx;

import io.reactivex.rxjava3.core.Scheduler;

public class XScheduler {

    protected Scheduler scheduler;

    protected XScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
