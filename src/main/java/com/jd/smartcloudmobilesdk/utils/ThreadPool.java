/*
 * Runs tasks on one shared cached pool. A task reuses an idle thread or gets a new one with no
 * upper limit, and idle threads end after 60 seconds.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execRunnable(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
