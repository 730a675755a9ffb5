/*
 * Asks a gateway, over its local encrypted MQTT session, for its attributes of one type and
 * returns them as a list of XLinkDeviceAttribute. provideRequest packs a GetAttributeRequestPacket
 * and publishes it at-least-once on the session's subdevice topic. responseTopic,
 * responseTopicType and getEncryptorKey name the result topic, the expected packet type and the
 * session key; the session id and key are both looked up by the core device's tag. onResponse
 * parses the reply, drops it unless the message id matches, then turns each TLV frame into an
 * attribute or reports the gateway's return code.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetAttributeRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GetAttributeResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkDeviceAttribute;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class XLinkGatewayLocalGetAttributeTask extends XLinkLocalEncryptMQTTTask<List<XLinkDeviceAttribute>> {
    private static final String TAG = "XLinkGatewayLocalGetAttributeTask";

    /**
     * Taken once per task from the shared config. The same value goes out as the request's message
     * id and is compared with the reply's id, so a reply meant for another request is ignored.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    private int mAttributeType;

    private XLinkGatewayLocalGetAttributeTask(Builder builder) {
        super(builder);
        mAttributeType = builder.mAttributeType;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The timestamp cast keeps only the low 32 bits of the millisecond clock and the id cast
        // keeps the low 16 bits. The default attribute type 255 becomes the byte 0xFF.
        GetAttributeRequestPacket requestPacket = new GetAttributeRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setType((byte) mAttributeType);
        byte[] payload = null;
        try {
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            // A packing failure is only printed, and null is returned in place of a request.
            return null;
        }

        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] responsePayload) {
        GetAttributeResponsePacket packet = null;
        try {
            packet = ModelActionManager.parseBytes(GetAttributeResponsePacket.class, responsePayload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        //校验消息Id
        if ((packet.msgId & 0xffff) != mCurMsgId) {
            // Reached for a reply to some other request. The reply id is a signed short, so it is
            // masked back into 0..65535 first: a sent id of 40000 arrives as -25536 and masks back
            // to 40000.
            return;
        }

        if (packet.isSuccess()) {
            List<XLinkDeviceAttribute> response = handleResponsePacket(packet);
            setResult(response);
        } else {
            // The reply's ret value is narrowed to a short and passed as the code, together with
            // the fixed first argument 6.
            setSimpleError(6, (short) packet.ret, "GetAttributeResponsePacket is invalid");
        }
    }

    @NotNull
    private List<XLinkDeviceAttribute> handleResponsePacket(GetAttributeResponsePacket packet) {
        // A count of zero gives the immutable empty list. Otherwise there is one attribute per TLV
        // frame, in packet order, carrying the frame's type, length and value unchanged.
        if (packet == null || packet.attrCount == 0) {
            return Collections.emptyList();
        } else {
            List<XLinkDeviceAttribute> list = new ArrayList<>();
            for (TLVFrameNewPacket frame : packet.attributes) {
                XLinkDeviceAttribute attr = new XLinkDeviceAttribute(frame.packetType, frame.packetLen, frame.packetValue);
                list.add(attr);
            }
            return list;
        }
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_GET_RESULT;
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalGetAttributeTask, Builder, List<XLinkDeviceAttribute>> {
        /**
         * Sent as-is when setAttributeType is never called.
         */
        private int mAttributeType = 255;

        private Builder() {
        }

        public Builder setAttributeType(int type) {
            mAttributeType = type;
            return this;
        }

        @Override
        public XLinkGatewayLocalGetAttributeTask build() {
            return new XLinkGatewayLocalGetAttributeTask(this);
        }
    }
}
