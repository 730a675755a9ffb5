/*
 * Adapts TaskListener for callers that don't need the task object: each override drops the task
 * and calls the matching abstract method, and onError first passes the Throwable through
 * XLinkErrorCodeHelper. onRetry does nothing unless a subclass overrides it.
 */
package cn.aldevia.sdk.v5.listener;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListener;

/**
 * {@link TaskListener} without the task argument, whose errors arrive as
 * {@link XLinkCoreException}s with an SDK error code.
 */
public abstract class XLinkTaskListener<T> implements TaskListener<T> {

    public abstract void onStart();

    public abstract void onComplete(T result);

    public abstract void onError(XLinkCoreException exception);

    @Override
    public void onStart(Task<T> task) {
        onStart();
    }

    @Override
    public void onComplete(Task<T> task, T result) {
        onComplete(result);
    }

    @Override
    public void onRetry(Task<T> task, T result) {
    }

    @Override
    public void onError(Task<T> task, Throwable error) {
        onError(XLinkErrorCodeHelper.wrapXLinkCoreException(error));
    }
}
