/*
 * Runs one unit of asynchronous work that ends with a stored outcome, with start, stop and retry
 * callbacks. An executor marks the task PENDING and submits it; run() moves it to RUNNING, fires
 * the start callbacks and calls execute(), which reports its outcome through setResult or
 * setError. The first outcome stored, whether from execute(), a timeout or cancel, starts an
 * after-execute step. That step waits for execute() to release its lock, then either resubmits the
 * task for a retry or moves it to STOPPED and calls onComplete or onError.
 */
package cn.aldevia.sdk.task;

import cn.aldevia.sdk.task.exception.CancellationException;
import cn.aldevia.sdk.task.exception.DependenceTimeoutException;
import cn.aldevia.sdk.task.exception.TimeoutException;

import org.jetbrains.annotations.NotNull;

import java.util.Timer;
import java.util.concurrent.Future;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public abstract class Task<T> implements Runnable {
    private static final String TAG = "Task";

    public enum State {
        INIT,
        CANCEL,
        PENDING,
        RUNNING,
        STOPPED
    }

    /**
     * B is the concrete builder type, so each setter can return it for chaining, and T is the task
     * type build() creates. Timeouts start from the shared TaskConfig values and the id from a
     * random number below 10000, so two tasks built without setId can get the same id and then
     * compare equal.
     */
    public abstract static class Builder<T extends Task<V>, B extends Builder, V>{
        protected int mId;
        protected int mTimeout;
        protected String mTag = "";
        protected String mDependenceTag;
        protected int mDependenceTimeout;
        protected TaskListener<V> mListener;

        protected Builder(){
            this.mTimeout = TaskConfig.defaultConfig().getTaskTimeout();
            this.mDependenceTimeout = TaskConfig.defaultConfig().getTaskDependenceTimeout();
            this.mId = TaskConfig.defaultConfig().getRandomInteger(10000);
        }

        public B setListener(TaskListener<V> listener) {
            this.mListener = listener;
            return (B) this;
        }

        /**
         * 唯一标示一个task
         */
        public B setId(int id){
            this.mId = id;
            return (B)this;
        }

        /**
         * 默认超时单位毫秒
         */
        public B setTimeout(int timeout){
            this.mTimeout = timeout;
            return (B)this;
        }

        public B setTag(String tag){
            this.mTag = tag;
            return (B)this;
        }

        /**
         * 指定依赖的Tag
         *
         * @param dependenceTag tag
         */
        public B setDependenceTag(String dependenceTag) {
            this.mDependenceTag = dependenceTag;
            return (B) this;
        }

        public B setDependenceTimeout(int dependenceTimeout) {
            this.mDependenceTimeout = dependenceTimeout;
            return (B) this;
        }

        public int getId() {
            return mId;
        }

        public int getTimeout() {
            return mTimeout;
        }

        public String getTag() {
            return mTag;
        }

        public String getDependenceTag() {
            return mDependenceTag;
        }

        public TaskListener<V> getListener() {
            return mListener;
        }

        public abstract T build();

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(200);
            sb.append("{tag :")
                    .append(mDependenceTag)
                    .append(",timeout :")
                    .append(String.valueOf(mTimeout))
                    .append("}");
            return sb.toString();
        }

    }

    /**
     * Holds one outcome: result on success or error on failure. A task treats any non-null error
     * as failure, and data is never filled in by Task itself.
     */
    public static class Result<R> {
        public R result;
        public Object data;
        public Throwable error;

        public Result() {
        }

        public Result(R result) {
            this.result = result;
        }

        public Result(Throwable error) {
            this.error = error;
        }

        @Override
        public String toString() {
            return "Result{" +
                    "result=" + result + "data=" + data +
                    ", error=" + error +
                    '}';
        }

    }

    /**
     * Set to PENDING by the executor, then changed by run and the after-execute step; the timeout
     * timer reads it to decide whether to mark a timeout.
     */
    private State mState = State.INIT;
    private int mTimeout;
    private int mId;
    private Builder mBuilder;
    private String mTag;
    private String mTaskName;
    private TaskStateListener mTaskStateListener;
    private TaskListener<T> mTaskListener;
    private Result<T> mResult;
    /**
     * Set once an outcome is stored, so run() skips execute() if the outcome arrives before
     * execution starts; cleared when run() ends or a retry is scheduled.
     */
    private boolean mInterrupted;
    /**
     * Read by isCanceled only when no executor is attached.
     */
    private boolean mIsAlreadyCanceled;
    /**
     * Held by run() around execute(); the after-execute step takes it too, so result handling
     * waits until execute() has returned even when the outcome was set from another thread.
     */
    private Lock mAfterExecuteLock;
    /**
     * Serialises run() calls, so a retry cannot overlap the previous run of the same task.
     */
    private Lock mExecuteLock;
    private Runnable mAfterExecuteRunnable = new TaskAfterExecutedRunnable(this);
    private int mDependenceTimeout;
    private String mDependenceTag;
    /**
     * Written by the after-execute step and read by the next run() on another pool thread; when
     * true, run() skips the PENDING check and the start callbacks.
     */
    private volatile boolean mShouldRetry;
    private TaskExecutor mExecutor;

    private Task(int id,
                 int timeout,
                 TaskListener<T> listener) {
        this.mTimeout = timeout;
        this.mId = id;
        this.mTaskListener = listener;
        this.mAfterExecuteLock = new ReentrantLock();
        this.mExecuteLock = new ReentrantLock();

        // Id 0 falls back to the identity hash from Object, because this class's own hashCode
        // returns mId.
        if (mId == 0) {
            mId = super.hashCode();
        }

    }

    public Task(Builder builder) {
        this(builder.getId(), builder.getTimeout(), builder.getListener());
        this.mBuilder = builder;
        this.mTag = builder.getTag();
        this.mDependenceTag = builder.getDependenceTag();
        this.mDependenceTimeout = builder.mDependenceTimeout;
        TaskLogger.i(TAG, "Task Name:" + getTaskName());
    }

    /**
     * Does the work and must store an outcome with setResult or setError; a normal return stores
     * nothing, so the task stays RUNNING until a timeout or cancel. Anything thrown becomes the
     * task's error.
     */
    public abstract void execute() throws Exception;

    /**
     * Called before onRetry for every outcome that is not a cancellation or a dependence timeout.
     */
    protected void beforeRetry(Result<T> result) {
    }

    /**
     * Returning true resubmits this task with its state still RUNNING. Timeout errors reach this
     * method; cancellations and dependence timeouts never do.
     */
    public boolean onRetry(Result<T> result) {
        return false;
    }

    /**
     * task被添加到resultQueue时被调用
     * 通知executor需要处理task的依赖通知
     */
    public void onAddedToQueue() {

    }

    /**
     * task被handle 并开始执行
     * 通知executor需要处理task的依赖通知
     */
    public boolean handleDependenceTaskStarted(String dependenceTag, final Result<?> result) {
        return false;
    }

    /**
     * 依赖的任务停止后，回调本方法,收集当前Task 依赖于 dependenceTag 得到的结果
     */
    public boolean handleDependenceTaskStopped(String dependenceTag, Result<?> result) {
        return false;
    }

    /**
     * 当依赖的Task 触发一个Notify 事件时会处理此回调，
     * 在此方法中进行取消依赖的任务或者其他操作
     */
    public boolean handleDependenceTaskNotify(String dependenceTag, Result<?> result) {
        return false;
    }


    public State getState() {
        return mState;
    }

    public void setState(State state) {
        this.mState = state;
    }

    public int getTimeout() {
        return mTimeout;
    }

    public int getId() {
        return mId;
    }

    public void setTaskName(String name) {
        // Appends the id, since hashCode returns mId: class com.x.Foo with id 42 becomes
        // com.x.Foo-42. Null clears the name, and the next getTaskName rebuilds it from the class
        // name.
        this.mTaskName = name != null ? name.concat("-").concat(String.valueOf(hashCode())) : null;
    }

    public final String getTaskName() {
        if (mTaskName == null) {
            setTaskName(getClass().getName());
        }
        return mTaskName;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        this.mTag = tag;
    }

    public void setExecutor(TaskExecutor executor) {
        this.mExecutor = executor;
    }

    public TaskExecutor getExecutor() {
        return mExecutor;
    }

    /**
     * Requires an executor to have been set.
     */
    protected Timer getTimerQueue() {
        return getExecutor().getTimerQueue();
    }

    public TaskListener<T> getTaskListener() {
        return this.mTaskListener;
    }

    public int getDependenceTimeout() {
        return mDependenceTimeout;
    }

    public void setDependenceTimeout(int depenceTimeout) {
        this.mDependenceTimeout = depenceTimeout;
    }

    public boolean isCanceled() {
        // With an executor attached, the answer comes only from the Future it currently holds for
        // this task, which after a retry is the newest one.
        if (mExecutor != null) {
            Future future = mExecutor.getFutureOfTask(this);
            return future != null && future.isCancelled();
        }

        TaskLogger.w(TAG,
                "[task.isCanceled() with mIsAlreadyCanceled = " + mIsAlreadyCanceled +
                        "] - checking if task has been canceled but executor not exist,executor should be there if task already started.");
        return mIsAlreadyCanceled;
    }

    public void setResult(T result) {
        setResult(result, false);
    }

    public synchronized void setError(Throwable error) {
        setError(error, false);
    }

    public synchronized void markTimeout() {
        markTimeout(false);
    }

    public synchronized void cancel() {
        cancel(false);
    }

    public void setResult(T result, boolean force) {
        innerSetResult(result, null, force);
    }

    public void setError(Throwable error, boolean force) {
        innerSetResult(null, error, force);
    }

    /**
     * The timeout error is stored first, so if the cancelled Future's interrupt makes execute()
     * throw, the CancellationException that run() then reports is ignored as a second, unforced
     * outcome.
     */
    public synchronized void markTimeout(boolean force) {
        setError(new TimeoutException(this), force);
        if (mExecutor != null) {
            mExecutor.cancelTask(this);
        }
    }


    public synchronized void cancel(boolean forceSetResult) {
        TaskLogger.d(TAG, "cancel task:" + getTaskName());
        mIsAlreadyCanceled = true;
        // Without force, an existing outcome is kept and only the flag changes. With force, the
        // cancellation replaces it, but the after-execute step does not run a second time.
        boolean isResultSetAlready = resultHasSet();
        if (forceSetResult || !isResultSetAlready) {
            mResult = new Result<>(new CancellationException(this));
            mInterrupted = true;
            if (!isResultSetAlready) {
                invokeAfterExecuteRunnable();
            }
            if (mExecutor != null) {
                mExecutor.cancelTask(this);
            }
        }
    }

    @NotNull
    protected <B extends Builder> B getBuilder() {
        return (B) mBuilder;
    }

    TaskStateListener getTaskStateListener() {
        return mTaskStateListener;
    }

    void setTaskStateListener(TaskStateListener l) {
        this.mTaskStateListener = l;
    }

    /**
     * Only the first outcome starts the after-execute step. A forced later one just overwrites
     * mResult, a call with both values null is ignored, and a result wins over an error.
     */
    synchronized void innerSetResult(T result, Throwable error, boolean force) {
        if (result != null || error != null) {
            boolean isResultSetAlready = resultHasSet();
            if (force || !isResultSetAlready) {
                if (result != null) {
                    mResult = new Result<>(result);
                } else {
                    mResult = new Result<>(error);
                }
                mInterrupted = true;
                if (!isResultSetAlready) {
                    invokeAfterExecuteRunnable();
                }
            }
        }
    }

    public void run() {
        try {
            mExecuteLock.lock();
            // A retry skips the PENDING check and the start callbacks, because the task is still
            // RUNNING from its first run.
            if (!mShouldRetry) {
                if (mState != State.PENDING) {
                    // Caught below and stored as the task's error.
                    throw new IllegalStateException(Task.this + " not in PENDING state");
                }
                changeState(State.RUNNING);
                internalOnStart();
            }
            if (!mInterrupted) {
                // Clears the previous attempt's outcome, so resultHasSet is false again and the
                // next setResult starts the after-execute step.
                mResult = null;
                mAfterExecuteLock.lock();
                // Checked again after taking the lock, because cancel or a timeout may have stored
                // an outcome while this thread was waiting.
                if (!mInterrupted) {
                    TaskLogger.d("task", getTaskName() + " on execute()");
                    execute();
                }
                mAfterExecuteLock.unlock();
            }

        } catch (InterruptedException e) {
            mInterrupted = false;
            mAfterExecuteLock.unlock();
            // Ignored if an outcome is already stored, for example the error set by markTimeout.
            setError(new CancellationException(this));
        } catch (Throwable e) {
            TaskLogger.e(TAG, "execute task Throwable:" + e);
            e.printStackTrace();
            mInterrupted = false;
            // The throw may come from the state check before the lock was taken, so the lock is
            // released only if this thread holds it.
            if (((ReentrantLock) mAfterExecuteLock).isHeldByCurrentThread()) {
                mAfterExecuteLock.unlock();
            }
            setError(e);
        } finally {
            mInterrupted = false;
            mExecuteLock.unlock();
        }
    }

    /**
     * On a pool thread, taking mAfterExecuteLock makes the outcome handling wait for execute() to
     * return. When run inline by the thread inside execute(), the reentrant lock is granted at
     * once.
     */
    private static class TaskAfterExecutedRunnable<K> implements Runnable {

        final Task<K> mTask;

        public TaskAfterExecutedRunnable(@NotNull Task<K> task) {
            mTask = task;
        }

        @Override
        public void run() {
            mTask.mAfterExecuteLock.lock();
            try {
                K result = mTask.handleShouldRetry();
                mTask.handleResultOnStop(result);
            } catch (Exception e) {
                // Errors are only logged, and the lock is still released afterwards.
                TaskLogger.e(TAG, "error occur when handle result of task", e);
            }
            mTask.mAfterExecuteLock.unlock();
        }
    }

    /**
     * Runs the step on the executor's pool when one exists and is not shut down; otherwise it runs
     * synchronously on the caller's thread.
     */
    private void invokeAfterExecuteRunnable() {
        if (getExecutor() != null &&
                getExecutor().getExecutorService() != null &&
                !getExecutor().getExecutorService().isShutdown()) {
            getExecutor().getExecutorService().submit(mAfterExecuteRunnable);
        } else {
            TaskLogger.e(TAG, "invokeAfterExecuteRunnable in current thread");
            mAfterExecuteRunnable.run();
        }
    }

    private void changeState(State state) {
        final State fromState = mState;
        final State toState = state;
        mState = state;
        if (mTaskStateListener != null) {
            // Only real changes are reported; the executor uses the PENDING to RUNNING and RUNNING
            // to STOPPED events to report start and stop.
            if (!fromState.equals(toState)) {
                mTaskStateListener.onTaskStateChanged(this, fromState, toState);
            }
        }
    }

    private void internalOnStart() {
        onStart(this);
        if (mTaskListener != null) {
            mTaskListener.onStart(this);
        }
    }

    private void internalOnStop() {
        onStop(this, mResult);
        if (mTaskListener != null) {
            // Any non-null error counts as failure; otherwise the stored result is passed to
            // onComplete, even when it is null.
            if (mResult.error != null) {
                mTaskListener.onError(this, mResult.error);
            } else {
                mTaskListener.onComplete(this, mResult.result);
            }
        } else {
            TaskLogger.d(TAG, "task listener is null and nothing will be called back");
        }

    }

    /**
     * Cancellations and dependence timeouts end the task without asking onRetry. The value
     * returned is the stored result only when retrying, and it is passed to TaskListener.onRetry.
     */
    private T handleShouldRetry(){
        if(mResult != null &&
                (mResult.error instanceof CancellationException ||
                        mResult.error instanceof DependenceTimeoutException)){
            mShouldRetry = false;
        }else {
            if (mResult == null) {
                TaskLogger.e(TAG, "mResult is null! " + Thread.currentThread() + " | " + getTaskName());
            }
            beforeRetry(mResult);
            mShouldRetry = onRetry(mResult);
        }
        if (mShouldRetry) {
            if (mResult != null) {
                return mResult.result;
            }
        }
        return null;
    }

    private void handleResultOnStop(T result){
        if (mShouldRetry) {
            TaskLogger.d("task", " should retry task " + getTaskName());
            if (mTaskListener != null) {
                mTaskListener.onRetry(this, result);
            }
            // Without an executor, a retry is reported to the listener but never resubmitted, and
            // the task stays RUNNING.
            if (mExecutor != null) {
                // Clears the flag and releases the lock before resubmitting, so the next run() can
                // reach execute() again.
                mInterrupted = false;
                mAfterExecuteLock.unlock();
                mExecutor.submitRetry(this);
            }
        } else {
            State oldState = getState();
            // The state check limits internalOnStop to one call for each move into STOPPED.
            if (oldState != State.STOPPED) {
                changeState(State.STOPPED);
                internalOnStop();
            }
        }
    }

    protected boolean resultHasSet() {
        return mResult != null;
    }

    public Result<T> getResult() {
        return mResult;
    }

    public void notifyDependence(Result<T> result) {
        if (mExecutor != null) {
            mExecutor.notifyDependence(this, result);
        } else {
            TaskLogger.e(TAG, "task notifyDependence executor is null,please send this log to developer");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Task)) return false;
        Task<?> task = (Task<?>) o;
        return mId == task.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    @Override
    public String toString() {
        return "{task name = " + getTaskName() + ", task state = " + getState() + ", task cancel = " + isCanceled() + "}";
    }

    public void onStart(Task<T> task) {
        TaskLogger.d("task", getTaskName() + " on start()");
    }

    /**
     * Reads mResult rather than the parameter, and logs "timeout", "cancel" or the error's
     * message.
     */
    public void onStop(Task<T> task, Result<T> result) {
        boolean isSuccess = false;
        if (mResult != null) {
            isSuccess = mResult.error == null;
        }

        String errorMsg = "";
        if (mResult != null && mResult.error != null) {
            if (mResult.error instanceof TimeoutException) {
                errorMsg = "timeout";
            } else if (mResult.error instanceof CancellationException) {
                errorMsg = "cancel";
            } else {
                errorMsg = mResult.error.getMessage();
            }
        }
        TaskLogger.d("task", getTaskName() + " isSuccess = " + isSuccess + " with " + errorMsg + " on stop()");
    }

    /**
     * 提供Task Tag,来触发出去的依赖
     *
     * @return tag
     */
    public String provideDependenceTag() {
        return mDependenceTag;
    }

    interface TaskStateListener {
        void onTaskStateChanged(Task task, State fromState, State toState);
    }

}
