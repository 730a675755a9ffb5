/*
 * Sends a batch of trigger edits to a gateway over local MQTT and reports one success flag per
 * trigger. The constructor turns every trigger into a TLV frame just once. `provideRequest` then
 * wraps those frames, the task's message id and a timestamp in seconds into one request packet,
 * which goes to the session's module topic. The encrypting base class seals that request with the
 * session key and opens the reply before `onResponse` parses it. A trigger that fails to convert
 * records an error, but the loop still builds frames for the rest.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.TLVFrameNewPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerFrame;
import cn.aldevia.sdk.core.java.model.gateway.TriggerUpdateListRequestPacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerUpdateListResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

import java.util.ArrayList;
import java.util.List;

public class XLinkGatewayLocalTriggerBatchUpdateTask extends XLinkLocalEncryptMQTTTask<List<Boolean>> {
    private static final String TAG = "XLinkGatewayLocalUpdateListTriggerTask";
    private Builder mBuilder;
    /**
     * Picked once per task and sent truncated to a short. Replies are matched against it as an
     * unsigned 16-bit value, so only ids from 0 to 65535 can ever match.
     */
    private int mCurMsgId = TaskConfig.defaultConfig().getMessageId();
    /**
     * Stays null when the builder got no trigger list, and is then handed to the request packet as
     * it is.
     */
    private List<TLVFrameNewPacket> mFrames;

    private XLinkGatewayLocalTriggerBatchUpdateTask(Builder builder) {
        super(builder);

        mBuilder = builder;
        if (mBuilder.mTriggers != null) {
            int count = mBuilder.mTriggers.size();
            mFrames = new ArrayList<>(count);
            for (XLinkTrigger trigger : mBuilder.mTriggers) {
                try {
                    TriggerFrame triggerFrame = XLinkTriggerUtil.triggerToTriggerEditFrame(trigger);
                    // A trigger that yields no frame is skipped without an error, so there can be
                    // fewer frames than triggers.
                    if (triggerFrame != null) {
                        TLVFrameNewPacket tlvFrameNewPacket = new TLVFrameNewPacket();
                        tlvFrameNewPacket.packetType = 2;
                        tlvFrameNewPacket.packetValue = ModelActionManager.packetModel2Bytes(triggerFrame);
                        // Length is the byte count of the encoded frame stored as a short; a null
                        // encoding gives length 0.
                        tlvFrameNewPacket.packetLen = (short) (tlvFrameNewPacket.packetValue != null ? tlvFrameNewPacket.packetValue.length : 0);
                        mFrames.add(tlvFrameNewPacket);
                    }
                } catch (Exception e) {
                    XLog.e(TAG, e, "error when trigger frame packet to bytes");
                    // The error is recorded, but the remaining triggers are still converted.
                    setError(new XLinkCoreException("triggerFrame packet fail", 400315));
                }
            }
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        // Session key looked up by device tag; the base class uses it both to encrypt the request
        // and to decrypt the reply.
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        byte[] bytes;
        try {
            TriggerUpdateListRequestPacket packet = new TriggerUpdateListRequestPacket()
                    .setMsgId((short) mCurMsgId)
                    .setTimestamp((int) (System.currentTimeMillis() / 1000))
                    .setTriggerFrame(mFrames);
            bytes = ModelActionManager.packetModel2Bytes(packet);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        String sessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        // The placeholder is filled with the current session id; the reply topic is built from the
        // same session id.
        request.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/module", sessionId);
        request.payload = bytes;

        return request;
    }

    @Override
    protected void onResponse(byte[] payload) {
        try {
            TriggerUpdateListResponsePacket packet = ModelActionManager.parseBytes(TriggerUpdateListResponsePacket.class, payload);

            // The mask reads the reply's short id as unsigned. For example, id 65535 is sent as
            // short -1 and comes back as 0xFFFF, which compares equal to 65535; replies for other
            // tasks return here without touching state.
            if ((packet.msgId & 0xFFFF) != mCurMsgId) {
                return;
            }

            if (packet.isSuccess()) {
                List<Boolean> result = new ArrayList<>();
                // `retCount` drives the loop, so `retCodes` must hold at least that many entries.
                // Entry i becomes true only for code 0x00, so codes {0, 5} give [true, false].
                for (int i = 0, count = packet.retCount; i < count; i++) {
                    result.add(packet.retCodes[i] == 0x00 ? true : false);
                }
                setResult(result);
            } else {
                // The gateway's `ret` is cast to short and carried as the error detail.
                setSimpleError(6, (short) packet.ret, "TriggerAddResponsePacket is invalid");
            }
        } catch (Exception e) {
            // malformed responses are ignored
        }
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_TRIGGER_UPDATE_LIST_TRIGGER_RESULT;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }


    /*--------------------------
            Builder
     ---------------------------*/
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The trigger list is kept by reference but read only in the task constructor, so changing the
     * list after `build()` does not alter the frames.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalTriggerBatchUpdateTask, Builder, List<Boolean>> {
        private List<XLinkTrigger> mTriggers;


        private Builder() {
        }

        public Builder setTriggers(List<XLinkTrigger> triggers) {
            mTriggers = triggers;
            return this;
        }

        @Override
        public XLinkGatewayLocalTriggerBatchUpdateTask build() {
            return new XLinkGatewayLocalTriggerBatchUpdateTask(this);
        }
    }
}
