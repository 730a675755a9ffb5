/*
 * Base for gateway sub-device configuration tasks that block a worker thread while the work runs.
 * run() starts the subclass work with onRun(). It then waits on a shared lock for up to mTimeout,
 * and calls onFinish() to tear the work down. The wait ends early when a cancel notifies the lock,
 * either from onTaskCanceled() or when a subclass calls TaskCanceledAssertion() from a callback.
 */
package com.aldevia.smartcloud.core.smartcloud.config.task;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.task.RxSimpleTask;

import com.jd.smartcloudmobilesdk.gateway.GatewayManager;
import com.aldevia.smartcloud.core.smartcloud.SmartCloudConstants;

public abstract class SubDeviceBaseConfigTask<T> extends RxSimpleTask<T> {

    protected final String TAG = getClass().getSimpleName();

    final int mTimeout;
    final GatewayManager mGatewayManager;
    /**
     * Monitor shared by run() and TaskCanceledAssertion(): run() waits on it and a cancel notifies
     * it.
     */
    final Object lock = new Object();

    public SubDeviceBaseConfigTask(int timeout, GatewayManager gatewayManager) {
        mTimeout = timeout;
        mGatewayManager = gatewayManager;
    }

    public SubDeviceBaseConfigTask(GatewayManager gatewayManager) {
        mTimeout = SmartCloudConstants.DEFAULT_SUB_DEVICE_CONFIG_TASK_TIMEOUT;
        mGatewayManager = gatewayManager;
    }

    @Override
    protected final RxResult<T> run() {
        XLog.i(TAG, "------ begin onRun ------");
        if (!isCanceled()) {
            onRun();
            synchronized (lock) {
                try {
                    // Cancellation is checked again inside the lock, so a cancel during onRun()
                    // does not cost the full timeout. A notify sent under this lock cannot fall
                    // between this check and wait().
                    if (!isCanceled()) {
                        // The timeout is in milliseconds, and a value of 0 would make wait() block
                        // until notified.
                        lock.wait(mTimeout);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    XLog.i(TAG, "task onFinish.");
                    onFinish();
                    XLog.i(TAG, "task run finish.");
                }
            }
        }
        XLog.i(TAG, "------ end onRun ------");
        return rxResultWithError(0);
    }

    /**
     * Wakes the waiting run() only when the task is canceled and otherwise does nothing, so
     * subclasses may call it from any callback.
     */
    void TaskCanceledAssertion() {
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

    protected abstract void onRun();

    protected abstract void onFinish();
}
