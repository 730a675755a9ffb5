/*
 * Sets a gateway's clock over MQTT. The Builder's timezone and target timestamp are copied into
 * the task at construction. provideRequest packs them with a message id into a
 * GatewayNTPRequestPacket sent to the device's $r topic. onResponse reads the set-time result that
 * comes back on the $s topic and ignores replies whose message id differs. It completes with the
 * same core device on success, or with the packet's return code as an error.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.GatewayNTPRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayNTPResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * Gateway 透传校时接口
 */
public class XLinkGatewayCloudNTPTask extends XLinkCloudModulePassthroughMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkGatewayLocalNTPTask";
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * Copied from the Builder; it stays at -128 unless setTimezone was called.
     */
    private byte mTimezone;
    /**
     * Target time sent in the packet; it is 0 when the builder never set it.
     */
    private long mTimestamp;

    private XLinkGatewayCloudNTPTask(Builder builder) {
        super(builder);
        mTimezone = builder.mTimezone;
        mTimestamp = builder.mTimestamp;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        GatewayNTPRequestPacket requestPacket = new GatewayNTPRequestPacket()
                .setTimestamp(((int) System.currentTimeMillis()))
                .setMsgId(((short) mCurMsgId))
                .setTimezone(mTimezone)
                .setTargetTimestamp(mTimestamp);
        byte[] requestPayload;
        try {
            requestPayload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            // If packing throws, the stack trace is printed and no request is returned.
            return null;
        }
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = requestPayload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_SET_TIME_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        GatewayNTPResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(GatewayNTPResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Message ids are compared as unsigned 16-bit values, so a reply with another id is
        // dropped without setting a result or an error.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // Success carries no data back, so the result is this task's own core device.
            setResult(getCoreDevice());
        } else {
            setSimpleError(6, (short) responsePacket.ret, "GatewayNTPResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudNTPTask, Builder, XLinkCoreDevice> {
        /**
         * Default timezone used when setTimezone is not called.
         */
        private byte mTimezone = -128;
        private long mTimestamp;

        private Builder() {
        }

        public Builder setTimezone(byte timezone) {
            mTimezone = timezone;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            mTimestamp = timestamp;
            return this;
        }

        @Override
        public XLinkGatewayCloudNTPTask build() {
            return new XLinkGatewayCloudNTPTask(this);
        }
    }
}
