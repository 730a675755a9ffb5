/*
 * Holds the state of one pairing, which is either a pending key-exchange handshake created from a
 * device tag or a finished pairing id and signature. The device-tag path looks the device up in
 * the inner local device manager to size and type the handshake session. setDevSessionKey later
 * feeds the device's public key and session id into that session. Equality and hash use only the
 * signature bytes, and the hash is cached until the signature is replaced.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.CommonUtil;
import cn.aldevia.sdk.common.JsonBuilder;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.encrypt.EncryptManager;
import cn.aldevia.sdk.core.java.encrypt.KeyExchange;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;

import java.util.Arrays;

class PairingData implements PairingReadable {
    private short pairingId;
    private byte[] pairingSignature;
    private PairingHandshakeSession handshakeSession;

    private int hashCodeCache;

    /**
     * If no device is registered under the tag, the object is still returned, but its handshake
     * session stays null.
     */
    static PairingData newFromDeviceTag(String deviceTag) throws Exception {
        return new PairingData(deviceTag);
    }

    static PairingData newFromPairing(short pairingId, byte[] pairingSignature) {
        return new PairingData(pairingId, pairingSignature);
    }

    private PairingData(String deviceTag) throws Exception {
        initHandshakeSession(deviceTag);
    }

    private PairingData(short pairingId, byte[] pairingSignature) {
        setPairingId(pairingId);
        setPairingSignature(pairingSignature);
    }

    /**
     * Creates the session only once. The device's maximum key-exchange parameter length and its DH
     * type, narrowed to a byte, configure it.
     */
    private SessionReadable initHandshakeSession(String deviceTag) throws Exception {
        if (handshakeSession == null) {
            XLinkCoreDevice coreDevice = XLinkInnerLocalDeviceManager.getInstance().get(deviceTag);
            if (coreDevice != null) {
                handshakeSession = new PairingHandshakeSession(
                        coreDevice.getMaxKeyExchangeParamLength(),
                        (byte) coreDevice.getDHType());
            }
        }
        return handshakeSession;
    }

    @Override
    public short getPairingId() {
        return pairingId;
    }

    @Override
    public byte[] getPairingSignature() {
        // Returns the shared empty array in place of null, so callers can read a length without a
        // null check.
        return pairingSignature == null ? ByteUtil.EMPTY_BYTES : pairingSignature;
    }

    @Override
    public SessionReadable getHandshakeSession() {
        return handshakeSession;
    }

    @Override
    public boolean isHandshakeSessionValid() {
        return handshakeSession != null && handshakeSession.isSessionValid();
    }

    @Override
    public boolean isPairingSessionValid() {
        // A pairing counts as valid once a non-empty signature is set; the pairing id plays no
        // part.
        return !ByteUtil.isEmpty(pairingSignature);
    }

    @Override
    public JSONObject getPairingInfoJson(JSONObject result, String pairingIdName, String pairingSignatureName) {
        result.put(pairingIdName, String.valueOf(ByteUtil.unshortToInt(pairingId)));
        result.put(pairingSignatureName, ByteUtil.bytesToHex(pairingSignature));
        return result;
    }

    /**
     * Needs both an existing handshake session and a device registered under devTag, and returns
     * false with nothing changed otherwise. The device's DH type picks the key exchange that takes
     * in the public key, and the session id is stored after it.
     */
    public boolean setDevSessionKey(String devTag, String sessionId, byte[] devSessionPubKey) {
        if (handshakeSession != null) {
            XLinkCoreDevice device = XLinkInnerLocalDeviceManager.getInstance().get(devTag);
            if (device != null) {
                KeyExchange keyExchange = EncryptManager.getInstance().getKeyExchange((byte) device.getDHType());
                handshakeSession.setDevSessionPubKey(keyExchange, devSessionPubKey);
                handshakeSession.setSessionId(sessionId);
                return true;
            }
        }
        return false;
    }

    public PairingHandshakeSession getPairingHandshakeSession() {
        return handshakeSession;
    }

    public void setPairingId(short pairingId) {
        this.pairingId = pairingId;
    }

    public void setPairingSignature(byte[] pairingSignature) {
        this.pairingSignature = pairingSignature;
        // Resetting the cache makes hashCode recompute from the new signature on its next call.
        hashCodeCache = 0;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. A null signature, which Arrays.hashCode maps to 0, is
        // recomputed on every call but always gives the same answer.
        if (hashCodeCache == 0) {
            hashCodeCache = Arrays.hashCode(pairingSignature);
        }
        return hashCodeCache;
    }

    @Override
    public boolean equals(Object obj) {
        // When CommonUtil.isClassEquals accepts obj, equality rests on the signature bytes alone
        // and ignores the id and the session, which keeps it consistent with hashCode.
        if (CommonUtil.isClassEquals(getClass(), obj)) {
            PairingData other = (PairingData) obj;
            return Arrays.equals(pairingSignature, other.pairingSignature);
        }
        return false;
    }

    @Override
    public String toString() {
        return JsonBuilder.newJsonBuilder()
                .put("pairingId", pairingId)
                .putBytesToHex("pairingSignature", pairingSignature)
                .toString();
    }
}
