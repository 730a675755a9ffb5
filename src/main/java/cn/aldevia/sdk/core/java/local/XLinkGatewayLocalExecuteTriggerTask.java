/*
 * Asks a gateway, over local MQTT, to execute one trigger by id, and reports the gateway's integer
 * return code. provideRequest serialises a request stamped with this task's message id and
 * publishes it to the session module topic. onResponse parses replies from the session result
 * topic, ignores those with another message id, and sets either the result or a simple error. The
 * session id and encryption key are looked up from the core device's tag.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.TriggerExecuteRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerExecuteResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 本地执行脚本
 */
public class XLinkGatewayLocalExecuteTriggerTask extends XLinkLocalEncryptMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayLocalExecuteTriggerTask";

    private int mTriggerId;
    /**
     * Fixed at construction and sent as a short. Replies are compared after masking to 16 bits, so
     * only ids in 0..65535 can ever match.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private XLinkGatewayLocalExecuteTriggerTask(Builder builder) {
        super(builder);
        mTriggerId = builder.mTriggerId;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The int cast keeps the low 32 bits of the millisecond clock as the timestamp.
        TriggerExecuteRequestPacket packet = new TriggerExecuteRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTriggerId(mTriggerId);
        byte[] payload = null;
        // A serialisation failure prints the stack trace and returns null instead of a request.
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // responseTopic repeats this lookup, so the publish topic and the reply topic name the
        // same session.
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected short responseTopicType() {
        // Reply packet type that distinguishes trigger results from other replies on the shared
        // result topic.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE_RESULT;
    }

    @Override
    protected void onResponse(byte[] payload) {
        TriggerExecuteResponsePacket packet = null;
        try {
            // An unparsable reply is dropped after printing its stack trace; neither a result nor
            // an error is set.
            packet = ModelActionManager.parseBytes(TriggerExecuteResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Skips replies to other tasks that share the result topic.
        if ((packet.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            setResult(Integer.valueOf(packet.ret));
        } else {
            // Delegates error-code building to the base class, passing category 6 and the return
            // code narrowed to a short.
            setSimpleError(6, (short) packet.ret, "TriggerExecuteResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected byte[] getEncryptorKey() {
        // The session key for the device, used by the encrypting base class.
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static Builder newBuilder() {
        return new Builder();
    }


    /**
     * If setTriggerId is never called, the trigger id stays 0.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalExecuteTriggerTask, Builder, Integer> {

        private int mTriggerId;

        private Builder() {
            super();
        }

        public Builder setTriggerId(int triggerId) {
            this.mTriggerId = triggerId;
            return this;
        }

        @Override
        public XLinkGatewayLocalExecuteTriggerTask build() {
            return new XLinkGatewayLocalExecuteTriggerTask(this);
        }
    }

}
