/*
 * Encrypts and decrypts strings with AES in CBC mode. Both public methods get their Cipher from
 * the same helper, so decryption needs the very seed and iv used for encryption. Text goes in as
 * UTF-8, ciphertext travels as Base64 without line breaks, and every failure yields null instead
 * of an exception.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for strings kept on the device: the key is the SHA-256 of the seed cut to the key length,
 * the IV is the 16-character iv itself or else the MD5 of it; the result is Base64.
 */
public class XAESUtils {

    /**
     * Only 16-byte keys are offered; cipher cuts the 32-byte SHA-256 digest to this length, giving
     * AES-128.
     */
    public enum AesKeyLength {
        KEY_LENGTH_128(16);

        final int bytes;

        AesKeyLength(int bytes) {
            this.bytes = bytes;
        }
    }

    public enum AesMode {
        AEC_CBC_PKCS7PADDING("AES/CBC/PKCS5Padding");

        final String transformation;

        AesMode(String transformation) {
            this.transformation = transformation;
        }
    }

    private XAESUtils() {
    }

    /**
     * Padding rounds up to whole 16-byte blocks: 5 bytes of UTF-8 text become 16 bytes, shown as
     * 24 Base64 characters, and exactly 16 bytes become 32, shown as 44. A null seed or iv ends in
     * the catch and returns null.
     */
    public static String enryptToString(String content, String seed, String iv) {
        if (content == null) {
            return null;
        }
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, seed, iv).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null when the text is not something enryptToString made with the same seed and iv.
     */
    public static String decryptToString(String content, String seed, String iv) {
        if (content == null) {
            return null;
        }
        try {
            // Invalid Base64 and a failed padding check both end in the catch and return null.
            byte[] out = cipher(Cipher.DECRYPT_MODE, seed, iv).doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int opMode, String seed, String iv) throws Exception {
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8)), AesKeyLength.KEY_LENGTH_128.bytes);
        byte[] ivBytes = iv.getBytes(StandardCharsets.UTF_8);
        // The test is on byte length: a 16-character iv with non-ASCII characters is longer than
        // 16 bytes in UTF-8 and gets hashed, and MD5 always yields the 16 bytes CBC needs.
        if (ivBytes.length != 16) {
            ivBytes = MessageDigest.getInstance("MD5").digest(ivBytes);
        }
        Cipher cipher = Cipher.getInstance(AesMode.AEC_CBC_PKCS7PADDING.transformation);
        cipher.init(opMode, new SecretKeySpec(key, "AES"), new IvParameterSpec(ivBytes));
        return cipher;
    }
}
