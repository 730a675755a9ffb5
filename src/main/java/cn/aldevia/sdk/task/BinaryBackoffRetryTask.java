/*
 * Picks each retry delay at random from a window that grows with the retry count and is capped by
 * a maximum exponent; the previous interval is ignored.
 */
package cn.aldevia.sdk.task;

import java.util.Random;

/**
 * 重试间隔时间采用二进制退避算法
 * 
 * */
public abstract class BinaryBackoffRetryTask<T> extends BackoffRetryTask<T> {

    private int mBase;
    private int mMaxExponent;
    private int mInterval;
    private Random mRandom = new Random();

    protected BinaryBackoffRetryTask(Builder builder) {
        super(builder);
        mBase = builder.mBackOffBase;
        mMaxExponent = builder.mBackOffMaxExponent;
        mInterval = builder.mBackOffBaseInterval;
    }

    @Override
    protected int onNextRetryInterval(int currentRetryInterval) {
        // The delay is mInterval times a random integer in [0, base^min(count, maxExponent)). With
        // the defaults 2, 4 and 1000, count 0 gives bound 1 and always 0 ms, so there is no wait;
        // count 3 gives 0 to 7000 ms; any count of 4 or more gives 0 to 15000 ms. The bound must
        // be at least 1, since Random.nextInt throws otherwise.
        return mInterval * mRandom.nextInt((int) Math.pow(mBase, Math.min(getCurrentRetryCount(), mMaxExponent)));
    }

    public static abstract class Builder<T extends BinaryBackoffRetryTask<V>, B extends BinaryBackoffRetryTask.Builder, V>
            extends BackoffRetryTask.Builder<T, B, V> {
        protected int mBackOffBase = 2;
        protected int mBackOffMaxExponent = 4;
        protected int mBackOffBaseInterval = 1000;

        protected Builder() {
        }

        @SuppressWarnings("unchecked")
        public B setBackOffBase(int base) {
            mBackOffBase = base;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setBackOffMaxExponent(int maxExponent) {
            mBackOffMaxExponent = maxExponent;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setBackOffBaseInterval(int baseInterval) {
            mBackOffBaseInterval = baseInterval;
            return (B) this;
        }
    }
}
