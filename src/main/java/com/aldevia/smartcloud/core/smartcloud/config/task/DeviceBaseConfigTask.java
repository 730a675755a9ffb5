/*
 * Turns a callback-driven SDK operation into a blocking task. run() starts the operation through
 * onRun(), then waits on a shared lock until it is notified or the timeout elapses. It then calls
 * onFinish() to stop the operation and returns responseConfigTaskResult(). Callbacks end the wait
 * early by cancelling the task and calling TaskCanceledAssertion(), which notifies the lock only
 * once the task is cancelled.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.task.RxSimpleTask;

import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;

public abstract class DeviceBaseConfigTask<T> extends RxSimpleTask<T> {
    protected final String TAG = getClass().getSimpleName();
    final int mTimeout;
    final ConfigNetManager mConfigManager;
    final String mProductUUID;
    final Object lock = new Object();

    public DeviceBaseConfigTask(int timeout, ConfigNetManager manager, final String productUUID) {
        mTimeout = timeout;
        mConfigManager = manager;
        mProductUUID = productUUID;
    }

    public DeviceBaseConfigTask(ConfigNetManager manager, final String productUUID) {
        // Default timeout is 60 000 ms, one minute.
        mTimeout = 60 * 1000;
        mConfigManager = manager;
        mProductUUID = productUUID;
    }

    @Override
    protected final RxResult<T> run() {
        XLog.i(TAG, "------ begin onRun ------");
        // A task cancelled before it starts calls neither onRun nor onFinish, but still returns
        // responseConfigTaskResult().
        if (!isCanceled()) {
            onRun();
            synchronized (lock) {
                try {
                    // Checked again under the lock, so a cancel that happened during onRun() skips
                    // the wait; otherwise a notify sent before this point would be lost and the
                    // task would wait out the full timeout.
                    if (!isCanceled()) {
                        lock.wait(mTimeout);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    XLog.i(TAG, "task onFinish.");
                    // In finally, so the SDK operation is stopped after a timeout, a notify or an
                    // interruption alike.
                    onFinish();
                    XLog.i(TAG, "task run finish.");
                }
            }
        }
        XLog.i(TAG, "------ end onRun ------");

        return responseConfigTaskResult();
    }

    /**
     * 任务结束后返回的结果，子类按需覆盖
     *
     * @return RxResult
     */
    protected RxResult<T> responseConfigTaskResult() {
        return rxResultWithError(0);
    }

    protected abstract void onRun();

    protected abstract void onFinish();

    // 任务已取消时唤醒 run() 中的等待
    void TaskCanceledAssertion() {
        // Wakes the waiter only once the task is cancelled, so callbacks that call this without
        // cancelling leave the wait running.
        if (isCanceled()) {
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    @Override
    protected void onTaskCanceled() {
        super.onTaskCanceled();
        TaskCanceledAssertion();
    }

}
