/*
 * Owns two thread pools and turns tasks into observables on them: a single-thread executor for
 * WORKING_THREAD and a scheduled pool for BACKGROUND_THREAD and for the periodic jobs of
 * XSchedulable. The factory methods create executables and schedulables bound to this instance,
 * and those later call back into execute() or schedule(). close() shuts down both pools for every
 * object created here.
 */
package cn.aldevia.lib.android.rx.executor;

import cn.aldevia.lib.android.rx.RxTask;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.executor.functions.XAction;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class XExecutor {

    private static final int CPU_CORE_NUM = Runtime.getRuntime().availableProcessors();

    private ExecutorService mainTaskExecutor = Executors.newSingleThreadExecutor();
    /**
     * The core size is the processor count plus five, e.g. 9 threads on a 4-core device.
     */
    private ScheduledThreadPoolExecutor backgroundTaskExecutor = new ScheduledThreadPoolExecutor(CPU_CORE_NUM + 5);

    public XExecutor() {
        //辅助线程非核心线程的闲置时间设置
        backgroundTaskExecutor.setMaximumPoolSize(backgroundTaskExecutor.getCorePoolSize() * 2);
        backgroundTaskExecutor.setKeepAliveTime(10, TimeUnit.SECONDS);
    }

    public void close() {
        // Locks on the class, so close calls on different instances serialize with each other.
        // shutdownNow interrupts running tasks and drops queued ones.
        synchronized (XExecutor.class) {
            mainTaskExecutor.shutdownNow();
            backgroundTaskExecutor.shutdownNow();
        }
    }

    public <T> XExecutable<T> executable(Class<T> clazz) {
        // The Class argument only fixes T and is not stored.
        return new XExecutable<T>(this);
    }

    public <T> XExecutable<T> executable(XAction<T> run) {
        return new XExecutable<T>(this, run);
    }

    public <T> XNetworkExecutable<T> networkExecutable(Class<T> clazz) {
        return new XNetworkExecutable<T>(this);
    }

    public <T> XNetworkExecutable<T> networkExecutable(XAction<T> run) {
        return new XNetworkExecutable<T>(this, run);
    }

    public XSchedulable schedulable() {
        return new XSchedulable(this);
    }

    public <T> XObservable<T> execute(RxTask<T> task, XExecuteThread thread) {
        XObservable<T> observable;
        switch (thread) {
            case WORKING_THREAD: {
                observable = XObservable.create(task, mainTaskExecutor);
                break;
            }
            case BACKGROUND_THREAD: {
                observable = XObservable.create(task, backgroundTaskExecutor);
                break;
            }
            case CURRENT_THREAD: {
                observable = XObservable.create(task);
                break;
            }
            // Any other mode runs on the single working thread.
            default:
                observable = XObservable.create(task, mainTaskExecutor);
                break;
        }

        return observable;
    }

    public void cancelTask(XObservable observable) {
        observable.cancel();
    }

    ScheduledFuture schedule(Runnable task, long delay, long interval, TimeUnit timeUnit) {
        // The fixed delay counts from the end of one run to the start of the next. A run that
        // throws suppresses all later runs, which XSchedulable uses to stop a job.
        return backgroundTaskExecutor.scheduleWithFixedDelay(task, delay, interval, timeUnit);
    }

    void cancelFuture(ScheduledFuture future) {
        // Removes the cancelled task from the pool's queue; only a future that is also a Runnable
        // can be removed this way.
        if (future instanceof Runnable) {
            backgroundTaskExecutor.remove((Runnable) future);
        }
    }
}
