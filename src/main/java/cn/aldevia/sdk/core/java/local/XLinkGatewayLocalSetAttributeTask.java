/*
 * Sends a list of attributes to a gateway over the local MQTT link and, on success, returns the
 * gateway's own core device. The builder copies the attribute list. At request time each attribute
 * becomes a type-length-value frame inside a packet stamped with the time and a message id fixed
 * at construction. The packet is published on the session's subdevice topic. The reply is expected
 * on the session's result topic, with the attribute-set result packet type. Topics and the
 * encryptor key come from the session stored for the gateway's device tag. Replies with another
 * message id are skipped.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.SetAttributeRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.SetAttributeResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkDeviceAttribute;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *  设置网关属性
 */
public class XLinkGatewayLocalSetAttributeTask extends XLinkLocalEncryptMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkGatewayLocalSetAttributeTask";

    /**
     * Set once in the constructor so the request and reply matching share one value.
     */
    private int mCurMsgId;

    /**
     * The builder's private copy, or null if setAttributes was never called.
     */
    private List<XLinkDeviceAttribute> mAttributes;


    private XLinkGatewayLocalSetAttributeTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mAttributes = builder.mAttributes;
    }


    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Packing happens on each call, so the frames always reflect the list held by this task.
        List<TLVFrameNewPacket> attributes = packAttributes(mAttributes);

        SetAttributeRequestPacket packet = new SetAttributeRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setAttributes(attributes);

        // Serialization errors are printed, and the method returns null instead of a request.
        byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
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

    /**
     * A null or empty list yields an empty frame list, so the request carries no attributes.
     */
    private List<TLVFrameNewPacket> packAttributes(List<XLinkDeviceAttribute> mAttributes) {
        if (mAttributes == null || mAttributes.size() == 0) {
            return Collections.emptyList();
        }

        List<TLVFrameNewPacket> result = new ArrayList<>();
        for (XLinkDeviceAttribute attr : mAttributes) {
            TLVFrameNewPacket packet = new TLVFrameNewPacket();
            // The type is narrowed to a byte and the length to a short, keeping only their low
            // bits. For example, a type of 300 becomes 44. The value array is passed along as is.
            packet.packetType = (byte) attr.type;
            packet.packetLen = (short) attr.len;
            packet.packetValue = attr.value;
            result.add(packet);
        }
        return result;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_SET_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        SetAttributeResponsePacket response;
        try {
            response = ModelActionManager.parseBytes(SetAttributeResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The sent id was cast to short, so the echoed id is compared through its low 16 bits. A
        // mismatch returns with no result or error.
        if ((response.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (response.isSuccess()) {
            // Success returns the gateway's core device rather than any data from the reply.
            setResult(getCoreDevice());
        } else {
            // Category 6 and the gateway's return code form the error.
            setSimpleError(6, (short)response.ret, "SetAttributeResponsePacket is invalid");
        }
    }

    /**
     * Exposes the id sent with this request.
     */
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

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalSetAttributeTask, Builder, XLinkCoreDevice> {
        private List<XLinkDeviceAttribute> mAttributes;

        private Builder() {
        }

        public Builder setAttributes(List<XLinkDeviceAttribute> attributes) {
            // The list is copied, so later changes to the caller's list do not reach the task. A
            // null argument throws a NullPointerException from the ArrayList constructor.
            mAttributes = new ArrayList<>(attributes);
            return this;
        }

        @Override
        public XLinkGatewayLocalSetAttributeTask build() {
            return new XLinkGatewayLocalSetAttributeTask(this);
        }
    }

}
