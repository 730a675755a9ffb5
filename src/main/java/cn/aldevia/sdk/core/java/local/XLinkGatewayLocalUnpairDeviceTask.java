/*
 * Asks a gateway to unpair one sub-device over local, session-encrypted MQTT. The request packet
 * carries the message id, a timestamp and a device identifier built from the target's MAC and
 * product id. It is published on the session's subdevice topic. The reply is parsed, ignored
 * unless its id matches, and on success the result is the very device object given to the builder.
 * The target device must be set before the request is built, since its fields are read there.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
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

public class XLinkGatewayLocalUnpairDeviceTask extends XLinkLocalEncryptMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkGatewayLocalUnpairDeviceTask";
    /**
     * Sent as a short and matched as unsigned 16 bits in `onResponse`; also exposed through
     * `getMsgId`.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    private XLinkCoreDevice mTargetDevice;

    private XLinkGatewayLocalUnpairDeviceTask(Builder builder) {
        super(builder);
        mTargetDevice = builder.mTargetDevice;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        UnpairDeviceRequestPacket packet = new UnpairDeviceRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short)mCurMsgId)
                .setDeviceIdFrame(new DeviceIdentifier().setMac(mTargetDevice.getMac()).setPid(mTargetDevice.getProductId().getBytes()));

        byte[] bytes;
        try {
            bytes = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // Unpairing goes to the subdevice topic, while the category and trigger tasks in this
        // package use the module topic.
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", sessionId);
        request.payload = bytes;

        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] payload) {
        UnpairDeviceResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(UnpairDeviceResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            // An unparsable reply is printed and dropped without setting a result or an error.
            return;
        }

        // Masking makes the short id compare as unsigned, so an id above 32767 still matches after
        // its round trip through a short.
        if ((packet.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            // The result is the builder's target device itself, not anything decoded from the
            // reply.
            setResult(mTargetDevice);
        } else {
            // Failure carries the gateway's `ret` code cast to short.
            setSimpleError(6, (short)packet.ret, "UnpairResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_UNPAIR_RESULT;
    }

    public XLinkCoreDevice getTargetDevice() {
        return mTargetDevice;
    }

    /*--------------------------
            Builder
     ---------------------------*/
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Holds only the target device; `build()` copies that reference into the task.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalUnpairDeviceTask, Builder, XLinkCoreDevice> {
        private XLinkCoreDevice mTargetDevice;

        private Builder() {
        }

        public Builder setTargetDevice(XLinkCoreDevice device) {
            mTargetDevice = device;
            return this;
        }

        @Override
        public XLinkGatewayLocalUnpairDeviceTask build() {
            return new XLinkGatewayLocalUnpairDeviceTask(this);
        }
    }
}
