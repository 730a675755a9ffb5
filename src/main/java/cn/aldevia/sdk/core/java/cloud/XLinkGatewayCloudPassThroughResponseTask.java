/*
 * Publishes a PassThroughS2GResponsePacket to the session result topic as a one-way reply and
 * finishes once the publish succeeds. There is no response topic and onResponse does nothing. The
 * Boolean result therefore comes only from onPublishResult, and onRetry always returns false.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.PassThroughS2GResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;

public class XLinkGatewayCloudPassThroughResponseTask extends XLinkCloudModulePassthroughMQTTTask<Boolean> {

    /**
     * Nothing in this class assigns it, so the packet always carries message id 0.
     */
    private int mCurrentMsgId = 0;

    private XLinkGatewayCloudPassThroughResponseTask(Builder builder) {
        super(builder);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        PassThroughS2GResponsePacket requestPacket = new PassThroughS2GResponsePacket()
                .setMsgId((short) mCurrentMsgId);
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
        // The topic is built from the session result template and the core device's id.
        request.topic = ProtocolConstant.buildDeviceTopic("$xlink/gateway/session/{session_id}/result", getCoreDevice().getDeviceId());
        return request;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_PASS_THROUGH_FROM_GATEWAY_RESULT;
    }

    @Override
    protected String responseTopic() {
        return null;
    }

    @Override
    protected void onPublishResult(boolean success, Throwable throwable) {
        // A failed publish sets neither a result nor an error here.
        if (success)
            setResult(true);
    }

    @Override
    protected void onResponse(byte[] payload) {
    }

    @Override
    public boolean onRetry(Task.Result<Boolean> result) {
        return false;
    }

    public int getMsgId() {
        return mCurrentMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudPassThroughResponseTask, Builder, Boolean> {

        private Builder() {
        }

        @Override
        public XLinkGatewayCloudPassThroughResponseTask build() {
            return new XLinkGatewayCloudPassThroughResponseTask(this);
        }
    }
}
