/*
 * Removes a sub device from a gateway in two steps: it first starts a local unpair task on the
 * gateway, and only when that completes does it run the inherited HTTP request that unsubscribes
 * the user from the device in the cloud. After a successful unsubscribe the device is dropped from
 * XLinkDeviceManager. If the gateway reports that the sub device no longer exists, it is removed
 * locally and the cloud unsubscribe is still sent. If the cloud reports error 4001034, the task
 * removes the device and finishes with an empty result instead of retrying.
 */
package cn.aldevia.sdk.v5.module.http;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.error.XLinkGatewayErrorCodes;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkHttpProxy;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayUnpairSubDeviceTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.util.DeviceHelper;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("WeakerAccess")
public class XLinkGatewayRemoveSubDeviceTask extends XLinkHttpRequestTask<String> {
    private static final String TAG = "XLinkRemoveDeviceTask";

    /**
     * Builder setters swap these for the device manager's own instances when one exists, so
     * removeDevice works on the managed object.
     */
    private XDevice mTargetDevice;
    private XDevice mGatewayDevice;
    private int mUserId;

    protected XLinkGatewayRemoveSubDeviceTask(Builder builder) {
        super(builder);

        mTargetDevice = builder.mTargetDevice;
        mGatewayDevice = builder.mGatewayDevice;
        mUserId = builder.mUserId;

        setTaskName("XLinkRemoveDeviceTask");
    }

    @Override
    public void execute() throws Exception {
        // When a check fails, setError has already been called and no unpair task is started.
        if (checkIfParamsValid()) {
            doUnpairSubDevice();
        }
    }

    private boolean checkIfParamsValid() {
        // mUserId is replaced here, so provideApiCall sends the resolved id, not the one given to
        // the builder.
        mUserId = XLinkUserManager.getCurrentUserIdIfUserInvalid(mUserId);
        // Checks run in a fixed order and stop at the first failure: gateway 400405, sub device
        // 400405, empty productId 400602, bad device id 400406, bad user id 400601.
        if (mGatewayDevice == null) {
            setError(new XLinkCoreException("gateway device is null", 400405));
            return false;
        } else if (mTargetDevice == null) {
            setError(new XLinkCoreException("sub device is null", 400405));
            return false;
        } else if (StringUtil.isEmpty(mTargetDevice.getProductId())) {
            setError(new XLinkCoreException("productId is empty", 400602));
            return false;
        } else if (CoreDeviceHelper.isInvalidDeviceId(mTargetDevice.getDeviceId())) {
            setError(new XLinkCoreException("invalid device id", 400406));
            return false;
        } else if (XLinkUserManager.isInvalidUserId(mUserId)) {
            setError(new XLinkCoreException("invalid userId:" + mUserId, 400601));
            return false;
        } else {
            return true;
        }
    }

    private void doUnpairSubDevice() {
        XLog.d(TAG, "unpair sub device info: " + mTargetDevice.getDeviceTag());

        // The unpair task reports back through its own listener, so this method returns at once
        // and the cloud request only starts from those callbacks.
        Task task = XLinkGatewayUnpairSubDeviceTask.newBuilder().setTargetDevice(mTargetDevice).setXDevice(mGatewayDevice)
                .setListener(new TaskListenerAdapter<XDevice>() {
                    @Override
                    public void onComplete(Task<XDevice> task, XDevice result) {
                        try {
                            // The outer class's super.execute() is called, which skips this
                            // class's execute override and runs the base HTTP request built from
                            // provideApiCall.
                            XLinkGatewayRemoveSubDeviceTask.super.execute();
                        } catch (Exception e) {
                            // An exception while starting the HTTP step fails this task instead of
                            // being lost on the unpair task's thread.
                            setError(e);
                        }
                    }

                    @Override
                    public void onError(Task<XDevice> task, Throwable error) {
                        // With error code 602502 the device is removed from the local device
                        // manager and the cloud unsubscribe is still sent.
                        if (XLinkErrorCodeHelper.getErrorCodeFromException(error) == XLinkGatewayErrorCodes.UNPAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST) {
                            XLinkDeviceManager.getInstance().removeDevice(mTargetDevice);
                            try {
                                XLinkGatewayRemoveSubDeviceTask.super.execute();
                            } catch (Exception e) {
                                setError(e);
                            }
                        } else {
                            // Any other unpair failure ends the task without contacting the cloud.
                            setError(error);
                        }

                    }
                }).build();
        XLinkSDK.startTask(task);
    }

    @Override
    @NotNull
    protected HttpRunnable<String> provideApiCall() {
        // mUserId holds the value resolved in checkIfParamsValid; the device id was checked there
        // before this call.
        return XLinkHttpProxy.getInstance().unsubscribeDevices(mUserId, mTargetDevice.getDeviceId());
    }

    @Override
    protected boolean interruptApiResult(@NotNull String result) {
        // The local entry is removed only after the cloud confirms, and the base class still
        // decides what the return value means.
        XLinkDeviceManager.getInstance().removeDevice(mTargetDevice);
        return super.interruptApiResult(result);
    }

    @Override
    public boolean onRetry(Result<String> result) {
        // For error 4001034 the device is still removed locally and the task ends with "" as its
        // result, and false stops any retry.
        if (XLinkErrorCodeHelper.getErrorCodeFromException(result.error) == 4001034) {
            XLinkDeviceManager.getInstance().removeDevice(mTargetDevice);
            setResult("", true);
            return false;
        } else {
            return super.onRetry(result);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkHttpRequestTask.Builder<XLinkGatewayRemoveSubDeviceTask, Builder, String> {

        private XDevice mTargetDevice;
        private XDevice mGatewayDevice;
        private int mUserId;

        private Builder() {
            setTimeout(30000);
        }

        public Builder setUserId(int userId) {
            mUserId = userId;
            return this;
        }

        public Builder setTargetDevice(XDevice targetDevice) {
            // If the device manager already holds this device, its copy is stored in place of the
            // given object.
            mTargetDevice = DeviceHelper.getDeviceIfExistInDeviceMgr(targetDevice);
            return this;
        }

        public Builder setXDevice(XDevice gateWayDevice) {
            mGatewayDevice = DeviceHelper.getDeviceIfExistInDeviceMgr(gateWayDevice);
            return this;
        }

        @Override
        public XLinkGatewayRemoveSubDeviceTask build() {
            return new XLinkGatewayRemoveSubDeviceTask(this);
        }
    }
}
