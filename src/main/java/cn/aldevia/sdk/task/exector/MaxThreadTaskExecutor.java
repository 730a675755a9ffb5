/*
 * Supplies TaskExecutor with a pool of at most mMaxThread threads that end when idle.
 */
package cn.aldevia.sdk.task.exector;

import cn.aldevia.sdk.task.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * task 任务执行管理，线程数量最大为指定的值
 *
 */
public class MaxThreadTaskExecutor extends TaskExecutor {

    private int mMaxThread;

    public MaxThreadTaskExecutor(int maxThread) {
        this.mMaxThread = maxThread;
    }

    @Override
    protected ExecutorService createExecutorService() {
        // Core and maximum size are equal and the LinkedBlockingQueue is unbounded, so extra tasks
        // queue instead of adding threads. allowCoreThreadTimeOut lets even core threads exit
        // after 60 idle seconds, and it needs the nonzero keep-alive given here.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(mMaxThread, mMaxThread, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
