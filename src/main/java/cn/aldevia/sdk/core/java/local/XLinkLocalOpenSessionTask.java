/*
 * Opens an encrypted local session with a device that already holds a valid pairing session, as
 * one MQTT request and reply. onStart resolves the device client id, which both topics are built
 * from. provideRequest then generates a fresh session and sends its Diffie-Hellman parameters and
 * app public key in an auth block, AES-encrypted with the MD5 of the pairing session key; for
 * protocol 6 and later it also sends topic-range frames and remembers them in sessionTopics.
 * onResponse decrypts the reply with the same key, matches it by message id and stores the
 * device's session data. It then subscribes the session topics and sets the readable session as
 * the result.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.encrypt.AesCipher;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.SessionReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.SessionHandshakeAuthPacket;
import cn.aldevia.sdk.core.java.model.local.SessionHandshakeRequestPacket;
import cn.aldevia.sdk.core.java.model.local.SessionHandshakeResponsePacket;
import cn.aldevia.sdk.core.java.model.local.TopicRangeFrame;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.MqttClientInterface;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCoreOpenLocalSessionResult;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XLinkLocalOpenSessionTask extends XLinkLocalMQTTTask<XLinkCoreOpenLocalSessionResult> {
    private static final String LOG_TAG2 = "XLinkLocalOpenSessionTask";

    /**
     * Drawn once per task instance; it is sent as a short and compared with the reply's msgId, so
     * replies to other requests are ignored.
     */
    private int messageId = TaskConfig.defaultConfig().getMessageId();
    private String deviceClientId;

    /**
     * Maps each range's initial topic id to that range's topic templates; filled while the request
     * is built and read back in onResponse to register the confirmed ranges.
     */
    private Map<Integer, Map<Integer,String>> sessionTopics;
    private XLinkLocalOpenSessionTask(Builder builder) {
        super(builder);
        setTaskName("XLinkLocalOpenSessionTask");
    }

    /**
     * The pairing session key and id are needed to encrypt and address the auth block, so an
     * invalid pairing session sets the error and returns null, and provideRequest then publishes
     * nothing.
     */
    private SessionReadable publishRequest() {
        if(!CoreDeviceHelper.isPairingSessionValid(getCoreDevice().getMacAddress())){
            XLog.d(LOG_TAG2,"device is not ready for connection");
            setError(new XLinkCoreException("device not ready for local connection", 400311));
            return null;
        }
        SessionReadable session = XLinkCoreDeviceManager.getInstance().generateSession(getCoreDevice().getDeviceTag());
        XLog.d(LOG_TAG2, "using pair session:");
        CoreDeviceHelper.printPairingSession(LOG_TAG2,getCoreDevice().getMacAddress());
        XLog.d(LOG_TAG2, "generated local session:" + session);
        return session;
    }


    @Override
    public void onStart(Task<XLinkCoreOpenLocalSessionResult> task) {
        super.onStart(task);
        // A null id is reported at start because both the request and response topics are built
        // from it.
        deviceClientId = XLinkCoreDeviceManager.getInstance().getDeviceClientId(getCoreDevice().getDeviceTag());
        if (deviceClientId == null) {
            setError(new XLinkCoreException(getCoreDevice().getDeviceTag() + " client id is null", 400201));
        }
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        SessionHandshakeRequestPacket requestPacket = buildHandshakeRequest();
        if (requestPacket == null) {
            return null;
        }
        byte[] requestData = ModelActionManager.packetModel2Bytes(requestPacket);
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/session/handshake", deviceClientId);
        request.payload = requestData;
        return request;
    }

    private SessionHandshakeRequestPacket buildHandshakeRequest() {
        SessionReadable handshakeSession = publishRequest();
        if (handshakeSession == null) {
            return null;
        }
        try {
            // The cast keeps only the low 32 bits of the millisecond clock; the same value goes
            // both inside the encrypted auth block and into the outer packet.
            int timestamp = (int) System.currentTimeMillis();
            SessionHandshakeAuthPacket authPacket = new SessionHandshakeAuthPacket()
                    .setTimestamp(timestamp)
                    .setDHParamP(handshakeSession.getDHParamP())
                    .setDHParamG(handshakeSession.getDHParamG())
                    .setAppSessionPubKey(handshakeSession.getAppSessionPubKey());
            byte[] parseData = ModelActionManager.packetModel2Bytes(authPacket);
            // The AES key is the MD5 digest of the pairing session key; onResponse derives its key
            // the same way, so both directions rely on the same pairing session.
            byte[] authData = AesCipher.encrypt(parseData, ByteUtil.digestMD5(
                    CoreDeviceHelper.getPairingSessionKey(getCoreDevice().getMacAddress())));
            SessionHandshakeRequestPacket requestPacket = new SessionHandshakeRequestPacket()
                    .setMsgId((short) messageId)
                    .setTimestamp(timestamp)
                    .setPairingId(CoreDeviceHelper.getPairingSessionId(getCoreDevice().getMacAddress()))
                    .setAuthData(authData);

            //For V6
            if(getCoreDevice().getProtocolVersion() >= 6) {
                // Each entry pairs a frame type with a map of topic templates; an empty list sends
                // no range frames and leaves sessionTopics untouched.
                List<Map.Entry<Byte,Map<Integer,String>>> topicsList = ProtocolManager.getInstance().getPresubscribedSessionTopicsRanges(getCoreDevice().getDeviceTag());
                if (topicsList.size() > 0) {
                    List<TopicRangeFrame> trfs = new ArrayList<>();
                    if (sessionTopics == null) {
                        sessionTopics = new HashMap<>();
                    }
                    // Cleared on every build so a repeated request does not keep ranges whose
                    // initial ids came from an earlier attempt.
                    sessionTopics.clear();
                    for (Map.Entry<Byte,Map<Integer,String>> topic: topicsList) {
                        // The initial id is requested per range with that range's size, for
                        // example 3 for three templates. The same id is written into the frame and
                        // used as the sessionTopics key, which is how onResponse ties confirmed
                        // ranges back to their templates.
                        int initID = ProtocolManager.getInstance().getInitTopicId("TOPIC_TYPE_SESSION", getCoreDevice().getDeviceTag(), topic.getValue().size());
                        TopicRangeFrame trf = new TopicRangeFrame();
                        trf.setFrameType(topic.getKey());
                        trf.setInitTopicId(initID);
                        trf.setTopicsSize(topic.getValue().size());
                        trfs.add(trf);
                        sessionTopics.put(initID, topic.getValue());
                    }
                    requestPacket.setTopicRangeFrames(trfs);
                }
            }

            return requestPacket;
        } catch (GeneralSecurityException e) {
            XLog.e(LOG_TAG2, e, "exception occurs when local request creating session packet");
            setError(new XLinkCoreException("encrypt authData error:", 400304, e));
        }
        return null;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/session/handshake/result", deviceClientId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        byte[] authData;
        try {
            authData = AesCipher.decrypt(payload, ByteUtil.digestMD5(CoreDeviceHelper.getPairingSessionKey(getCoreDevice().getMacAddress())));
        } catch (GeneralSecurityException e) {
            XLog.e(LOG_TAG2, e, "decrypt local open session response fail");
            setError(new XLinkCoreException("decrypt authData error:", 400305, e));
            return;
        }
        SessionHandshakeResponsePacket responsePacket = ModelActionManager.parseBytes(SessionHandshakeResponsePacket.class, authData);
        // An unparsable payload is ignored without setting a result or an error.
        if (responsePacket == null) {
            return;
        }
        // msgId is a signed short, so masking restores the unsigned id: 40000 is sent as (short)
        // -25536, and -25536 & 0xFFFF gives 40000 again, which matches.
        if ((responsePacket.msgId & 0xFFFF) != messageId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            // The raw session id is stored as lowercase hex together with the device's public key;
            // a result is produced only if that update succeeds.
            String sessionId = ByteUtil.bytesToHex(responsePacket.sessionId).toLowerCase();
            boolean ret = XLinkCoreDeviceManager.getInstance().updateSession(
                    getCoreDevice().getDeviceTag(), sessionId, responsePacket.devSessionPubKey);
            if (ret) {
                SessionReadable session = XLinkCoreDeviceManager.getInstance().getReadableSession(getCoreDevice().getDeviceTag());
                XLog.i(LOG_TAG2, "update local session :" + session);
                // Monitor topics are subscribed before the result is set, and the subscribe
                // outcome is only logged, so a failed subscription does not fail the task.
                XLinkCoreOpenLocalSessionResult result = new XLinkCoreOpenLocalSessionResult(session);
                //subscribe monitor topics
                subscribeMonitorTopics(getCoreDevice().getDeviceTag(), session);

                //For V6
                if(getCoreDevice().getProtocolVersion() >= 6) {
                    if(sessionTopics != null) {
                        for (Map.Entry<Integer,Map<Integer,String>> topic : sessionTopics.entrySet()) {
                            // Each remembered range has {session_id} replaced by the new session
                            // id and is registered under its initial topic id for this device's
                            // client address.
                            Map<Integer,String> dTopics = ProtocolManager.getInstance().buildTopics(topic.getValue(), "{session_id}", session.getSessionId());
                            String clientAddrInfo = XLinkCoreDeviceManager.getInstance().getDeviceClientAddrInfo(getCoreDevice().getDeviceTag());
                            ProtocolManager.getInstance().localSubscribedDynamicTopics(clientAddrInfo, topic.getKey(), dTopics);
                        }
                    }
                }

                setResult(result);
            } else {
                setError(new XLinkCoreException("session open fail cause updating session fail", 400312));
            }
        } else {
            // The device's ret status is carried into the error code so callers can tell rejection
            // reasons apart.
            int code = XLinkErrorCodeHelper.generateErrorCode(1, (short) 9, (short) responsePacket.ret);
            //如果是session open错误，清除本地session信息
            XLinkCoreDeviceManager.getInstance().deletePairingSession(getCoreDevice().getMacAddress());
            setError(new XLinkCoreException("session open fail and delete old pairing info", code));
        }
    }

    private void subscribeMonitorTopics(String deviceTag, SessionReadable session) {
        // Each monitor topic template becomes a concrete topic for this session id; the subscribe
        // runs asynchronously and nothing waits for it.
        List<String> topics = ProtocolManager.getInstance().getLocalMonitorSessionTopics(deviceTag);
        String[] realTopics = new String[topics.size()];
        for (int i=0; i<topics.size() ; i++) {
            realTopics[i] = ProtocolConstant.buildSessionTopic(topics.get(i), session.getSessionId());
        }
        getMQTTClientTask().subscribeTopic(realTopics, MQTTQoS.AT_LEAST_ONCE, new MqttClientInterface.SubscribeCallback() {
            @Override
            public void onSuccess() {
                XLog.d(LOG_TAG2,"register monitor topics success:" + Arrays.toString(realTopics));
            }

            @Override
            public void onFailure(Throwable error) {
                XLog.e(LOG_TAG2,"register monitor topics fail",error);
            }
        });
    }

    public static XLinkLocalOpenSessionTask.Builder newBuilder() {
        return new XLinkLocalOpenSessionTask.Builder();
    }

    public static class Builder extends XLinkLocalMQTTTask.Builder<XLinkLocalOpenSessionTask, Builder,XLinkCoreOpenLocalSessionResult> {
        private Builder() {
        }

        @Override
        public XLinkLocalOpenSessionTask build() {
            return new XLinkLocalOpenSessionTask(this);
        }
    }

}
