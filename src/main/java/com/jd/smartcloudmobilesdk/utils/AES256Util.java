/*
 * Generates AES keys and encrypts or decrypts with AES in CBC mode and PKCS5 padding, always using
 * the same fixed IV. A key from getKey, or any 16, 24 or 32 byte key, is passed to encryptData,
 * and aesDecrypt with the same key undoes it. Every method prints its exception and returns null
 * instead of throwing, so callers must check for null.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Util {

    /**
     * Both directions build their IV from this constant's bytes, and AES/CBC needs exactly 16 IV
     * bytes, so the string must encode to 16 bytes or cipher.init fails and the method returns
     * null.
     */
    private static final String ivParameter = "b70ec56326b24f39";

    /**
     * 生成AES256KEY
     */
    public static byte[] getKey() {
        //创建AES的Key生产者
        try {
            // Returns null if the AES key generator is not available on the device.
            KeyGenerator kgen = KeyGenerator.getInstance("AES");
            //256位的key生产者，使用安全随机数初始化
            kgen.init(256, new SecureRandom());
            //返回基本编码格式的密钥，如果此密钥不支持编码，则返回null
            return kgen.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES算法加密数据
     *
     * @param encryptKey AES算法要求密钥长度为128位、192位或256位
     * @param content 待加密的字符串
     */
    public static byte[] encryptData(byte[] encryptKey, String content) {
        try {
            // A key that is not 16, 24 or 32 bytes long makes cipher.init throw, which ends in a
            // null return.
            SecretKeySpec skeySpec = new SecretKeySpec(encryptKey, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            //"算法/模式/补码方式"

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // PKCS5 padding always adds at least one byte and rounds up to a 16-byte block, so 5
            // UTF-8 bytes give 16 bytes of cipher text and 16 bytes give 32.
            byte[] contentByte = content.getBytes("UTF-8");
            return cipher.doFinal(contentByte);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密数据
     *
     * @param key
     *            密钥 AES算法要求密钥长度为128位、192位或256位
     * @param content
     *            数据
     */
    public static byte[] aesDecrypt(byte[] key, byte[] content) {
        try {
            // Returns the plain bytes, not a String, so decode them as UTF-8 to reverse
            // encryptData. A wrong key or changed data usually fails the padding check and returns
            // null.
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivParameter.getBytes());
            //使用CBC模式，需要一个向量iv，可增加加密算法的强度
            //"算法/模式/补码方式"
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            // 解密
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
