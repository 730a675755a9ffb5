/*
 * Factory methods that wrap RxJava and Android schedulers in XScheduler. Each call builds a new
 * wrapper, except task, which returns one shared instance holding a null scheduler. In XObservable
 * that null applies no subscribeOn or observeOn, so work stays on the subscribing or emitting
 * thread.
 */
package cn.aldevia.lib.android.rx;

import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;

public class XSchedulers {

    private static XScheduler task = new XScheduler(null);

    public static XScheduler main() {
        return new XScheduler(AndroidSchedulers.mainThread());
    }

    public static XScheduler current() {
        // Uses the calling thread's Looper, which Looper.myLooper returns as null on a thread that
        // has none.
        return from(Looper.myLooper());
    }

    public static XScheduler task() {
        return task;
    }

    public static XScheduler from(ExecutorService exec) {
        return new XScheduler(Schedulers.from(exec));
    }

    public static XScheduler from(Looper looper) {
        return new XScheduler(AndroidSchedulers.from(looper));
    }

    public static XScheduler io() {
        return new XScheduler(Schedulers.io());
    }

    public static XScheduler single() {
        return new XScheduler(Schedulers.single());
    }

    public static XScheduler newThread() {
        return new XScheduler(Schedulers.newThread());
    }

}
