/*
 * Hex and string conversions, in which hex output is always upper case. hexToByte throws
 * IOException on odd length and accepts both cases. hexStr2Str and str2HexStr convert text through
 * the platform default charset, not a fixed one.
 */
package com.jd.smartcloudmobilesdk.utils;

import java.io.IOException;

public class HexUtils {

	public static byte[] hexToByte(String hex) throws IOException {
		int m = 0, n = 0;
		int byteLen = hex.length() / 2; // 每两个字符描述一个字节
		byte[] ret = new byte[byteLen];
		if (hex.length() % 2 != 0) {
			throw new IOException("hexadecimal string with odd number of characters");
		}

		for (int i = 0; i < byteLen; i++) {
			// The table lists the digits twice, lower case then upper case, and & 0x0f maps both
			// halves to 0 to 15. For example, 'A' is found at index 26, and 26 & 0x0f gives 10.
			m = "0123456789abcdef0123456789ABCDEF".indexOf(hex.charAt(2 * i));
			if (m == -1)
				throw new IOException("hexadecimal string contains non hex character");
			n = "0123456789abcdef0123456789ABCDEF".indexOf(hex.charAt(2 * i + 1));
			ret[i] = (byte) ((m & 0x0f) << 4);
			ret[i] += (byte) (n & 0x0f);
		}
		return ret;
	}

	/**
	 * bytes to hex
	 */
	public static String byte2hex(byte[] b) {
		String tmp = "";
		String hex = "";
		if (b == null)
			return "";
		for (int n = 0; n < b.length; n++) {
			// Masking with 0XFF avoids the sign-extended "ffffff.." text of negative bytes, and
			// one-digit results get a leading "0".
			tmp = Integer.toHexString(b[n] & 0XFF);

			if (tmp.length() == 1)
				hex = hex + "0" + tmp;
			else
				hex = hex + tmp;
		}
		return hex.toUpperCase();
	}

	public static String hexStr2Str(String hexStr) {
		String str = "0123456789ABCDEF";
		char[] hexs = hexStr.toCharArray();
		byte[] bytes = new byte[hexStr.length() / 2];
		int n;
		for (int i = 0; i < bytes.length; i++) {
			// Expects upper-case digits, two per byte, and the bytes are decoded with the platform
			// default charset.
			n = str.indexOf(hexs[2 * i]) * 16;
			n += str.indexOf(hexs[2 * i + 1]);
			bytes[i] = (byte) (n & 0xff);
		}
		return new String(bytes);
	}

	// 字符串转换成十六进制字符串
	public static String str2HexStr(String str) {
		char[] chars = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder("");
		byte[] bs = str.getBytes();
		int bit;
		for (int i = 0; i < bs.length; i++) {
			// The high nibble comes first, so a byte 0x4A is written as "4A".
			bit = (bs[i] & 0x0f0) >> 4;
			sb.append(chars[bit]);
			bit = bs[i] & 0x0f;
			sb.append(chars[bit]);
		}
		return sb.toString().trim();
	}
}
