/*
 * Holds process-wide task defaults behind a lazily created singleton. Builders read the timeouts
 * and draw random ids from it, and it also keeps the executor to use and a wrapping message id
 * sequence.
 */
package cn.aldevia.sdk.task;

import cn.aldevia.sdk.task.exector.ThreadPerTaskExecutor;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskConfig {
    public static final int DEFAULT_TASK_TIMEOUT = 15 * 1000;
    public static final int DEFAULT_TASK_DEPENDENCE_TIMEOUT = 15 * 1000;
    public static final int MAX_MESSAGE_ID = 0xFFFF;
    /**
     * Both start at zero until their setters run, and builders copy them when constructed; a zero
     * task timeout means no timeout timer is scheduled.
     */
    private int mTaskTimeout;
    private int mTaskDependenceTimeout;

    private Random mRandom = new Random();

    private AtomicInteger mAtomicInteger = new AtomicInteger(1);

    private TaskExecutor mTaskExecutor = new ThreadPerTaskExecutor();

    public static TaskConfig getInstance() {
        return LazyHolder.INSTANCE;
    }

    public TaskConfig() {
    }

    public static TaskConfig defaultConfig() {
        return getInstance();
    }


    public TaskExecutor getTaskExecutor() {
        return mTaskExecutor;
    }

    public int getTaskTimeout() {
        return mTaskTimeout;
    }

    public int getTaskDependenceTimeout() {
        return mTaskDependenceTimeout;
    }

    /**
     * Returns 0 to max-1; max must be positive.
     */
    public int getRandomInteger(int max) {
        return mRandom.nextInt(max);
    }

    /**
     * Counts 1, 2, ..., 65535 and then restarts at 1; the lock makes the compare and reset a
     * single step for concurrent callers.
     */
    public int getMessageId() {
        synchronized (mAtomicInteger) {
            if (mAtomicInteger.get() == MAX_MESSAGE_ID) {
                return mAtomicInteger.getAndSet(1);
            }
            return mAtomicInteger.getAndIncrement();
        }
    }



    public void setTaskTimeout(int mTaskTimeout) {
        this.mTaskTimeout = mTaskTimeout;
    }

    public void setTaskDependenceTimeout(int mTaskDependenceTimeout) {
        this.mTaskDependenceTimeout = mTaskDependenceTimeout;
    }

    public void setTaskExecutor(TaskExecutor mTaskExecutor) {
        this.mTaskExecutor = mTaskExecutor;
    }

    /**
     * The instance is created once, when getInstance first loads this holder class.
     */
    private static class LazyHolder {
        private static final TaskConfig INSTANCE = new TaskConfig();
    }

}
