/*
 * Carries one operation result: a task and an optional exception, where a non-null exception is
 * what hasException() reports. obtain() fills an instance from a static pool of at most 50, or
 * builds a new one. recycle() clears it and pushes it back, and both methods guard the pool with
 * sPoolLock.
 */
package cn.aldevia.sdk.core.bridge;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.task.Task;

public class OperationResponse {
    private static final Object sPoolLock = new Object();
    private static final int MAX_POOL_SIZE = 50;
    private static int sPoolSize = 0;
    private static OperationResponse sPool;

    public Task task;
    public XLinkCoreException exception;

    private boolean recycled;
    private OperationResponse next;

    public static OperationResponse obtain() {
        return obtain(null, null);
    }

    public static OperationResponse obtain(Task task, XLinkCoreException cause) {
        synchronized (sPoolLock) {
            OperationResponse response = sPool;
            if (response != null) {
                sPool = response.next;
                response.next = null;
                // As with requests, a reused response comes back marked recycled, so a later
                // recycle() returns early for it. A newly built one starts unmarked.
                response.recycled = true;
                response.task = task;
                response.exception = cause;
                sPoolSize--;
                return response;
            }
        }

        return new OperationResponse(task, cause);
    }

    private OperationResponse(Task task, XLinkCoreException cause) {
        this.task = task;
        this.exception = cause;
    }

    public void recycle() {
        if (recycled) {
            return;
        }

        // The flag is set before the pool is touched, so repeated recycle() calls on this object
        // stop at the check above.
        recycled = true;
        task = null;
        exception = null;
        synchronized (sPoolLock) {
            if (sPoolSize < MAX_POOL_SIZE) {
                next = sPool;
                sPool = this;
                sPoolSize++;
            }
        }
    }

    public boolean hasException() {
        return exception != null;
    }
}
