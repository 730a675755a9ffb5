/*
 * Opens a session for a sub-device through a gateway over local MQTT. provideRequest builds a
 * handshake request and sends it on the gateway session's subdevice topic. onResponse picks the
 * matching reply by message id from the gateway's result topic and stores the new sub-device
 * session id and key. Both directions are encrypted with the gateway's session key. For protocol
 * version 6 or above, the topic ranges announced in the request are kept in mPresubscribedTopicIds
 * so onResponse can subscribe those topics once the session id is known.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.SessionReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.HandshakeDeviceRequest;
import cn.aldevia.sdk.core.java.model.gateway.HandshakeDeviceResponse;
import cn.aldevia.sdk.core.java.model.local.TopicRangeFrame;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.MqttClientInterface;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.core.protocol.GatewayProtocol;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;
import cn.aldevia.sdk.v5.util.XLinkGatewayDeviceHelper;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网关打开子设备Session的任务
 */
public class XLinkGatewayLocalOpenSessionTask extends XLinkLocalEncryptMQTTTask<XLinkCoreOpenLocalSessionResult> {

    private static final String TAG = "XLinkGatewayLocalOpenSessionTask";

    /**
     * Message id taken once at construction. It is sent cast to a short, and onResponse compares
     * it with the reply's id masked to 16 bits.
     */
    private int mCurMsgId;
    private XLinkCoreDevice mTargetDevice;
    /**
     * Filled only by provideRequest for protocol version 6 or above, keyed by the initial topic id
     * granted to each range. onResponse reads it to subscribe each range's topics under the new
     * session id.
     */
    private Map<Integer/** initTopicId **/, Map<Integer/**Topic value id**/, String/**Topic Name(Raw)**/>> mPresubscribedTopicIds;

    private XLinkGatewayLocalOpenSessionTask(XLinkGatewayLocalOpenSessionTask.Builder builder) {
        super(builder);
        mCurMsgId = TaskConfig.defaultConfig().getMessageId();
        mTargetDevice = builder.mTargetDevice;
        setTaskName(TAG);
    }

    @Override
    public void onStart(Task<XLinkCoreOpenLocalSessionResult> task) {
        // The error is recorded before super.onStart, which runs in either case.
        if (mTargetDevice == null) {
            setError(new XLinkCoreException("sub device is null", 400405));
        }
        super.onStart(task);
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Creates the sub-device's session entry before the handshake is sent. onResponse later
        // fills it through updateSession and fails with 400312 if that update returns false.
        XLinkCoreDeviceManager.getInstance().generateSession(mTargetDevice.getDeviceTag());
        DeviceIdentifier deviceIdentifier = new DeviceIdentifier()
                .setMac(mTargetDevice.getMac())
                .setPid(mTargetDevice.getProductId().getBytes());
        // The timestamp keeps only the low 32 bits of the millisecond clock. The message id is
        // cast to short, so ids above 32767 go out as negative shorts.
        HandshakeDeviceRequest request = new HandshakeDeviceRequest()
                .setTimestamp((int) System.currentTimeMillis())
                .setMsgId((short) mCurMsgId)
                .setDeviceIdFrame(deviceIdentifier);
        // Fill in the session permission topic range
        // 填入Session权限的通道范围
        if(getCoreDevice().getProtocolVersion() >=6){
            // Each entry pairs a frame type with that range's raw topic names, keyed by value id.
            List<Map.Entry<Byte, Map<Integer, String>>> presubscribedSessionTopicsRanges = ProtocolManager.getInstance().getPresubscribedSessionTopicsRanges(mTargetDevice.getDeviceTag());
            if(presubscribedSessionTopicsRanges.size()>0){
                if(mPresubscribedTopicIds == null){
                    mPresubscribedTopicIds = new HashMap<>();
                }
                // Cleared so the map holds only the ranges sent in the request being built now.
                mPresubscribedTopicIds.clear();
                List<TopicRangeFrame> topicRangeFrames = new ArrayList<>();
                for (Map.Entry<Byte, Map<Integer, String>> presubscribedSessionTopicsRange : presubscribedSessionTopicsRanges) {
                    // Reserves a block of session topic ids as large as the range. For example, a
                    // range of three topics is sent with its initial id and a size of 3, and that
                    // initial id becomes the map key for the later subscription.
                    int initTopicId = ProtocolManager.getInstance().getInitTopicId("TOPIC_TYPE_SESSION", mTargetDevice.getDeviceTag(), presubscribedSessionTopicsRange.getValue().size());
                    topicRangeFrames.add(new TopicRangeFrame().setFrameType(presubscribedSessionTopicsRange.getKey().byteValue()).setInitTopicId(initTopicId).setTopicsSize(presubscribedSessionTopicsRange.getValue().size()));
                    mPresubscribedTopicIds.put(initTopicId,presubscribedSessionTopicsRange.getValue());
                }
                request.setTopicRangeFrames(topicRangeFrames);
            }
        }
        byte[] packetBytes = null;
        try {
            packetBytes = ModelActionManager.packetModel2Bytes(request);
        } catch (Exception e) {
            e.printStackTrace();
            // The exception is only printed, and null is returned in place of a request.
            return null;
        }
        // The topic is built from the gateway's own session id, not the target sub-device's.
        String curSessionId = CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag());
        XLinkMQTTRepReqTask.Request task = new XLinkMQTTRepReqTask.Request();
        task.qos = MQTTQoS.AT_LEAST_ONCE;
        task.retain = false;
        task.payload = packetBytes;
        task.topic = ProtocolConstant.buildSessionTopic("$xlink/gateway/{session_id}/subdevice", curSessionId);
        return task;
    }

    @Override
    protected String responseTopic() {
        // Replies arrive on the gateway's session result topic, which the pair and pass-through
        // tasks also use, so onResponse must filter by message id.
        return ProtocolConstant.buildSessionTopic("$xlink/gateway/session/{session_id}/result", CoreDeviceHelper.getSessionId(getCoreDevice().getDeviceTag()));
    }

    @Override
    protected void onResponse(byte[] data) {
        HandshakeDeviceResponse response = ModelActionManager.parseBytes(HandshakeDeviceResponse.class,data);
        if (response == null) {
            return;
        }
        // Replies to other requests on the shared topic are dropped silently. Example: mCurMsgId
        // 40000 is sent as short -25536, and the echoed -25536 & 0xFFFF gives 40000 again, so it
        // matches.
        if ((response.msgId & 0xFFFF) != mCurMsgId) {
            return;
        }
        if (response.isSuccess()) {
            // The session id arrives as raw bytes and is stored as a lowercase hex string,
            // together with the session key from the reply.
            boolean updateSession = XLinkCoreDeviceManager.getInstance().updateSession(mTargetDevice.getDeviceTag(), ByteUtil.bytesToHex(response.sessionId).toLowerCase(), response.sessionKey);
            if (updateSession) {
                SessionReadable subDeviceSession = XLinkCoreDeviceManager.getInstance().getReadableSession(mTargetDevice.getDeviceTag());
                XLinkCoreOpenLocalSessionResult result = new XLinkCoreOpenLocalSessionResult(subDeviceSession);
                // Monitor topics are subscribed asynchronously. A failed subscription is only
                // logged and does not stop the result from being set.
                subscribeNecessaryTopics(mTargetDevice.getDeviceTag(),subDeviceSession);
                if(getCoreDevice().getProtocolVersion() >=6) {
                    // 订阅预订阅的动态Topic
                    if (mPresubscribedTopicIds != null) {
                            for (Map.Entry<Integer, Map<Integer, String>> topiIdAndTopicMap : mPresubscribedTopicIds.entrySet()) {
                            // Each stored range is expanded with the new session id in place of
                            // {session_id`}`, then registered under its initial topic id for the
                            // sub-device's local client address.
                            Map<Integer, String> topics = ProtocolManager.getInstance().buildTopics(topiIdAndTopicMap.getValue(), "{session_id}", subDeviceSession.getSessionId());
                            String localDeviceClientAddrInfo = XLinkCoreDeviceManager.getInstance().getDeviceClientAddrInfo(mTargetDevice.getDeviceTag());
                            ProtocolManager.getInstance().localSubscribedDynamicTopics(localDeviceClientAddrInfo, topiIdAndTopicMap.getKey(), topics);
                        }
                    }
                }
                XLog.d(TAG,mTargetDevice.getDeviceTag()+" update sub device session:" + subDeviceSession);
                setResult(result);
            } else {
                setError(new XLinkCoreException("sub device session is not exist for update", 400312));
            }
        } else {
            // A ret of 2 also updates the sub-device's hardware state before the error is raised.
            // Every failed reply, ret 2 included, ends with an error carrying ret.
            if (response.ret == 2) {
                // 更新子设备硬件状态
                XLinkGatewayDeviceHelper.putSubDeviceHardwareState(mTargetDevice.getDeviceTag(), (byte) 0x04);
            }
            setSimpleError(6, (short) response.ret, "PairDeviceResponsePacket is invalid");
        }
    }

    /**
     * Builds one topic per monitor template of the device tag by inserting the session id, then
     * subscribes all of them in a single call at QoS 1.
     */
    private void subscribeNecessaryTopics(@NotNull final String devTag,@NotNull SessionReadable session) {
        List<String> monitorSessionTopics = ProtocolManager.getInstance().getLocalMonitorSessionTopics(devTag);
        final String[] topics = new String[monitorSessionTopics.size()];
        for (int i = 0; i < monitorSessionTopics.size(); i++) {
            topics[i] = ProtocolConstant.buildSessionTopic(monitorSessionTopics.get(i), session.getSessionId());
        }
        getMQTTClientTask().subscribeTopic(topics, MQTTQoS.AT_LEAST_ONCE, new MqttClientInterface.SubscribeCallback() {
            @Override
            public void onSuccess() {
                XLog.d(TAG, "register monitor topics success:" + Arrays.toString(topics));
            }

            @Override
            public void onFailure(Throwable tr) {
                XLog.e(TAG, "register monitor topics fail", tr);
            }
        });
    }

    public int getMsgId() {
        return mCurMsgId;
    }

    @Override
    protected short responseTopicType() {
        return GatewayProtocol.PACKET_TYPE_GATEWAY_DEVICE_HANDSHAKE_RESULT;
    }

    @Override
    protected byte[] getEncryptorKey() {
        // The gateway's session key, not the sub-device's, encrypts this exchange.
        return CoreDeviceHelper.getSessionKey(getCoreDevice().getDeviceTag());
    }

    public static XLinkGatewayLocalOpenSessionTask.Builder newBuilder() {
        return new XLinkGatewayLocalOpenSessionTask.Builder();
    }

    /**
     * The target device must be set before the task starts, or onStart records error 400405.
     */
    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkGatewayLocalOpenSessionTask, XLinkGatewayLocalOpenSessionTask.Builder, XLinkCoreOpenLocalSessionResult> {
        private XLinkCoreDevice mTargetDevice;

        private Builder() {
        }

        public XLinkGatewayLocalOpenSessionTask.Builder setTargetDevice(XLinkCoreDevice targetDevice) {
            mTargetDevice = targetDevice;
            return this;
        }

        @Override
        public XLinkGatewayLocalOpenSessionTask build() {
            return new XLinkGatewayLocalOpenSessionTask(this);
        }
    }
}
