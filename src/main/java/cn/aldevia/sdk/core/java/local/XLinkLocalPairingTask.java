/*
 * Pairs the app with a device over the local MQTT link, encrypting with the handshake session key
 * looked up by the device's MAC address. provideRequest needs a stored handshake session id, then
 * asks the device manager for a new local pairing session and sends a request carrying only the
 * message ID to that session's pairing topic. onResponse reads replies from the matching result
 * topic and drops any whose message ID differs. On success it stores the returned pairing ID and
 * signature, deletes the session kept under the device tag and sets the result. The topics and the
 * key are looked up by MAC each time they are needed.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.PairingRequestPacket;
import cn.aldevia.sdk.core.java.model.local.PairingResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.model.XLinkCorePairingResult;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.task.TaskConfig;

/**
 * 配对任务
 */
public class XLinkLocalPairingTask extends XLinkLocalEncryptMQTTTask<XLinkCorePairingResult> {
    private static final String TAG = "XLinkLocalPairingTask";
    /**
     * Taken once per task; a reply is accepted only if it echoes this value, compared as an
     * unsigned 16-bit number in onResponse.
     */
    private int messageId = TaskConfig.defaultConfig().getMessageId(); //消息ID

    private XLinkLocalPairingTask(Builder builder) {
        super(builder);
        setTaskName("XLinkLocalPairingTask");
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // Without a handshake session id there is no topic to publish on, so null is returned
        // before any pairing session is created.
        String handshakeSessionId = CoreDeviceHelper.getHandshakeSessionId(getCoreDevice().getMacAddress());
        if (StringUtil.isEmpty(handshakeSessionId)) {
            return null;
        }

        // A null packet here means no pairing session could be created, and provideRequest returns
        // null in that case too.
        PairingRequestPacket requestPacket = buildPairingRequest();
        if (requestPacket == null) {
            return null;
        }
        byte[] payload = ModelActionManager.packetModel2Bytes(requestPacket);

        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildPairingSessionTopic("$xlink/device/{pairing_session_id}/pairing", handshakeSessionId);
        request.payload = payload;
        return request;
    }

    /**
     * Asks the device manager to create a local pairing session from the device tag and MAC, and
     * returns it, or null.
     */
    private PairingReadable publishRequest() {
        PairingReadable handshakeSession = XLinkCoreDeviceManager.getInstance().generatePairingSessionForLocal(
                getCoreDevice().getDeviceTag(),
                getCoreDevice().getMacAddress());
        // A null session is logged as null and left for the caller to handle.
        XLog.d(TAG, "prepareForPairing device [" + getCoreDevice().getMacAddress() + "]:" + (handshakeSession == null ? null : handshakeSession.getHandshakeSession()));
        return handshakeSession;
    }

    /**
     * The packet carries only the message ID; the session is used only to decide whether to build
     * it at all.
     */
    private PairingRequestPacket buildPairingRequest() {
        PairingReadable handshakeSession = publishRequest();
        if (handshakeSession != null) {

            return new PairingRequestPacket()
                    .setMsgId((short) messageId);
        }

        return null;
    }

    @Override
    protected String responseTopic() {
        String handshakeSessionId = CoreDeviceHelper.getHandshakeSessionId(getCoreDevice().getMacAddress());
        if (StringUtil.isEmpty(handshakeSessionId)) {
            return null;
        }
        return ProtocolConstant.buildPairingSessionTopic("$xlink/device/{pairing_session_id}/pairing/result", handshakeSessionId);
    }

    @Override
    protected void onResponse(byte[] data) {
        // A reply that cannot be parsed is dropped without setting a result or an error.
        PairingResponsePacket responsePacket = ModelActionManager.parseBytes(PairingResponsePacket.class, data);
        if (responsePacket == null) {
            return;
        }

        // msgId is a short, so the mask reads it unsigned: messageId 40000 goes out as (short)
        // -25536, and masking with 0xFFFF turns it back into 40000. Replies with another ID are
        // ignored.
        if ((responsePacket.msgId & 0xFFFF) != messageId) {
            return;
        }

        if (responsePacket.isSuccess()) {
            // The pairing ID and signature are stored against the MAC first; the task reports
            // success only if that store succeeds.
            boolean updated = XLinkCoreDeviceManager.getInstance().updatePairingSession(
                    getCoreDevice().getMacAddress(),
                    responsePacket.pairingId,
                    responsePacket.pairingSignature);
            if (updated) {
                // Once the pairing data is stored, the session kept under the device tag is
                // deleted.
                XLinkCoreDeviceManager.getInstance().deleteSession(getCoreDevice().getDeviceTag());
                PairingReadable session = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(getCoreDevice().getMacAddress());
                XLog.d(TAG, "pairing success device [" + getCoreDevice().getMacAddress() + "]:"+session);
                setResult(toPairingResult(responsePacket));
            } else {
                setError(new XLinkCoreException("pairing fail cause updating pairing session fail", 400311));
            }
        } else {
            XLog.d(TAG, "pairing fail device [" + getCoreDevice().getMacAddress() + "]");
            // The device's ret code is folded into an SDK error code together with the fixed
            // values 1 and 6.
            int errCode = XLinkErrorCodeHelper.generateErrorCode(1,
                    (short) 6,
                    (short) responsePacket.ret);
            setError(new XLinkCoreException("pairing fail", errCode));
        }
    }

    @Override
    protected byte[] getEncryptorKey() {
        // Pairing traffic uses the handshake session key by MAC, unlike the probe and app-event
        // tasks, which use the session key by device tag.
        return CoreDeviceHelper.getHandshakeSessionKey(getCoreDevice().getMacAddress());
    }

    /**
     * Copies the reply's pairing ID, ret code and signature into the public result type.
     */
    private XLinkCorePairingResult toPairingResult(PairingResponsePacket responsePacket) {
        XLinkCorePairingResult result = new XLinkCorePairingResult();
        result.setPairingId(responsePacket.pairingId);
        result.setResult(responsePacket.ret);
        result.setPairingSignature(responsePacket.pairingSignature);
        return result;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends XLinkLocalEncryptMQTTTask.Builder<XLinkLocalPairingTask, Builder, XLinkCorePairingResult> {

        private Builder() {
        }

        @Override
        public XLinkLocalPairingTask build() {
            return new XLinkLocalPairingTask(this);
        }
    }
}
