/*
 * Asks a gateway to remove one trigger over the local MQTT link and returns the gateway's return
 * code. The trigger id and a message id fixed at construction are packed into the request. The
 * request is published on the session's module topic. The reply is awaited on the session's result
 * topic, with the trigger-remove result packet type. Both topics and the encryptor key come from
 * the session stored under the gateway's device tag. A reply whose id differs is ignored. A
 * matching reply either sets the return code as the result or sets an error.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.TriggerRemoveRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerRemoveResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayLocalRemoveTriggerTask extends XLinkLocalEncryptMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayLocalRemoveTriggerTask";

    /**
     * Drawn once from the shared config, and used both when packing and when matching the reply.
     */
    private int mCurMsgId;

    private int mTriggerId;


    private XLinkGatewayLocalRemoveTriggerTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mTriggerId = builder.mTriggerId;
    }


    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        TriggerRemoveRequestPacket packet = new TriggerRemoveRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTriggerId(mTriggerId);

        // If packing throws, the stack trace is printed and no request object is produced.
        byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // The topic placeholder is filled with the session id found for this device's tag.
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = payload;

        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_REMOVE_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        TriggerRemoveResponsePacket response;
        try {
            response = ModelActionManager.parseBytes(TriggerRemoveResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Masking with 0xFFFF undoes the short cast on the sent id. For example, 50000 is sent as
        // -15536 and masks back to 50000.
        if ((response.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (response.isSuccess()) {
            // The success value reported is the raw return code, boxed.
            setResult(Integer.valueOf(response.ret));
        } else {
            // Builds the error from category 6 and the failing return code.
            setSimpleError(6, (short)response.ret, "TriggerRemoveResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalRemoveTriggerTask, Builder, Integer> {
        private int mTriggerId;

        private Builder() {
        }

        /**
         * If this is not set, the trigger id defaults to 0.
         */
        public Builder setTriggerId(int triggerId) {
            mTriggerId = triggerId;
            return this;
        }

        @Override
        public XLinkGatewayLocalRemoveTriggerTask build() {
            return new XLinkGatewayLocalRemoveTriggerTask(this);
        }
    }

}
