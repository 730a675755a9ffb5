/*
 * Retries until a total time limit passes instead of counting to a maximum. onStart schedules a
 * timer that, when the limit passes, sets mStopped and marks the task timed out. mStopped makes
 * onNextRetryInterval return -1, which the backoff parent treats as no more retries, and onStop
 * cancels the timer if the task ends first.
 */
package cn.aldevia.sdk.task;

import java.util.TimerTask;

/**
 * 一直重试直到超时的任务基类
 * 
 * */
public abstract class RetryUntilTimeoutTask<T> extends BackoffRetryTask<T> {
    
    private volatile boolean mStopped = false; 
    private int mTotalTimeout;
    private TimeoutTask<T> mTimeoutTask;

    public RetryUntilTimeoutTask(Builder builder) {
        super(builder);
        mTotalTimeout = builder.mTotalTimeout;
    }
    
    @Override
    protected int onNextRetryInterval(int currentRetryInterval) {
        return mStopped ? -1 : super.onNextRetryInterval(currentRetryInterval);
    }

    @Override
    public void onStart(Task<T> task) {
        // A total timeout of 0 or less schedules no timer, so retries are bounded only by the max
        // retry count, which the builder defaults to Integer.MAX_VALUE.
        if (mTotalTimeout > 0) {
            mTimeoutTask = new TimeoutTask<T>(task);
            getExecutor().getTimerQueue().scheduleAtFixedRate(mTimeoutTask, mTotalTimeout, 1);
        }
        super.onStart(task);
    }

    @Override
    public void onStop(Task<T> task, Result<T> result) {
        if (mTimeoutTask != null) {
            mTimeoutTask.cancel();
        }
        super.onStop(task, result);
    }

    @Override
    public boolean onRetry(Result<T> result) {
        // A non-null result counts as success and ends retrying; a null result keeps retrying.
        if (result != null && result.result != null) {
            return false;
        }
        // Past ten retries, each further retry logs a warning and also logs the error message when
        // there is one.
        if (getCurrentRetryCount() > 10) {
            TaskLogger.w("[RetryUntilTimeoutTask]", "[warning] retry count is more than 10 times");
            if (result != null && result.error != null) {
                TaskLogger.e("[RetryUntilTimeoutTask]", "error msg:" + result.error.getMessage());
            }
        }
        return super.onRetry(result);
    }

    protected boolean isTotalTimeout() {
        return mStopped;
    }

    public int getTotalTimeout() {
        return mTotalTimeout;
    }

    private static class TimeoutTask<T> extends TimerTask {
        private final Task<T> mTask;

        public TimeoutTask(Task<T> task) {
            mTask = task;
        }

        @Override
        public void run() {
            RetryUntilTimeoutTask task = (RetryUntilTimeoutTask) mTask;
            task.mStopped = true;
            // Cancelling itself on the first run keeps the fixed-rate schedule from firing again a
            // millisecond later.
            cancel();
            mTask.markTimeout();
        }
    }

    public static abstract class Builder<T extends RetryUntilTimeoutTask<V>, B extends RetryUntilTimeoutTask.Builder, V>
            extends BackoffRetryTask.Builder<T, B, V> {
        protected int mTotalTimeout = 30 * 1000;

        protected Builder() {
            //默认可以不停地重试
            mMaxRetryCount = Integer.MAX_VALUE;
        }

        @SuppressWarnings("unchecked")
        public B setTotalTimeout(int totalTimeout) {
            mTotalTimeout = totalTimeout;
            return (B) this;
        }
    }
}
