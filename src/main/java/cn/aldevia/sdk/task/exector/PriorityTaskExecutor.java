/*
 * Supplies TaskExecutor with a thread pool whose work queue orders tasks by priority. newTaskFor
 * wraps each submitted callable or runnable in a PriorityTask. It takes the value from
 * PriorityProvider when the task implements it, and 0 otherwise. The queue's comparator delegates
 * to PriorityTask.compareTo, so the waiting task with the highest priority is taken next.
 */
package cn.aldevia.sdk.task.exector;

import cn.aldevia.sdk.task.TaskExecutor;

import java.util.Comparator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * task 任务执行管理，按优先级执行
 *
 */
public class PriorityTaskExecutor extends TaskExecutor {

    /**
     * The constructor replaces this value, and createExecutorService uses it to size the pool.
     */
    private int mThreadNum = 5;

    public PriorityTaskExecutor(int threadNum) {
        this.mThreadNum = threadNum;
    }

    /**
     * @hide
     */
    private static final class PriorityTask<T> extends FutureTask<T> implements Comparable<PriorityTask<T>> {

        private final int priority;

        public PriorityTask(int priority, Callable<T> callable) {
            super(callable);
            this.priority = priority;
        }

        public PriorityTask(int priority, Runnable runnable, T result) {
            super(runnable, result);
            this.priority = priority;
        }

        @Override
        public int compareTo(PriorityTask<T> task) {
            // Returns -1 when this task has the higher priority, so it sorts first in
            // PriorityBlockingQueue, which hands out the least element. For example, this=2 and
            // other=0 give a diff of -2 and a result of -1. Equal priorities give 0, and
            // PriorityBlockingQueue does not keep submission order among ties.
            long diff = task.priority - this.priority;
            return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
        }
    }

    /**
     * @hide
     */
    private static class PriorityExecutor extends ThreadPoolExecutor {
        public PriorityExecutor(int threadNum) {
            // Core size equals threadNum, since with an unbounded queue ThreadPoolExecutor never
            // grows past the core size; up to threadNum workers drain the queue.
            super(threadNum, threadNum, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new PriorityTaskComparator()));
        }

        public PriorityExecutor(int threadNum, ThreadFactory threadFactory) {
            super(0, threadNum, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new PriorityTaskComparator()), threadFactory);
        }

        public PriorityExecutor(int threadNum, RejectedExecutionHandler handler) {
            super(0, threadNum, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new PriorityTaskComparator()), handler);
        }

        public PriorityExecutor(int threadNum, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
            super(0, threadNum, 0, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(11, new PriorityTaskComparator()), threadFactory, handler);
        }

        /**
         * Wraps each submit(Callable) so the queue holds PriorityTask objects. A Callable that is
         * not a PriorityProvider gets 0, the same value as PRIORITY_LOW.
         */
        @Override
        protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
            if (callable instanceof PriorityProvider) {
                return (RunnableFuture<T>) new PriorityTask<T>(((PriorityProvider) callable).getPriority(), callable);
            } else {
                return (RunnableFuture<T>) new PriorityTask<T>(0, callable);
            }
        }

        /**
         * Wraps the submit(Runnable) paths the same way, and FutureTask returns result from get()
         * once the runnable finishes.
         */
        @Override
        protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T result) {
            if (runnable instanceof PriorityProvider) {
                return (RunnableFuture<T>) new PriorityTask(((PriorityProvider) runnable).getPriority(), runnable, result);
            } else {
                return (RunnableFuture<T>) new PriorityTask(0, runnable, result);
            }
        }


        private static class PriorityTaskComparator implements Comparator<Runnable> {

            @Override
            public int compare(Runnable lhs, Runnable rhs) {
                // Casts both elements, so it works only on PriorityTask instances such as the ones
                // newTaskFor makes.
                return ((PriorityTask) lhs).compareTo((PriorityTask) rhs);
            }
        }
    }

    @Override
    protected ExecutorService createExecutorService() {
        return new PriorityExecutor(mThreadNum);
    }

}
