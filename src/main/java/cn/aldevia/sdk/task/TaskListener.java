/*
 * Callbacks a task uses to report its start, completion, retry and error.
 */
package cn.aldevia.sdk.task;

/**
 * 获取异步任务的执行状态
 */
public interface TaskListener<T> {

    void onStart(Task<T> task);

    void onComplete(Task<T> task, T result);

    void onRetry(Task<T> task, T result);

    void onError(Task<T> task, Throwable error);
}
