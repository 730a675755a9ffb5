/*
 * Every callback is a no-op, so a subclass reacts only to the task events it overrides and ignores
 * the rest.
 */
package cn.aldevia.sdk.task;

/**
 * {@link TaskListener} with empty callbacks; override the ones needed.
 */
public abstract class TaskListenerAdapter<T> implements TaskListener<T> {

    @Override
    public void onStart(Task<T> task) {
    }

    @Override
    public void onComplete(Task<T> task, T result) {
    }

    @Override
    public void onRetry(Task<T> task, T result) {
    }

    @Override
    public void onError(Task<T> task, Throwable error) {
    }
}
