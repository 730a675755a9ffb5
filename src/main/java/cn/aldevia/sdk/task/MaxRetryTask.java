/*
 * Limits retries to a count set by the builder, five by default. onRetry counts each call it
 * receives and allows a retry while the count before the call is below the maximum.
 */
package cn.aldevia.sdk.task;

/**
 * 支持最大重试次数的任务基类
 * 
 * */
public abstract class MaxRetryTask<T> extends DelayTask<T> {
    public static final int RETRY_NONE = 0; //不重试
    public static final int RETRY_INDEFINITE = Integer.MAX_VALUE; //无限重试
    
    private int mMaxRetryCount;
    private int mCurrentRetryCount = 0; //在onRetry里自增

    protected MaxRetryTask(Builder builder) {
        super(builder);
        mMaxRetryCount = builder.mMaxRetryCount;
    }

    @Override
    public boolean onRetry(Result<T> result) {
        // The post-increment compares the old count: with a maximum of 5, calls at counts 0 to 4
        // return true and the sixth returns false, leaving the count at 6. RETRY_NONE makes the
        // first call return false.
        return mCurrentRetryCount++ < mMaxRetryCount;
    }

    /**
     * 获取当前已重试次数
     */
    public int getCurrentRetryCount() {
        return mCurrentRetryCount;
    }

    /**
     * 重置重试次数
     */
    public void resetRetryCount() {
        mCurrentRetryCount = 0;
    }

    /**
     * 设置当前重试次数
     */
    public void setRetryCount(int retryCount) {
        mCurrentRetryCount = retryCount;
    }

    /**
     * 获取最大重试次数
     */
    public int getMaxRetryCount() {
        return mMaxRetryCount;
    }
    
    public static abstract class Builder<T extends MaxRetryTask<V>, B extends MaxRetryTask.Builder, V>
            extends DelayTask.Builder<T, B, V> {
        protected int mMaxRetryCount = 5; //默认重试5次

        protected Builder() {
        }

        public B setMaxRetryCount(int maxRetryCount) {
            mMaxRetryCount = maxRetryCount;
            return (B) this;
        }
    }
}
