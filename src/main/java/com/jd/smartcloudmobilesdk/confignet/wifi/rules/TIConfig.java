/*
 * Builds a rule of "<hex address>:28100,0,1" lines in which each address carries a kind, an index
 * and one byte. createRule calls TIGen for messages without "version", which always throws, and
 * TIGenV1 for versioned messages with a "wifi" object. TIGenV1 emits fixed preamble entries, both
 * lengths, the ssid and password bytes under a running index, and a one-byte checksum, formatting
 * each address with WifiUtil.ipFormat.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import org.json.JSONException;
import org.json.JSONObject;

public class TIConfig {

	public static void main(String[] args) {

	}

	public static String createRule(String configureInfo) {
		String wifiJson = "";
		try {
			JSONObject jsonObj = new JSONObject(configureInfo);
			String ver = jsonObj.optString("version");
			if (ver == null || "".equals(ver)) {
				String ssid = jsonObj.optString("ssid");
				String password = jsonObj.optString("pass");
				// TIGen throws IllegalArgumentException, which the JSONException handler does not
				// catch, so it reaches the caller.
				return TIGen(ssid, password);
			} else {
				JSONObject wifiConfig = jsonObj.optJSONObject("wifi");
				if (wifiConfig == null || "".equals(wifiConfig)) {
					return "";
				}
				String gateway = wifiConfig.optString("gateway");
				String senderip = wifiConfig.optString("senderip");
				String maskip = wifiConfig.optString("mask");
				String ssid = wifiConfig.optString("ssid");
				String bssid = wifiConfig.optString("bssid");
				String pass = wifiConfig.optString("pass");
				String encryption = wifiConfig.optString("encryption");
				return TIGenV1(ssid, pass);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wifiJson;
	}

	/**
	 * @param ssid
	 *            wifi名称
	 * @param password
	 *            wifi密码
	 */
	public static String TIGen(String ssid, String password) {
		throw new IllegalArgumentException("该版本软件不支持,请升级到最新版软件!");
	}

	public static String TIGenV1(String ssid, String password) {
		int checksum = 0;

		String ip1 = WifiUtil.ipFormat(239, 118, 1, 0) + ":28100,0,1\r\n";
		String ip2 = WifiUtil.ipFormat(239, 118, 2, 0) + ":28100,0,1\r\n";
		String ip3 = WifiUtil.ipFormat(239, 118, 3, 0) + ":28100,0,1\r\n";
		String ip4 = WifiUtil.ipFormat(239, 118, 4, 0) + ":28100,0,1\r\n";
		String ip5 = WifiUtil.ipFormat(239, 118, 5, 0) + ":28100,0,1\r\n";
		// The second octet changes by kind: 118 preamble, 119 lengths, 120 ssid bytes, 121
		// password bytes, 122 checksum.
		String ip6 = WifiUtil.ipFormat(239, 119, 6, ssid.getBytes().length)
				+ ":28100,0,1\r\n";
		String ip7 = WifiUtil.ipFormat(239, 119, 7, password.getBytes().length)
				+ ":28100,0,1\r\n";

		String configBody = "T1=1,T2=1,T3=1,LocalPort=25000,Count=3\r\n" + ip1;
		configBody += ip2;
		configBody += ip3;
		configBody += ip4;
		configBody += ip5;
		configBody += ip6;
		configBody += ip7;

		// Index of the next entry; 1 to 7 are already used above.
		int idx = 8;

		// The checksum starts from both lengths plus 10 and adds each byte as a signed value;
		// ipFormat moves negative bytes into 0..255.
		checksum = ssid.getBytes().length + password.getBytes().length + 10 + 0;

		for (byte asc : ssid.getBytes()) {
			// send ssid
			String ip8 = WifiUtil.ipFormat(239, 120, idx++, asc)
					+ ":28100,0,1\r\n";
			configBody += ip8;

			checksum += asc;
		}

		for (byte asc : password.getBytes()) {
			// send pwd
			String ip9 = WifiUtil.ipFormat(239, 121, idx++, asc)
					+ ":28100,0,1\r\n";
			configBody += ip9;

			checksum += asc;
		}
		// Example: ssid "ab" and password "c" put the ssid at indexes 8 and 9 and the password at
		// 10; the checksum 2+1+10+97+98+99 = 307 is masked to 51 and sent as 239.122.11.51.
		String ip10 = WifiUtil.ipFormat(239, 122, idx++, checksum
				&0xFF ) + ":28100,0,1\r\n";
		configBody += ip10;

		return configBody;
	}

}
