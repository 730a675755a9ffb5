/*
 * Task that asks a gateway, locally or through the cloud, for the ticket of one target sub-device
 * and completes with that ticket's bytes. Both paths send a request naming only the target and
 * route the reply list through setTaskResult. setTaskResult parses the entries and picks the one
 * whose MAC and product id match the target. A failure of the child task is passed on as this
 * task's error. An empty reply, or no matching entry with a ticket, ends in error 400316.
 */
package cn.aldevia.sdk.v5.module.connection;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.cloud.XLinkGatewayCloudGetSubDeviceTicketTask;
import cn.aldevia.sdk.core.java.local.XLinkGatewayLocalGetSubDeviceTicketTask;
import cn.aldevia.sdk.core.java.model.gateway.SubDeviceTicketInfo;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreSubDeviceTicketResult;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskListenerAdapter;
import cn.aldevia.sdk.v5.module.XLinkGatewayWithTargetDeviceSendPolicyTask;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;
import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class XLinkGatewayGetSubDeviceTicketTask extends XLinkGatewayWithTargetDeviceSendPolicyTask<byte[]> {
    private static final String TAG = "XLinkGatewayGetSubDeviceTicketTask";

    /**
     * Target sub-device from the builder, used both as the single request target and as the key
     * for matching reply entries.
     */
    private XLinkCoreDevice mSubDevice;

    public XLinkGatewayGetSubDeviceTicketTask(Builder builder) {
        super(builder);
        this.mSubDevice = builder.getTargetDevice();
    }

    @Override
    protected Task doLocal(@NotNull XLinkCoreDevice device) {
        // A one-element list, so the gateway is asked about the target sub-device only.
        return XLinkGatewayLocalGetSubDeviceTicketTask.newBuilder()
                .setTargetDevices(Collections.singletonList(mSubDevice))
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<List<SubDeviceTicketInfo>>() {
                    @Override
                    public void onComplete(Task<List<SubDeviceTicketInfo>> proxy, List<SubDeviceTicketInfo> result) {
                        // 400316 becomes the error code when the reply holds no usable ticket for
                        // the target.
                        setTaskResult(result, 400316);
                    }

                    @Override
                    public void onError(Task<List<SubDeviceTicketInfo>> proxy, Throwable error) {
                        setError(error);
                    }
                }).build();

    }

    @Override
    protected Task doCloud(@NotNull XLinkCoreDevice device) {
        return XLinkGatewayCloudGetSubDeviceTicketTask.newBuilder()
                .setTargetDevices(Collections.singletonList(mSubDevice))
                .setCoreDevice(device)
                .setListener(new TaskListenerAdapter<List<SubDeviceTicketInfo>>() {
                    @Override
                    public void onComplete(Task<List<SubDeviceTicketInfo>> proxy, List<SubDeviceTicketInfo> result) {
                        setTaskResult(result, 400316);
                    }

                    @Override
                    public void onError(Task<List<SubDeviceTicketInfo>> proxy, Throwable error) {
                        setError(error);
                    }
                }).build();
    }

    /**
     * Parses the raw reply, then scans the parsed entries in order. The first entry whose MAC
     * bytes equal the target's, and whose product id equals the target's, and whose ticket is
     * non-empty sets the result.
     */
    private void setTaskResult(List<SubDeviceTicketInfo> result, int errorCode) {
        List<XLinkCoreSubDeviceTicketResult> ticketResultList = XLinkGatewayDeviceHelper.parseSubDeviceTicketPacket(result);
        // The size test is on the raw reply list, not on the parsed list, so an empty reply goes
        // straight to the error.
        if (result.size() != 0) {
            for (XLinkCoreSubDeviceTicketResult ticketResult : ticketResultList) {
                // MACs are compared by content with Arrays.equals, and the product ids with
                // equals, so an entry with a null pid would throw here.
                if (Arrays.equals(ticketResult.getMac(), mSubDevice.getMac()) && (ticketResult.getPid().equals(mSubDevice.getProductId()))) {
                    // When the matching entry has an empty ticket, the error below is set.
                    if (!CommonUtil.isEmpty(ticketResult.getTicket())) {
                        // The ticket is known to be non-empty at this point, so the result is its
                        // bytes; the return keeps the error below from also being set.
                        setResult(CommonUtil.emptyByteArrayIfNull(ticketResult.getTicket()));
                        return;
                    }
                }
            }
        }
        // Reached when the reply is empty or no entry with a ticket matches the target.
        setError(new XLinkCoreException("get ticket success but result is null", errorCode));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final static class Builder extends XLinkGatewayWithTargetDeviceSendPolicyTask.Builder<
            XLinkGatewayGetSubDeviceTicketTask,
            XLinkGatewayGetSubDeviceTicketTask.Builder,
            byte[]> {

        private Builder() {
        }

        @Override
        public XLinkGatewayGetSubDeviceTicketTask build() {
            return new XLinkGatewayGetSubDeviceTicketTask(this);
        }
    }
}
