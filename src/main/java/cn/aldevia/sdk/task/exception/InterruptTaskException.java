/*
 * Checked throwable whose message is exactly the given reason text.
 */
package cn.aldevia.sdk.task.exception;

/**
 * 任务被拦截时的异常
 */
public class InterruptTaskException extends Throwable {
    public InterruptTaskException(String reason) {
        super(reason);
    }
}
