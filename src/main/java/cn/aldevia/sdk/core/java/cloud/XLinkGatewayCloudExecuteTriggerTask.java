/*
 * Asks a gateway over MQTT to run one trigger and completes with the gateway's ret code. The
 * Builder supplies the trigger id. provideRequest packs it with a message id and timestamp and
 * publishes it to the core device's "$r" topic. onResponse parses replies from that device's "$s"
 * topic. Only a reply echoing the same message id ends the task: with the boxed ret on success, or
 * with an error built from ret otherwise.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.TriggerExecuteRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerExecuteResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

public class XLinkGatewayCloudExecuteTriggerTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {

    private static final String TAG = "XLinkGatewayExecuteTriggerTask";

    private int mCurMsgId;
    private int mTriggerId;

    private XLinkGatewayCloudExecuteTriggerTask(Builder builder) {
        super(builder);
        // Fixed per task so the request and its reply can be paired; onResponse drops replies
        // carrying any other id.
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();

        mTriggerId = builder.mTriggerId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_EXECUTE_RESULT;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // The timestamp is the low 32 bits of the millisecond clock. The id is narrowed to a
        // short, which the 0xFFFF mask in onResponse reverses for ids 0 to 65535, for example
        // 40000 to -25536 and back to 40000.
        TriggerExecuteRequestPacket packet = new TriggerExecuteRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTriggerId(mTriggerId);

        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            // A serialization failure is printed and null is returned in place of a request.
            return null;
        }

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = data;
        return request;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
    }

    @Override
    protected void onResponse(byte[] payload) {
        TriggerExecuteResponsePacket packet;
        try {
            packet = ModelActionManager.parseBytes(TriggerExecuteResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        int msgId = 0xFFFF & packet.msgId;
        if (msgId != mCurMsgId) {
            return;
        }

        if (packet.isSuccess()) {
            setResult(Integer.valueOf(packet.ret));
        } else {
            // ret is narrowed to a short before it is passed to setSimpleError.
            setSimpleError(6, (short) packet.ret, "TriggerExecuteResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudExecuteTriggerTask, Builder, Integer> {

        /**
         * Stays 0 if setTriggerId is never called; no check rejects that value.
         */
        private int mTriggerId;

        private Builder() {

        }

        public Builder setTriggerId(int triggerId) {
            mTriggerId = triggerId;
            return this;
        }

        @Override
        public XLinkGatewayCloudExecuteTriggerTask build() {
            return new XLinkGatewayCloudExecuteTriggerTask(this);
        }
    }

}
