/*
 * Task that fetches a gateway's list of XLinkCoreDevice entries, either through the local path or
 * through the cloud path. doLocal and doCloud each build a child task bound to the gateway core
 * device. The child's listener logs the outcome and copies the list or the error into this task,
 * so the child's result becomes this task's result. Instances come only from newBuilder, because
 * the builder constructor is private.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudGetDeviceListTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalGetDeviceListTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.List;

public class XLinkGatewayGetSubDeviceListTask extends XLinkGatewaySendPolicyTask<List<XLinkCoreDevice>> {
    private static final String TAG = "XLinkGatewayGetSubDeviceListTask";
    {
        // Instance initializer that names the task with TAG for every instance, before any
        // constructor body runs.
        setTaskName(TAG);
    }

    protected XLinkGatewayGetSubDeviceListTask(Builder builder) {
        super(builder);
    }

    @NotNull
    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayLocalGetDeviceListTask.newBuilder()
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
                    @Override
                    public void onComplete(Task<List<XLinkCoreDevice>> proxy, List<XLinkCoreDevice> result) {
                        // The whole list is turned into text for the debug log, so its length
                        // grows with the number of sub-devices.
                        XLog.d(TAG, "getSubDevicesLocal success: result = [" + Arrays.toString(result.toArray()) + "]");
                        setResult(result);
                    }

                    @Override
                    public void onError(Task<List<XLinkCoreDevice>> proxy, Throwable error) {
                        XLog.d(TAG, "getSubDevicesLocal onFail:" + error.getMessage());
                        setError(error);
                    }
                }).build();
    }

    @NotNull
    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayCloudGetDeviceListTask.newBuilder()
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
                    @Override
                    public void onComplete(Task<List<XLinkCoreDevice>> proxy, List<XLinkCoreDevice> result) {
                        XLog.d(TAG, "getSubDevicesCloud success: result = [" + Arrays.toString(result.toArray()) + "]");
                        setResult(result);
                    }

                    @Override
                    public void onError(Task<List<XLinkCoreDevice>> proxy, Throwable error) {
                        XLog.d(TAG, "getSubDevicesCloud onFail:" + error.getMessage());
                        setError(error);
                    }
                }).build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder extends XLinkGatewaySendPolicyTask.Builder<
            XLinkGatewayGetSubDeviceListTask,
            XLinkGatewayGetSubDeviceListTask.Builder,
            List<XLinkCoreDevice>> {

        /**
         * Private, so newBuilder is the only way to get a builder.
         */
        private Builder() {
        }

        @Override
        public XLinkGatewayGetSubDeviceListTask build() {
            return new XLinkGatewayGetSubDeviceListTask(this);
        }
    }
}
