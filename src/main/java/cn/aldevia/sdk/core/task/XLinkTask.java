/*
 * Base task for XLink operations that stops retrying on a fatal XLink error and otherwise leaves
 * the retry decision to the parent Task.
 */
package cn.aldevia.sdk.core.task;

import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.task.Task;

/**
 * 提前返回XLink的fatal error的任务基类
 * */
public abstract class XLinkTask<T> extends Task<T> {

    public XLinkTask(Builder builder) {
        super(builder);
    }

    @Override 
    public boolean onRetry(Result<T> result) {
        // 如果出现fatal error则不重试
        boolean fatalError = XLinkErrorCodeHelper.isFatalError(result.error);
        return !fatalError && super.onRetry(result);
    }
}
