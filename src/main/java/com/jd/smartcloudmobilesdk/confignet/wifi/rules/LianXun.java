/*
 * Turns Wi-Fi credentials into a text rule: a settings line followed by "<hex
 * address>:28100,a,<length>" lines. createRule takes ssid and password from a JSON string, either
 * at top level or under "wifi" when "version" is set, and hands them to LXGen. LXGen lays out both
 * lengths and the raw bytes, then calls Sm_getSendLen once per entry; each call builds six lengths
 * through Sm_get11nLen. All of them share the static sequenceId, so LXGen resets it first and the
 * calls must run in this order.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import org.json.JSONException;
import org.json.JSONObject;

public class LianXun {

	/**
	 * Running counter whose low two bits go into every generated length; each Sm_getSendLen call
	 * advances it by six.
	 */
	static private int sequenceId = 0;

	public static String createRule(String configureInfo) {
		String wifiJson = "";
		try {
			JSONObject jsonObj = new JSONObject(configureInfo);
			String ver = jsonObj.optString("version");
			// optString returns an empty string for a missing key, so a message without "version"
			// takes the flat ssid/pass layout.
			if (ver == null || "".equals(ver)) {
				String ssid = jsonObj.optString("ssid");
				String password = jsonObj.optString("pass");
				return LXGen(ssid, password);
			} else {
				JSONObject wifiConfig = jsonObj.optJSONObject("wifi");
				if (wifiConfig == null || "".equals(wifiConfig)) {
					// A versioned message without a "wifi" object yields an empty rule rather than
					// an error.
					return "";
				}
				String gateway = wifiConfig.optString("gateway");
				String senderip = wifiConfig.optString("senderip");
				String maskip = wifiConfig.optString("mask");
				String ssid = wifiConfig.optString("ssid");
				String bssid = wifiConfig.optString("bssid");
				String pass = wifiConfig.optString("pass");
				String encryption = wifiConfig.optString("encryption");
				return LXGen(ssid, pass);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wifiJson;
	}

	public static void main(String[] args) {

	}

	/**
	 * 主要发码算法
	 * @param ssid wifi名称
	 * @param pwd wifi密码
	 */
	public static String LXGen(String ssid, String pwd) {

		// The limits count characters, not bytes, and rejected input returns an empty string
		// instead of throwing.
		if (ssid == null || pwd == null) {
			return "";
		} else if (ssid.length() > 32) {
			return "";
		} else if (pwd.length() > 64) {
			return "";
		}
		// Reset so every rule starts from sequence 0 whatever earlier calls left behind.
		sequenceId = 0;
		String sendLenRule = "";
		sendLenRule += "T1=10,T2=5,T3=20,LocalPort=10000,Count=3\r\n";
		// Five (0,0) entries come before the data.
		for (int i = 0; i < 5; i++) {
			sendLenRule += Sm_getSendLen(0, 0);
		}

		byte[] sourceData = new byte[256];
		Integer checkSum = 0;
		// Example: ssid "ab" and password "c" give sourceData 2,1,97,98,99 with index ending at 5,
		// sent as entries 1 to 5.
		sourceData[0] = (byte) ssid.getBytes().length;
		sourceData[1] = (byte) pwd.getBytes().length;
		int index = 2;
		for (byte asc : ssid.getBytes()) {
			sourceData[index++] = asc;
		}

		for (byte asc : pwd.getBytes()) {
			sourceData[index++] = asc;
		}
		{
			for (int i = 0; i < index; i++) {
				checkSum += unsignedByteToInt(sourceData[i]);
				sendLenRule += Sm_getSendLen(i + 1, unsignedByteToInt(sourceData[i]));
			}
			// For that example the checksum is 2+1+97+98+99 = 297 = 0x129, so entry 254 carries 1
			// and entry 255 carries 0x29 = 41.
			sendLenRule += Sm_getSendLen(254, ((checkSum.intValue() >> 8) & 0xFF));
			sendLenRule += Sm_getSendLen(255, checkSum.intValue() & 0xFF);
		}
		return  sendLenRule;
	}

	public static int unsignedByteToInt(byte b) {
		return (int) b & 0xFF;
	}

	/**
	 * Same parsing as WifiUtil.ipToLong.
	 */
	public static long ipToLong(String ip) {
		long[] bits = new long[4];
		int position1 = ip.indexOf(".");
		int position2 = ip.indexOf(".", position1 + 1);
		int position3 = ip.indexOf(".", position2 + 1);
		bits[0] = Long.parseLong(ip.substring(0, position1));
		bits[1] = Long.parseLong(ip.substring(position1 + 1, position2));
		bits[2] = Long.parseLong(ip.substring(position2 + 1, position3));
		bits[3] = Long.parseLong(ip.substring(position3 + 1));
		return (bits[0] << 24) + (bits[1] << 16) + (bits[2] << 8) + bits[3];
	}

	/**
	 * Packs one nibble of data into a length: base | (low two bits of sequenceId shifted left 4) |
	 * nibble. Example: base 320, sequenceId 1, data 0x4A, isHigh 1 gives 320|16|4 = 340.
	 */
	public static int Sm_get11nLen(int baseLenOffset, int sequenceId, int data, int isHigh) {
		int low = (data & 0xFF) & 0x0f;
		int high = ((data & 0xFF) >> 4) & 0x0f;
		int randseq = 0x30 & (sequenceId << 4);
		int lenSeqData = 0;
		lenSeqData = baseLenOffset | randseq;

		if (isHigh == 1) {
			lenSeqData = lenSeqData | high;
		} else {
			lenSeqData = lenSeqData | low;
		}
		return lenSeqData;
	}

	public static String Sm_getSendLen(int idx, int dat) {
		int WG_SEQ_LEN[] = new int[6];
		// 第五、六帧携带索引与数据的异或值
		int xorData = idx ^ dat;
		// Six lengths: the high and low nibble of idx, of dat and of idx^dat, each with the next
		// sequence value.
		WG_SEQ_LEN[0] = Sm_get11nLen(320, sequenceId, idx, 1);
		WG_SEQ_LEN[1] = Sm_get11nLen(320, ++sequenceId, idx, 0);
		WG_SEQ_LEN[2] = Sm_get11nLen(384, ++sequenceId, dat, 1);
		WG_SEQ_LEN[3] = Sm_get11nLen(384, ++sequenceId, dat, 0);
		WG_SEQ_LEN[4] = Sm_get11nLen(448, ++sequenceId, xorData, 1);
		WG_SEQ_LEN[5] = Sm_get11nLen(448, ++sequenceId, xorData, 0);
		++sequenceId;

		String ipHex = Long.toHexString(ipToLong("239.118." + (idx & 0xff) + "." + (dat & 0xff)));
		String ipStr = "";
		for (int i = 0; i < 6; i++) {
			ipStr += ipHex + ":28100,a," + WG_SEQ_LEN[i] + "\r\n";
		}

		return ipStr;
	}
}
