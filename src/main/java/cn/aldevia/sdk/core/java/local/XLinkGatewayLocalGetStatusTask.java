/*
 * Asks a gateway for its status over a session-scoped, encrypted MQTT exchange and turns the reply
 * into an XLinkDeviceStatus. The constructor fixes a message id once. provideRequest packs that id
 * into a GetStatusRequestPacket and publishes it on the session's subdevice topic. onResponse
 * accepts replies from the session result topic only when their id matches, then sets either the
 * status or an error built from the reply's ret code. The session id and the session key are both
 * looked up by the core device's tag, so the topics and the encryption key belong to the same
 * session.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.GetStatusRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetStatusResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.model.XLinkDeviceStatus;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayLocalGetStatusTask extends XLinkLocalEncryptMQTTTask<XLinkDeviceStatus> {
    private static final String TAG = "XLinkGatewayLocalGetStatusTask";

    /**
     * Drawn once per task from the shared TaskConfig, so the request and the match check in
     * onResponse use the same value.
     */
    private int mCurMsgId;

    private XLinkGatewayLocalGetStatusTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    protected Request provideRequest() {
        GetStatusRequestPacket requestPacket = new GetStatusRequestPacket();
        // The millisecond clock is cast to int, which keeps only its low 32 bits; the message id
        // is likewise narrowed to 16 bits.
        requestPacket.setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId);
        final byte[] payload;
        try {
            // A packing failure prints the stack trace and returns null instead of a request.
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
        GetStatusResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(GetStatusResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The reply's msgId is read as unsigned 16-bit before comparing. With mCurMsgId 40000 the
        // request carried (short) -25536, and -25536 & 0xffff gives 40000 again, so the reply
        // matches while replies meant for other tasks are ignored.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            XLinkDeviceStatus result = handleResponsePacket(responsePacket);
            setResult(result);
        } else {
            setSimpleError(6, (short) responsePacket.ret, "GetStatusResponsePacket is invalid");
        }
    }

    private XLinkDeviceStatus handleResponsePacket(GetStatusResponsePacket responsePacket) {
        // Copies the mode, connection state and paired-client fields straight from the packet,
        // with no further checks.
        return new XLinkDeviceStatus(responsePacket.mode, responsePacket.connectionState, responsePacket.pairedClient);
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        String deviceTag = getCoreDevice().getDeviceTag();
        // Uses the same tag-to-session lookup as the topics, so the key matches the session named
        // in them.
        return CoreDeviceHelper.getSessionKey(deviceTag);
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_STATUS_GET_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalGetStatusTask, Builder, XLinkDeviceStatus> {
        private Builder() {
        }

        @Override
        public XLinkGatewayLocalGetStatusTask build() {
            return new XLinkGatewayLocalGetStatusTask(this);
        }
    }
}
