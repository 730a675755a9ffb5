/*
 * Adds a list of linkage triggers to a gateway over the local encrypted MQTT link and returns the
 * trigger ids from the reply. The constructor converts each trigger to a trigger frame and wraps
 * its packed bytes in a TLV packet. provideRequest bundles those packets with the trigger type,
 * message id and a timestamp into one add-list request. It publishes that request on the gateway's
 * module topic under the gateway's session. onResponse matches the reply on the session result
 * topic by message id. It then turns the id array into a list, or reports the return code as an
 * error.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerAddListRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerLinkageResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 网关局域网功能:批量添加联动
 */
public class XLinkGatewayLocalTriggerBatchAddTask extends XLinkLocalEncryptMQTTTask<List<Integer>> {
    private static final String TAG = "XLinkGatewayLocalTriggerBatchAddTask";

    /**
     * Fixed for the task's life. Its low 16 bits go into the request and are compared with the
     * reply's id.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();

    private Builder mBuilder;
    /**
     * TLV packets built once in the constructor. This stays null when no trigger list was set, and
     * is passed to the request as is.
     */
    private List<TLVFrameNewPacket> mFrames;

    private XLinkGatewayLocalTriggerBatchAddTask(Builder builder) {
        super(builder);
        mBuilder = builder;

        if(mBuilder.mTriggers != null) {
            mFrames = new ArrayList<>(mBuilder.mTriggers.size());
            for(XLinkTrigger item : mBuilder.mTriggers) {
                try {
                    TriggerFrame triggerFrame = XLinkTriggerUtil.triggerToTriggerFrame(item);
                    // A trigger that converts to null is skipped, so there can be fewer frames
                    // than triggers.
                    if (triggerFrame != null) {
                        TLVFrameNewPacket tlvFrame = new TLVFrameNewPacket();
                        // Each packet is typed 1. Its length field is the packed byte count, for
                        // example 20 bytes gives packetLen 20, or 0 when packing returned null.
                        tlvFrame.packetType = 1;
                        tlvFrame.packetValue = ModelActionManager.packetModel2Bytes(triggerFrame);
                        tlvFrame.packetLen = (short) (tlvFrame.packetValue != null ? tlvFrame.packetValue.length : 0);
                        mFrames.add(tlvFrame);
                    }
                } catch (Exception e) {
                    XLog.e(TAG, e, "error when trigger frame packet to bytes");
                    setError(new XLinkCoreException("triggerFrame packet fail", 400315));
                }
            }
        }
    }

    @Override
    public void onStart(Task<List<Integer>> task) {
        super.onStart(task);
    }

    @Override
    protected byte[] getEncryptorKey() {
        XLinkCoreDevice coreDevice = getCoreDevice();
        return CoreDeviceHelper.getSessionKey(coreDevice.getDeviceTag());
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        byte[] payload = null;
        try {
            TriggerAddListRequestPacket requestPacket = new TriggerAddListRequestPacket()
                    .setMsgId(((short) (mCurMsgId & 0xFFFF)))
                    .setTimestamp((int) (System.currentTimeMillis()/1000))
                    .setTriggerFrame(mFrames)
                    .setTriggerType(mBuilder.mTriggerType);
            payload = ModelActionManager.packetModel2Bytes(requestPacket);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        XLinkCoreDevice coreDevice = getCoreDevice();
        String sessionId = CoreDeviceHelper.getSessionId(coreDevice.getDeviceTag());

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = payload;
        return request;
    }

    @Override
    protected short responseTopicType() {
        // Packet type of the add-list result expected on the session result topic.
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_ADD_LIST_TRIGGER_RESULT;
    }

    @Override
    protected String responseTopic() {
        XLinkCoreDevice coreDevice = getCoreDevice();
        String sessionId = CoreDeviceHelper.getSessionId(coreDevice.getDeviceTag());
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", sessionId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        try {
            TriggerLinkageResponsePacket responsePacket = ModelActionManager.parseBytes(TriggerLinkageResponsePacket.class, payload);
            // The reply id is compared as an unsigned 16-bit value. Replies to other messages
            // return without a result or error.
            if((responsePacket.msgId & 0xFFFF) != mCurMsgId) {
                return;
            }

            if(responsePacket.isSuccess()) {
                XLog.d(TAG, null, "trigger ids: ", Arrays.toString(responsePacket.triggerIds));

                List<Integer> triggerIds = new ArrayList<>();
                // A successful reply with a null or empty id array gives an empty list, never
                // null.
                if (responsePacket.triggerIds != null && responsePacket.triggerIds.length > 0) {
                    for (int i=0; i<responsePacket.triggerIds.length; i++) {
                        triggerIds.add(responsePacket.triggerIds[i]);
                    }
                }
                setResult(triggerIds);
            } else {
                // A reply that is not a success becomes an error built from its ret value.
                setSimpleError(6, (short) responsePacket.ret, "TriggerAddResponsePacket is invalid");
            }
        } catch (Exception e) {

        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalTriggerBatchAddTask, Builder, List<Integer>> {
        // Stays 0 if setTriggerType is never called.
        private byte mTriggerType;
        private List<XLinkTrigger> mTriggers;

        private Builder() {
            super();
        }

        public Builder setTriggerType(byte triggerType) {
            // 只接受0或1，其他值按0处理
            if(triggerType == 0 || triggerType == 1) {
                mTriggerType = triggerType;
            } else {
                mTriggerType = 0;
            }
            return this;
        }

        // Stores the list reference. The constructor converts it when build() runs, so changes
        // made to the list afterwards are not sent.
        public Builder setTriggers(List<XLinkTrigger> mTriggers) {
            this.mTriggers = mTriggers;
            return this;
        }

        @Override
        public XLinkGatewayLocalTriggerBatchAddTask build() {
            return new XLinkGatewayLocalTriggerBatchAddTask(this);
        }
    }
}
