/*
 * Encrypts and decrypts short strings with AES in CBC mode with PKCS5 padding. The 16-byte key is
 * built from a device identifier, and every call uses the same fixed IV. encrypt returns raw
 * ciphertext bytes. The two decrypt overloads accept either those bytes or their Base64 text, and
 * they must be given the same identifier to rebuild the same key. The hex helpers convert between
 * byte arrays and strings of two characters per byte.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESWifi {
    /**
     * Because of the padding, the output length is a multiple of 16: a password of 0–15 bytes
     * gives 16 bytes, and one of exactly 16 bytes gives 32.
     */
    public static byte[] encrypt(String deviceId, String password) throws Exception {
        SecretKeySpec key = getKey(deviceId);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec("b70ec56326b24f39".getBytes()));
        return cipher.doFinal(password.getBytes());
    }

    public static String decrypt(String deviceId, byte[] bytes) throws Exception {
        SecretKeySpec key = getKey(deviceId);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec("b70ec56326b24f39".getBytes()));
        byte[] originalByte = cipher.doFinal(bytes);
        return new String(originalByte);
    }

    public static String decrypt(String deviceId, String base64) throws Exception {
        SecretKeySpec key = getKey(deviceId);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec("b70ec56326b24f39".getBytes()));
        byte[] originalByte = cipher.doFinal(Base64.decode(base64, Base64.DEFAULT));
        return new String(originalByte);
    }

    /**
     * Copies the identifier's default-charset bytes into a 16-byte array. Longer identifiers are
     * cut at 16 bytes and shorter ones are padded with zero bytes, so the key length is always 16
     * bytes (AES-128).
     */
    private static SecretKeySpec getKey(String strKey) throws Exception {
        byte[] arrBTmp = strKey.getBytes();
        byte[] arrB = new byte[16];
        for (int i = 0; i < arrBTmp.length && i < arrB.length; ++i) {
            arrB[i] = arrBTmp[i];
        }
        SecretKeySpec skeySpec = new SecretKeySpec(arrB, "AES");
        return skeySpec;
    }

    /**
     * Returns null for null or odd-length input, and a pair that is not hex throws
     * NumberFormatException. Example: "0aff" gives {10, -1}.
     */
    public static byte[] hex2byte(String str) {
        if (str == null) {
            return null;
        }
        int length = str.length();
        if (length % 2 == 1) {
            return null;
        }
        length /= 2;
        byte bytes[] = new byte[length];
        for (int i = 0; i != length; i++) {
            bytes[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String byte2hex(byte[] bytes) { // 1byte-->2字符
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving "ff" rather than
            // the sign-extended "ffffffff".
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                // 1得到一位的进行补0操作
                result += ("0" + temp);
            } else {
                result += (temp);
            }
        }
        return result;
    }

    public static void main(String[] args) throws Exception {
        String strKey = "wlV5nDiUfmIqLVg=";
        byte[] bytes = encrypt(strKey, "testaes");
        Base64.encodeToString(bytes, Base64.DEFAULT);
    }
}
