/*
 * Adds a new trigger to a gateway or updates an existing one, chosen by the HandleTriggerAction
 * given to the Builder. provideRequest, responseTopic, responseTopicType and onResponse all switch
 * on that action. For both actions XLinkTriggerUtil packs the trigger's conditions and actions
 * into TLV frames, and the packet is published to the device's "$r/" topic. An update can instead
 * send a not-replace flag frame without conditions or actions. Replies on "$s/" are matched by
 * message id: an add writes the new trigger id back into the caller's XLinkTrigger and returns it,
 * while an update returns the reply's ret code.
 */
package cn.aldevia.sdk.core.java.cloud;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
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
 * 新增或修改触发器任务
 */
public class XLinkGatewayCloudAddOrUpdateTriggerTask extends XLinkCloudModulePassthroughMQTTTask<Integer> {
    private static final String TAG = "XLinkGatewayCloudAddOrUpdateTriggerTask";
    /**
     * Held by reference from the Builder, so the id set in handleAddResponse is visible on the
     * caller's trigger object.
     */
    private XLinkTrigger mTrigger;
    /**
     * When true, an update request sends a TriggerModifyFlagsFrame with the not-replace flag and
     * leaves conditions and actions out; an add ignores it.
     */
    private boolean mIsNotReplaceContent;
    /**
     * Only ADD and UPDATE are handled. Any other value yields a null request, a null topic, type
     * -1 and a reply that is ignored.
     */
    private HandleTriggerAction mAction;

    /**
     * One id per task, written into whichever packet is built and compared with each reply's
     * msgId.
     */
    private int mCurMsgId;

    private XLinkGatewayCloudAddOrUpdateTriggerTask(Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();

        mTrigger = builder.mTrigger;
        mAction = builder.mAction;
        mIsNotReplaceContent = builder.mIsNotReplaceContent;
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Stays null when the action matches neither case.
        XLinkMQTTRepReqTask.Request request = null;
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
        // Both lists are packed before checking, and a null from either helper means the trigger's
        // parameters cannot be encoded.
        List<TLVFrameNewPacket> conditionsPas = XLinkTriggerUtil.packetConditionFrames(mTrigger.getConditions());
        List<TLVFrameNewPacket> actionsPas = XLinkTriggerUtil.packetActionFrames(mTrigger.getActions());
        if (conditionsPas == null || actionsPas == null) {
            XLog.e(TAG, null, "conditions or actions is null when generate trigger add request with [conditions]=",
                    StringUtil.collectionToString(mTrigger.getConditions()),
                    "[actions]=",
                    StringUtil.collectionToString(mTrigger.getActions()));
            // The error is recorded with the fixed code 400315 before null is returned. By
            // contrast, a packing failure further down returns null without setting any error.
            setError(new XLinkCoreException("conditions or actions params is invalid", 400315));
            return null;
        }
        // Enable is encoded as byte 1 or 0, and the name uses the platform default charset; the
        // timestamp and id are truncated as in the other gateway tasks.
        TriggerAddRequestPacket requestPacket = new TriggerAddRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setEnable((byte) (mTrigger.isEnable() ? 1 : 0))
                .setName(mTrigger.getName().getBytes())
                .setExtendData(mTrigger.getExtendData())
                .setActions(actionsPas)
                .setConditions(conditionsPas);
        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = data;
        return request;
    }

    /**
     * Mirrors genAddRequest but also sends the trigger's existing id, so the gateway knows which
     * trigger to change; the invalid-parameter branch sets the same 400315 error without logging.
     */
    private XLinkMQTTRepReqTask.Request genUpdateRequest() {
        List<TLVFrameNewPacket> conditionsPas = XLinkTriggerUtil.packetConditionFrames(mTrigger.getConditions());
        List<TLVFrameNewPacket> actionsPas = XLinkTriggerUtil.packetActionFrames(mTrigger.getActions());
        // This check runs even when mIsNotReplaceContent is set and the frames are discarded, so
        // an update still needs encodable conditions and actions.
        if (conditionsPas == null || actionsPas == null) {
            setError(new XLinkCoreException("conditions or actions params is invalid", 400315));
            return null;
        }
        TriggerUpdateRequestPacket requestPacket = new TriggerUpdateRequestPacket()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setTriggerId(mTrigger.getId())
                .setEnable((byte) (mTrigger.isEnable() ? 1 : 0))
                .setName(mTrigger.getName().getBytes())
                .setExtendData(mTrigger.getExtendData())
                .setActions(actionsPas)
                .setConditions(conditionsPas);
        // The full packet is built first, and then conditions and actions are cleared and the flag
        // frame is attached, so only the flag goes out in their place.
        if (mIsNotReplaceContent) {
            TriggerModifyFlagsFrame modifyFlagsFrame = new TriggerModifyFlagsFrame().setNotReplaceFlag();
            //不替换content，则要把action和condition字段设为null
            requestPacket.setActions(null)
                    .setConditions(null)
                    .setTriggerModifyFlagsFrame(modifyFlagsFrame);
        }
        byte[] data;
        try {
            data = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The transport settings and topic are identical to the add request.
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildDeviceTopic("$r/{device_id}", getCoreDevice().getDeviceId());
        request.payload = data;
        return request;
    }

    @Override
    protected String responseTopic() {
        // Both actions listen on the same "$s/" topic; only responseTopicType tells the replies
        // apart.
        switch (mAction) {
            case ADD:
                return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
            case UPDATE:
                return ProtocolConstant.buildDeviceTopic("$s/{device_id}", getCoreDevice().getDeviceId());
        }
        return null;
    }

    @Override
    protected short responseTopicType() {
        // Keeps -1 when the action matches no case.
        short type = -1;
        switch (mAction) {
            case ADD:
                type = GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_ADD_RESULT;
                break;
            case UPDATE:
                type = GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_RESULT;
                break;
        }
        return type;
    }

    @Override
    protected void onResponse(byte[] data) {
        // Parsing follows the same action that built the request, so each reply is decoded with
        // the matching response packet class.
        switch (mAction) {
            case ADD:
                handleAddResponse(data);
                break;
            case UPDATE:
                handleUpdateResponse(data);
                break;
        }
    }

    private void handleUpdateResponse(byte[] data) {
        TriggerUpdateResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(TriggerUpdateResponsePacket.class, data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The mask turns the signed short back into 0..65535, e.g. -25536 becomes 40000, and a
        // reply for another id is silently dropped.
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // An update has no new id to report, so the result is the ret code itself.
            setResult(Integer.valueOf(responsePacket.ret));
        } else {
            // Failure passes ret narrowed to a short, together with the fixed value 6 and a
            // message, to setSimpleError.
            setSimpleError(6, (short) responsePacket.ret, "TriggerUpdateResponsePacket is invalid");
        }
    }

    private void handleAddResponse(byte[] data) {
        TriggerAddResponsePacket responsePacket;
        try {
            responsePacket = ModelActionManager.parseBytes(TriggerAddResponsePacket.class, data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if ((responsePacket.msgId & 0xffff) != mCurMsgId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // The id is stored on the trigger before the result is published, so whoever reads the
            // result also finds the trigger updated.
            mTrigger.setId(responsePacket.triggerId);
            setResult(Integer.valueOf(responsePacket.triggerId));
        } else {
            setSimpleError(6, (short) responsePacket.ret, "TriggerAddResponsePacket is invalid");
        }
    }

    /**
     * Exposes the message id so callers can correlate this task with gateway replies.
     */
    public int getMsgId() {
        return mCurMsgId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Its constructor is private, so newBuilder is the only entry point, and an unset action stays
     * null while an unset flag stays false.
     */
    public static class Builder extends XLinkCloudModulePassthroughMQTTTask.Builder<XLinkGatewayCloudAddOrUpdateTriggerTask, Builder, Integer> {

        private XLinkTrigger mTrigger;
        private boolean mIsNotReplaceContent;
        private HandleTriggerAction mAction;

        public Builder setAction(HandleTriggerAction action) {
            mAction = action;
            return this;
        }

        private Builder() {
        }

        public Builder setTrigger(XLinkTrigger trigger) {
            mTrigger = trigger;
            return this;
        }

        public Builder setIsNotReplaceContent(boolean isNotReplaceContent) {
            mIsNotReplaceContent = isNotReplaceContent;
            return this;
        }

        @Override
        public XLinkGatewayCloudAddOrUpdateTriggerTask build() {
            return new XLinkGatewayCloudAddOrUpdateTriggerTask(this);
        }

    }
}
