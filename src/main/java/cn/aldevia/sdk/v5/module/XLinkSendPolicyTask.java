/*
 * Runs one device operation over a local or a cloud path chosen by a send-data policy, retrying
 * until a total timeout. Each execute call re-reads the device's local and cloud states, picks a
 * path in applyPolicy, and starts a child task built by the subclass's doLocal or doCloud,
 * cancelling any earlier child first. When no path is usable, it registers a device-state listener
 * once and waits; a state change for the same device re-runs execute while the path is still
 * unknown. onRetry decides per error code whether another attempt may follow, and onStop cancels
 * the child and removes the listener.
 */
package cn.aldevia.sdk.v5.module;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkSendDataPolicy;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

/**
 * 1.只能用于XDevice设备，不能是XLinkCoreDevice
 */
public abstract class XLinkSendPolicyTask<T> extends XLinkRetryUntilTimeoutTask<T> {

    private static final String TAG = "XLinkSendPolicyTask";

    /**
     * Path codes held in currentTaskType; TASK_UNKNOWN means no path is usable yet and the task is
     * waiting for a state change.
     */
    public static final int TASK_UNKNOWN = 0;
    public static final int TASK_LOCAL = 1;
    public static final int TASK_CLOUD = 2;

    /**
     * Starts unknown and is rewritten by applyPolicy on every execute; under AUTO its previous
     * value decides which path is tried next.
     */
    private int currentTaskType = TASK_UNKNOWN;
    private XDevice device;
    /**
     * Child task of the latest attempt; only one is kept, and it is cancelled before a new one
     * starts and when this task stops.
     */
    private Task currentTask;
    /**
     * Created on the first execute that finds no usable path and registered with the device
     * manager; later unknown-path executes reuse it.
     */
    private XLinkDeviceStateListener mDeviceStateListener;
    private XLinkSendDataPolicy sendPolicy;
    private boolean tryCloudWithoutSureOnline;

    /**
     * Fields are copied before isTaskNotSupport runs, so an override can read them, though a
     * subclass's own fields are not yet set at that point. A non-null result is thrown, so
     * construction fails.
     */
    public XLinkSendPolicyTask(Builder builder) {
        super(builder);
        this.device = builder.device;
        this.sendPolicy = builder.sendPolicy;
        this.tryCloudWithoutSureOnline = builder.tryCloudWithoutSureOnline;
        XLinkCoreException e = isTaskNotSupport();
        if (e != null)
            throw e;
    }

    protected Task getCurrentTask() {
        return currentTask;
    }

    public int getCurrentTaskType() {
        return currentTaskType;
    }

    public XDevice getDevice() {
        return device;
    }

    @Override
    public void onStart(Task<T> task) {
        super.onStart(task);
        // A null device is reported through setError as 400405; a null policy falls back to the
        // send policy in the SDK config.
        if (device == null)
            setError(new XLinkCoreException("device is null", 400405));
        if (sendPolicy == null)
            sendPolicy = XLinkSDK.getConfig().getSendDataPolicy();
    }

    @Override
    public void execute() throws Exception {
        // The path is re-chosen on every attempt, so a retry can move between local and cloud as
        // device states change.
        applyPolicy(sendPolicy);
        switch (currentTaskType) {
            case TASK_LOCAL:
                doLocalRequest();
                break;
            case TASK_CLOUD:
                doCloudRequest();
                break;
            // Nothing is started here; the task stays pending until a matching state change makes
            // the listener call execute again.
            case TASK_UNKNOWN:
                if (mDeviceStateListener == null) {
                    mDeviceStateListener = new DeviceStateChangedListenerImpl();
                    XLinkDeviceManager.getInstance().addDeviceStateListener(mDeviceStateListener);
                }
                XLog.d(TAG, "task type is unknown and waiting for device state changed");
                break;
            // Only reached if currentTaskType holds a value other than the three path codes.
            default:
                setError(new XLinkCoreException("unknown task executed way for trying", 400105));
                break;
        }
    }

    @Override
    public void onStop(Task<T> task, Task.Result<T> result) {
        super.onStop(task, result);
        // Cancelling the child first keeps a running child from outliving this task.
        cancelCurrentTask();
        XLinkDeviceManager.getInstance().removeDeviceStateListener(mDeviceStateListener);
    }

    /**
     * Maps the policy and the current validity of each path to a path, leaving TASK_UNKNOWN when
     * nothing fits. For LOCAL_ONLY or CLOUD_ONLY with their path down, no later branch matches, so
     * the final else sets unknown.
     */
    private void applyPolicy(XLinkSendDataPolicy policy) {
        // Both states are read once, so every branch decides on the same snapshot.
        boolean isCloudValid = checkDeviceCloudStateValid();
        boolean isLocalValid = checkDeviceLocalStateValid();
        if (policy == XLinkSendDataPolicy.CLOUD_ONLY && isCloudValid)
            currentTaskType = TASK_CLOUD;
        else if (policy == XLinkSendDataPolicy.LOCAL_ONLY && isLocalValid)
            currentTaskType = TASK_LOCAL;
        else if (policy == XLinkSendDataPolicy.AUTO) {
            // AUTO alternates: after a local attempt it moves to cloud if valid, and after a cloud
            // attempt to local if valid. Example: last attempt local with cloud down falls to the
            // inner rule below, which picks local again.
            if (currentTaskType == TASK_LOCAL && isCloudValid)
                currentTaskType = TASK_CLOUD;
            else if (currentTaskType == TASK_CLOUD && isLocalValid)
                currentTaskType = TASK_LOCAL;
            else {
                // On the first attempt, or when the other path is down, local is preferred over
                // cloud, and unknown remains if neither is connected.
                currentTaskType = TASK_UNKNOWN;
                if (isLocalValid)
                    currentTaskType = TASK_LOCAL;
                else if (isCloudValid)
                    currentTaskType = TASK_CLOUD;
            }
        } else if (policy == XLinkSendDataPolicy.LOCAL_FIRST) {
            if (isLocalValid)
                currentTaskType = TASK_LOCAL;
            else if (isCloudValid)
                currentTaskType = TASK_CLOUD;
            else
                currentTaskType = TASK_UNKNOWN;
        } else if (policy == XLinkSendDataPolicy.CLOUD_FIRST) {
            if (isCloudValid)
                currentTaskType = TASK_CLOUD;
            else if (isLocalValid)
                currentTaskType = TASK_LOCAL;
            else
                currentTaskType = TASK_UNKNOWN;
        } else
            currentTaskType = TASK_UNKNOWN;
    }

    @Override
    public boolean onRetry(Task.Result<T> result) {
        // The code is taken from the failed attempt's exception.
        int errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(result.error);
        switch (errorCode) {
            case 400202:
            case 400203:
            case 400207:
            case 400208:
            case 400312:
            case 400315:
            case 400316:
                // For these codes a null sendPolicy also counts as fixed and never retries.
                // Example: AUTO after a local attempt with cloud down returns false; with cloud
                // connected it returns true and the next applyPolicy moves to cloud. Under
                // LOCAL_FIRST the retry is allowed the same way, but applyPolicy may pick local
                // again.
                boolean shouldRetry = true;
                // 设置定制的策略为指定设备的情况下，不会尝试其他可用策略
                if ((sendPolicy == null || sendPolicy == XLinkSendDataPolicy.LOCAL_ONLY || sendPolicy == XLinkSendDataPolicy.CLOUD_ONLY)) {
                    shouldRetry = false;
                }
                // 设置策略为自动等类型的情况下，可用策略更改了，则不会尝试上一个策略
                else if (currentTaskType == TASK_LOCAL && !checkDeviceCloudStateValid()) {
                    shouldRetry = false;
                } else if (currentTaskType == TASK_CLOUD && !checkDeviceLocalStateValid()) {
                    shouldRetry = false;
                }
                return shouldRetry;
            // This code retries for as long as the total timeout has not passed, whatever the
            // policy.
            case 300101:
                return !isTotalTimeout();
            default:
                // Every other code follows the parent's retry rule.
                return super.onRetry(result);
        }
    }

    /**
     * Cancels the previous child before asking the subclass for a new one; a null from doLocal
     * becomes error 400105 and nothing is started.
     */
    private void doLocalRequest() {
        XLog.d(TAG, "do local request for " + device.getDeviceTag());
        cancelCurrentTask();
        currentTask = doLocal(device);
        if (currentTask != null) {
            currentTaskType = TASK_LOCAL;
            XLinkSDK.startTask(currentTask);
        } else
            setError(new XLinkCoreException("can't handle local task", 400105));
    }

    /**
     * Same cancel-then-start order and null handling as doLocalRequest, for the cloud path.
     */
    private void doCloudRequest() {
        XLog.d(TAG, "do cloud request for " + device.getDeviceTag());
        cancelCurrentTask();
        currentTask = doCloud(device);
        if (currentTask != null) {
            currentTaskType = TASK_CLOUD;
            XLinkSDK.startTask(currentTask);
        } else
            setError(new XLinkCoreException("can't handle cloud task", 400105));
    }

    /**
     * Clearing the reference keeps a later call from cancelling the same child twice.
     */
    private void cancelCurrentTask() {
        if (currentTask != null) {
            currentTask.cancel();
            currentTask = null;
        }
    }

    /**
     * The returned child is started by this class through XLinkSDK.startTask; returning null makes
     * the attempt fail with 400105.
     */
    protected abstract Task doLocal(XLinkCoreDevice device);

    protected abstract Task doCloud(XLinkCoreDevice device);

    /**
     * Called from the constructor; a returned exception is thrown there. The default accepts every
     * task.
     */
    protected XLinkCoreException isTaskNotSupport() {
        return null;
    }


    /**
     * The local path counts only when the manager reports the device as CONNECTED locally.
     */
    protected boolean checkDeviceLocalStateValid() {
        return device.getLocalConnectionState() == XDevice.State.CONNECTED;
    }

    /**
     * With tryCloudWithoutSureOnline set, the cloud check is replaced by whether the inner cloud
     * session is open, whether or not the device is reported online.
     */
    protected boolean checkDeviceCloudStateValid() {
        // when enabled, the cloud path counts as valid while the inner cloud session is opened
        if (tryCloudWithoutSureOnline)
            return XLinkDeviceManager.getInstance().isDeviceInnerCloudSessionOpened(getDevice().getDeviceTag());
        else
            return device.getCloudConnectionState() == XDevice.State.CONNECTED;
    }

    /**
     * Feeds device-state changes back into execute, for this task's device only and only while no
     * path has been chosen; an exception from execute goes to setError.
     */
    private class DeviceStateChangedListenerImpl implements XLinkDeviceStateListener {

        @Override
        public void onDeviceStateChanged(XDevice device, XDevice.State state) {
            // Devices are matched by tag rather than by instance.
            if (device.getDeviceTag().equals(XLinkSendPolicyTask.this.device.getDeviceTag())) {
                if (currentTaskType == TASK_UNKNOWN) {
                    try {
                        execute();
                    } catch (Exception e) {
                        setError(e);
                    }
                }
            }
        }

        /**
         * Device change events are ignored; only state changes can resume a waiting task.
         */
        @Override
        public void onDeviceChanged(XDevice device, XDevice.Event event) {

        }
    }

    public static abstract class Builder<
            T extends XLinkSendPolicyTask<V>,
            B extends Builder,
            V>
            extends RetryUntilTimeoutTask.Builder<T, B, V> {

        /**
         * Copied by the task constructor; device and policy may stay null, which onStart turns
         * into an error or the SDK default respectively.
         */
        private XDevice device;
        private XLinkSendDataPolicy sendPolicy;
        private boolean tryCloudWithoutSureOnline;

        protected Builder() {

        }

        /**
         * {@link Builder#setTotalTimeout(int)} 代替该方法
         *
         * @param timeout 超时总时间
         * @return Builder
         */
        @Deprecated
        @Override
        public B setTimeout(int timeout) {
            setTotalTimeout(timeout);
            return (B) this;
        }

        @Override
        public B setTotalTimeout(int timeout) {
            // The per-attempt timeout is set 100 above the total, so 15000 gives 15100.
            // super.setTimeout is used because this builder's own setTimeout calls back into this
            // method.
            super.setTimeout(timeout + 100);
            return (B) super.setTotalTimeout(timeout);
        }

        /**
         * 设置操作对象设备
         *
         * @param device 设备
         * @return Builder
         */
        public B setXDevice(XDevice device) {
            // The device is passed through DeviceHelper.getDeviceIfExistInDeviceMgr before being
            // stored, so the task may work on a different instance than the one given.
            this.device = DeviceHelper.getDeviceIfExistInDeviceMgr(device);
            return (B) this;
        }

        /**
         * 设置发送数据策略
         *
         * @param sendPolicy 发送策略
         * @return Builder
         */
        public B setSendPolicy(XLinkSendDataPolicy sendPolicy) {
            this.sendPolicy = sendPolicy;
            return (B) this;
        }

        /**
         * Switches checkDeviceCloudStateValid to the inner cloud session check, which changes both
         * the path choice in applyPolicy and the retry decision in onRetry.
         */
        public B setTryCloudOperationWithoutSureOnline(boolean enabled) {
            this.tryCloudWithoutSureOnline = enabled;
            return (B) this;
        }

    }

}
