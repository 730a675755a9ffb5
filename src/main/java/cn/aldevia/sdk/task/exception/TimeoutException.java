/*
 * Checked throwable that keeps the timed-out Task in mTask and appends its task name to the
 * message.
 */
package cn.aldevia.sdk.task.exception;

import cn.aldevia.sdk.task.Task;

/**
 * 任务执行时超过超时时间异常 <p/>
 *
 */
public class TimeoutException extends Throwable {
    public Task<?> mTask;

    public TimeoutException(Task<?> task) {
        super("TimeoutException:" + task.getTaskName());
        this.mTask = task;
    }
}
