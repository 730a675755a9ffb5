/*
 * Sits between the local MQTT task and concrete gateway tasks, encrypting outgoing payloads and
 * decrypting incoming ones. This happens only when the core device reports supported encryption
 * type 1; otherwise both hooks defer to the parent class. Subclasses supply the key, and the
 * encryptor defaults to the shared one in `EncryptManager`. A null reply payload, or a failure to
 * encrypt or decrypt, records an error with codes 400316, 400302 or 400303 and returns null.
 */
package cn.aldevia.sdk.core.java.local;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.java.encrypt.EncryptManager;
import cn.aldevia.sdk.core.java.encrypt.Encryptor;
import cn.aldevia.sdk.core.java.mqtt.XLinkMQTTRepReqTask;

import java.security.GeneralSecurityException;

public abstract class XLinkLocalEncryptMQTTTask<T> extends XLinkLocalMQTTTask<T> {
    private static final String TAG2 = "XLinkLocalEncryptMQTTTask";

    protected XLinkLocalEncryptMQTTTask(Builder builder) {
        super(builder);
    }


    @Override
    protected byte[] interceptResponse(byte[] payload) {

        // Checked before the encryption test, so a null payload fails in both the encrypted and
        // the plain mode.
        if (payload == null) {
            XLog.e(TAG2, "weired!!!, response payload from client is null");
            setError(new XLinkCoreException("payload is null", 400316));
            return null;
        }

        if (isEncryptEnabled()) {
            try {
                // Decrypts with the same subclass key used for sending; only
                // `GeneralSecurityException` is caught here.
                byte[] decryptedPayload = getEncryptor().decrypt(payload, getEncryptorKey());
                XLog.d(TAG2, null, "before decrypt: topic=", responseTopic(), " payload=", ByteUtil.bytesToHex(decryptedPayload));
                return decryptedPayload;
            } catch (GeneralSecurityException e) {
                XLog.e(TAG2, null, "exception occurs when local request decrypted-->", e);
                setError(new XLinkCoreException("decrypt fail", 400303, e));
                return null;
            }
        } else {
            return super.interceptResponse(payload);
        }

    }

    @Override
    protected XLinkMQTTRepReqTask.Request interceptRequest(XLinkMQTTRepReqTask.Request request) {
        // A null request or an empty payload skips encryption and goes to the parent unchanged.
        if (isEncryptEnabled() && request != null && !CommonUtil.isEmpty(request.payload)) {
            try {
                byte[] encryptKey = getEncryptorKey();
                byte[] oldPayload = request.payload;
                // The payload is replaced in place on the same request object; the old bytes are
                // kept only for the log line.
                request.payload = getEncryptor().encrypt(request.payload, encryptKey);
                XLog.d(TAG2, null, "before doEncrypt: topic=", request.topic, " payload=", ByteUtil.bytesToHex(oldPayload));
                return request;
            } catch (Exception e) {
                XLog.e(TAG2, null, "exception occurs when local request encrypted-->", e);
                setError(new XLinkCoreException("encrypt fail", 400302, e));
                return null;
            }
        } else {
            return super.interceptRequest(request);
        }
    }

    private boolean isEncryptEnabled() {
        // Encryption is on only when a core device exists and its supported type equals 1; a null
        // device means plain payloads.
        return getCoreDevice() != null && getCoreDevice().getSuppertedEncryptType() == 1;
    }

    protected abstract byte[] getEncryptorKey();

    /**
     * Shared default encryptor; subclasses may override this to supply another.
     */
    protected Encryptor getEncryptor() {
        return EncryptManager.encryptor;
    }


    public static abstract class Builder<T extends XLinkLocalEncryptMQTTTask<V>, B extends Builder, V> extends XLinkLocalMQTTTask.Builder<T, B, V> {
        protected Builder() {
        }
    }
}
