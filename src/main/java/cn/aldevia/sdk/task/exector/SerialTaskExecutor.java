/*
 * Priority-ordered executor limited to one worker, so queued tasks run one at a time.
 */
package cn.aldevia.sdk.task.exector;

/**
 * task 任务执行管理，一个一个执行
 *
 */
public class SerialTaskExecutor extends PriorityTaskExecutor {

    public SerialTaskExecutor() {
        super(1);
    }
}
