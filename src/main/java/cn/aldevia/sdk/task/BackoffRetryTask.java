/*
 * Adds a wait between retries on top of the max-retry task. Before each retry, beforeRetry asks
 * onNextRetryInterval for a delay and blocks on a private lock for that long. setError, setResult,
 * markTimeout and cancel all call cancelWaiting to wake it early. A negative interval, or a
 * cancel, makes onRetry refuse further retries.
 */
package cn.aldevia.sdk.task;

/**
 * 提供重试前等待间隔能力的任务基类
 * 
 * */
public abstract class BackoffRetryTask<T> extends MaxRetryTask<T> {
    
    /**
     * Starts at the builder's retry interval and is replaced by each onNextRetryInterval result; a
     * negative value means stop retrying.
     */
    private int mCurrentRetryInterval = 0;
    private final Object mWaitLock = new Object();
    private volatile boolean mShouldWait = true;
    private volatile boolean mShouldNotRetry = false;

    protected BackoffRetryTask(Builder builder) {
        super(builder);
        mCurrentRetryInterval = builder.mRetryInterval;
    }

    @Override
    protected void beforeRetry(Result<T> result) {
        super.beforeRetry(result);

        try {
            // Subclasses supply the next delay; the base hook keeps it unchanged, so the builder
            // default of 0 retries without waiting.
            mCurrentRetryInterval = onNextRetryInterval(mCurrentRetryInterval);
            if (mCurrentRetryInterval > 0) {
                synchronized (mWaitLock) {
                    // Both flags start fresh for each wait, so a wake-up from an earlier wait does
                    // not cut this one short.
                    mShouldWait = true;
                    mShouldNotRetry = false;
                    long waitTime = mCurrentRetryInterval;
                    long targetTime = System.currentTimeMillis() + waitTime;
                    // wait can return early on a spurious wakeup, so the loop rechecks the flag
                    // and waits only for the time left; for example, a 3000 ms interval woken
                    // after 1000 ms with mShouldWait still true waits 2000 ms more.
                    for (;;) {
                        mWaitLock.wait(waitTime);
                        if (!mShouldWait) {
                            break;
                        }
                        long currentTime = System.currentTimeMillis();
                        if (currentTime >= targetTime) {
                            break;
                        }
                        waitTime = targetTime - currentTime;
                    }
                }
            }
        } catch (InterruptedException e) {
            // 被中断时结束等待，直接继续重试
        }
    }

    @Override
    public boolean onRetry(Result<T> result) {
        if (mCurrentRetryInterval < 0) {
            return false;
        }
        // Set by cancel after it wakes the waiter, so the retry that was waiting is refused here.
        if (mShouldNotRetry) {
            return false;
        }
        return super.onRetry(result);
    }

    protected int getCurrentRetryInterval() {
        return mCurrentRetryInterval;
    }

    @Override
    public void setError(Throwable e) {
        super.setError(e);
        cancelWaiting();
    }

    @Override
    public void setResult(T result, boolean notifyListener) {
        super.setResult(result, notifyListener);
        cancelWaiting();
    }

    @Override
    public void markTimeout() {
        super.markTimeout(true);
        cancelWaiting();
    }

    @Override
    public void cancel() {
        cancelWaiting();
        mShouldNotRetry = true;
        super.cancel(true);
    }

    public boolean isRetryWaiting() {
        return mShouldWait;
    }

    /**
     * 唤醒因backoff等待的任务
     * 
     */
    protected void cancelWaiting() {
        synchronized (mWaitLock) {
            this.mShouldWait = false;
            this.mWaitLock.notifyAll();
        }
    }

    /**
     * 重写此方法以实现重试时间间隔的递增算法
     * 
     * @param currentRetryInterval 当前重试的时间间隔
     * @return 下一次重试时的时间间隔
     */
    protected int onNextRetryInterval(int currentRetryInterval) {
        return currentRetryInterval;
    }

    public static abstract class Builder<T extends BackoffRetryTask<V>, B extends BackoffRetryTask.Builder, V>
            extends MaxRetryTask.Builder<T, B, V> {
        protected int mRetryInterval = 0; //默认不等待立即重试,0

        protected Builder() {
        }

        @SuppressWarnings("unchecked")
        public B setRetryInterval(int retryInterval) {
            mRetryInterval = retryInterval;
            return (B) this;
        }
    }
}
