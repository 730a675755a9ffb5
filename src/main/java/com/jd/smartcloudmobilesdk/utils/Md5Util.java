/*
 * Hashes a string as UTF-8 with MD5, hex-encoded through Hex.lower.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" for null.
     */
    public static String md5(String input) {
        if (input == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes(StandardCharsets.UTF_8));
            // A 16-byte MD5 digest gives 32 hex characters.
            return Hex.lower(digest);
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen. It is
            // rethrown unchecked rather than returning a wrong digest.
            throw new IllegalStateException(e);
        }
    }
}
