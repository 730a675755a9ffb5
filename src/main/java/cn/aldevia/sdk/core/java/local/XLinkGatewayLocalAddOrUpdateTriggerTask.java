/*
 * Builds and sends a gateway trigger request over the local encrypted MQTT session. It either
 * creates a new trigger or updates an existing one, depending on the HandleTriggerAction chosen in
 * the Builder. provideRequest turns the XLinkTrigger into condition and action TLV frames, wraps
 * them in an add or update packet stamped with this task's message id, serialises it and addresses
 * it to the session's module topic. onResponse parses each reply, drops it unless its message id
 * matches, and turns it into an Integer result: the new trigger id for an add, the return code for
 * an update. The session id and the encryption key both come from CoreDeviceHelper, keyed by the
 * core device's tag.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerAddRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerAddResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerModifyFlagsFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerUpdateRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerUpdateResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.v5.module.gateway.HandleTriggerAction;

import java.util.List;

/**
 * 新增或修改触发器
 */

public class XLinkGatewayLocalAddOrUpdateTriggerTask extends XLinkLocalEncryptMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayLocalAddOrUpdateTriggerTask";


    /**
     * Message id taken once at construction. It is written into the outgoing packet as a short and
     * compared against each reply's msgId, so a task instance accepts only the replies to its own
     * request.
     */
    private int mCurMsgId;

    private XLinkTrigger mTrigger;
    /**
     * Selects both the packet that is built and how replies are parsed, because every switch in
     * this class reads it. A null action throws NullPointerException at the first switch.
     */
    private HandleTriggerAction mAction;
    /**
     * Used only for UPDATE: when true, the update carries a not-replace flag instead of the
     * trigger's conditions and actions.
     */
    private boolean mIsNotReplaceContent;

    private XLinkGatewayLocalAddOrUpdateTriggerTask(XLinkGatewayLocalAddOrUpdateTriggerTask.Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mTrigger = builder.mTrigger;
        mAction = builder.mAction;
        mIsNotReplaceContent = builder.mIsNotReplaceContent;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        XLinkMQTTRepReqTask.Request request = null;
        // Any action other than ADD or UPDATE leaves request null.
        switch (mAction) {
            case ADD:
                request = genAddRequest();
                break;
            case UPDATE:
                request = genUpdateRequest();
                break;
        }
        return request;
    }

    private XLinkMQTTRepReqTask.Request genAddRequest() {
        // Both frame lists are built before anything else; a null from either util call means the
        // trigger's conditions or actions could not be encoded.
        List<TLVFrameNewPacket> conditionFrames = XLinkTriggerUtil.packetConditionFrames(mTrigger.getConditions());
        List<TLVFrameNewPacket> actionFrames = XLinkTriggerUtil.packetActionFrames(mTrigger.getActions());
        // Fails the task with code 400315 and returns no request, so nothing is published.
        if(conditionFrames == null || actionFrames == null) {
            setError(new XLinkCoreException("conditions or actions params is invalid", 400315));
            return null;
        }
        // The timestamp is the low 32 bits of the epoch milliseconds and the message id is cut to
        // 16 bits. Enable becomes 1 or 0, and the name, which must be non-null, is encoded with
        // the platform default charset.
        TriggerAddRequestPacket packet = new TriggerAddRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setEnable(mTrigger.isEnable() ? (byte)1 : (byte)0)
                .setName(mTrigger.getName().getBytes())
                .setExtendData(mTrigger.getExtendData())
                .setActions(actionFrames)
                .setConditions(conditionFrames);
        byte[] byteRequestBody = null;
        // A serialisation failure is logged and returns null without calling setError, unlike the
        // invalid-frame case above.
        try {
            byteRequestBody = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            XLog.d(TAG, e, "generate add trigger request fail when packet to bytes");
            e.printStackTrace();
            return null;
        }
        // The session id is looked up from the device tag on each call. The same lookup feeds
        // responseTopic, so the request and reply topics stay on one session.
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        // At-least-once delivery, not retained.
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = byteRequestBody;
        return request;
    }

    /**
     * Same steps as genAddRequest, plus the trigger id so the gateway knows which trigger to
     * change.
     */
    private XLinkMQTTRepReqTask.Request genUpdateRequest() {
        List<TLVFrameNewPacket> conditionFrames = XLinkTriggerUtil.packetConditionFrames(mTrigger.getConditions());
        List<TLVFrameNewPacket> actionFrames = XLinkTriggerUtil.packetActionFrames(mTrigger.getActions());
        if(conditionFrames == null || actionFrames == null) {
            setError(new XLinkCoreException("conditions or actions params is invalid", 400315));
            return null;
        }
        TriggerUpdateRequestPacket packet = new TriggerUpdateRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTriggerId(mTrigger.getId())
                .setEnable(mTrigger.isEnable() ? (byte)1 : (byte)0)
                .setName(mTrigger.getName().getBytes())
                .setExtendData(mTrigger.getExtendData())
                .setActions(actionFrames)
                .setConditions(conditionFrames);
        // The condition and action frames are still built and checked above, so invalid content
        // fails the task even when it is about to be replaced here by the flags frame with actions
        // and conditions set to null.
        if(mIsNotReplaceContent) {
            TriggerModifyFlagsFrame frame = new TriggerModifyFlagsFrame().setNotReplaceFlag();
            packet.setActions(null).setConditions(null).setTriggerModifyFlagsFrame(frame);
        }
        byte[] byteRequestBody = null;
        try {
            byteRequestBody = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            XLog.d(TAG, e, "generate update trigger request when packet to bytes");
            e.printStackTrace();
            return null;
        }
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = byteRequestBody;
        return request;
    }

    @Override
    protected String responseTopic() {
        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        // Add and update replies share one result topic; responseTopicType is what tells them
        // apart.
        switch (mAction) {
            case ADD:
                return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
            case UPDATE:
                return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
        }
        return null;
    }

    /**
     * Returns the packet type expected on the result topic for the chosen action, or -1 for any
     * other action.
     */
    @Override
    protected short responseTopicType() {
        switch (mAction) {
            case ADD:
                return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_ADD_RESULT;
            case UPDATE:
                return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_RESULT;
        }
        return -1;
    }

    @Override
    protected void onResponse(byte[] payload) {
        switch (mAction) {
            case ADD:
                handleAddResponse(payload);
                break;
            case UPDATE:
                handleUpdateResponse(payload);
                break;
        }
    }

    /**
     * A payload that fails to parse is printed and ignored, leaving the task without a result or
     * error from this message.
     */
    private void handleUpdateResponse(byte[] payload) {
        TriggerUpdateResponsePacket resultPacket = null;
        try {
            resultPacket = ModelActionManager.parseBytes(TriggerUpdateResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Masking keeps the low 16 bits, so an id that went negative through the short cast still
        // matches. For example, id 40000 is sent as -25536, and -25536 & 0xFFFF is 40000 again.
        // Replies for other messages on the shared topic are skipped.
        if((resultPacket.msgId & 0xFFFF) != mCurMsgId) return;
        if(resultPacket.isSuccess()) {
            setResult(Integer.valueOf(resultPacket.ret));
        } else {
            // The gateway's return code is passed on as a short inside the error.
            setSimpleError(6, (short) resultPacket.ret, "TriggerUpdateResponsePacket is invalid");
        }
    }

    private void handleAddResponse(byte[] payload) {
        TriggerAddResponsePacket resultPacket = null;
        try {
            resultPacket = ModelActionManager.parseBytes(TriggerAddResponsePacket.class, payload);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if((resultPacket.msgId & 0xFFFF) != mCurMsgId) return;
        if(resultPacket.isSuccess()) {
            // Writes the gateway-assigned id back onto the same XLinkTrigger object the caller
            // passed to the Builder, so it can be used for a later UPDATE. The id is also returned
            // as the result.
            mTrigger.setId(resultPacket.triggerId);
            setResult(Integer.valueOf(resultPacket.triggerId));
        } else {
            setSimpleError(6, (short) resultPacket.ret, "TriggerAddResponsePacket is invalid");
        }
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    /**
     * Session key for the same device tag used for the session id.
     */
    @Override
    protected byte[] getEncryptorKey() {
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static XLinkGatewayLocalAddOrUpdateTriggerTask.Builder newBuilder() {return new XLinkGatewayLocalAddOrUpdateTriggerTask.Builder();}

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalAddOrUpdateTriggerTask, XLinkGatewayLocalAddOrUpdateTriggerTask.Builder, Integer> {
        private HandleTriggerAction mAction;
        private XLinkTrigger mTrigger;
        private boolean mIsNotReplaceContent;

        private Builder() {
        }

        public XLinkGatewayLocalAddOrUpdateTriggerTask.Builder setAction(HandleTriggerAction action) {
            mAction = action;
            return this;
        }

        public XLinkGatewayLocalAddOrUpdateTriggerTask.Builder setTrigger(XLinkTrigger trigger) {
            mTrigger = trigger;
            return this;
        }

        /**
         * Read only when building UPDATE requests; ignored for ADD.
         */
        public XLinkGatewayLocalAddOrUpdateTriggerTask.Builder setIsNotReplaceContent(boolean notReplaceContent) {
            mIsNotReplaceContent = notReplaceContent;
            return this;
        }

        @Override
        public XLinkGatewayLocalAddOrUpdateTriggerTask build() {return new XLinkGatewayLocalAddOrUpdateTriggerTask(this); }
    }
}
