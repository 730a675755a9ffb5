/*
 * Supplies TaskExecutor with a pool of exactly mThreadNum threads, and tasks beyond that wait in
 * the pool's queue.
 */
package cn.aldevia.sdk.task.exector;

import cn.aldevia.sdk.task.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * task 任务执行管理，只要线程数为指定的值
 *
 */
public class FixedThreadTaskExecutor extends TaskExecutor {

    private int mThreadNum;

    public FixedThreadTaskExecutor(int threadNum) {
        this.mThreadNum = threadNum;
    }

    @Override
    protected ExecutorService createExecutorService() {
        // Executors.newFixedThreadPool throws IllegalArgumentException when mThreadNum is zero or
        // negative.
        return Executors.newFixedThreadPool(mThreadNum);
    }
}
