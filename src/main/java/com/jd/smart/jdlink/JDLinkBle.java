/*
 * Gives Java access to a native BLE key and payload-coding library through one shared instance.
 * Keys are set with initKeyWrapper and setLocalKeyWrapper, the local public key comes from
 * getPublicKeyWrapper, sharedSecretWrapper takes the peer's public key, and the encode and decode
 * wrappers convert payloads. The Java class has no fields, so anything one call leaves for the
 * next must be held on the native side.
 */
package com.jd.smart.jdlink;

import com.jd.smartcloudmobilesdk.utils.JLog;

public class JDLinkBle {

    private JDLinkBle() {
    }

    private static class InstanceHolder {
        public static final JDLinkBle sInstance = new JDLinkBle();
    }

    public static JDLinkBle getInstance() {
        return InstanceHolder.sInstance;
    }

    /**
     * key and secret reach the native initKey as productId and secretKey, in that order.
     */
    public void initKeyWrapper(String key, String secret) {
        try {
            initKey(key, secret);
        } catch (Throwable e) {
            JLog.e(e);
        }
    }

    public void setLocalKeyWrapper(String key) {
        try {
            setLocalKey(key);
        } catch (Throwable e) {
            JLog.e(e);
        }
    }

    public byte[] getPublicKeyWrapper() {
        try {
            return getPublicKey();
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    public int sharedSecretWrapper(byte[] bytes) {
        try {
            return sharedSecret(bytes);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return 0;
    }

    /**
     * Returns null on failure, so callers must check the result before sending or parsing it.
     */
    public byte[] encodeForJdJoylink2BleWrapper(byte[] data) {
        try {
            return encodeForJdJoylink2Ble(data);
        } catch (Throwable e) {
            JLog.e(e);
            return null;
        }
    }

    public byte[] decodeForJdJoylink2BleWrapper(byte[] data) {
        try {
            return decodeForJdJoylink2Ble(data);
        } catch (Throwable e) {
            JLog.e(e);
            return null;
        }
    }

    public native void initKey(String productId, String secretKey);

    public native void setLocalKey(String localKey);

    public native int sharedSecret(byte[] peerPublic);

    public native byte[] getPublicKey();

    public native byte[] encodeForJdJoylink2Ble(byte[] plain);

    public native byte[] decodeForJdJoylink2Ble(byte[] cipher);
}
