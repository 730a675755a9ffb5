/*
 * Writes a list of attributes to a device over MQTT and returns that device once the write is
 * confirmed. packAttributes turns each XLinkDeviceAttribute into a TLV frame. provideRequest puts
 * the frames into a SetAttributeRequestPacket with this task's message id and sends it on the "$q"
 * topic. onResponse accepts only the "$s" reply that carries the same id. The builder copies the
 * attribute list once, and the task keeps that copy.
 */
package cn.aldevia.sdk.core.java.cloud;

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

public class XLinkGatewayCloudSetAttributeTask extends XLinkCloudDevicePassthroughMQTTTask<XLinkCoreDevice> {

    private static final String TAG = "XLinkGatewayCloudSetAttributeTask";

    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * The copy made in Builder.setAttributes, or null if the setter was never called;
     * packAttributes turns null into an empty list.
     */
    private List<XLinkDeviceAttribute> mAttributes;

    private XLinkGatewayCloudSetAttributeTask(Builder builder) {
        super(builder);
        this.mAttributes = builder.mAttributes;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Packing runs outside the try, so only serialization failures are caught and turned into
        // a null request.
        List<TLVFrameNewPacket> attributes = packAttributes(mAttributes);
        SetAttributeRequestPacket packet = new SetAttributeRequestPacket()
                .setTimestamp((int) System.currentTimeMillis()).setMsgId((short) mCurMsgId)
                .setAttributes(attributes);
        byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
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

    /**
     * Returns an immutable empty list for null or empty input, otherwise one frame per attribute
     * in source order. The type is narrowed to byte and the length to short, keeping the low 8 and
     * 16 bits, so a type of 0x0102 is sent as 0x02. The value array is shared with the attribute,
     * not copied.
     */
    private List<TLVFrameNewPacket> packAttributes(List<XLinkDeviceAttribute> source) {
        if (source == null || source.size() == 0) {
            return Collections.emptyList();
        }
        List<TLVFrameNewPacket> result = new ArrayList<>();
        for (XLinkDeviceAttribute attr : source) {
            TLVFrameNewPacket frame = new TLVFrameNewPacket();
            frame.packetType = (byte) attr.type;
            frame.packetLen = (short) attr.len;
            frame.packetValue = attr.value;
            result.add(frame);
        }
        return result;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    /**
     * A parse failure or a foreign message id ends the call with no result and no error. Only the
     * low 16 bits of the reply's id are compared, so an id that went out as a negative short still
     * matches. Success yields the device this task was built for; failure sets error 6 with ret
     * narrowed to short.
     */
    @Override
    protected void onResponse(byte[] payload) {
        SetAttributeResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(SetAttributeResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // ignore responses that belong to another request
        if ((packet.msgId & 0xffff) != mCurMsgId) return;
        if (packet.isSuccess()) {
            setResult(getCoreDevice());
        } else {
            setSimpleError(6, (short) packet.ret, "SetAttributeResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_SET_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudSetAttributeTask, Builder, XLinkCoreDevice> {
        private List<XLinkDeviceAttribute> mAttributes;

        private Builder() {}

        public Builder setAttributes(List<XLinkDeviceAttribute> attributes) {
            // Copying keeps later changes to the caller's list out of the task; a null argument
            // makes the ArrayList constructor throw NullPointerException.
            this.mAttributes = new ArrayList<>(attributes);
            return this;
        }

        @Override
        public XLinkGatewayCloudSetAttributeTask build() {
            return new XLinkGatewayCloudSetAttributeTask(this);
        }
    }
}
