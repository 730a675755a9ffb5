/*
 * Task that asks a gateway, locally or through the cloud, to pair a target sub-device, and
 * completes with that same XDevice. Each path builds a child pair task for the gateway core device
 * and the target. Its listener sets this task's result or error. Every error goes through the
 * overridden setError. When the error code means the device is offline, setError also records
 * hardware state 4 for the sub-device's tag.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.error.XLinkGatewayErrorCodes;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudPairDeviceTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalPairDeviceTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.XLinkGatewayWithTargetDeviceSendPolicyTask;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;
import org.jetbrains.annotations.NotNull;

public class XLinkGatewayPairSubDeviceTask extends XLinkGatewayWithTargetDeviceSendPolicyTask<XDevice> {
    private static final String TAG = "XLinkGatewayPairSubDeviceTask";
    {
        // Sets the task name from TAG for every instance before the constructor runs.
        setTaskName(TAG);
    }

    /**
     * Target sub-device from the builder. It is sent to the pair request, returned as the result,
     * and its tag is used for the offline mark.
     */
    private XDevice mSubDevice;

    protected XLinkGatewayPairSubDeviceTask(Builder builder) {
        super(builder);
        this.mSubDevice = builder.getTargetDevice();
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayLocalPairDeviceTask.newBuilder()
                .setCoreDevice(device)
                .setTargetDevice(mSubDevice)
                .setListener(new TaskListenerAdapter<XLinkCoreDevice>() {
                    @Override
                    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice result) {
                        // The result is the builder's XDevice, not the core device the child task
                        // returns, so callers get back the object they passed in.
                        setResult(mSubDevice);
                    }

                    @Override
                    public void onError(Task<XLinkCoreDevice> task, Throwable error) {
                        setError(error);
                    }
                }).build();
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayCloudPairDeviceTask.newBuilder()
                .setCoreDevice(device)
                .setTargetDevice(mSubDevice)
                .setListener(new TaskListenerAdapter<XLinkCoreDevice>() {
                    @Override
                    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice result) {
                        // Like the local path, success yields the original target XDevice and the
                        // child's result is ignored.
                        setResult(mSubDevice);
                    }

                    @Override
                    public void onError(Task<XLinkCoreDevice> task, Throwable error) {
                        setError(error);
                    }
                }).build();
    }

    @Override
    public void setError(Throwable error) {
        super.setError(error);
        // mark the sub device's hardware state when pairing fails with error 602103
        if (XLinkErrorCodeHelper.wrapXLinkCoreException(error).getErrorCode() == XLinkGatewayErrorCodes.PAIRING_SUB_DEVICE_FAIL_DEVICE_OFFLINE)
            XLinkGatewayDeviceHelper.putSubDeviceHardwareState(mSubDevice.getDeviceTag(), (byte) 4);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder extends XLinkGatewayWithTargetDeviceSendPolicyTask.Builder<
            XLinkGatewayPairSubDeviceTask,
            XLinkGatewayPairSubDeviceTask.Builder,
            XDevice> {

        /**
         * Private, so tasks are built only through newBuilder.
         */
        private Builder() {
        }

        @Override
        public XLinkGatewayPairSubDeviceTask build() {
            return new XLinkGatewayPairSubDeviceTask(this);
        }
    }
}
