/*
 * Asks a gateway over local MQTT to pair a sub-device identified by MAC and product id, then takes
 * the device id the gateway assigns. provideRequest sends the encrypted pair request on the
 * gateway session's subdevice topic. onResponse reads the gateway's shared result topic and keeps
 * only the reply whose message id matches.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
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

/**
 * 把设备接入网关中的任务
 */
public class XLinkGatewayLocalPairDeviceTask extends XLinkLocalEncryptMQTTTask<XLinkCoreDevice> {

    private static final String TAG = "XLinkGatewayLocalPairDeviceTask";

    /**
     * Fixed at construction, so every request this task builds carries the same id.
     */
    private int mCurMsgId;
    private XLinkCoreDevice mTargetDevice;

    private XLinkGatewayLocalPairDeviceTask(XLinkGatewayLocalPairDeviceTask.Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mTargetDevice = builder.mTargetDevice;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // mTargetDevice must be set through the builder, since its MAC and product id are read
        // here. The product id bytes use the platform default charset of String.getBytes().
        PairDeviceRequestPacket packet = new PairDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setDeviceIdFrame(new DeviceIdentifier()
                        .setMac(mTargetDevice.getMac())
                        .setPid(mTargetDevice.getProductId().getBytes()));
        byte[] packetBytes = null;
        try {
            packetBytes = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String curSessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request task = new XLinkMQTTRepReqTask.Request();
        task.qos = MQTTQoS.AT_LEAST_ONCE;
        task.retain = false;
        // Sent with the gateway's own session id and encrypted with the gateway's session key from
        // getEncryptorKey.
        task.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", curSessionId);
        task.payload = packetBytes;
        return task;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] data) {
        PairDeviceResponsePacket response = null;
        try {
            response = ModelActionManager.parseBytes(PairDeviceResponsePacket.class,data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Example: id 50000 goes out as short -15536, and masking the echoed value with 0xFFFF
        // restores 50000.
        if ((response.msgId & 0xFFFF) != mCurMsgId) {
            // 非当前请求的响应
            return;
        }
        if (response.isSuccess()) {
            // The device object passed to the builder is updated in place and returned as the
            // result, so the caller's own reference gains the device id.
            mTargetDevice.setDeviceId(response.deviceId);
            setResult(mTargetDevice);
        } else {
            // The gateway's ret code becomes the error code, alongside the fixed value 6.
            setSimpleError(6, (short) response.ret, "PairDeviceResponsePacket is invalid");
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public XLinkCoreDevice getTargetDevice() {
        return mTargetDevice;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_PAIR_RESULT;
    }

    public static XLinkGatewayLocalPairDeviceTask.Builder newBuilder() {
        return new XLinkGatewayLocalPairDeviceTask.Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalPairDeviceTask, XLinkGatewayLocalPairDeviceTask.Builder, XLinkCoreDevice> {
        private XLinkCoreDevice mTargetDevice;

        private Builder() {
        }

        public XLinkGatewayLocalPairDeviceTask.Builder setTargetDevice(XLinkCoreDevice targetDevice) {
            mTargetDevice = targetDevice;
            return this;
        }


        @Override
        public XLinkGatewayLocalPairDeviceTask build() {
            return new XLinkGatewayLocalPairDeviceTask(this);
        }
    }

}
