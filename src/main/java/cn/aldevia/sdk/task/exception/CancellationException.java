/*
 * Checked throwable that keeps the cancelled Task in mTask and puts its task name after the
 * "CancellationException:" prefix in the message.
 */
package cn.aldevia.sdk.task.exception;

import cn.aldevia.sdk.task.Task;

/**
 * 任务被取消，其他任务取消依赖任务导致 <p/>
 *
 * @hide
 */
public class CancellationException extends Throwable {

    public Task<?> mTask;

    public CancellationException(Task<?> task) {
        super("CancellationException:" + task.getTaskName());
        this.mTask = task;
    }
}
