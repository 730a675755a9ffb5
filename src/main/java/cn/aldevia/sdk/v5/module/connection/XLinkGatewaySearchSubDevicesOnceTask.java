/*
 * Searches once for the sub-devices of one gateway and forwards the found list or the error to
 * this task. doLocal and doCloud, which override the send-policy base class, each build a local or
 * cloud core search task. wrapSearchOptionParams gives that task the same optional flag frame, and
 * the core task uses this task's total timeout. The list is passed on unfiltered; filtering is
 * left to the caller.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudSearchDeviceTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalSearchDeviceTask;
import cn.aldevia.sdk.core.java.model.gateway.GatewaySearchFlagFrame;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * <p>{@link cn.aldevia.sdk.v5.module.connection.XLinkGatewaySearchSubDevicesOnceTask} one time task to search the sub devices belong to a specify gateway</p>
 */
public class XLinkGatewaySearchSubDevicesOnceTask extends XLinkGatewaySendPolicyTask<List<XLinkCoreDevice>> {
    private static final String TAG = "XLinkGatewaySearchSubDevicesOnceTask";

    /**
     * Kept only so that wrapSearchOptionParams can read the flag.
     */
    private Builder mBuilder;


    protected XLinkGatewaySearchSubDevicesOnceTask(Builder builder) {
        super(builder);
        mBuilder = builder;
        setTaskName(TAG);
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        XLinkGatewayLocalSearchDeviceTask.Builder searchTaskBuilder = XLinkGatewayLocalSearchDeviceTask.newBuilder();
        wrapSearchOptionParams(searchTaskBuilder);
        // The core search gets this task's total timeout, which is 10000 when the scan task
        // creates it.
        return searchTaskBuilder.setCoreDevice(device).setTotalTimeout(getTotalTimeout()).setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
            @Override
            public void onComplete(Task<List<XLinkCoreDevice>> task, List<XLinkCoreDevice> xLinkCoreDevices) {
                // The core device list is passed on as is, with no product-id filtering or
                // conversion here.
                setResult(xLinkCoreDevices);
            }

            @Override
            public void onError(Task<List<XLinkCoreDevice>> task, Throwable error) {
                // The raw error is forwarded; the scan task remaps its codes.
                setError(error);
            }
        }).build();
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        XLinkGatewayCloudSearchDeviceTask.Builder searchTaskBuilder = XLinkGatewayCloudSearchDeviceTask.newBuilder();
        wrapSearchOptionParams(searchTaskBuilder);
        // Mirrors doLocal; only the core task type differs.
        return searchTaskBuilder.setCoreDevice(device).setTotalTimeout(getTotalTimeout()).setListener(new TaskListenerAdapter<List<XLinkCoreDevice>>() {
            @Override
            public void onComplete(Task<List<XLinkCoreDevice>> task, List<XLinkCoreDevice> xLinkCoreDevices) {
                setResult(xLinkCoreDevices);
            }

            @Override
            public void onError(Task<List<XLinkCoreDevice>> task, Throwable error) {
                setError(error);
            }
        }).build();
    }

    private void wrapSearchOptionParams(@NotNull Task.Builder builder) {
        // Stays null, so no flag frame is set, for any flag outside 0–4, including the default -1.
        GatewaySearchFlagFrame flag = null;
        if (mBuilder.mFlag == 0
                || mBuilder.mFlag == 1
                || mBuilder.mFlag == 2
                || mBuilder.mFlag == 3
                || mBuilder.mFlag == 4) {
            // The value is narrowed to a byte; this is lossless here because only 0–4 get through.
            flag = new GatewaySearchFlagFrame().setFlag((byte) mBuilder.mFlag);
        }
        // The log uses getDevice() from the base class, which is assumed to be non-null at this
        // point.
        XLog.d(TAG, "start schedule search subDevice: timeout=" + getTotalTimeout() + " gateway device:" + getDevice().getDeviceTag());
        // The parameter is the generic Task.Builder, so instanceof picks the matching setter; any
        // other builder type receives no flag.
        if (builder instanceof XLinkGatewayLocalSearchDeviceTask.Builder) {
            ((XLinkGatewayLocalSearchDeviceTask.Builder) builder).setFlagFrame(flag);
        } else if (builder instanceof XLinkGatewayCloudSearchDeviceTask.Builder) {
            ((XLinkGatewayCloudSearchDeviceTask.Builder) builder).setFlagFrame(flag);
        }
    }

    /**
     * The builder for build XLinkGatewaySearchSubDevicesOnceTask
     *
     * @return a new builder
     */
    public static Builder newBuilder() {
        return new Builder();
    }


    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewaySearchSubDevicesOnceTask, Builder, List<XLinkCoreDevice>> {

        /**
         * The default -1 means no flag frame.
         */
        private int mFlag = -1;

        private Builder() {
        }

        public Builder setFlag(int flag) {
            mFlag = flag;
            return this;
        }

        @Override
        public XLinkGatewaySearchSubDevicesOnceTask build() {
            return new XLinkGatewaySearchSubDevicesOnceTask(this);
        }
    }
}
