/*
 * Static helpers that convert between bytes, hex text and unsigned or signed integers, slice and
 * compare byte arrays, and write log lines. The argument order differs by width: convertUint16 and
 * convertSint16 take the high byte first, while convertUint32 takes the lowest byte first. Hex
 * text is decoded by convertCharToByte, which convertStringToByteArray calls for each character
 * pair. Bytes are printed by convertByteToString, which the array and UUID formatters build on.
 * The class keeps no mutable state, and file_path is fixed when the class loads.
 */
package com.mt.sdk.tools;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 工具方法：字节、十六进制字符串与整数之间的转换，以及日志输出等公用代码。
 */
public class MTTools {

	/**
	 * Root of external storage, resolved once at class load and used as the folder for the file
	 * that writeStr appends to.
	 */
	private final static String file_path = Environment
			.getExternalStorageDirectory().getAbsolutePath();

	/**
	 * 将一个字节转为 一个字符串， 里面并不包含表示“16进制的标示”
	 */
	public static String convertByteToString(byte byteNum) {

		String t = null;
		// Negative bytes are shifted by 256 to their unsigned value, so -1 becomes 255 and prints
		// as FF. Values 0 to 15 get a leading zero, so every result is two hex digits.
		if (byteNum < 0) {
			int particle = 256;
			t = Integer.toString(particle + byteNum, 16);
		} else if (byteNum <= 0xF) {
			t = "0" + Integer.toString(byteNum, 16);
		} else {
			t = Integer.toString(byteNum, 16);
		}

		return t.toUpperCase();
	}

	/**
	 * 将 byte 数组转为以空格分隔的十六进制字符串
	 */
	public static String convertBytearrayToString(byte[] b) {
		if (b == null)
			return null;
		String r = "";
		for (int i = 0; i < b.length; i++) {
			// Every byte, including the last, is followed by a space, so {0x0A, -1} gives "0A FF
			// ". An empty array gives an empty string.
			r += MTTools.convertByteToString(b[i]) + ' ';
		}
		return r;
	}

	/**
	 * These two give the low and high byte of a 16-bit value: for 0x1234 this gives 0x34, and
	 * converHiUint16 gives 0x12. Bits above 15 are dropped.
	 */
	public static byte converLoUint16(int value) {
		return (byte) ((value & 0xFF) >> 0);
	}

	public static byte converHiUint16(int value) {
		return (byte) ((value & 0xFF00) >> 8);
	}

	/**
	 * 将 两个 十六进制字符转为 一个字节
	 */
	public static byte convertCharToByte(char b1, char b2) {
		// If either character is outside 0-9, a-f or A-F, the method returns 0, which can't be
		// told apart from the valid pair "00".
		if (((b1 >= '0' && b1 <= '9') || (b1 >= 'a' && b1 <= 'f') || (b1 >= 'A' && b1 <= 'F')) &&
				((b2 >= '0' && b2 <= '9') || (b2 >= 'a' && b2 <= 'f') || (b2 >= 'A' && b2 <= 'F'))) {
			int t1, t2;

			if (b1 <= '9' && b1 >= '0') {
				t1 = b1 - '0';
			} else {
				t1 = Character.toUpperCase(b1) - 'A' + 10;
			}

			if (b2 <= '9' && b2 >= '0') {
				t2 = b2 - '0';
			} else {
				t2 = Character.toUpperCase(b2) - 'A' + 10;
			}

			byte cc = 0;
			// The first digit fills the upper nibble and the second the lower one, so 'F','3'
			// gives 240 | 3 = 0xF3, which is -13 as a signed byte.
			cc |= (byte) (t1 * 16 & 0xFF);
			cc |= (byte) (t2 & 0xFF);
			return cc;
		}

		return 0;
	}

	public static byte convertIntToByte(int b) {
		// Keeps only the low 8 bits, so 300 (0x12C) becomes 0x2C = 44.
		return (byte) (b & 0xFF);
	}

	/**
	 * 直接就将 2 个 byte 给转为 int
	 */
	public static int convertUint16(byte h, byte l) {
		int value = 0;
		// Masking with 0xFF stops sign extension, so (byte)0xFF adds 255 rather than -1. After the
		// shift, h ends up in bits 8-15.
		value |= (h & 0xFF);
		value <<= 8;
		value |= (l & 0xFF);
		return value;
	}

	public static int convertSint16(byte h, byte l) {
		int value = MTTools.convertUint16(h, l);
		// Reinterprets the value as two's complement, so bytes 0xFF,0xFE give 65534, which becomes
		// -2.
		if (value >= 32768)
			value -= 65536;
		return value;
	}

	/**
	 * 将 4 个 byte 转为 int，b1 为最低字节，b4 为最高字节
	 */
	public static int convertUint32(byte b1, byte b2, byte b3, byte b4) {
		int value = 0;
		// b4 ends up in bits 24-31, so a b4 of 0x80 or higher gives a negative int.
		value |= (b4 & 0xFF);
		value <<= 8;
		value |= (b3 & 0xFF);
		value <<= 8;
		value |= (b2 & 0xFF);
		value <<= 8;
		value |= (b1 & 0xFF);
		return value;
	}

	/**
	 * 将uint 8的byte 数据转为 int
	 */
	public static int convertUint8(byte byteData) {
		int t = 0;
		// The result is in the range 0-255, so (byte)0xFF gives 255.
		t |= (byteData & 0xFF);
		return t;
	}

	/**
	 * 将十六进制字符串转为 byte 数组，非十六进制字符会被跳过
	 */
	public static byte[] convertStringToByteArray(String hexString) {
		if (hexString == null)
			return null;
		// Upper-casing first lets the checks below test only A-F.
		String str = hexString.toUpperCase();
		ByteArrayOutputStream bout = new ByteArrayOutputStream();

		int i = 0;
		while (i < str.length()) {
			char ch = str.charAt(i);
			if ((ch <= '9' && ch >= '0') || (ch <= 'F' && ch >= 'A')) {

				// 顺序读取 两个字符 。 如果 下一个字符不是十六进制字符或不存在，则按 '0' 处理
				char n = '0';
				if ((i + 1) < str.length()) {
					n = str.charAt(i + 1);
					if (!((n <= '9' && n >= '0') || (n <= 'F' && n >= 'A'))) {
						n = '0';
					}
				}
				// This skips two characters even when the second was replaced by '0', so a non-hex
				// second character is consumed. For example, "A-1B3" gives 0xA0, 0x1B, 0x30.
				i += 2;
				bout.write(MTTools.convertCharToByte(ch, n));
			} else {
				i += 1;
			}
		}

		return bout.toByteArray();
	}

	/**
	 * 判断 两者的值是否相等
	 */
	public static boolean bytesEquals(byte a[], byte b[]) {

		// Unlike Arrays.equals, two null arrays compare as not equal here.
		if (a == null || b == null) {
			return false;
		}

		return Arrays.equals(a, b);
	}

	/**
	 * 输出log
	 */
	public static void logout(String value) {
		System.out.println(value);
	}

	/**
	 * 将 byte 转为 String 类型的 UUID，方便读取到的时候显示
	 */
	public static String converUUIDByteToString(byte data[]) {
		// Bytes are grouped 4-2-2-2-6, giving the 8-4-4-4-12 upper-case hex form with hyphens. Any
		// length other than exactly 16 bytes yields null.
		if (data == null || data.length != 16)
			return null;
		String uuid = "";
		for (int i = 0; i < 4; i++) {
			uuid += convertByteToString(data[i]);
		}
		uuid += '-';
		for (int i = 4; i < 6; i++) {
			uuid += convertByteToString(data[i]);
		}
		uuid += '-';
		for (int i = 6; i < 8; i++) {
			uuid += convertByteToString(data[i]);
		}
		uuid += '-';
		for (int i = 8; i < 10; i++) {
			uuid += convertByteToString(data[i]);
		}
		uuid += '-';
		for (int i = 10; i < 16; i++) {
			uuid += convertByteToString(data[i]);
		}

		return uuid;
	}

	/**
	 * 重新给定一个 length 的 byte
	 */
	public static byte[] subBytes(byte[] b, int position, int length) {
		if (b == null)
			return null;
		// An end past the array returns null. A negative position or length is passed on to
		// System.arraycopy, which throws.
		if (position + length > b.length)
			return null;
		byte[] cc = new byte[length];
		System.arraycopy(b, position, cc, 0, length);
		return cc;
	}

	/**
	 * 将一个大的byte，分割为多个
	 */
	public static List<byte[]> cutLongDatasToShort(byte[] b, int lengthPerCut) {

		List<byte[]> list = new ArrayList<byte[]>();
		// A lengthPerCut of 0 throws ArithmeticException here, and a null b throws
		// NullPointerException. For example, 10 bytes cut by 4 give two full chunks of 4, and the
		// remainder step below adds one chunk of 2.
		for (int i = 0; i < b.length / lengthPerCut; i++) {
			byte[] cc = new byte[lengthPerCut];
			for (int j = 0; j < lengthPerCut; j++) {
				cc[j] = b[i * lengthPerCut + j];
			}
			list.add(cc);
		}

		// 最后的那一组数据
		if (b.length % lengthPerCut != 0) {
			int t = b.length / lengthPerCut;
			byte[] cc = new byte[b.length % lengthPerCut];
			for (int i = 0; i < (b.length % lengthPerCut); i++) {
				cc[i] = b[t * lengthPerCut + i];
			}
			list.add(cc);
		}

		return list;
	}

	/**
	 * 对 System.arraycopy 的封装
	 */
	public static void arraycopy(Object src, int srcPos, Object dest,
							 int destPos, int length) {
		System.arraycopy(src, srcPos, dest, destPos, length);
	}


	/*
	 * 有用字符串，截取到第一个 spaceChar（如 0x00）之前的字节
	 *
	 */
	public static byte[] getUsefulByteArray(byte[] rawData, int beginPostion,
											int endPosition, byte spaceChar) {
		// Both positions must lie inside the array and in order; endPosition is inclusive.
		if (rawData == null || rawData.length - 1 < endPosition
				|| rawData.length - 1 < beginPostion
				|| beginPostion > endPosition) {
			return null;
		}

		int x = beginPostion;
		// x stops at the first spaceChar, or at endPosition + 1 if there is none, so the copy is
		// rawData[beginPostion..x-1]. For example, {0x41,0x42,0x00,0x43} from 0 to 3 with
		// spaceChar 0 gives {0x41,0x42}, and a spaceChar at beginPostion gives an empty array.
		for (; x <= endPosition; x++) {
			if (rawData[x] == spaceChar) {
				break;
			}
		}

		byte[] name = new byte[x - beginPostion];
		arraycopy(rawData, beginPostion, name, 0, x - beginPostion);

		return name;
	}

	/**
	 * Appends one line to MTBeacon.txt under file_path, prefixed with the current time in the
	 * pattern below. The file is reopened in append mode on each call, and write errors are
	 * printed, not rethrown.
	 */
	private static void writeStr(String txt) {
		//创建需要写的文档
		File saveAdd = new File(file_path, "MTBeacon.txt");

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy年MM月dd日    HH:mm:ss  ");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String str = simpleDateFormat.format(curDate);
		try {
			//true表示在文档的后面添加
			FileOutputStream fos = null;


			fos = new FileOutputStream(saveAdd, true);

			OutputStreamWriter osw = new OutputStreamWriter(fos);

			//开始写入
			osw.write(str + "    "
					+ txt + "\r\n");

			// 将缓存的数据更新到文件中
			osw.flush();
			osw.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
