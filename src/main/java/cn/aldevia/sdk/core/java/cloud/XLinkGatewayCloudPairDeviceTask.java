/*
 * Asks a gateway over MQTT to pair a sub-device, then fills in that device's id from the reply.
 * The target device's MAC and product id go into a PairDeviceRequestPacket with this task's
 * message id. The packet is published to the $q topic of the core device. The pair result comes
 * back on the $s topic. onResponse checks the message id and, on success, writes the returned
 * device id into the same XLinkCoreDevice passed to the Builder and returns that object. The
 * target device must be set before provideRequest runs, because its MAC and product id are read
 * there.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.PairDeviceRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.PairDeviceResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayCloudPairDeviceTask extends XLinkCloudDevicePassthroughMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkGatewayCloudPairDeviceTask";
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * The sub-device being paired, distinct from getCoreDevice(), whose id builds the topics; it
     * is updated in place on success.
     */
    private XLinkCoreDevice mTargetDevice;

    private XLinkGatewayCloudPairDeviceTask(Builder builder) {
        super(builder);
        mTargetDevice = builder.mTargetDevice;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        PairDeviceRequestPacket requestPacket = new PairDeviceRequestPacket()
                .setTimestamp(((int) System.currentTimeMillis()))
                .setMsgId(((short) mCurMsgId))
                .setDeviceIdFrame(
                        new DeviceIdentifier()
                                .setMac(mTargetDevice.getMac())
                                .setPid(mTargetDevice.getProductId().getBytes())
                );

        byte[] requestPayload;
        try {
            requestPayload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // This request goes to the $q topic, unlike the $r topic used by the trigger, time and
        // category tasks in this package.
        request.topic = ProtocolConstant.buildDeviceTopic("$q/{device_id}", getCoreDevice().getDeviceId());
        request.payload = requestPayload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_PAIR_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        PairDeviceResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(PairDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Compared as unsigned 16-bit values; a reply for another message id is ignored.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }

        if (responsePacket.isSuccess()) {
            // The caller's device object is changed in place, so anyone holding it sees the new
            // id.
            mTargetDevice.setDeviceId(responsePacket.deviceId);
            setResult(mTargetDevice);
        } else {
            // The gateway's return code becomes the error code.
            setSimpleError(6, (short) responsePacket.ret, "PairDeviceResponsePacket is invalid");
        }
    }


    public int getMsgId() {
        return mCurMsgId;
    }

    public XLinkCoreDevice getTargetDevice() {
        return mTargetDevice;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudDevicePassthroughMQTTTask.Builder<XLinkGatewayCloudPairDeviceTask, XLinkGatewayCloudPairDeviceTask.Builder, XLinkCoreDevice> {

        private XLinkCoreDevice mTargetDevice;

        private Builder() {
        }

        public Builder setTargetDevice(XLinkCoreDevice targetDevice) {
            mTargetDevice = targetDevice;
            return this;
        }

        @Override
        public XLinkGatewayCloudPairDeviceTask build() {
            return new XLinkGatewayCloudPairDeviceTask(this);
        }
    }
}
