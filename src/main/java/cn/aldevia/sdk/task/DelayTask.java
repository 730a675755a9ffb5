/*
 * Delays the start of a task: onStart blocks for the configured milliseconds unless the task gets
 * an error, a result, a timeout or a cancel. Each of those counts down the latch and releases the
 * wait early.
 */
package cn.aldevia.sdk.task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 提供延时能力任务基类
 * 
 * */

public abstract class DelayTask<T> extends Task<T> {
       
    private CountDownLatch mLock;
    private int mDelay;

    protected DelayTask(Builder builder) {
        super(builder);
        mDelay = builder.mDelay;
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);

        if (mDelay > 0) {
            try {
                // A fresh latch is made for each start, so a countDown that ran before this line
                // found mLock null or an older latch and does not shorten this wait.
                mLock = new CountDownLatch(1);
                //countDown() ends the wait early, otherwise wait for delay
                mLock.await(mDelay, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the delay early, and the start goes on after the stack trace
                // is printed.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setError(Throwable error) {
        super.setError(error);
        countDown();
    }

    @Override
    public void setResult(T result, boolean notifyListener) {
        super.setResult(result, notifyListener);
        countDown();
    }

    @Override
    public void markTimeout() {
        super.markTimeout();
        countDown();
    }

    @Override
    public void cancel() {
        super.cancel();
        countDown();
    }

    private void countDown() {
        if (mLock != null) {
            mLock.countDown();
        }
    }
    
    public static abstract class Builder<T extends DelayTask<V>, B extends DelayTask.Builder, V>
            extends Task.Builder<T, B, V> {
        private int mDelay = 0;

        protected Builder() {
        }

        public B setDelay(int delay) {
            mDelay = delay;
            return (B) this;
        }
    }
}
