/*
 * Supplies TaskExecutor with a cached pool that reuses idle threads and creates a new thread
 * whenever none is free.
 */
package cn.aldevia.sdk.task.exector;

import cn.aldevia.sdk.task.TaskExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * task 任务执行管理，按需创建线程执行任务
 *
 */
public class ThreadPerTaskExecutor extends TaskExecutor {

    @Override
    protected ExecutorService createExecutorService() {
        return Executors.newCachedThreadPool();
    }
}
