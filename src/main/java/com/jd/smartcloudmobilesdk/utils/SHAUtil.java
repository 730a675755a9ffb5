/*
 * Hashes a string as UTF-8 with SHA-1, hex-encoded through Hex.lower.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHAUtil {

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes; "" for null.
     */
    public static String sha1(String input) {
        if (input == null) {
            return "";
        }
        try {
            // A 20-byte SHA-1 digest gives 40 hex characters.
            return Hex.lower(MessageDigest.getInstance("SHA-1").digest(input.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is rethrown unchecked and is not
            // expected.
            throw new IllegalStateException(e);
        }
    }
}
