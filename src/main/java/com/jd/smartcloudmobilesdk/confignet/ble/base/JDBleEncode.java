/*
 * Tracks the negotiated security level and passes BLE payloads through the JDSmartConfig singleton
 * for encoding and decoding.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import com.jd.smartcloudmobilesdk.adapter.JDSmartConfig;

public class JDBleEncode {
    /**
     * 加密算法 0-明文传输，1-PSK，2-ECDH
     */
    private static final int SECURITY_LEVEL_PLAINTEXT = 0;
    private static final int SECURITY_LEVEL_PSK = 1;
    private static final int SECURITY_LEVEL_ECDH = 2;

    private int securityLevel = 0;

    public boolean isECDHSecurityLevel() {
        return securityLevel == SECURITY_LEVEL_ECDH;
    }

    /**
     * 获取安全等级
     *
     */
    public int getKeyType() {
        return securityLevel <= 0 ? SECURITY_LEVEL_PLAINTEXT : securityLevel;
    }

    /**
     * 设置安全等级
     * @param mSecurity 安全模式 0-明文，1-PSK，2-ECDH
     */
    public void setSecurityLevel(int mSecurity) {
        // Negative values are stored as 0; any positive value, including ones above 2, is kept
        // unchanged.
        securityLevel = mSecurity <= 0 ? SECURITY_LEVEL_PLAINTEXT : mSecurity;
    }

    /**
     * 根据算法加密
     *
     * @param data 需加密的数据
     * @return 加密后的数据
     */
    public static byte[] encode(byte[] data) {
        // Static, so the securityLevel field has no effect here; a null array is returned as null
        // without calling the singleton, and decode behaves the same way.
        return data != null ? JDSmartConfig.getInstance().encodeForJdJoylink2Ble(data) : data;
    }

    /**
     * 根据算法解密
     *
     * @param data 需解密的数据
     * @return 解密后的数据
     */
    public static byte[] decode(byte[] data) {
        return data != null ? JDSmartConfig.getInstance().decodeForJdJoylink2Ble(data) : data;
    }
}
