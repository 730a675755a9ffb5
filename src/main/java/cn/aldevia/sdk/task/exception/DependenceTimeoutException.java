/*
 * Checked throwable for a timeout while waiting on a dependency; it keeps the Task in mTask and
 * its name in the message.
 */
package cn.aldevia.sdk.task.exception;

import cn.aldevia.sdk.task.Task;

/**
 * 等待依赖任务超时
 */
public class DependenceTimeoutException extends Throwable {

    public Task<?> mTask;

    public DependenceTimeoutException(Task<?> task) {
        super("DependenceTimeoutException:" + task.getTaskName());
        this.mTask = task;
    }
}
