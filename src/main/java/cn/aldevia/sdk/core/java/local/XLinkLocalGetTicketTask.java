/*
 * Requests a ticket of a chosen type from a locally connected device over its encrypted MQTT
 * session and yields the raw ticket bytes. The session id, looked up by device tag, names both the
 * ticket/get request topic and the ticket/get/result reply topic. An empty session fails the task
 * with 400312 in either step. The request carries this task's message id and the builder's ticket
 * type, and onResponse acts only on a reply that echoes that id.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.GetTicketRequestPacket;
import cn.aldevia.sdk.core.java.model.local.GetTicketResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkLocalGetTicketTask extends XLinkLocalEncryptMQTTTask<byte[]> {
    private static final String TAG5 = "XLinkLocalGetTicketTask";

    /**
     * Copied from the builder, where it stays 0 unless setTicketType is called.
     */
    private byte ticketType;
    private int messageId;

    private XLinkLocalGetTicketTask(Builder builder) {
        super(builder);
        this.ticketType = builder.ticketType;
        // Drawn once at construction, so every request this task sends reuses the same id.
        this.messageId = TaskConfig.defaultConfig().getMessageId();
        setTaskName(TAG5);
    }

    @Override
    protected Request provideRequest() {
        String session = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(session)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }

        // The timestamp keeps only the low 32 bits of the millisecond clock, and the id is
        // narrowed to a short.
        byte[] payload = ModelActionManager.packetModel2Bytes(new GetTicketRequestPacket().setMsgId((short) messageId).setTicketType(ticketType).setTimestamp((int) System.currentTimeMillis()));

        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/ticket/get", session);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        String session = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        if (StringUtil.isEmpty(session)) {
            setError(new XLinkCoreException("local session is empty", 400312));
            return null;
        }
        return ProtocolConstant.buildSessionTopic("$xlink/device/{session_id}/ticket/get/result", session);
    }

    @Override
    protected void onResponse(byte[] payload) {
        // Null or empty payloads are logged and dropped before parsing, which leaves the task
        // without a result or an error.
        if (payload == null || payload.length <= 0) {
            XLog.d(TAG5, "response data is null or empty");
            return;
        }
        GetTicketResponsePacket ticketResponsePacket = ModelActionManager.parseBytes(GetTicketResponsePacket.class, payload);
        // Masking turns the echoed short back into an unsigned value to compare with the int id.
        // Replies with another id are ignored.
        if (ticketResponsePacket != null && (ticketResponsePacket.msgId & 0xFFFF) == messageId) {
            if (ticketResponsePacket.isSuccess()) {
                XLog.d(TAG5, "get ticket success: device=" + ByteUtil.bytesToHex(getCoreDevice().getMac()) + " ticket=" + ByteUtil.bytesToHex(ticketResponsePacket.ticket));
                setResult(CommonUtil.emptyByteArrayIfNull(ticketResponsePacket.ticket));
            } else {
                // Combines the device's return code with fixed arguments into an SDK error code.
                int errCode = XLinkErrorCodeHelper.generateErrorCode(1, (short) 17, (short) ticketResponsePacket.ret);
                XLog.d(TAG5, "get ticket fail");
                setError(new XLinkCoreException("GetTicketResponsePacket is invalid", errCode));
            }
        }
    }

    public int getMsgId() {
        return messageId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkLocalGetTicketTask, Builder, byte[]> {

        /**
         * Public, so it can also be set directly without the fluent setter.
         */
        public byte ticketType;

        private Builder() {
        }

        public Builder setTicketType(byte ticketType) {
            this.ticketType = ticketType;
            return this;
        }

        @Override
        public XLinkLocalGetTicketTask build() {
            return new XLinkLocalGetTicketTask(this);
        }
    }
}
