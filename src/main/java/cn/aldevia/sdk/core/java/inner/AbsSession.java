/*
 * Base state for a session: the app's DH key pair, the DH parameters, the device's public key, the
 * derived secret and a session id. A constructor either generates new parameters and keys through
 * the KeyExchange picked by encryptType or accepts encoded keys already made. setDevSessionPubKey
 * then supplies the device key and triggers derivation of the secret. A session counts as valid
 * once it has both a non-empty secret and a non-empty id. equals and hashCode depend only on the
 * secret, and the hash is cached until the secret is derived again.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.encrypt.DhKeyParams;
import cn.aldevia.sdk.core.java.encrypt.DhParam;
import cn.aldevia.sdk.core.java.encrypt.EncryptManager;
import cn.aldevia.sdk.core.java.encrypt.KeyExchange;
import cn.aldevia.sdk.core.java.encrypt.SessionKeyPair;

import java.util.Arrays;

abstract class AbsSession implements SessionReadable {
    //app 端密钥
    byte[] appSessionPriKey;
    //app 端公钥
    byte[] appSessionPubKey;
    //dev 端公钥
    byte[] devSessionPubKey;
    // sessionKey
    byte[] sessionSecretKey;
    //DH 参数
    DhParam dhParam;

    /**
     * Starts as an empty string, so getSessionId returns "" and isSessionIdValid is false until
     * setSessionId stores a value.
     */
    String sessionId = "";

    /**
     * Zero means not yet computed. genSessionKey clears it so that hashCode follows the new
     * secret.
     */
    private int hashCache;

    protected AbsSession() {
    }

    /**
     * keysize goes to generateParams: it is a bit length for the JCA DH type and SimpleDH ignores
     * it. The keys are stored in their getEncoded form, which is what computeSharedSecret later
     * receives.
     */
    public AbsSession(short keysize, byte encryptType) throws Exception {
        KeyExchange keyExchange = EncryptManager.getInstance().getKeyExchange(encryptType);
        DhKeyParams dhKeyParams = keyExchange.generateParams(keysize);
        SessionKeyPair sessionKeyPair = keyExchange.computeKeyPairFromParams(dhKeyParams);
        // toDhParam runs on the same params the key pair was built from, so the stored P and G
        // match the app keys.
        DhParam dhParam = keyExchange.toDhParam(dhKeyParams);

        setKeys(sessionKeyPair.privateKey.getEncoded(), sessionKeyPair.publicKey.getEncoded(), dhParam);
    }

    public AbsSession(byte[] encodedAppPrivate, byte[] encodedAppPublicKey, DhParam dhParam) {
        setKeys(encodedAppPrivate, encodedAppPublicKey, dhParam);
    }

    private void setKeys(byte[] encodedAppPrivate, byte[] encodedAppPublicKey, DhParam dhParam) {
        this.appSessionPriKey = encodedAppPrivate;
        this.appSessionPubKey = encodedAppPublicKey;
        this.dhParam = dhParam;
    }

    @Override
    public boolean isSessionValid() {
        return !ByteUtil.isEmpty(sessionSecretKey) && isSessionIdValid();
    }

    @Override
    public boolean isSessionIdValid() {
        return !StringUtil.isEmpty(sessionId);
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public byte[] getSessionSecretKey() {
        // Returns the stored array itself, not a copy, or an empty array when no secret exists
        // yet.
        return sessionSecretKey == null ? ByteUtil.EMPTY_BYTES : sessionSecretKey;
    }

    @Override
    public byte[] getAppSessionPubKey() {
        // Returns a copy, so changes by the caller do not reach the stored key. A null key becomes
        // an empty array.
        return appSessionPubKey != null ? Arrays.copyOf(appSessionPubKey, appSessionPubKey.length) : ByteUtil.EMPTY_BYTES;
    }

    @Override
    public byte[] getAppSessionPriKey() {
        return appSessionPriKey != null ? Arrays.copyOf(appSessionPriKey, appSessionPriKey.length) : ByteUtil.EMPTY_BYTES;
    }

    @Override
    public byte[] getDevSessionPubKey() {
        return devSessionPubKey != null ?
                Arrays.copyOf(devSessionPubKey, devSessionPubKey.length) : ByteUtil.EMPTY_BYTES;
    }

    @Override
    public byte[] getDHParamP() {
        // Returns the stored P array directly, or an empty array when no parameters are set.
        return (dhParam != null && dhParam.dhParamP != null) ? dhParam.dhParamP : ByteUtil.EMPTY_BYTES;
    }

    @Override
    public byte getDHParamG() {
        // A missing DhParam reads as generator 0.
        return dhParam != null ? dhParam.dhParamG : 0;
    }

    public void setDevSessionPubKey(KeyExchange keyExchange, byte[] pubKey) {
        // Arrays.equals compares contents and treats two nulls as equal. Sending the same key
        // again therefore does not recompute the secret; only a changed key calls genSessionKey.
        if (!Arrays.equals(devSessionPubKey, pubKey)) {
            XLog.d(getName(), "devSessionPubKey is update and sessionKey need to update too");
            devSessionPubKey = pubKey;
            genSessionKey(keyExchange);
        }
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Derives the secret from the device public key, the app private key and P, with G wrapped as
     * a one-byte array. A missing input, a null result or an exception all leave the secret null,
     * which keeps isSessionValid false.
     */
    private void genSessionKey(KeyExchange keyExchange) {
        if (devSessionPubKey == null || appSessionPriKey == null || dhParam == null) {
            sessionSecretKey = null;
        } else {
            try {
                sessionSecretKey = keyExchange.computeSharedSecret(devSessionPubKey, appSessionPriKey, dhParam.dhParamP, new byte[]{dhParam.dhParamG});

                if (sessionSecretKey == null) {
                    XLog.d(getName(), "weird,happened in [genSessionKey] params for generating key should not be null,maybe start open session in a wrong way");
                } else {
                    XLog.d(getName(), "generate session key success");
                }
            } catch (Exception e) {
                XLog.e(getName(), "generate session key fail:" + e.getMessage());
                sessionSecretKey = null;
            }
        }

        // Cleared after every attempt, whether it succeeded or not, so the next hashCode uses the
        // new or cleared secret.
        hashCache = 0;
    }

    @Override
    public int hashCode() {
        // A hash that is really 0, such as Arrays.hashCode(null), is computed again on every call.
        // The value is the same; only the cache is lost.
        if (hashCache == 0) {
            hashCache = Arrays.hashCode(sessionSecretKey);
        }

        return hashCache;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!CommonUtil.isClassEquals(getClass(), o))
            return false;

        AbsSession that = (AbsSession) o;

        // Two sessions without a secret compare equal, because Arrays.equals treats two nulls as
        // equal.
        return Arrays.equals(sessionSecretKey, that.sessionSecretKey);
    }

    @Override
    public String toString() {
        return JsonBuilder.newJsonBuilder()
                .putBytesToHex("devSessionPubKey", devSessionPubKey)
                .putBytesToHex("appSessionPriKey", appSessionPriKey)
                .putBytesToHex("appSessionPubKey", appSessionPubKey)
                .put("sessionId", sessionId)
                .putBytesToHex("sessionKey", sessionSecretKey)
                .putBytesToHex("DHParam-P", getDHParamP())
                .put("DHParam-G", getDHParamG())
                .toString();
    }

    /**
     * Used as the log tag for this session's messages.
     */
    protected abstract String getName();
}
