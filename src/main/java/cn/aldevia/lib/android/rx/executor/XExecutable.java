/*
 * Builds a task from optional prepare and run actions, a retry count, a retry predicate, a result
 * post-processor (finallyX) and a thread mode, then hands it to the owning XExecutor as an
 * ExecutableTask. The fluent setters return this, so a caller configures the executable and ends
 * the chain with execute(). The inner task runs the subclass hooks onPrepare/onRun before the user
 * actions and onPostPrepare/onPostRun after them. An XException thrown by a hook or an action is
 * turned into an error result rather than propagated.
 */
package cn.aldevia.lib.android.rx.executor;

import cn.aldevia.lib.android.foundation.XException;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.RxTask;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.executor.functions.XAction;
import cn.aldevia.lib.android.rx.executor.functions.XResultAction;
import cn.aldevia.lib.android.rx.executor.functions.XResultPredicate;

/**
 * 可执行的任务
 *
 * 通过结果预处理方式（finallyX）实现阻断调用后续任务的实现
 *
 */

public class XExecutable<T> implements XExecutableSource<T> {

    private final XExecutor executor;
    private XAction<T> prepare;
    private XAction<T> run;
    private XResultAction<T> finallyX;
    /**
     * Total number of run attempts, not extra retries: 1 or less means a single attempt, 3 means
     * up to three.
     */
    private int maxRetry = 1;
    private XResultPredicate<T> retryPredicate;
    private XExecuteThread thread = XExecuteThread.WORKING_THREAD;

    XExecutable(XExecutor executor) {
        this.executor = executor;
    }

    protected XExecutable(XExecutor executor, XAction<T> run) {
        this.run = run;
        this.executor = executor;
    }

    /**
     * 设置执行线程
     * @param thread 线程
     * @return current executable
     */
    public XExecutable<T> threadMode(XExecuteThread thread) {
        this.thread = thread;
        return this;
    }

    /**
     * 设置最大重试次数
     * @param maxRetry maxRetry=1 为错误后直接回调处理，不重试
     * @return current executable
     */
    public XExecutable<T> maxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
        return this;
    }

    /**
     * 设置重试筛选/过滤器
     * @param retryPredicate 回调结果RxResult通过过滤器测试方法判断是否重试
     * @return current executable
     */
    public XExecutable<T> retryFilter(XResultPredicate<T> retryPredicate) {
        this.retryPredicate = retryPredicate;
        return this;
    }

    /**
     * 设置准备阶段
     * @param prepare 准备阶段任务
     * @return current executable
     */
    public XExecutable<T> prepare(XAction<T> prepare) {
        this.prepare = prepare;
        return this;
    }

    /**
     * 设置运行阶段
     * @param run 运行阶段任务
     * @return current executable
     */
    public XExecutable<T> run(XAction<T> run) {
        this.run = run;
        return this;
    }

    /**
     * 结果预处理方法
     * @param finallyX 结果预处理方法
     * @return current executable
     */
    public XExecutable<T> finallyX(XResultAction<T> finallyX) {
        this.finallyX = finallyX;
        return this;
    }

    /**
     * 执行
     * @return RxObservable
     */
    @Override
    public XObservable<T> execute() {
        // Copies maxRetry, retryPredicate, prepare and run into the task at this moment, so setter
        // calls made later do not affect it. finallyX is instead read from this object when the
        // task's run() reaches it. A null thread mode falls back to WORKING_THREAD.
        return executor.execute(new ExecutableTask(maxRetry, retryPredicate, prepare, run), thread == null ? XExecuteThread.WORKING_THREAD : thread);
    }

    protected int getMaxRetry() {
        return maxRetry;
    }

    protected void setMaxRetry(int maxRetry) {
        this.maxRetry = maxRetry;
    }

    protected XResultPredicate<T> getRetryPredicate() {
        return retryPredicate;
    }

    protected void setRetryPredicate(XResultPredicate<T> filter) {
        this.retryPredicate = filter;
    }

    protected XAction<T> getPrepare() {
        return prepare;
    }

    protected void setPrepare(XAction<T> prepare) {
        this.prepare = prepare;
    }

    protected XAction<T> getRun() {
        return run;
    }

    protected void setRun(XAction<T> run) {
        this.run = run;
    }

    public XResultAction<T> getFinally() {
        return finallyX;
    }

    public void setFinally(XResultAction<T> fin) {
        this.finallyX = fin;
    }

    protected XExecutor getExecutor() {
        return executor;
    }

    /**
     * Hook points for subclasses: onPrepare and onRun run before the user actions, and any
     * XException they throw becomes the stage's error result.
     */
    protected void onPrepare() throws XException {}
    protected void onRun() throws XException {}
    protected RxResult<T> onPostPrepare(RxResult<T> result) throws XException {
        return result;
    }
    protected RxResult<T> onPostRun(RxResult<T> result) throws XException {
        return result;
    }

    private class ExecutableTask extends RxTask<T> {
        final int maxRetry;
        final XResultPredicate<T> retryPredicate;
        final XAction<T> prepare;
        final XAction<T> run;

        ExecutableTask(int maxRetry, XResultPredicate<T> retryPredicate, XAction<T> prepare, XAction<T> run) {
            this.maxRetry = maxRetry;
            this.retryPredicate = retryPredicate;
            this.prepare = prepare;
            this.run = run;
        }

        @Override
        protected RxResult<T> prepare() {
            RxResult<T> postPrepare;
            try {
                onPrepare();
                // onPrepare runs first, so if it throws, the prepare action never runs. With no
                // prepare action, this stage yields an error result with code 0.
                RxResult<T> result = prepare != null ? prepare.execute() : rxResultWithError(0);
                postPrepare = onPostPrepare(result);
            } catch (XException e) {
                return rxResult(e);
            }

            return postPrepare;
        }

        @Override
        protected RxResult<T> run() {
            try {
                onRun();
            } catch (XException e) {
                return rxResult(e);
            }

            RxResult<T> rawResult;
            // A task canceled before the run stage skips the action entirely and returns error
            // code -1003.
            if (isCanceled()) {
                rawResult = rxResultWithError(-1003);
            } else if (run != null) {
                int retry = 0;
                // Runs at least once; after each attempt, retry is incremented and checked against
                // maxRetry before the predicate. With maxRetry 2 and a matching predicate: attempt
                // 1, retry 1 < 2, attempt 2, retry 2, stop. An XException from the action becomes
                // that attempt's result, so it can be retried too.
                do {
                    try {
                        rawResult = run.execute();
                    } catch (XException xe) {
                        rawResult = rxResult(xe);
                    }

                    // Cancellation ends the retries but keeps the last attempt's result for
                    // post-processing.
                    if (isCanceled()) {
                        break;
                    }

                } while (++retry < maxRetry && test(rawResult));
            } else {
                // run is null
                rawResult = rxResultWithError(0);
            }

            RxResult<T> result;
            try {
                // finallyX sees the last attempt's raw result and onPostRun sees finallyX's
                // output; an exception from either replaces the result with one built from it.
                result = finallyX != null ? finallyX.execute(rawResult) : rawResult;
                result = onPostRun(result);
            } catch (XException e) {
                result = rxResult(e);
            }

            return result;
        }

        /**
         * Without a predicate, nothing is retried whatever maxRetry is.
         */
        private boolean test(RxResult<T> result) {
            return retryPredicate != null && retryPredicate.test(result);
        }
    }
}
