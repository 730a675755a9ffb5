/*
 * Keeps a process-wide map from names to task queues. start registers and starts a queue, stop and
 * stopAll remove and stop queues, and submitTask routes a task to the queue under a name.
 */
package cn.aldevia.sdk.task;

import cn.aldevia.sdk.task.exector.ThreadPerTaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Named task queues of the process.
 */
public class TaskQueueManager {
    private static final String TAG = "TaskQueueManager";

    private static final TaskQueueManager INSTANCE = new TaskQueueManager();

    private final Map<String, TaskQueue> mQueues = new ConcurrentHashMap<>();

    public static TaskQueueManager getInstance() {
        return INSTANCE;
    }

    /**
     * A queue with dependences enabled, on the executor of {@link TaskConfig#defaultConfig()} while
     * no queue uses it yet, else on a new thread-per-task executor (an executor serves one queue).
     */
    public synchronized TaskQueue createTaskQueueWithDefaultConfig() {
        // The default executor is reused only while no queue is attached to it; a queue attaches
        // itself to its executor in TaskQueue.start.
        TaskExecutor executor = TaskConfig.defaultConfig().getTaskExecutor();
        if (executor.getTaskQueue() != null) {
            executor = new ThreadPerTaskExecutor();
        }
        return new TaskQueue(executor, true);
    }

    /**
     * Starts the queue and registers it under name, stopping a different queue held there.
     */
    public void start(String name, TaskQueue queue) {
        // The new queue is put in first, so submitTask sees it at once. The old queue is stopped
        // only when it is a different object, so registering the same queue again does not stop
        // it.
        TaskQueue old = mQueues.put(name, queue);
        if (old != null && old != queue) {
            old.stop(false);
        }
        queue.start();
    }

    public void stop(String name) {
        TaskQueue queue = mQueues.remove(name);
        if (queue != null) {
            queue.stop(false);
        }
    }

    public void stopAll(boolean await) {
        // The map is copied and cleared before the queues stop, so submitTask finds no queue while
        // they shut down.
        List<TaskQueue> queues = new ArrayList<>(mQueues.values());
        mQueues.clear();
        for (TaskQueue queue : queues) {
            queue.stop(await);
        }
    }

    /**
     * Returns false when no queue is registered under name.
     */
    public boolean submitTask(String name, Task task) {
        TaskQueue queue = mQueues.get(name);
        if (queue == null) {
            TaskLogger.e(TAG, "no task queue named " + name);
            return false;
        }
        // Also returns false when the queue exists but is not started.
        return queue.submit(task);
    }
}
