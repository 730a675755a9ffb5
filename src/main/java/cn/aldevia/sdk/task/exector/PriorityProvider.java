/*
 * Lets a submitted task report its queue priority, and higher values run first in
 * PriorityTaskExecutor.
 */
package cn.aldevia.sdk.task.exector;

/**
 * @hide
 */
interface PriorityProvider {

    public static final int PRIORITY_LOW = 0;
    public static final int PRIORITY_NORMAL = 1;
    public static final int PRIORITY_HIGH = 2;

    int getPriority();

}
