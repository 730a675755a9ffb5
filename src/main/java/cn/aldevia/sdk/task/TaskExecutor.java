/*
 * Base for executors that run tasks on a pool built by createExecutorService. It tracks each
 * submitted task's Future, arms a timeout for each submission and reports task start, stop and
 * dependence events to one listener. setQueue must be called first to create the pool and the
 * maps. Tasks report their state changes through the listener installed at first submission, which
 * removes finished tasks from the map; retries come back through the queue and reuse the task with
 * its state unchanged.
 */
package cn.aldevia.sdk.task;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class TaskExecutor {
    private static final String TAG = "TaskExector";

    /**
     * One timer thread shared by every executor for all timeouts.
     */
    private static Timer sTimeoutTimerQueue = new Timer();
    private final Object mLock = new Object();
    /**
     * Removal under mLock decides which call reports a stop: only the caller that actually removed
     * the task cancels its timer and notifies onTaskStopped.
     */
    private Task.TaskStateListener mTaskStateListener = new Task.TaskStateListener() {

        @Override
        public void onTaskStateChanged(Task task, Task.State fromState, Task.State toState) {
            TaskLogger.v(TAG, "onTaskStateChanged: task = [" + task + "], fromState = [" + fromState + "], toState = [" + toState + "]");
            if (fromState == Task.State.PENDING && toState == Task.State.RUNNING) {
                if (mExecutorListener != null) {
                    mExecutorListener.onTaskStarted(TaskExecutor.this, task, task.getResult());
                }
            } else if (fromState == Task.State.RUNNING && toState == Task.State.STOPPED) {
                boolean removed;
                synchronized (mLock) {
                    removed = mTaskMap.remove(task) != null;
                }
                if (removed) {
                    TimeoutTask timeoutTask = mTimeoutMap.remove(task);
                    if (timeoutTask != null) {
                        timeoutTask.cancel();
                    }
                    if (mExecutorListener != null) {
                        mExecutorListener.onTaskStopped(TaskExecutor.this, task, task.getResult());
                    }
                }
            }
        }
    };
    private ExecutorService mExecutorService;
    private TaskQueue mQueue;
    private Map<Task, Future> mTaskMap;
    private Map<Task, TimeoutTask> mTimeoutMap;
    private TaskExecutorListener mExecutorListener;

    /**
     * Calling this again replaces the pool and starts new, empty maps.
     */
    public void setQueue(TaskQueue queue) {
        mQueue = queue;

        mExecutorService = createExecutorService();
        mTaskMap = new ConcurrentHashMap<>();
        mTimeoutMap = new ConcurrentHashMap<>();
    }

    protected abstract ExecutorService createExecutorService();

    /**
     * isFirstSubmit is false for retries, which keep their RUNNING state and listener. Each
     * submission replaces the stored Future and arms a fresh timeout, under mLock so that
     * cancelTask never reads the map between submit and put.
     */
    void submitAndExecute(Task<?> task, boolean isFirstSubmit) {
        assertExecutorServiceHasSet();
        if (task == null) {
            TaskLogger.e(TAG, "submit null task");
            return;
        }
        if (isFirstSubmit) {
            TaskLogger.d(TAG, "submit task = [" + task + "]");
        }
        synchronized (mLock) {
            if (isFirstSubmit) {
                task.setState(Task.State.PENDING);
                task.setTaskStateListener(mTaskStateListener);
            }
            Future future = mExecutorService.submit(task);
            mTaskMap.put(task, future);
            setupTimerWithTask(task);
        }
    }


    /**
     * cancel(true) interrupts the thread running the task; a task not in the map is ignored.
     */
    void cancelTask(Task task) {
        if (task == null) {
            return;
        }
        synchronized (mLock) {
            Future future = mTaskMap.get(task);
            if (future != null) {
                future.cancel(true);
            }
        }
    }

    /**
     * Returns a copy, so later submissions and removals do not change it.
     */
    public Collection<Task> getTasksInQueue() {
        return new HashSet<>(mTaskMap.keySet());
    }

    /**
     * Initiates an orderly shutdown in which previously submitted
     * tasks are cancel, If  await is true,
     * * the call blocks until all tasks have completed execution after a shutdown
     * request, or 'Integer.MAX_VALUE' seconds elapse, whichever happens
     * first.
     *
     * @param await If true,block until all tasks have completed execution
     */
    public void terminate(boolean await) {
        // Each cancel may store a CancellationException and queue its after-execute step on the
        // pool before shutdown stops new submissions.
        for (Task task : mTaskMap.keySet()) {
            task.cancel();
        }
        mExecutorService.shutdown();
        if (await) {
            try {
                mExecutorService.awaitTermination(Integer.MAX_VALUE, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }
        }
    }

    /**
     * 等待此excutor 所有任务完成
     */
    public void awaitAllFinish() throws ExecutionException, InterruptedException {
        // future.get returns at once when the run is done, so the loop repeats until the
        // after-execute step marks the task STOPPED. The Future is fetched on each pass because a
        // retry replaces it, and cancelled Futures are skipped.
        for (Task task : mTaskMap.keySet()) {
            while (task.getState() != Task.State.STOPPED) {
                Future future = mTaskMap.get(task);
                if (future != null) {
                    try {
                        future.get();
                    } catch (CancellationException e) {
                    }
                }
            }
        }
    }

    public TaskExecutorListener getExecutorListener() {
        return mExecutorListener;
    }

    public void setExecutorListener(TaskExecutorListener executorListener) {
        mExecutorListener = executorListener;
    }

    public void notifyDependence(Task task, Task.Result result) {
        if (mExecutorListener != null) {
            mExecutorListener.onDependenceNotify(this, task, result);
        }
    }

    public ExecutorService getExecutorService() {
        return mExecutorService;
    }

    Timer getTimerQueue() {
        return sTimeoutTimerQueue;
    }

    /**
     * Drops the previous run's timer so it cannot time out the retry; without a queue the task is
     * not resubmitted.
     */
    void submitRetry(Task task) {
        TimeoutTask timeoutTask = mTimeoutMap.remove(task);
        if (timeoutTask != null) {
            timeoutTask.cancel();
        }
        if (mQueue != null) {
            mQueue.submitTaskToExecutor(task, false);
        }
    }

    /**
     * Fires once, the timeout in milliseconds after submission, for example 15000 gives 15 s; the
     * 1 ms period never repeats because TimeoutTask cancels itself first. If the timer is
     * cancelled, scheduling throws IllegalStateException and the task runs without a timeout.
     */
    private void setupTimerWithTask(Task task) {
        if (task.getTimeout() > 0) {
            TimeoutTask timeoutTask = new TimeoutTask(this, task);
            mTimeoutMap.put(task, timeoutTask);
            try {
                sTimeoutTimerQueue.scheduleAtFixedRate(timeoutTask, task.getTimeout(), 1);
            } catch (IllegalStateException e) {
                mTimeoutMap.remove(task);
            }

        }
    }

    /**
     * Removes the entry without cancelling it; the only caller is a TimeoutTask that has already
     * cancelled itself.
     */
    private void removeTimer(Task task) {
        mTimeoutMap.remove(task);
    }

    private void assertExecutorServiceHasSet() {
        Objects.requireNonNull(mExecutorService, "ExecutorService has not been initialized");
    }

    Future getFutureOfTask(Task task) {
        return mTaskMap.get(task);
    }

    public TaskQueue getTaskQueue() {
        return mQueue;
    }

    /**
     * Receives task start and stop, one call for each state change, and dependence notifications
     * from Task.notifyDependence.
     */
    interface TaskExecutorListener {

        void onTaskStarted(TaskExecutor executor, Task task, Task.Result result);

        void onTaskStopped(TaskExecutor executor, Task task, Task.Result result);

        void onDependenceNotify(TaskExecutor executor, Task mTask, Task.Result result);
    }

    private static class TimeoutTask extends TimerTask {
        private final TaskExecutor mTaskExecutor;
        private final Task mTask;

        public TimeoutTask(TaskExecutor executor, Task task) {
            mTaskExecutor = executor;
            mTask = task;
        }

        /**
         * Only a RUNNING task is marked; a task still PENDING when the delay expires is left
         * alone, and the timer does not fire again.
         */
        public void run() {
            cancel();
            if (mTask.getState() == Task.State.RUNNING) {
                TaskLogger.d(TAG, "task timeout: [" + mTask + "]");
                mTaskExecutor.removeTimer(mTask);
                mTask.markTimeout();
            }
        }
    }
}
