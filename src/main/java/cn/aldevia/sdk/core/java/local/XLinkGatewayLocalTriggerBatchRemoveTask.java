/*
 * Removes a list of linkage triggers from a gateway over the local encrypted MQTT link.
 * provideRequest packs the trigger ids, message id and a timestamp into a remove-list request. It
 * publishes that request on the gateway's module topic under the gateway's session. onResponse
 * reads the reply from the session result topic and drops it unless the message id matches. A
 * successful reply sets its return code as the result; any other reply sets an error. Traffic is
 * encrypted with the gateway's session key.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.TriggerListRemoveRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerRemoveResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.List;

/**
 * 网关局域网功能:批量删除联动
 */
public class XLinkGatewayLocalTriggerBatchRemoveTask extends XLinkLocalEncryptMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayLocalRemoveTriggerTask";

    /**
     * Fixed at construction. Its low 16 bits go into the request, and the reply must carry the
     * same id to be accepted.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    /**
     * Kept so the trigger ids are read from the builder when the request is built, not when the
     * task is created.
     */
    private Builder mBuilder;

    private XLinkGatewayLocalTriggerBatchRemoveTask(Builder builder) {
        super(builder);
        mBuilder = builder;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        TriggerListRemoveRequestPacket request = new TriggerListRemoveRequestPacket()
                .setTimestamp((int) (System.currentTimeMillis()))
                .setMsgId(((short) (mCurMsgId & 0xFFFF)))
                .setTriggerIds(mBuilder.mTriggerIds);

        byte[] payload = null;
        // If packing fails, the stack trace is printed and null is returned instead of a request.
        try {
            payload = ModelActionManager.packetModel2Bytes(request);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        XLinkCoreDevice coreDevice = getCoreDevice();
        // The gateway's session id names both the request topic here and the result topic in
        // responseTopic.
        String sessionId = CoreDeviceHelper.getSessionId(coreDevice.getDeviceTag());

        XLinkMQTTRepReqTask.Request result = new XLinkMQTTRepReqTask.Request();
        result.qos = MQTTQoS.AT_LEAST_ONCE;
        result.retain = false;
        result.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        result.payload = payload;
        return result;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_DELETE_LIST_TRIGGER_RESULT;
    }

    @Override
    protected String responseTopic() {
        XLinkCoreDevice coreDevice = getCoreDevice();
        String sessionId = CoreDeviceHelper.getSessionId(coreDevice.getDeviceTag());
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        TriggerRemoveResponsePacket responsePacket = null;
        // A reply that cannot be parsed is dropped after printing the stack trace, and no result
        // or error is set from it.
        try {
            responsePacket = ModelActionManager.parseBytes(TriggerRemoveResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // For example, a reply id of (short) -1 masks to 65535 and is accepted only when mCurMsgId
        // is 65535.
        if((responsePacket.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }

        if(responsePacket.isSuccess()) {
            // The result is the reply's ret value itself.
            setResult(Integer.valueOf(responsePacket.ret));
        } else {
            setSimpleError(6, (short) responsePacket.ret, "TriggerRemoveResponsePacket is invalid");
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        XLinkCoreDevice coreDevice = getCoreDevice();
        return CoreDeviceHelper.getSessionKey(coreDevice.getDeviceTag());
    }

    /**
     * Gives the id that replies are matched against.
     */
    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalTriggerBatchRemoveTask, Builder, Integer> {
        private List<Integer> mTriggerIds;

        private Builder() {
            super();
        }

        /**
         * Stores the list reference. It is read only when provideRequest builds the packet.
         */
        public Builder setTriggerIds(List<Integer> triggerIds) {
            this.mTriggerIds = triggerIds;
            return this;
        }

        @Override
        public XLinkGatewayLocalTriggerBatchRemoveTask build() {
            return new XLinkGatewayLocalTriggerBatchRemoveTask(this);
        }
    }
}
