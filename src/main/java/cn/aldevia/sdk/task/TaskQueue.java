/*
 * Coordinates one executor with dependence waiting. submit records each task as active, then
 * either hands it to the executor or parks it in a waiting list when another active task carries
 * the tag it depends on. The executor listener reports start, notify and stop of tasks. Those
 * events release matching waiters when the waiting task accepts the result, or when no task with
 * the tag is left. A per-task timer fails a waiter that waits too long. Both lists are guarded by
 * their own monitors, and the list removal in release and failWaiting decides which of them acts
 * on a waiter.
 */
package cn.aldevia.sdk.task;

import cn.aldevia.sdk.task.exception.DependenceTimeoutException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Feeds tasks to one {@link TaskExecutor}. With dependences enabled, a task whose
 * {@link Task#provideDependenceTag()} names the tag of a task still in the queue waits until that
 * task starts, notifies or stops and the waiting task accepts it, or until its dependence timeout
 * fails it with a {@link DependenceTimeoutException}.
 */
public class TaskQueue {
    private static final String TAG = "TaskQueue";

    private final TaskExecutor mExecutor;
    private final boolean mDependenceEnabled;
    /**
     * Holds every submitted task, waiting or running, until it stops, times out or the queue
     * stops; dependence checks search it by tag.
     */
    private final List<Task> mActiveTasks = new ArrayList<>();
    private final List<WaitingTask> mWaitingTasks = new ArrayList<>();
    /**
     * Volatile because submit and submitTaskToExecutor read it without holding the queue's lock.
     */
    private volatile boolean mStarted;

    private final TaskExecutor.TaskExecutorListener mExecutorListener = new TaskExecutor.TaskExecutorListener() {
        @Override
        public void onTaskStarted(TaskExecutor executor, Task task, Task.Result result) {
            // waitersOf returns a snapshot, so release can lock and change mWaitingTasks while
            // this loop runs.
            for (WaitingTask waiting : waitersOf(task)) {
                if (waiting.task.handleDependenceTaskStarted(waiting.dependenceTag, result)) {
                    release(waiting);
                }
            }
        }

        @Override
        public void onTaskStopped(TaskExecutor executor, Task task, Task.Result result) {
            synchronized (mActiveTasks) {
                // Removed before the tag check below so the stopped task does not count as still
                // holding its own tag.
                mActiveTasks.remove(task);
            }
            for (WaitingTask waiting : waitersOf(task)) {
                waiting.task.handleDependenceTaskStopped(waiting.dependenceTag, result);
                // Once no task with the tag is left, nothing can satisfy the wait any more.
                if (!hasActiveTaskWithTag(waiting.dependenceTag)) {
                    release(waiting);
                }
            }
        }

        @Override
        public void onDependenceNotify(TaskExecutor executor, Task task, Task.Result result) {
            for (WaitingTask waiting : waitersOf(task)) {
                if (waiting.task.handleDependenceTaskNotify(waiting.dependenceTag, result)) {
                    release(waiting);
                }
            }
        }
    };

    /**
     * @param dependenceEnabled whether tasks may wait for the tasks they depend on
     */
    public TaskQueue(TaskExecutor executor, boolean dependenceEnabled) {
        mExecutor = executor;
        mDependenceEnabled = dependenceEnabled;
    }

    public synchronized void start() {
        if (mStarted) {
            return;
        }
        // The executor is wired to this queue and listener before mStarted turns true, so no task
        // reaches the executor before events can be reported.
        mExecutor.setQueue(this);
        mExecutor.setExecutorListener(mExecutorListener);
        mStarted = true;
    }

    /**
     * Cancels the waiting and running tasks and shuts the executor down.
     *
     * @param await block until the running tasks have finished
     */
    public synchronized void stop(boolean await) {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        List<WaitingTask> waiting;
        // The list is cleared under its lock before the tasks are cancelled. A release or timeout
        // racing with stop then finds nothing to remove, and neither submits nor fails the task.
        synchronized (mWaitingTasks) {
            waiting = new ArrayList<>(mWaitingTasks);
            mWaitingTasks.clear();
        }
        for (WaitingTask item : waiting) {
            item.cancelTimer();
            item.task.cancel();
        }
        // Terminated only after the waiters are cancelled, so none of them is released onto a
        // terminated executor.
        mExecutor.terminate(await);
        synchronized (mActiveTasks) {
            mActiveTasks.clear();
        }
    }

    /**
     * Returns false and drops the task when the queue is not started.
     */
    public boolean submit(Task task) {
        if (task == null || !mStarted) {
            TaskLogger.e(TAG, "queue not started or null task, drop task: " + task);
            return false;
        }
        task.setExecutor(mExecutor);
        task.onAddedToQueue();
        synchronized (mActiveTasks) {
            // Made active before the dependence check so that tasks submitted later can wait on
            // this one.
            mActiveTasks.add(task);
        }
        String dependenceTag = mDependenceEnabled ? task.provideDependenceTag() : null;
        // The task itself is excluded, so a task whose own tag equals its dependence tag does not
        // wait for itself. A null or empty tag, or a queue without dependences, goes straight to
        // the executor. Example: B depends on "d1" while A with tag "d1" is active, so B waits
        // until A's start, notify or stop releases it.
        if (dependenceTag != null && !dependenceTag.isEmpty() && hasActiveTaskWithTag(dependenceTag, task)) {
            TaskLogger.d(TAG, task.getTaskName() + " waits for tag " + dependenceTag);
            WaitingTask waiting = new WaitingTask(task, dependenceTag);
            synchronized (mWaitingTasks) {
                mWaitingTasks.add(waiting);
            }
            // The timer starts before the recheck below, so a waiter released there has its timer
            // cancelled by release.
            waiting.startTimer();
            // The task depended on may have stopped before this task joined the waiting list.
            if (!hasActiveTaskWithTag(dependenceTag, task)) {
                release(waiting);
            }
        } else {
            submitTaskToExecutor(task, true);
        }
        return true;
    }

    /**
     * Drops the task when the queue has stopped in the meantime, for example a waiter released
     * during stop.
     */
    void submitTaskToExecutor(Task task, boolean isFirstSubmit) {
        if (!mStarted) {
            TaskLogger.e(TAG, "queue stopped, drop task: " + task);
            return;
        }
        mExecutor.submitAndExecute(task, isFirstSubmit);
    }

    private List<WaitingTask> waitersOf(Task task) {
        List<WaitingTask> result = new ArrayList<>();
        String tag = task.getTag();
        // A task without a tag can have no waiters.
        if (tag == null || tag.isEmpty()) {
            return result;
        }
        synchronized (mWaitingTasks) {
            for (WaitingTask waiting : mWaitingTasks) {
                if (tag.equals(waiting.dependenceTag)) {
                    result.add(waiting);
                }
            }
        }
        return result;
    }

    private boolean hasActiveTaskWithTag(String tag) {
        return hasActiveTaskWithTag(tag, null);
    }

    private boolean hasActiveTaskWithTag(String tag, Task except) {
        synchronized (mActiveTasks) {
            for (Task task : mActiveTasks) {
                if (task != except && tag.equals(task.getTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the caller that actually removes the waiter submits it. This keeps release, failWaiting
     * and stop from acting twice on one task.
     */
    private void release(WaitingTask waiting) {
        boolean removed;
        synchronized (mWaitingTasks) {
            removed = mWaitingTasks.remove(waiting);
        }
        if (removed) {
            waiting.cancelTimer();
            submitTaskToExecutor(waiting.task, true);
        }
    }

    private void failWaiting(WaitingTask waiting) {
        boolean removed;
        synchronized (mWaitingTasks) {
            removed = mWaitingTasks.remove(waiting);
        }
        if (removed) {
            synchronized (mActiveTasks) {
                mActiveTasks.remove(waiting.task);
            }
            // A timed-out task is never submitted; it leaves the active list and receives a
            // DependenceTimeoutException as its error.
            waiting.task.setError(new DependenceTimeoutException(waiting.task));
        }
    }

    private final class WaitingTask {
        final Task task;
        final String dependenceTag;
        private TimerTask mTimer;

        WaitingTask(Task task, String dependenceTag) {
            this.task = task;
            this.dependenceTag = dependenceTag;
        }

        void startTimer() {
            int timeout = task.getDependenceTimeout();
            // A timeout of zero or less means the task waits with no time limit.
            if (timeout <= 0) {
                return;
            }
            mTimer = new TimerTask() {
                @Override
                public void run() {
                    failWaiting(WaitingTask.this);
                }
            };
            try {
                // The timeout is a delay in milliseconds, as Timer.schedule takes it.
                // Timer.schedule throws IllegalStateException when the timer is already cancelled;
                // the task then waits with no time limit.
                mExecutor.getTimerQueue().schedule(mTimer, timeout);
            } catch (IllegalStateException e) {
                mTimer = null;
            }
        }

        void cancelTimer() {
            if (mTimer != null) {
                mTimer.cancel();
            }
        }
    }
}
