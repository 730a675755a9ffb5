/*
 * Sets a gateway's clock by sending the Builder's timezone and timestamp through either a local or
 * a cloud NTP sub-task, both configured the same way. The constructor copies the values from the
 * Builder, so later Builder changes do not affect a built task. Both sub-tasks target getDevice()
 * rather than the device argument, and on success the task's result is that same device, not the
 * one the sub-task returns.
 */
package cn.aldevia.sdk.v5.module.gateway;

import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudNTPTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalNTPTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.XLinkGatewaySendPolicyTask;
import org.jetbrains.annotations.NotNull;

public class XLinkGatewaySetTimeTask extends XLinkGatewaySendPolicyTask<XDevice> {

    private static final String TAG = "XLinkGatewaySetTimeTask";

    /**
     * Stored as an int but narrowed to a byte when sent, so values outside -128 to 127 wrap: 200
     * is sent as -56.
     */
    private int mTimezone;

    private long mTimestamp;

    protected XLinkGatewaySetTimeTask(final Builder builder) {
        super(builder);

        mTimestamp = builder.mTimestamp;
        mTimezone = builder.mTimezone;

        setTaskName(TAG);
    }

    @Override
    @NotNull
    protected Task doLocal(@NotNull XLinkCoreDevice device) {

        // The device parameter goes unused; the sub-task is aimed at getDevice().
        XLinkGatewayLocalNTPTask ntpTask = XLinkGatewayLocalNTPTask.newBuilder()
                .setCoreDevice(getDevice())
                .setTimezone((byte) mTimezone)
                .setTimestamp(mTimestamp)
                .setListener(new TaskListenerAdapter<XLinkCoreDevice>() {
                    @Override
                    public void onError(Task<XLinkCoreDevice> task, Throwable error) {
                        setError(error);
                    }

                    @Override
                    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice device) {
                        setResult(getDevice());
                    }
                })
                .build();
        return ntpTask;
    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayCloudNTPTask.newBuilder()
                .setCoreDevice(getDevice())
                .setTimezone((byte) mTimezone)
                .setTimestamp(mTimestamp)
                .setListener(new TaskListenerAdapter<XLinkCoreDevice>() {
                    @Override
                    public void onError(Task<XLinkCoreDevice> task, Throwable error) {
                        setError(error);
                    }

                    @Override
                    public void onComplete(Task<XLinkCoreDevice> task, XLinkCoreDevice result) {
                        setResult(getDevice());
                    }
                })
                .build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends XLinkGatewaySendPolicyTask.Builder<XLinkGatewaySetTimeTask, Builder, XDevice> {
        /**
         * Sent as is when setTimezone is never called; mTimestamp likewise defaults to 0 and is
         * sent unchanged.
         */
        private int mTimezone = -128;
        private long mTimestamp;

        private Builder() {}

        /**
         * No range check happens here; see the byte narrowing noted at mTimezone.
         */
        public Builder setTimezone(int timezone) {
            mTimezone = timezone;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        @Override
        public XLinkGatewaySetTimeTask build() {
            return new XLinkGatewaySetTimeTask(this);
        }
    }
}
