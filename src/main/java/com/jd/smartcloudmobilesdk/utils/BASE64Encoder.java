/*
 * An instance wrapper that delegates to Base64.encodeBytes, so its output also has no line breaks.
 */
package com.jd.smartcloudmobilesdk.utils;

public class BASE64Encoder {

    public String encode(byte[] bytes) {
        return Base64.encodeBytes(bytes);
    }
}
