/*
 * Wraps the native SoftAP crypto and packet routines in one shared instance, where each wrapper
 * logs any Throwable through JLog and returns null, or 0 for packCRCWrapper. By their parameters
 * the calls chain together: uEccMakeKeyWrapper fills key info, secretKeyWrapper combines the app's
 * secret key with the device public key, and sessionKeyWrapper mixes that secret with random bytes
 * such as random32Wrapper's. The AES and packCRCZoom wrappers then encrypt and frame data. A null
 * from any step has to be checked before it is passed to the next, since the wrappers forward
 * arguments unchanged.
 */
package com.jd.smart.jdlink;

import com.jd.smart.jdlink.model.EccKeyInfo;
import com.jd.smartcloudmobilesdk.utils.JLog;

public class JDLinkSoftAp {

    private static class JDLinkSoftApHolder {
        private static final JDLinkSoftAp SINGLE = new JDLinkSoftAp();
    }

    private JDLinkSoftAp() {
    }

    /**
     * 唯一单例
     */
    public static JDLinkSoftAp getInstance() {
        return JDLinkSoftApHolder.SINGLE;
    }

    /**
     * 加密
     *
     * @param key       密钥
     * @param plaintext 原文
     * @return 密文，失败返回null
     */
    public byte[] aesEncodeWrapper(byte[] key, byte[] plaintext) {
        try {
            return aesEncode(key, plaintext);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 解密
     *
     * @param key        密钥
     * @param ciphertext 密文
     * @return 原文，失败返回null
     */
    public byte[] aesDecodeWrapper(byte[] key, byte[] ciphertext) {
        try {
            return aesDecode(key, ciphertext);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 密钥对生成
     */
    public EccKeyInfo uEccMakeKeyWrapper(EccKeyInfo eccKeyInfo) {
        try {
            return uEccMakeKey(eccKeyInfo);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 密钥交换
     */
    public byte[] secretKeyWrapper(byte[] app_seckey, byte[] dev_pubkey) {
        try {
            return secretKey(app_seckey, dev_pubkey);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 会话通信密钥生成
     */
    public byte[] sessionKeyWrapper(byte[] secret, byte[] rand) {
        try {
            return sessionKey(secret, rand);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 随机32个字节
     */
    public byte[] random32Wrapper() {
        // The wrapper does not check that the returned array actually holds 32 bytes.
        try {
            return random32();
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 增加CRC校验，封装数据发包
     */
    public byte[] packCRCZoomINWrapper(byte[] plaintext) {
        try {
            return packCRCZoomIN(plaintext);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 解封装数据、去掉CRC校验、收包
     */
    public byte[] packCRCZoomOUTWrapper(byte[] ciphertext) {
        try {
            return packCRCZoomOUT(ciphertext);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return null;
    }

    /**
     * 计算数据的CRC校验结果
     *
     * @param data   数据
     * @param length 数据长度
     * @return 返回这段数据的校验结果,short，失败返回0
     */
    public short packCRCWrapper(byte[] data, int length) {
        try {
            return packCRC(data, length);
        } catch (Throwable e) {
            JLog.e(e);
        }
        return 0;
    }


    public native byte[] aesEncode(byte[] key, byte[] plaintext);

    public native byte[] aesDecode(byte[] key, byte[] ciphertext);

    public native EccKeyInfo uEccMakeKey(EccKeyInfo eccKeyInfo);

    public native byte[] secretKey(byte[] app_seckey, byte[] dev_pubkey);

    public native byte[] sessionKey(byte[] secret, byte[] rand);

    public native byte[] random32();

    public native byte[] packCRCZoomIN(byte[] plaintext);

    public native byte[] packCRCZoomOUT(byte[] ciphertext);

    public native short packCRC(byte[] plaintext, int length);

}
