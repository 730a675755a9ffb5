/*
 * Implements Encryptor by turning the session key into an AES key with an MD5 digest and passing
 * the bytes through AesCipher. Without a key, the bytes come back unchanged. When gateway debug is
 * enabled in the core config, each call logs the input, the output and the key as hex.
 */
package cn.aldevia.sdk.core.java.encrypt;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.XLinkCoreSDK;

import java.security.GeneralSecurityException;

public class DefaultEncryptor implements Encryptor {
    private static final String TAG = "Encryptor";
    @Override
    public byte[] decrypt(byte[] src, byte[] sessionKey) throws GeneralSecurityException {
        if (!ByteUtil.isEmpty(sessionKey)) {
            // The 16-byte MD5 digest is a valid AES key for any input key length. Both directions
            // derive the same digest from the same session key, so decrypt undoes encrypt.
            byte[] digestMD5 = ByteUtil.digestMD5(sessionKey);
            byte[] decrypt = AesCipher.decrypt(src, digestMD5);
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableGatewayDebug()) {
                XLog.d(TAG,null, ByteUtil.bytesToHex(src)," decrypt as ", ByteUtil.bytesToHex(decrypt)  + " with encryptKey = " ,ByteUtil.bytesToHex(sessionKey));
            }
            return decrypt;
        }

        return src;
    }

    @Override
    public byte[] encrypt(byte[] data, byte[] sessionKey) throws GeneralSecurityException {
        // A null key returns the plaintext as it is, with no error. The caller gets unencrypted
        // bytes back.
        if (sessionKey != null) {
            byte[] digestMD5 = ByteUtil.digestMD5(sessionKey);
            byte[] encrypt = AesCipher.encrypt(data, digestMD5);
            if (XLinkCoreSDK.getInstance().getXLinkCoreConfig().isEnableGatewayDebug()) {
                XLog.d(TAG,null, ByteUtil.bytesToHex(data)," encrypt as ", ByteUtil.bytesToHex(encrypt)  + " with encryptKey = " ,ByteUtil.bytesToHex(sessionKey));
            }
            return encrypt;
        }

        return data;
    }
}
