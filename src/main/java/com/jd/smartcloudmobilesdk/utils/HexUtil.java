/*
 * Converts between byte arrays and upper-case hex text, two characters per byte.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.text.TextUtils;

public class HexUtil {

	/**
	 * bytes转换成hex
	 */
	public static String bytesToHex(byte[] b) {
		StringBuilder sb = new StringBuilder();
		if(b!=null && b.length>0){
			for (byte aB : b) {
				// Masking with 0xFF turns a negative byte into 0 to 255, and single digits are
				// padded, so the bytes {-1, 10} give "FF0A".
				String temp = Integer.toHexString(0xFF & aB);
				if (temp.length() < 2) {
					sb.append(0);
				}
				sb.append(temp.toUpperCase());
			}
		}
		return sb.toString();
	}

	/**
	 * hex转换成bytes
	 */
	public static byte[] hexToBytes(String hexString) {
		if (TextUtils.isEmpty(hexString)) {
			return null;
		}
		// An odd trailing character is ignored, and only upper-case digits are found in the lookup
		// table, so "1F" gives the single byte 0x1F.
		int length = hexString.length() / 2;
		byte[] bytes = new byte[length];
		char[] hexChars = hexString.toCharArray();
		for (int i = 0; i < length; i++) {
			int hex0 = toByte(hexChars[2 * i]);
			int hex1 = toByte(hexChars[2 * i + 1]);
			hex0 = hex0 << 4;
			bytes[i] = (byte) (hex0 | hex1);
		}
		return bytes;
	}

	private static byte toByte(char c) {
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

}
