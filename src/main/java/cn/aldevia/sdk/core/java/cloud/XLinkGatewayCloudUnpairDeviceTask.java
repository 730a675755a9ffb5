/*
 * Tells a gateway over MQTT to unpair one of its sub-devices and returns that sub-device on
 * success. provideRequest names the target by MAC and product id in an UnpairDeviceRequestPacket
 * and sends it on the gateway's "$q" topic. onResponse matches the "$s" reply by message id. Two
 * devices are involved: getCoreDevice() supplies the topics, and mTargetDevice is the device being
 * removed.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.UnpairDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.UnpairDeviceResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayCloudUnpairDeviceTask extends XLinkCloudDevicePassthroughMQTTTask<XLinkCoreDevice> {

    private static final String TAG = "XLinkGatewayCloudUnpairDeviceTask";

    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * Must be set on the builder before the request is built, because provideRequest dereferences
     * it outside the try block.
     */
    private XLinkCoreDevice mTargetDevice;

    private XLinkGatewayCloudUnpairDeviceTask(Builder builder) {
        super(builder);
        this.mTargetDevice = builder.mTargetDevice;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The product id String is encoded by getBytes() with the platform default charset; the
        // MAC goes in as getMac() returns it.
        UnpairDeviceRequestPacket packet = new UnpairDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis()).setMsgId((short) mCurMsgId)
                .setDeviceIdFrame(new DeviceIdentifier()
                        .setMac(mTargetDevice.getMac())
                        .setPid(mTargetDevice.getProductId().getBytes()));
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

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    /**
     * Returns with no result and no error when parsing fails or when the reply's id, masked to 16
     * bits, differs from mCurMsgId. Success returns the target device rather than the gateway;
     * failure sets error 6 with ret narrowed to short.
     */
    @Override
    protected void onResponse(byte[] payload) {
        UnpairDeviceResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(UnpairDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // ignore responses that belong to another request
        if ((packet.msgId & 0xffff) != mCurMsgId) return;
        if (packet.isSuccess()) {
            setResult(mTargetDevice);
        } else {
            setSimpleError(6, (short) packet.ret, "UnpairResponsePacket is invalid");
        }
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_UNPAIR_RESULT;
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    /**
     * The same reference the builder held, or null if setTargetDevice was never called.
     */
    public XLinkCoreDevice getTargetDevice() {
        return mTargetDevice;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudUnpairDeviceTask, Builder, XLinkCoreDevice> {
        private XLinkCoreDevice mTargetDevice;

        private Builder() {}

        public Builder setTargetDevice(XLinkCoreDevice device) {
            this.mTargetDevice = device;
            return this;
        }

        @Override
        public XLinkGatewayCloudUnpairDeviceTask build() {
            return new XLinkGatewayCloudUnpairDeviceTask(this);
        }
    }
}
