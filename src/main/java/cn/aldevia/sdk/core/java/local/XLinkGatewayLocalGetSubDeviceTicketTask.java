/*
 * Requests sub-device tickets from a gateway for a list of devices chosen by the caller and
 * delivers the returned SubDeviceTicketInfo list as the result. The constructor copies the
 * Builder's ticket type and target devices and draws a fresh message id. provideRequest turns each
 * device into a CategoryDeviceInfoFrame keyed by MAC and product-id bytes and publishes the packed
 * request on the session's subdevice topic. onResponse drops replies that parse to null or carry
 * another message id, then sets the ticket list or an error from the ret code.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.GetSubDeviceTicketRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetSubDeviceTicketResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.SubDeviceTicketInfo;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewayLocalGetSubDeviceTicketTask extends XLinkLocalEncryptMQTTTask<List<SubDeviceTicketInfo>> {
    private static final String TAG = "LocalGetSubDeviceTicketTask";

    /**
     * A ticket type callers can pass to Builder.setTicketType; a builder that never sets one sends
     * the byte default 0.
     */
    public static final byte TICKET_TYPE_SUBSCRIBE_DEVICE = 1;

    private int mCurMsgId;
    private byte mTicketType;
    /**
     * Holds the builder's list by reference, not a copy. It must be non-null by the time
     * provideRequest runs, because the loop iterates it directly.
     */
    private List<XLinkCoreDevice> mTargetDevices;

    private XLinkGatewayLocalGetSubDeviceTicketTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mTicketType = builder.mTicketType;
        mTargetDevices = builder.mTargetDevices;
    }

    @Override
    protected Request provideRequest() {
        // 构建请求数据
        List<CategoryDeviceInfoFrame> categoryDeviceInfoFrames = new ArrayList<CategoryDeviceInfoFrame>();
        // Builds one frame per target device, in list order; an empty list yields a request with
        // no device frames.
        for (XLinkCoreDevice device : mTargetDevices) {
            categoryDeviceInfoFrames.add(new CategoryDeviceInfoFrame().setDeviceIdFrame(
                    new DeviceIdentifier()
                            .setMac(device.getMac())
                            .setPid(device.getProductId().getBytes())
            ));
        }

        GetSubDeviceTicketRequestPacket requestPacket = new GetSubDeviceTicketRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTicketType(mTicketType)
                .setDeviceInfo(categoryDeviceInfoFrames);
        final byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // build request packet
        String deviceTag = getCoreDevice().getDeviceTag();
        String sessionId = CoreDeviceHelper.getSessionId(deviceTag);
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        String deviceTag = getCoreDevice().getDeviceTag();
        String sessionId = CoreDeviceHelper.getSessionId(deviceTag);
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        // This parse has no try/catch: a null return is dropped below, but an exception thrown by
        // parseBytes propagates out of onResponse.
        GetSubDeviceTicketResponsePacket responsePacket = ModelActionManager.parseBytes(GetSubDeviceTicketResponsePacket.class, payload);
        if (responsePacket == null) {
            return;
        }
        // Masks the reply id to 0..65535 to undo the short cast made on the request, so, for
        // example, a sent -25536 matches a task id of 40000.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // Hands the ticket list to CommonUtil.emptyListIfNull before setting it as the result.
            setResult(CommonUtil.emptyListIfNull(responsePacket.ticketInfo));
        } else {
            // Passes the reply's ret code, narrowed to short, along with the message.
            setSimpleError(6, (short) responsePacket.ret, "GetSubDeviceTicketResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        String deviceTag = getCoreDevice().getDeviceTag();
        return CoreDeviceHelper.getSessionKey(deviceTag);
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICES_TICKET_GET_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalGetSubDeviceTicketTask, Builder, List<SubDeviceTicketInfo>> {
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
        public XLinkGatewayLocalGetSubDeviceTicketTask build() {
            return new XLinkGatewayLocalGetSubDeviceTicketTask(this);
        }
    }
}
