/*
 * Encoding uses android.util.Base64 with NO_WRAP, and decoding uses the DEFAULT flag.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.nio.charset.StandardCharsets;

/**
 * Standard Base64 without line breaks.
 */
public class Base64 {

    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }

    /**
     * Empty for null or malformed input.
     */
    public static byte[] decode(String s) {
        if (s == null) {
            return new byte[0];
        }
        try {
            // DEFAULT decoding ignores whitespace, so wrapped input still decodes. Malformed input
            // throws IllegalArgumentException, which is caught below.
            return android.util.Base64.decode(s.getBytes(StandardCharsets.US_ASCII), android.util.Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
