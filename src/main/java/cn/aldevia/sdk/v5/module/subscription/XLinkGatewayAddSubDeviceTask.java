/*
 * Adds a sub device behind a gateway as one retrying task. onStart checks that the gateway is
 * registered in XLinkDeviceManager and that the target's tag type is 2. execute then starts a
 * chain of child tasks in which each listener starts the next step: pair, then optionally fetch a
 * ticket and subscribe with it, then connect. The pair and ticket steps restart themselves on
 * non-fatal errors, while any subscribe error fails the whole task. Child tasks are kept in fields
 * so resetTasks can cancel them, and the stop flag set in onStop makes any later step return
 * without starting work.
 */
package cn.aldevia.sdk.v5.module.subscription;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.cloud.XLinkCoreSubscribeCombineTask;
import cn.aldevia.sdk.core.model.XLinkCoreSubscribeResult;
import cn.aldevia.sdk.core.task.XLinkRetryUntilTimeoutTask;
import cn.aldevia.sdk.task.RetryUntilTimeoutTask;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayGetSubDeviceTicketTask;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayPairSubDeviceTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

/**
 * Description: XLinkGatewayAddSubDeviceTask
 * <p/>
 * Notice: 增加子设备任务
 */
public class XLinkGatewayAddSubDeviceTask extends XLinkRetryUntilTimeoutTask<XDevice> {

    private static final String TAG = "XLinkGatewayAddSubDeviceTask";
    /**
     * Read by every step for the gateway, the target sub device and the connection options.
     */
    Builder mBuilder;
    private Task mSubscribeTask;
    private Task mPairTask;
    private Task mGetTicketTask;
    /**
     * Set only in onStop; each step checks it first, so a child callback that arrives after stop
     * starts nothing new.
     */
    private boolean mIsStopTrying;

    private XLinkGatewayAddSubDeviceTask(Builder builder) {
        super(builder);
        mBuilder = builder;
    }

    @Override
    public void onStart(Task<XDevice> task) {
        super.onStart(task);
        // The return matters: the checks below dereference both devices and would throw on null.
        if (mBuilder.mXDevice == null || mBuilder.mTargetDevice == null) {
            setError(new XLinkCoreException("sub device is null", 400405));
            return;
        }
        XDevice device = mBuilder.mXDevice;
        // The gateway must be registered in XLinkDeviceManager under its tag; the target's tag
        // type must equal 2, otherwise the error is 400601.
        if (!XLinkDeviceManager.getInstance().containsKey(device.getDeviceTag())) {
            setError(new XLinkCoreException("gateway device can't be found in device-list", 400405));
        } else if (XLinkGatewayDeviceHelper.getDeviceTypeByDevTag(mBuilder.mTargetDevice.getDeviceTag()) != 2) {
            setError(new XLinkCoreException("device is not a sub device", 400601));
        }
    }
    
    @Override
    public void execute() throws Exception {
        // Only the pair step is started here; the rest of the chain runs from listener callbacks,
        // so this returns before the sub device is added.
        doPair();
    }

    /**
     * Cancels every outstanding child and clears the references, so the null checks in the steps
     * see no running child.
     */
    private void resetTasks() {
        if (mPairTask != null) {
            mPairTask.cancel();
        }
        if (mGetTicketTask != null) {
            mGetTicketTask.cancel();
        }
        if (mSubscribeTask != null) {
            mSubscribeTask.cancel();
        }
        mPairTask = null;
        mGetTicketTask = null;
        mSubscribeTask = null;
    }

    private boolean checkIfStopTrying() {
        if (mIsStopTrying) {
            resetTasks();
            return true;
        }
        return false;
    }

    private void doPair() {
        if (checkIfStopTrying()) {
            return;
        }

        // Cancels any earlier pair attempt before its reference is replaced, so at most one pair
        // task is tracked.
        if (mPairTask != null && !mPairTask.isCanceled()) {
            mPairTask.cancel();
        }

        mPairTask = XLinkGatewayPairSubDeviceTask.newBuilder()
                .setXDevice(mBuilder.mXDevice)
                .setTargetDevice(mBuilder.mTargetDevice)
                .setListener(new TaskListenerAdapter<XDevice>() {
                    @Override
                    public void onComplete(Task<XDevice> task, XDevice result) {
                        // Cleared so that a later resetTasks does not cancel a task that has
                        // already finished.
                        mPairTask = null;
                        // With subscription the flow is pair, ticket, subscribe, connect; without
                        // it, pairing goes straight to connect.
                        if (mBuilder.mNeedSubscription) {
                            doGetSubDeviceTicket();
                        } else {
                            doConnectDevice();
                        }
                    }

                    @Override
                    public void onError(Task<XDevice> task, Throwable error) {
                        int errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(error);
                        // Errors the helper judges fatal against 300101 end the task; any other
                        // error retries pairing at once with no delay, so the loop ends only on a
                        // fatal error, on success, or once onStop sets the stop flag.
                        if (XLinkErrorCodeHelper.isFatalErrorCode(errorCode, 300101)) {
                            setError(error);
                        } else {
                            doPair();
                        }
                    }
                })
                .build();
        XLinkSDK.startTask(mPairTask);
    }

    private void doGetSubDeviceTicket() {
        if (checkIfStopTrying()) {
            return;
        }
        if (mGetTicketTask != null && !mGetTicketTask.isCanceled()) {
            mGetTicketTask.cancel();
        }

        mGetTicketTask = XLinkGatewayGetSubDeviceTicketTask.newBuilder()
                .setXDevice(mBuilder.mXDevice)
                .setTargetDevice(mBuilder.mTargetDevice)
                .setListener(new TaskListenerAdapter<byte[]>() {
                    @Override
                    public void onComplete(Task<byte[]> task, byte[] result) {
                        mGetTicketTask = null;
                        // The ticket bytes from the gateway are passed unchanged to the subscribe
                        // step.
                        doSubscribeSubDevice(result);
                    }

                    @Override
                    public void onError(Task<byte[]> task, Throwable error) {
                        int errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(error);
                        if (XLinkErrorCodeHelper.isFatalErrorCode(errorCode, 300101)) {
                            setError(error);
                        } else {
                            doGetSubDeviceTicket();
                        }
                    }
                }).build();
        XLinkSDK.startTask(mGetTicketTask);
    }

    private void doSubscribeSubDevice(byte[] ticket) {
        if (checkIfStopTrying()) {
            return;
        }
        if (mSubscribeTask != null && !mSubscribeTask.isCanceled()) {
            mSubscribeTask.cancel();
        }
        
        // The subscription is made for the sub device, not the gateway, using the ticket it was
        // given.
        mSubscribeTask = XLinkCoreSubscribeCombineTask.newBuilder()
                .setCoreDevice(mBuilder.mTargetDevice)
                .setTicket(ticket)
                .setListener(new TaskListenerAdapter<XLinkCoreSubscribeResult>() {
                    @Override
                    public void onComplete(Task<XLinkCoreSubscribeResult> task, XLinkCoreSubscribeResult result) {
                        doConnectDevice();
                    }

                    @Override
                    public void onError(Task<XLinkCoreSubscribeResult> task, Throwable error) {
                        // Unlike the pair and ticket steps, any subscribe error ends the whole
                        // task without a retry.
                        setError(error);
                    }
                }).build();
        XLinkSDK.startTask(mSubscribeTask);
    }

    private void doConnectDevice() {
        // Starts from the current flag so existing connection bits are kept; bit 1 adds local and
        // bit 2 adds cloud. Example: a current flag of 0 with both options on gives 0|1|2 = 3.
        int connectionFlag = XLinkDeviceManager.getInstance().getDeviceConnectionFlag(mBuilder.mTargetDevice.getDeviceTag());
        // add local
        if (mBuilder.mConnectLocal) {
            connectionFlag |= 1;
        }
        // add subscribe cloud
        if (mBuilder.mNeedSubscription) {
            connectionFlag |= 2;
        }
        XLinkDeviceManager.getInstance().connectDevice(mBuilder.mTargetDevice, connectionFlag);
        // The result is the builder's target instance.
        setResult(mBuilder.mTargetDevice);
    }

    @Override
    public void onStop(Task<XDevice> task, Result<XDevice> result) {
        super.onStop(task, result);
        // The flag is set before resetTasks, so callbacks from children that are cancelled or
        // finish late return at checkIfStopTrying.
        mIsStopTrying = true;
        resetTasks();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends RetryUntilTimeoutTask.Builder<
            XLinkGatewayAddSubDeviceTask,
            Builder,
            XDevice> {
        private XDevice mXDevice; // gateway
        private XDevice mTargetDevice; // this is sub device
        private boolean mConnectLocal;
        private boolean mNeedSubscription = true; // default true

        private Builder() {
            // Local connection defaults to the SDK config setting, or false if no config is set.
            mConnectLocal = XLinkSDK.getConfig() != null ? XLinkSDK.getConfig().isEnableLocalNetworkAutoConnection() : false;   // 默认配置 去配置表里取值
            // This goes through the override below, so it sets a 45000 ms total timeout.
            setTimeout(45 * 1000);
        }

        public Builder setXDevice(XDevice xDevice) {
            // Stores what DeviceHelper.getDeviceIfExistInDeviceMgr returns for the given device;
            // onStart looks up that instance's tag.
            mXDevice = DeviceHelper.getDeviceIfExistInDeviceMgr(xDevice);
            return this;
        }

        public Builder setTargetDevice(XDevice device){
            mTargetDevice = device;
            return this;
        }

        public Builder setConnectLocal(boolean connectLocal) {
            mConnectLocal = connectLocal;
            return this;
        }

        public Builder setNeedSubscription(boolean needSubscription) {
            mNeedSubscription = needSubscription;
            return this;
        }

        /**
         * 设置超时时间(ms)
         *
         * @param timeout 超时时间
         * @return this builder
         */
        @Override
        public Builder setTimeout(int timeout) {
            // Routes the public timeout to the total timeout; the per-attempt timeout is set
            // separately in build.
            setTotalTimeout(timeout);
            return this;
        }

        @Override
        public XLinkGatewayAddSubDeviceTask build() {
            // set timeout=0 so only the total timeout applies, not a per-attempt timeout
            super.setTimeout(0);
            return new XLinkGatewayAddSubDeviceTask(this);
        }
    }
}
