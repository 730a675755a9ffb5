/*
 * Removes a trigger, chosen by its integer id, through an MQTT request and reply addressed by the
 * core device's id. provideRequest serializes a TriggerRemoveRequestPacket carrying the trigger id
 * and this task's message id, and sends it on the "$r" topic. onResponse parses replies from the
 * "$s" topic and acts only on the one that echoes the same message id. The id is drawn once per
 * instance, so the request and the reply check use the same value.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.TriggerRemoveRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerRemoveResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayCloudRemoveTriggerTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayCloudRemoveTriggerTask";

    /**
     * Drawn from the default TaskConfig when the instance is created; it is narrowed to short for
     * the request and compared again, widened, in onResponse.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    private int mTriggerId;

    private XLinkGatewayCloudRemoveTriggerTask(Builder builder) {
        super(builder);
        this.mTriggerId = builder.mTriggerId;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The cast to int keeps only the low 32 bits of the millisecond clock.
        TriggerRemoveRequestPacket packet = new TriggerRemoveRequestPacket()
                .setTimestamp((int) System.currentTimeMillis()).setMsgId((short) mCurMsgId)
                .setTriggerId(mTriggerId);
        byte[] payload;
        try {
            payload = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            // A serialization failure gives a null request instead of an exception.
            return null;
        }
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = payload;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    /**
     * A reply that fails to parse, or whose message id differs, ends the call with no result and
     * no error set. The id is masked to 16 bits because it went out as a signed short: id 40000 is
     * sent as -25536 and masks back to 40000. Success yields ret boxed as Integer; failure sets
     * error 6 with ret narrowed to short.
     */
    @Override
    protected void onResponse(byte[] payload) {
        TriggerRemoveResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(TriggerRemoveResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // ignore responses that belong to another request
        if ((packet.msgId & 0xffff) != mCurMsgId) return;
        if (packet.isSuccess()) {
            setResult(Integer.valueOf(packet.ret));
        } else {
            setSimpleError(6, (short) packet.ret, "TriggerRemoveResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_REMOVE_RESULT;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudRemoveTriggerTask, Builder, Integer> {
        private int mTriggerId;

        private Builder() {}

        /**
         * Left unset, the trigger id is sent as 0.
         */
        public Builder setTriggerId(int id) {
            this.mTriggerId = id;
            return this;
        }

        @Override
        public XLinkGatewayCloudRemoveTriggerTask build() {
            return new XLinkGatewayCloudRemoveTriggerTask(this);
        }
    }
}
