/*
 * Sends pass-through data from the SDK to a gateway over MQTT and returns the gateway's status
 * code. The XLinkPassThrough given to the Builder supplies the payload type and bytes.
 * provideRequest packs them with a message id into a PassThroughS2GRequestPacket and publishes it
 * to the session result topic. The reply is expected on that same topic with the from-SDK result
 * packet type. onStart checks that the data is present, and onResponse matches the message id
 * before setting the result or error.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughS2GRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughS2GResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkPassThrough;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 网关透传接口
 */

public class XLinkGatewayCloudPassThroughTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {

    /**
     * Set once in the constructor from TaskConfig.getInstance(); only its low 16 bits are sent.
     */
    private int mCurrentMsgId;
    /**
     * Kept so provideRequest can read the pass-through data after construction.
     */
    private Builder mBuilder;

    private XLinkGatewayCloudPassThroughTask(Builder builder) {
        super(builder);
        mBuilder = builder;
        mCurrentMsgId = TaskConfig.getInstance().getMessageId();
    }

    @Override
    public void onStart(Task<Integer> task) {
        // Missing builder or data is reported as an error with code 400602, and then the base
        // onStart is still called.
        if (mBuilder == null || mBuilder.mData == null) {
            setError(new XLinkCoreException("XLinkGatewayCloudPassThroughTask builder or builder data can not be null", 400602));
        }
        super.onStart(task);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        PassThroughS2GRequestPacket requestPacket = new PassThroughS2GRequestPacket()
                .setTimestamp(((int) System.currentTimeMillis()))
                .setMsgId(((short) mCurrentMsgId))
                .setPayloadType(((byte) mBuilder.mData.getType()))
                .setPayload(mBuilder.mData.getPayloadBytes());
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
        request.payload = requestPayload;
        // Request and response are built from the same topic template with the core device's id.
        request.topic = ProtocolConstant.buildDeviceTopic("$xlink/gateway/session/{session_id}/result", getCoreDevice().getDeviceId());
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$xlink/gateway/session/{session_id}/result", getCoreDevice().getDeviceId());
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_SDK_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        PassThroughS2GResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(PassThroughS2GResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Unsigned 16-bit comparison; replies for other message ids are ignored.
        if ((responsePacket.msgId & 0xffff) != mCurrentMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // The result is the return code's low 8 bits as a value from 0 to 255; for example, a
            // code of -2 becomes 254.
            setResult(responsePacket.ret & 0xFF);
        } else {
            setSimpleError(6, (short) responsePacket.ret, "gateway cloud pass through response fail");
        }
    }

    public int getMsgId() {
        return mCurrentMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
    
    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudPassThroughTask, Builder, Integer> {

        private XLinkPassThrough mData;

        private Builder() {
        }

        public Builder setXLinkPassThrough(XLinkPassThrough passThroughData) {
            mData = passThroughData;
            return this;
        }

        @Override
        public XLinkGatewayCloudPassThroughTask build() {
            return new XLinkGatewayCloudPassThroughTask(this);
        }
    }
}
