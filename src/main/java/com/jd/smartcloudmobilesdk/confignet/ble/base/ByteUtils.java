/*
 * Static byte and hex conversions used by the BLE packet and advertisement code: in-place array
 * reversal, concatenation, hex formatting and parsing, and fixed-width integer encoding in either
 * byte order.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import java.nio.ByteOrder;
import java.util.Locale;

public class ByteUtils {
    private static final String HEXES = "0123456789ABCDEF";

    /**
     * 将字节数组逆序
     * @param bytes 需逆序的字节数组
     * @return  逆序后的字节数组
     */
    public static byte[] invertArray(byte[] bytes) {
        // Reverses the given array in place and returns that same array; a null input returns a
        // new empty array instead.
        if (bytes == null) {
            return new byte[0];
        }
        int len = bytes.length;
        for (int i = 0; i < len / 2; i++) {
            byte tmp = bytes[i];
            bytes[i] = bytes[len - 1 - i];
            bytes[len - 1 - i] = tmp;
        }
        return bytes;
    }

    /**
     * byte类型数组合并
     * @param byte_1    需合并的第一部分字节数组
     * @param byte_2    需合并的第二部分字节数组
     */

    public static byte[] byteMerger(byte[] byte_1, byte[] byte_2) {
        // Returns a new array; if either side is null, the result is empty and the other side is
        // dropped too.
        if (byte_1 == null || byte_2 == null) {
            return new byte[0];
        }
        byte[] byte_3 = new byte[byte_1.length + byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    /**
     * 16进制转ASCII
     * @param hexStr    需转换的16进制字符串，字节之间用空格隔开
     */
    public static String hex2Str(String hexStr) {
        StringBuilder sb = new StringBuilder();
        // Tokens are split on single spaces and each is parsed as base-16, so "41 42" gives "AB";
        // a null string or a non-hex token throws.
        String[] tempStrArray = hexStr.split(" ");
        for(String value : tempStrArray) {
            int hexInteger = Integer.parseInt(value, 16);
            sb.append((char) hexInteger);
        }
        return sb.toString();
    }

    /**
     * Produces uppercase pairs separated by spaces, so {0x0A, (byte)0xFF} gives "0A FF";
     * bytes2HexStr gives the same digits with no spaces.
     */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }

        char[] HEXES = "0123456789ABCDEF".toCharArray();
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int byteValue = bytes[i] & 0xFF;
            hex.append(HEXES[byteValue >> 4]);
            hex.append(HEXES[byteValue &0xF]).append(' ');
        }
        return hex.toString().trim().toUpperCase(Locale.US);
    }

    /**
     * 字节数组转16进制字符串
     * @param bytes  需转换的字节数组
     * @return 返回十六进制的字符串
     */
    public static String bytes2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return bytes2HexStr(bytes, bytes.length);
    }

    /**
     * 字节数组转16进制字符串
     * @param bytes   需转换的字节数组
     * @return 返回十六进制的字符串
     */
    public static String bytes2HexStr(byte[] bytes,int length) {
        // length must not exceed bytes.length; bytes past it are ignored.
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int temp;
        for (int i = 0; i < length; i++) {
            temp = bytes[i];
            temp &= 0x000000FF;
            sb.append(HEXES.charAt((temp & 0xF0) >> 4)).append(HEXES.charAt(temp & 0x0F));
        }
        return sb.toString().trim().toUpperCase(Locale.US);
    }

    public static byte[] intToBytes(int value, ByteOrder byteOrder) {
        return intToBytes(value, 4, byteOrder);
    }

    /**
     * Writes at most 4 value bytes, and any extra positions up to len stay 0. 0x1234 with len 2
     * gives 34 12 little-endian and 12 34 big-endian; len 1 keeps only the lowest byte.
     */
    public static byte[] intToBytes(int value, int len, ByteOrder byteOrder) {
        byte[] b = new byte[len];
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            for (int i = 0; i < 4 && i < len; i++) {
                b[i] = (byte) (value >> (8 * i) & 0xFF);
            }
        } else {
            int out = Math.min(len, 4);
            for (int i = 0; i < out; i++) {
                b[i] = (byte)(value >> (8 * (out - i - 1)) & 0xFF);
            }
        }
        return b;
    }

    public static byte[] longToBytes(long value, ByteOrder byteOrder) {
        // Always 8 bytes; as in intToBytes, any order other than LITTLE_ENDIAN is treated as
        // big-endian.
        byte[] b = new byte[8];
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            for (int i = 0; i < 8; i++) {
                b[i] = (byte) (value >> (8 * i) & 0xFF);
            }
        } else {
            for (int i = 0; i < 8; i++) {
                b[i] = (byte) (value >> (8 * (8 - i - 1)) & 0xFF);
            }
        }
        return b;
    }

    public static int byteToInt(byte b) {
        // Unsigned view of one byte: (byte)0xFF gives 255.
        return b & 0xFF;
    }

    /**
     * Inverse of intToBytes for arrays of up to 4 bytes: {0x34, 0x12} read little-endian gives
     * 0x1234, and null gives 0.
     */
    public static int bytesToInt(byte[] b, ByteOrder byteOrder) {
        if (b == null) {
            return 0;
        }
        int value = 0;
        if (ByteOrder.LITTLE_ENDIAN == byteOrder) {
            for (int i = 0; i < b.length; i++) {
                value += (b[i] & 0xFF) << (8 * i);
            }
        } else {
            int len = b.length;
            for (int i = 0; i < len; i++) {
                value += (b[i] & 0xFF) << (8 * (len - i - 1));
            }
        }
        return value;
    }
}
