/*
 * Encodes bytes to Base64 and returns the text as ASCII bytes, choosing java.util.Base64's
 * standard or URL-safe encoder from the flags and dropping padding when asked; all other flag bits
 * are ignored.
 */
package cn.aldevia.restful;

import java.nio.charset.StandardCharsets;

/**
 * Base64 编码，flags 的 NO_PADDING(1)、URL_SAFE(8) 取值与 android.util.Base64 相同；输出不换行
 */
public class Base64 {
    private static final int NO_PADDING = 1;
    private static final int URL_SAFE = 8;

    private Base64() {
    }

    public static byte[] encode(byte[] input, int flags) {
        // Example: the bytes FB FF give "+/8=" with flags 0, "-_8=" with URL_SAFE, and "-_8" with
        // URL_SAFE | NO_PADDING.
        java.util.Base64.Encoder encoder = (flags & URL_SAFE) != 0 ? java.util.Base64.getUrlEncoder() : java.util.Base64.getEncoder();
        if ((flags & NO_PADDING) != 0) {
            encoder = encoder.withoutPadding();
        }
        return encoder.encodeToString(input).getBytes(StandardCharsets.US_ASCII);
    }
}
