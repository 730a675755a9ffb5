/*
 * Produces a rule in which only the password is carried: it is AES-encrypted through
 * WifiUtil.encrypt, split into byte pairs, and each pair becomes a 228.<tag>.<hi>.<lo> address.
 * createRule reads the credentials from JSON and calls RAKGen; the ssid is checked for length and
 * not otherwise encoded.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import org.json.JSONException;
import org.json.JSONObject;

public class Rak {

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
				return RAKGen(ssid, password);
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
				return RAKGen(ssid, pass);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wifiJson;
	}

	/**
	 * 发码规则，密码经AES加密后分组发送
	 */
	public static String RAKGen(String ssid, String pwd) {
		// Too-long input throws IllegalArgumentException, which WifiConfigRules.getRule reports as
		// a rule error.
		if (ssid.getBytes().length > 32) {
			throw new IllegalArgumentException("ssid不能大于32位");
		}
		if (pwd.getBytes().length > 64) {
			throw new IllegalArgumentException("pass不能大于64位");
		}

		byte[] pwdReady = new byte[64];
		byte[] pwdEncryption = new byte[64];
		int groupReady;

		byte rawPwdBytes[] = pwd.getBytes();
		// Block count follows the byte length: up to 16 bytes uses one 16-byte block, 17 to 32 two
		// blocks, 33 to 64 four blocks.
		if (pwd.getBytes().length > 32) {
			// 用64位加密
			groupReady = 64;
		} else if (pwd.getBytes().length <= 16) {
			// 用16位加密
			groupReady = 16;
		} else {
			// 用32位加密
			groupReady = 32;
		}

		// 填充rawPwd
		for (int i = 0; i < rawPwdBytes.length; i++) {
			// pwdReady stays zero past the password, which fills out the last cipher block.
			pwdReady[i] = rawPwdBytes[i];
		}

		// If encryption throws, pwdEncryption keeps its zero bytes, since encrypt only prints the
		// error.
		WifiUtil.encrypt(groupReady, pwdReady, pwdEncryption);

		String ip1 = Long.toHexString(WifiUtil.ipToLong("228.4.5.6"));

		String ip2 = ip1 + ":12345,0,20\r\n";
		String ip3 = ip1 + ":12345,0,2\r\n";
		String configBody = "T1=10,T2=10,T3=10,LocalPort=25001,Count=3\r\n"
				+ ip2 + ip1 + ":12345,0,2\r\n";

		configBody += ip2;
		configBody += ip3;

		String crc = "";
		// One line per encrypted byte pair, tagged 1 to groupReady/2; a 6-byte password gives
		// eight lines with tags 1 to 8.
		for (int i = 1; i <= groupReady / 2; i++) {
			crc = WifiUtil.mac2ip(pwdEncryption[(i - 1) * 2 + 0],
					pwdEncryption[(i - 1) * 2 + 1], i);

			String dat = String.format("%s:%d,0,%d\r\n",
					Long.toHexString(WifiUtil.ipToLong(crc)), 12345, 0x96);
			configBody += dat;
		}

		// The closing line repeats the last pair's address with length 0x1E instead of 0x96.
		configBody += String.format("%s:%d,0,%d\r\n",
				Long.toHexString(WifiUtil.ipToLong(crc)), 12345, 0x1E);

		return configBody;
	}

}
