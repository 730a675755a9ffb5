/*
 * One eagerly built instance hands out a single-thread executor. Its thread is made by the factory
 * on first use, is named app-disk-io and is marked daemon, so it never keeps the JVM alive. Queued
 * tasks wait without a bound, in submission order.
 */
package cn.aldevia.base;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared executors of the app; diskIO runs tasks one at a time on a background thread.
 */
public class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor mDiskIO = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "app-disk-io");
        thread.setDaemon(true);
        return thread;
    });

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return mDiskIO;
    }
}
