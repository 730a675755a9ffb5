package cn.aldevia.sdk.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.Arrays;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * String helpers of the SDK: empty checks, null-safe conversion to text and UTF-8 bytes, and gzip.
 */
public class StringUtil {

    private static final Pattern HEX_BYTES = Pattern.compile("^([0-9a-fA-F]{2})+$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isAllNotEmpty(String... strs) {
        if (strs == null) {
            return false;
        }
        for (String str : strs) {
            if (isEmpty(str)) {
                return false;
            }
        }
        return true;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * @param nullEqualsEmpty when true, null and "" count as the same text
     */
    public static boolean equals(String a, String b, boolean nullEqualsEmpty) {
        if (nullEqualsEmpty) {
            return wrapEmptyString(a).equals(wrapEmptyString(b));
        }
        return equals(a, b);
    }

    /**
     * Returns "" for null, else the text itself.
     */
    public static String wrapEmptyString(String str) {
        return str == null ? "" : str;
    }

    public static String wrapEmptyString(int value) {
        return String.valueOf(value);
    }

    public static String wrapEmptyString(long value) {
        return String.valueOf(value);
    }

    public static String wrapEmptyString(short value) {
        return String.valueOf(value);
    }

    public static String wrapEmptyString(byte value) {
        return String.valueOf(value);
    }

    public static String wrapEmptyString(boolean value) {
        return String.valueOf(value);
    }

    /**
     * Byte arrays are shown as hex text; null gives "".
     */
    public static String wrapEmptyString(byte[] value) {
        return value == null ? "" : ByteUtil.bytesToHex(value);
    }

    /**
     * Returns null for null or empty text, so optional JSON fields are left out.
     */
    public static String wrapNullString(String str) {
        return isEmpty(str) ? null : str;
    }

    /**
     * UTF-8 bytes of the text; null gives an empty array.
     */
    public static byte[] getBytes(String str) {
        return str == null ? ByteUtil.EMPTY_BYTES : str.getBytes(StandardCharsets.UTF_8);
    }

    public static String getString(byte[] bytes) throws UnsupportedEncodingException {
        return bytes == null ? null : new String(bytes, "UTF-8");
    }

    /**
     * UTF-8 text of the bytes; null gives "".
     */
    public static String getStringEmptyDefault(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * UTF-8 text of length bytes from offset; a range outside the array is cut to it, and null
     * gives "".
     */
    public static String getStringEmptyDefault(byte[] bytes, int offset, int length) {
        if (bytes == null || offset < 0 || offset >= bytes.length || length <= 0) {
            return "";
        }
        int count = Math.min(length, bytes.length - offset);
        return new String(bytes, offset, count, StandardCharsets.UTF_8);
    }

    public static boolean isHexByteStr(String str) {
        return str != null && HEX_BYTES.matcher(str).matches();
    }

    public static String joinStrings(String separator, String... strs) {
        if (strs == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String str : strs) {
            if (isEmpty(str)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(str);
        }
        return builder.toString();
    }

    public static String beautifulArray(Object[] array) {
        return Arrays.toString(array);
    }

    public static String collectionToString(Collection<?> collection) {
        if (collection == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("[");
        Iterator<?> iterator = collection.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (iterator.hasNext()) {
                builder.append(", ");
            }
        }
        return builder.append(']').toString();
    }

    /**
     * Dotted text of an IPv4 address given in network order, e.g. {192, 168, 1, 2}.
     */
    public static String bytesToIp(byte[] address) {
        if (address == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < address.length; i++) {
            if (i > 0) {
                builder.append('.');
            }
            builder.append(address[i] & 0xFF);
        }
        return builder.toString();
    }

    public static byte[] getByteWithGzip(String str) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(out);
        gzip.write(getBytes(str));
        gzip.close();
        return out.toByteArray();
    }

    public static String getStringWithGzip(byte[] bytes) throws IOException {
        if (bytes == null) {
            return null;
        }
        GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Inflates gzip data carried in a string, one char per byte (ISO-8859-1).
     */
    public static String uncompressWithGzip(String str) throws IOException {
        if (str == null) {
            return null;
        }
        return getStringWithGzip(str.getBytes(StandardCharsets.ISO_8859_1));
    }
}
