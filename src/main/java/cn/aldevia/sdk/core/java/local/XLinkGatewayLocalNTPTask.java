package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.GatewayNTPRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.GatewayNTPResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * Sends a gateway a time setting, made of a timezone byte and a target timestamp, and on a
 * successful reply returns the task's own core device as the result. The constructor copies the
 * Builder's two values together with a message id drawn from TaskConfig. provideRequest packs them
 * into a GatewayNTPRequestPacket and publishes it. onResponse accepts only replies whose unsigned
 * 16-bit message id equals the task's id, then checks whether they succeeded.
 */
public class XLinkGatewayLocalNTPTask extends XLinkLocalEncryptMQTTTask<XLinkCoreDevice> {
    private static final String TAG = "XLinkGatewayLocalNTPTask";

    private int mCurMsgId;
    /**
     * Copied from the builder; it is -128 unless setTimezone was called.
     */
    private byte mTimezone;
    /**
     * Copied from the builder; it is 0 unless setTimestamp was called.
     */
    private long mTimestamp;

    private XLinkGatewayLocalNTPTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mTimezone = builder.mTimezone;
        mTimestamp = builder.mTimestamp;
    }

    @Override
    protected Request provideRequest() {
        // setTimestamp carries the truncated send time, while setTargetTimestamp carries the
        // caller's value unchanged as a long.
        GatewayNTPRequestPacket requestPacket = new GatewayNTPRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTimezone(mTimezone)
                .setTargetTimestamp(mTimestamp);
        final byte[] payload;
        try {
            // On a packing exception the stack trace is printed and null is returned in place of a
            // request.
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String deviceTag = getCoreDevice().getDeviceTag();
        String sessionId = CoreDeviceHelper.getSessionId(deviceTag);
        Request request = new Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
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
        GatewayNTPResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(GatewayNTPResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Masking turns a sent short such as -25536 back into 40000 before it is compared with the
        // int id.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }

        // A failed reply reports its ret code, narrowed to short, and returns before any result is
        // set.
        if (!responsePacket.isSuccess()) {
            setSimpleError(6, (short) responsePacket.ret, "GatewayNTPResponsePacket is invalid");
            return;
        }

        // No field of the reply is read on success; the result is the same XLinkCoreDevice the
        // task was built for.
        setResult(getCoreDevice());
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        String deviceTag = getCoreDevice().getDeviceTag();
        return CoreDeviceHelper.getSessionKey(deviceTag);
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_SET_TIME_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalNTPTask, Builder, XLinkCoreDevice> {
        /**
         * Default timezone sent when the caller never sets one.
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
        public XLinkGatewayLocalNTPTask build() {
            return new XLinkGatewayLocalNTPTask(this);
        }
    }
}
