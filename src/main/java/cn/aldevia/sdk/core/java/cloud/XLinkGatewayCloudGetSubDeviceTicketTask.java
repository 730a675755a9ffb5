/*
 * Asks, through a gateway device's MQTT passthrough, for tickets of a given type for a set of
 * sub-devices. The Builder supplies the ticket type and the target devices, which the constructor
 * copies along with a message id from the default TaskConfig. provideRequest turns each target
 * into a frame identified by MAC and product id. It packs the frames with the id, a timestamp and
 * the type, and publishes them to the device's "$q/{device_id}" topic. onResponse takes the reply
 * from "$s/{device_id}" that carries the same id and returns its ticket list.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.GetSubDeviceTicketRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetSubDeviceTicketResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.SubDeviceTicketInfo;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewayCloudGetSubDeviceTicketTask extends XLinkCloudDevicePassthroughMQTTTask<List<SubDeviceTicketInfo>> {
    private static final String TAG = "CloudGetSubDeviceTicketTask";

    /**
     * A ticket type value callers can pass to setTicketType; nothing in this class applies it by
     * default.
     */
    public static final byte TICKET_TYPE_SUBSCRIBE_DEVICE = 1;

    private int mCurMsgId;

    private byte mTicketType;

    /**
     * Must be non-null when the request is built, because provideRequest iterates it without a
     * check; an empty list sends a packet with no device frames.
     */
    private List<XLinkCoreDevice> mTargetDevices;

    private XLinkGatewayCloudGetSubDeviceTicketTask(Builder builder) {
        super(builder);

        mCurMsgId = TaskConfig.defaultConfig().getMessageId();

        mTicketType = builder.mTicketType;
        mTargetDevices = builder.mTargetDevices;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        List<CategoryDeviceInfoFrame> deviceInfoFrameList = new ArrayList<>();
        for (XLinkCoreDevice targetDevice : mTargetDevices) {
            // Each target is identified by its MAC and the bytes of its product id string; frames
            // keep the order of the target list.
            CategoryDeviceInfoFrame deviceInfoFrame = new CategoryDeviceInfoFrame()
                    .setDeviceIdFrame(
                            new DeviceIdentifier()
                                    .setMac(targetDevice.getMac())
                                    .setPid(targetDevice.getProductId().getBytes())
                    );
            deviceInfoFrameList.add(deviceInfoFrame);
        }

        // The ticket type is sent as given, and the message id is narrowed to 16 bits.
        GetSubDeviceTicketRequestPacket requestPacket = new GetSubDeviceTicketRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTicketType(mTicketType)
                .setDeviceInfo(deviceInfoFrameList);
        byte[] payload;
        try {
            // If serialization throws, the trace is printed and null is returned in place of a
            // request.
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$q/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        GetSubDeviceTicketResponsePacket responsePacket = ModelActionManager.parseBytes(GetSubDeviceTicketResponsePacket.class, payload);

        if (responsePacket == null) return;
        // Only the reply whose masked 16-bit id equals this task's id is handled; null parses and
        // other ids are ignored.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) return;

        // A failed status ends the task with an error built from 6 and the ret code; only a
        // successful reply reaches setResult.
        if (!responsePacket.isSuccess()) {
            setSimpleError(6, (short) responsePacket.ret, "GetSubDeviceTicketResponsePacket is invalid");
            return;
        }

        // The reply's ticket list is passed through CommonUtil.emptyListIfNull before it becomes
        // the result.
        setResult(CommonUtil.emptyListIfNull(responsePacket.ticketInfo));
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudGetSubDeviceTicketTask, Builder, List<SubDeviceTicketInfo>> {
        /**
         * Left at 0 when setTicketType is never called; TICKET_TYPE_SUBSCRIBE_DEVICE is the one
         * named value.
         */
        private byte mTicketType;
        private List<XLinkCoreDevice> mTargetDevices;

        private Builder() {
        }

        public Builder setTicketType(byte ticketType) {
            mTicketType = ticketType;
            return this;
        }

        public Builder setTargetDevices(List<XLinkCoreDevice> targetDevices) {
            mTargetDevices = targetDevices;
            return this;
        }

        @Override
        public XLinkGatewayCloudGetSubDeviceTicketTask build() {
            return new XLinkGatewayCloudGetSubDeviceTicketTask(this);
        }
    }
}
