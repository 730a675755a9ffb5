/*
 * Encrypts with RSA and PKCS#1 v1.5 padding. The padding takes 11 bytes, so with a 2048-bit
 * (256-byte) key each call can encrypt at most 245 bytes of data.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.security.PublicKey;

import javax.crypto.Cipher;

public class RSA2048Util {

    /**
     * RSA/ECB/PKCS1Padding encryption of data with the given public key.
     */
    public static byte[] encrypt(byte[] data, PublicKey publicKey) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
