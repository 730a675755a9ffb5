/*
 * Unpairs one sub-device from its gateway and reports that sub-device as the result. doLocal and
 * doCloud, which override the target-device send-policy base class, build a local or cloud core
 * unpair task for the target. Each forwards completion as mSubDevice and forwards errors
 * unchanged. onRetry treats one gateway error code as success and leaves every other case to the
 * base retry policy.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.error.XLinkGatewayErrorCodes;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudUnpairDeviceTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalUnpairDeviceTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.XLinkGatewayWithTargetDeviceSendPolicyTask;
import org.jetbrains.annotations.NotNull;

/**
 * Unpair singular subDevice task
 */
public class XLinkGatewayUnpairSubDeviceTask extends XLinkGatewayWithTargetDeviceSendPolicyTask<XDevice> {

    private static final String TAG = "XLinkGatewayUnpairSubDeviceTask";

    /**
     * Taken from the builder's target device when the task is built; it is both the unpair target
     * and the result.
     */
    private XDevice mSubDevice;

    protected XLinkGatewayUnpairSubDeviceTask(Builder builder) {
        super(builder);
        mSubDevice = builder.getTargetDevice();
    }

    @NotNull
    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        // The gateway core device is passed as the device to send through, and the sub-device as
        // the target.
        Task task = XLinkGatewayLocalUnpairDeviceTask.newBuilder().setCoreDevice(device).setTargetDevice(mSubDevice)
                .setListener(new TaskListenerAdapter<XLinkCoreDevice>() {
                    @Override
                    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice xLinkCoreDevice) {
                        // The result is the requested sub-device, not the core device passed to
                        // the callback.
                        setResult(mSubDevice);
                    }

                    @Override
                    public void onError(Task<XLinkCoreDevice> task, Throwable error) {
                        setError(error);
                    }
                }).build();
        return task;
    }

    @NotNull
    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        // Mirrors doLocal; only the core task type differs.
        Task task = XLinkGatewayCloudUnpairDeviceTask.newBuilder().setCoreDevice(device).setTargetDevice(mSubDevice)
                .setListener(new TaskListenerAdapter<XLinkCoreDevice>() {
                    @Override
                    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice xLinkCoreDevice) {
                        setResult(mSubDevice);
                    }

                    @Override
                    public void onError(Task<XLinkCoreDevice> task, Throwable error) {
                        setError(error);
                    }
                }).build();
        return task;
    }

    @Override
    public boolean onRetry(Result<XDevice> result) {
        // Reads the numeric code directly from the error to compare it with the gateway error
        // constant.
        int errorCode = XLinkErrorCodeHelper.getErrorCodeFromException(result.error);
        // The gateway reports this code when the sub device is already unpaired; treat it as success
        if (errorCode == XLinkGatewayErrorCodes.UNPAIRING_SUB_DEVICE_FAIL_DEVICE_NOT_EXIST) {
            // Finishing with the sub-device and returning false ends the task without further
            // retries.
            setResult(mSubDevice, true);
            return false;
        }
        // Any other code follows the base class's retry policy.
        return super.onRetry(result);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Adds nothing of its own; the target sub-device is set through the base builder.
     */
    public static final class Builder extends XLinkGatewayWithTargetDeviceSendPolicyTask.Builder<XLinkGatewayUnpairSubDeviceTask, Builder, XDevice> {
        private Builder() {
        }

        @Override
        public XLinkGatewayUnpairSubDeviceTask build() {
            return new XLinkGatewayUnpairSubDeviceTask(this);
        }
    }
}
