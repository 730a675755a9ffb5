/*
 * Contract for symmetric encryption of message bytes under a session key; DefaultEncryptor
 * implements it. Cipher failures surface as GeneralSecurityException.
 */
package cn.aldevia.sdk.core.java.encrypt;

import java.security.GeneralSecurityException;

public interface Encryptor {
    /**
     *
     * @param src 密文
     * @param sessionKey 使用的sessionKey
     */
    byte[] decrypt(byte[] src, byte[] sessionKey) throws GeneralSecurityException;

    /**
     *
     * @param data 明文
     * @param sessionKey 使用的sessionKey
     */
    byte[] encrypt(byte[] data, byte[] sessionKey) throws GeneralSecurityException;
}
