/*
 * Runs network tasks on one shared static ThreadPoolExecutor. Tasks come in through execute, and
 * package helpers can inspect or clear the queue or shut the pool down.
 */
package com.jd.smartcloudmobilesdk.net;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池
 */
class RequestThreadPool {

    //默认核心线程数
    private static final int DEFAULT_CORE_SIZE = 5;
    //最大线程数
    private static final int DEFAULT_MAX_SIZE = 10;
    //线程空闲等待时间
    private static final long DEFAULT_KEEP_ALIVE_TIME = 15;
    //空闲等待时间单位为分钟
    private static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.MINUTES;
    //阻塞队列长度
    private static final int BLOCKING_QUEUE_SIZE = 50;

    private static BlockingQueue<Runnable> mDefaultQueue = new ArrayBlockingQueue<>(BLOCKING_QUEUE_SIZE);

    /**
     * New tasks are queued once 5 threads are busy, and threads 6 to 10 start only when the
     * 50-slot queue is full. For example, a task arriving with 10 busy threads and 50 queued tasks
     * is rejected.
     */
    private static ThreadPoolExecutor pool = new ThreadPoolExecutor(DEFAULT_CORE_SIZE, DEFAULT_MAX_SIZE,
            DEFAULT_KEEP_ALIVE_TIME, DEFAULT_TIME_UNIT, mDefaultQueue);


    public static void execute(Runnable runnable) {
        if (runnable != null) {
            try {
                pool.execute(runnable);
            } catch (Exception e) {
                // A rejection, from a full pool or one that is shut down, is caught here. The task
                // then never runs and its callback is never called.
                e.printStackTrace();
            }
        }
    }

    static void removeAllTask() {
        pool.getQueue().clear();
    }

    static boolean removeTaskFromQueue(Object runable) {
        // Only tasks still waiting in the queue can be removed; a running task is not in it, so
        // this returns false.
        if (!pool.getQueue().contains(runable)) {
            return false;
        } else {
            pool.getQueue().remove(runable);
            return true;
        }
    }

    static BlockingQueue<Runnable> getQuene() {
        return pool.getQueue();
    }

    /**
     * 关闭线程池（会完成已提交的任务）
     */
    static void shutdown() {
        if (pool != null) {
            pool.shutdown();
        }
    }

    /**
     * 立即关闭线程池（不会完成已提交的任务）
     */
    static void shutdownRightnow() {
        if (pool != null) {
            pool.shutdownNow();
            try {
                pool.awaitTermination(1, TimeUnit.MICROSECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
