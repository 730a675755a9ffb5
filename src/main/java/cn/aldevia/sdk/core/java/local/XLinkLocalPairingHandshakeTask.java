/*
 * Performs the pairing handshake with a device over local MQTT and yields the pairing session id
 * as hex. A fresh pairing session is generated for the device tag and MAC address. Its
 * Diffie-Hellman parameters and app public key are sent with an optional ticket and an optional
 * pin-code proof. The reply is matched by message id; on success the device's pairing session id
 * and public key are stored, and for protocol 6 and later the fixed pairing topics are registered.
 * onStart must resolve the client id before either topic is built.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.error.XLinkErrorCodeHelper;
import cn.aldevia.sdk.core.java.encrypt.AesCipher;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.java.model.ModelActionManager;
import cn.aldevia.sdk.core.java.model.local.PairingHandshakeRequestPacket;
import cn.aldevia.sdk.core.java.model.local.PairingHandshakeResponsePacket;
import cn.aldevia.sdk.core.java.mqtt.MQTTQoS;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;
import cn.aldevia.sdk.core.protocol.ProtocolConstant;
import cn.aldevia.sdk.core.protocol.ProtocolManager;
import cn.aldevia.sdk.task.Task;
import cn.aldevia.sdk.task.TaskConfig;

import java.security.GeneralSecurityException;

public class XLinkLocalPairingHandshakeTask extends XLinkLocalMQTTTask<String> {
    private static final String LOG_TAG3 = "XLinkLocalPairingHandshakeTask";
    /**
     * Taken from the shared task config when the task is built; sent as a short and compared with
     * the reply's masked msgId.
     */
    private int messageId;

    private byte[] ticket;
    private byte[] pinCode;
    private String deviceClientId;

    private XLinkLocalPairingHandshakeTask(Builder builder) {
        super(builder);
        ticket = builder.ticket;
        pinCode = builder.pinCode;
        messageId = TaskConfig.defaultConfig().getMessageId();
    }

    @Override
    public void onStart(Task<String> task) {
        super.onStart(task);
        // Reported as an error at start because both topics are built from this id.
        deviceClientId = XLinkCoreDeviceManager.getInstance().getDeviceClientId(getCoreDevice().getDeviceTag());
        if (deviceClientId == null) {
            setError(new XLinkCoreException(" client id is null", 400201));
        }
    }

    @Override
    protected XLinkMQTTRepReqTask.Request provideRequest() {
        // A null packet means the error is already set, so no request is published.
        PairingHandshakeRequestPacket requestPacket = buildHandshakeRequest();
        if (requestPacket == null) {
            return null;
        }
        byte[] requestData = ModelActionManager.packetModel2Bytes(requestPacket);
        XLinkMQTTRepReqTask.Request request = new XLinkMQTTRepReqTask.Request();
        request.qos = MQTTQoS.AT_LEAST_ONCE;
        request.retain = false;
        request.topic = ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/pairing/handshake", deviceClientId);
        request.payload = requestData;
        return request;
    }

    private PairingReadable publishRequest() {
        // A new pairing session is generated every time a request is built; only its handshake
        // part feeds the packet.
        PairingReadable pairingSession = XLinkCoreDeviceManager.getInstance().generatePairingSessionForLocal(getCoreDevice().getDeviceTag(),getCoreDevice().getMacAddress());
        PairingReadable readablePairingSession = pairingSession;
        XLog.d(LOG_TAG3,
                "prepare HandshakeSession device [" + getCoreDevice().getMacAddress() + "] :" + (readablePairingSession == null ? null : readablePairingSession.getHandshakeSession()));
        return pairingSession;
    }

    private PairingHandshakeRequestPacket buildHandshakeRequest() {
        PairingReadable pairingSession = publishRequest();
        // The DH parameters and public key all come from the handshake session, so both it and its
        // owner must exist.
        if (pairingSession == null || pairingSession.getHandshakeSession() == null) {
            setError(new XLinkCoreException("prepare for pairing session handshake fail",
                    400310));
            return null;
        }
        // The low 32 bits of the millisecond clock; the same value is sent in plain form and is
        // the input of the pin-code proof.
        int timestamp = (int) System.currentTimeMillis();
        PairingHandshakeRequestPacket requestPacket = new PairingHandshakeRequestPacket()
                .setTimestamp(timestamp)
                .setMsgId((short) messageId)
                .setDHParamG(pairingSession.getHandshakeSession().getDHParamG())
                .setDHParamP(pairingSession.getHandshakeSession().getDHParamP())
                .setAppPairingHandshakePubKey(pairingSession.getHandshakeSession().getAppSessionPubKey());
        // Ticket and pin code are independent and each is skipped when empty, so a request may
        // carry either, both or neither.
        if(!CommonUtil.isEmpty(ticket)) {
            XLog.d(LOG_TAG3,"pair with ticket");
            requestPacket.setTicket(ticket);
        }
        if(!ByteUtil.isEmpty(pinCode)) {
            XLog.d(LOG_TAG3,"pair with pinCode");
            byte[] encryptPC = encryptPinCode(timestamp,pinCode);
            // encryptPinCode has already set the error when it returns null, so the request is
            // abandoned instead of being sent without the pin code.
            if(CommonUtil.isEmpty(encryptPC)) {
                return null;
            }
            requestPacket.setPinCode(encryptPC);
        }
        return requestPacket;
    }

    private byte[] encryptPinCode(int timestamp, byte[] pinCode) {
        try {
            // The pin code itself is never sent: the timestamp bytes are AES-encrypted with the
            // MD5 digest of the pin code as key, tying the proof to this request's timestamp.
            return AesCipher.encrypt(ByteUtil.intToByte(timestamp),ByteUtil.digestMD5(pinCode));
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            setError(new XLinkCoreException("encrypt pin code timestamp fail",400308,e));
        }
        return null;
    }

    @Override
    protected String responseTopic() {
        return ProtocolConstant.buildClientTopic("$xlink/device/{client_id}/pairing/handshake/result", deviceClientId);
    }

    @Override
    protected void onResponse(byte[] payload) {
        PairingHandshakeResponsePacket responsePacket = ModelActionManager.parseBytes(PairingHandshakeResponsePacket.class, payload);
        // Masking restores the unsigned id from the signed short so it can equal messageId;
        // replies to other requests are ignored.
        if ((responsePacket.msgId & 0xFFFF) != messageId) {
            return;
        }
        if (responsePacket.isSuccess()) {
            boolean ret = updatePairingSession(responsePacket);
            if (ret) {
                //For V6
                if(getCoreDevice().getProtocolVersion() >= 6) {
                    // Uses the handshake session id that updatePairingSession has just stored, so
                    // it must run after that update succeeds.
                    String clientAddrInfo = XLinkCoreDeviceManager.getInstance().getDeviceClientAddrInfo(getCoreDevice().getDeviceTag());
                    ProtocolManager.getInstance().localSubscribedFixTopics(clientAddrInfo, "TOPIC_TYPE_PAIRING", CoreDeviceHelper.getHandshakeSessionId(getCoreDevice().getMacAddress()));
                }
                // The result is the hex pairing session id as received; the combine task only
                // checks it is not null before starting pairing.
                setResult(ByteUtil.bytesToHex(responsePacket.pairingSessionId));
            } else {
                setError(new XLinkCoreException("pairing handshake fail cause updating pairing session fail:",400311));
            }
        } else {
            // The device's ret status is carried into the error code.
            int errorCode = XLinkErrorCodeHelper.generateErrorCode(1,(short) 4,(short) responsePacket.ret);
            setError(new XLinkCoreException("pairing handshake fail:",errorCode));
        }
    }

    private boolean updatePairingSession(PairingHandshakeResponsePacket responsePacket) {
        // Stores the pairing session id as lowercase hex with the device's handshake public key;
        // the readable session is fetched only for logging.
        boolean ret = XLinkCoreDeviceManager.getInstance().updateHandshakeSession(getCoreDevice().getDeviceTag(),getCoreDevice().getMacAddress(),
                ByteUtil.bytesToHex(responsePacket.pairingSessionId).toLowerCase(), responsePacket.devPairingHandshakePubKey);
        if (ret) {
            PairingReadable readablePairingSession = XLinkCoreDeviceManager.getInstance().getReadablePairingSession(getCoreDevice().getMacAddress());
            XLog.d(LOG_TAG3,
                    "paring handshake success device [" + getCoreDevice().getMacAddress() + "] :" + readablePairingSession.getHandshakeSession());
        } else {
            XLog.d(LOG_TAG3,
                    "pairing handshake fail device [" + getCoreDevice().getMacAddress() + "]");
        }
        return ret;
    }

    public static XLinkLocalPairingHandshakeTask.Builder newBuilder() {
        return new XLinkLocalPairingHandshakeTask.Builder();
    }

    public static class Builder extends XLinkLocalMQTTTask.Builder<XLinkLocalPairingHandshakeTask, Builder, String> {
        private byte[] ticket;
        private byte[] pinCode;
        private Builder() {
        }
        @Override
        public XLinkLocalPairingHandshakeTask build() {
            return new XLinkLocalPairingHandshakeTask(this);
        }

        public Builder setPinCode(byte[] pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        public Builder setTicket(byte[] ticket) {
            this.ticket = ticket;
            return this;
        }
    }

}
