/*
 * Adds XLink error handling to the retry-until-timeout task: a fatal XLink error ends retrying at
 * once, and a cancel error is dropped unless this task itself was canceled.
 */
package cn.aldevia.sdk.core.task;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;

/**
 * 一直重试直到超时，提前返回XLink的fatal error的任务基类
 * */
public abstract class XLinkRetryUntilTimeoutTask<T> extends RetryUntilTimeoutTask<T> {

    public XLinkRetryUntilTimeoutTask(Builder builder) {
        super(builder);
    }

    @Override
    public void setError(Throwable error, boolean notifyListener) {
        // 300102: TASK_CANCELED
        if (XLinkErrorCodeHelper.wrapXLinkCoreException(error).getErrorCode() == 300102
                && !isCanceled()) {
            XLog.d(getTaskName(), "exception is TASK_CANCELED but task isn't canceled so ignores this cancel exception");
            // Returning here skips super.setError, so neither the error nor any listener
            // notification is recorded for it.
            return;
        }
        super.setError(error, notifyListener);
    }

    @Override
    public boolean onRetry(Result<T> result) {
        // Because of the && short-circuit, a fatal error returns false without calling
        // super.onRetry, so the retry counter further up is not incremented.
        boolean fatalError = XLinkErrorCodeHelper.isFatalError(result.error);
        return !fatalError && super.onRetry(result);
    }

    @Override
    public void setResult(T result) {
        super.setResult(result);
    }

    @Override
    public void setResult(T result, boolean notifyListener) {
        super.setResult(result, notifyListener);
    }
}
