/*
 * Asks a gateway device over MQTT for its attributes of one type and turns the reply into a list
 * of XLinkDeviceAttribute. The constructor fixes a message id from the default TaskConfig.
 * provideRequest puts that id, a timestamp and the type into a request packet and publishes it to
 * the device's "$q/{device_id}" topic. The base task routes replies from the "$s/{device_id}"
 * topic with the attribute-get result type into onResponse, which keeps only the reply carrying
 * the same id. Instances come only from the Builder.
 */
package cn.aldevia.sdk.core.java.cloud;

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

public class XLinkGatewayCloudGetAttributeTask extends
        XLinkCloudDevicePassthroughMQTTTask<List<XLinkDeviceAttribute>> {
    private static final String TAG = "XLinkGatewayGetAttributeTask";

    /**
     * Captured once per task, so the request and the reply check use the same id; getMsgId exposes
     * it.
     */
    private int mCurMsgId;

    private int mAttributeType;

    private XLinkGatewayCloudGetAttributeTask(XLinkGatewayCloudGetAttributeTask.Builder builder) {
        super(builder);

        mCurMsgId = TaskConfig.defaultConfig().getMessageId();

        mAttributeType = builder.mAttributeType;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The timestamp cast keeps only the low 32 bits of the millisecond clock, and the id and
        // type are narrowed to 16 and 8 bits, so a type of 0x1FF would go out as 0xFF.
        GetAttributeRequestPacket requestPacket = new GetAttributeRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setType((byte) mAttributeType);
        byte[] payload;
        try {
            // If serialization throws, the stack trace is printed and null is returned in place of
            // a request.
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // The device id from getCoreDevice fills the {device_id} placeholder; requests go out on
        // "$q/" while responseTopic listens on "$s/" for the same device.
        request.topic = ProtocolConstant.buildDeviceTopic("$q/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_ATTRIBUTE_GET_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        GetAttributeResponsePacket responsePacket;

        try {
            responsePacket = ModelActionManager.parseBytes(GetAttributeResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // msgId is compared as an unsigned 16-bit value
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) return;

        // A reply with our id but a failed status ends the task with an error built from 6 and the
        // device's ret code, instead of a result.
        if (!responsePacket.isSuccess()) {
            setSimpleError(6, (short) responsePacket.ret, "GetAttributeResponsePacket is invalid");
            return;
        }

        setResult(handleResponsePacket(responsePacket));
    }

    @NotNull
    private List<XLinkDeviceAttribute> handleResponsePacket(GetAttributeResponsePacket responsePacket) {
        // A reply that reports zero attributes yields an immutable empty list rather than a fresh
        // ArrayList.
        if (responsePacket == null || responsePacket.attrCount == 0) {
            return Collections.emptyList();
        }

        List<XLinkDeviceAttribute> list = new ArrayList<>();
        // Each TLV frame becomes one attribute holding its type, length and raw value, in the
        // order the packet lists them.
        for (TLVFrameNewPacket attribute : responsePacket.attributes) {
            list.add(new XLinkDeviceAttribute(attribute.packetType, attribute.packetLen, attribute.packetValue));
        }
        return list;
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static XLinkGatewayCloudGetAttributeTask.Builder newBuilder() {
        return new XLinkGatewayCloudGetAttributeTask.Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudGetAttributeTask, Builder, List<XLinkDeviceAttribute>> {
        /**
         * Used unless setAttributeType is called; only the low 8 bits of the value reach the
         * request packet.
         */
        private int mAttributeType = 0xFF;

        private Builder() {
        }

        public Builder setAttributeType(int attributeType) {
            mAttributeType = attributeType;
            return this;
        }

        @Override
        public XLinkGatewayCloudGetAttributeTask build() {
            return new XLinkGatewayCloudGetAttributeTask(this);
        }
    }
}
