package cn.aldevia.sdk.common;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * Byte helpers of the SDK protocol code: big-endian conversion, hex text, bit flags and reading
 * or writing fields of a ByteBuffer.
 */
public class ByteUtil {

    public static final byte[] EMPTY_BYTES = new byte[0];

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static int getBytesLength(byte[] bytes) {
        return bytes == null ? 0 : bytes.length;
    }

    public static short getBytesLengthForShort(byte[] bytes) {
        return (short) getBytesLength(bytes);
    }

    /**
     * Upper-case hex text, two digits per byte; null gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(HEX_DIGITS[(b >> 4) & 0x0F]).append(HEX_DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }

    public static String byteToHex(byte b) {
        return bytesToHex(new byte[]{b});
    }

    /**
     * Parses hex text two digits per byte; null or empty text gives an empty array, and text that
     * is not hex throws NumberFormatException.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || hex.isEmpty()) {
            return EMPTY_BYTES;
        }
        if (hex.length() % 2 != 0) {
            throw new NumberFormatException("odd length hex string: " + hex);
        }
        byte[] result = new byte[hex.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /**
     * Like hexToBytes, but gives null for null, empty or malformed text.
     */
    public static byte[] hexToBytesNullDefault(String hex) {
        if (hex == null || hex.isEmpty()) {
            return null;
        }
        try {
            return hexToBytes(hex);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Big-endian unsigned value of the bytes, so {0xFF} gives 255 and four bytes give an int.
     */
    public static int byteToInt(byte[] bytes) {
        int result = 0;
        if (bytes != null) {
            for (byte b : bytes) {
                result = (result << 8) | (b & 0xFF);
            }
        }
        return result;
    }

    /**
     * Big-endian short from the first two bytes.
     */
    public static short byteToShort(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return 0;
        }
        if (bytes.length == 1) {
            return (short) (bytes[0] & 0xFF);
        }
        return (short) (((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF));
    }

    /**
     * Reads the bytes as consecutive big-endian 4-byte ints; a trailing partial int is ignored.
     */
    public static int[] byteToIntArray(byte[] bytes) {
        if (bytes == null) {
            return new int[0];
        }
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int[] result = new int[bytes.length / 4];
        for (int i = 0; i < result.length; i++) {
            result[i] = buffer.getInt();
        }
        return result;
    }

    public static byte[] intToByte(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static byte[] shortToByte(short value) {
        return ByteBuffer.allocate(2).putShort(value).array();
    }

    public static void shortToByte(byte[] dest, int offset, short value) {
        dest[offset] = (byte) (value >> 8);
        dest[offset + 1] = (byte) value;
    }

    public static byte intSubLastByte(int value) {
        return (byte) value;
    }

    public static short intSubLastShort(int value) {
        return (short) value;
    }

    public static int longSubLastInt(long value) {
        return (int) value;
    }

    public static int unshortToInt(short value) {
        return value & 0xFFFF;
    }

    public static long unintToLong(int value) {
        return value & 0xFFFFFFFFL;
    }

    public static boolean getBit(int flag, int index) {
        return ((flag >> index) & 1) == 1;
    }

    public static byte setBit(byte flag, int index, boolean set) {
        return (byte) setBit((int) flag, index, set);
    }

    public static int setBit(int flag, int index, boolean set) {
        return set ? flag | (1 << index) : flag & ~(1 << index);
    }

    public static byte[] sliceByteArray(byte[] bytes, int start, int count) {
        if (bytes == null || count <= 0) {
            return EMPTY_BYTES;
        }
        byte[] result = new byte[count];
        System.arraycopy(bytes, start, result, 0, count);
        return result;
    }

    public static byte[] digestMD5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data == null ? EMPTY_BYTES : data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads every remaining byte.
     */
    public static byte[] getBytes(ByteBuffer buffer) {
        return getBytes(buffer, buffer.remaining());
    }

    /**
     * Reads length bytes; a length of zero or below (a signed length field over its range) gives
     * an empty array, and too few remaining bytes throw BufferUnderflowException.
     */
    public static byte[] getBytes(ByteBuffer buffer, int length) {
        if (length <= 0) {
            return EMPTY_BYTES;
        }
        byte[] result = new byte[length];
        buffer.get(result);
        return result;
    }

    public static void putBytes(ByteBuffer buffer, byte[] bytes) {
        if (bytes != null) {
            buffer.put(bytes);
        }
    }

    public static byte getByteIfBufferExist(ByteBuffer buffer) {
        return buffer.remaining() >= 1 ? buffer.get() : 0;
    }

    /**
     * Peeks at the next byte without consuming it; 0 when the buffer is used up.
     */
    public static byte getByteWithResetIfBufferExist(ByteBuffer buffer) {
        return buffer.remaining() >= 1 ? buffer.get(buffer.position()) : 0;
    }

    public static short getShortIfBufferExist(ByteBuffer buffer) {
        return buffer.remaining() >= 2 ? buffer.getShort() : 0;
    }

    /**
     * Reads up to count ints, stopping early when the buffer has no whole int left.
     */
    public static List<Integer> getIntListIfBufferExist(ByteBuffer buffer, int count) {
        List<Integer> result = new ArrayList<>();
        for (int i = 0; i < count && buffer.remaining() >= 4; i++) {
            result.add(buffer.getInt());
        }
        return result;
    }

    public static int[] getIntArrayIfBufferExist(ByteBuffer buffer, int count) {
        List<Integer> list = getIntListIfBufferExist(buffer, count);
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    public static void putIntList(ByteBuffer buffer, List<Integer> values) {
        if (values != null) {
            for (Integer value : values) {
                buffer.putInt(value == null ? 0 : value);
            }
        }
    }

    public static void putIntArray(ByteBuffer buffer, int[] values) {
        if (values != null) {
            for (int value : values) {
                buffer.putInt(value);
            }
        }
    }
}
