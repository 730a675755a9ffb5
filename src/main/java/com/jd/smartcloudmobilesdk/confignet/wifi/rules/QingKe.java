package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QingKe {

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
				return QKGen(ssid, password);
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
				return QKGen(ssid, pass);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return wifiJson;
	}

	/**
	 *  发码算法
	 * @param ssid
	 * @param pwd
	 * @return 发码规则
	 */
	public static String QKGen(String ssid, String pwd) {
		String configBody = "";
		String ip2 = Long.toHexString(WifiUtil.ipToLong("239.118.0.0"))
				+ ":10000,a,20\r\n";
		String syncHeader = "T1=1,T2=20,T3=50,LocalPort=10000,Count=3\r\n";
		syncHeader += ip2;
		syncHeader += ip2;
		syncHeader += ip2;
		syncHeader += ip2;
		syncHeader += ip2;

		int ssidLenth = ssid.getBytes().length;
		int pwdLength = pwd.getBytes().length;

		// Layout is ssid length, password length, ssid bytes, password bytes; each length is cast
		// to a single byte.
		List<Byte> raw = new ArrayList<Byte>();
		raw.add((byte) (ssid.getBytes().length));
		raw.add((byte) (pwd.getBytes().length));

		byte rawSsid[] = ssid.getBytes();
		for (int i = 0; i < rawSsid.length; i++) {
			raw.add(Byte.valueOf(rawSsid[i]));
		}// 添加ssid

		byte rawPwd[] = pwd.getBytes();
		for (int i = 0; i < pwd.getBytes().length; i++) {
			raw.add(Byte.valueOf(rawPwd[i]));
		}// 添加pwd

		Byte[] rawBs = raw.toArray(new Byte[raw.size()]);

		// 按数据长度的奇偶补齐尾部
		if (rawBs.length % 2 == 0) {
			raw.add(Byte.valueOf(Byte.parseByte("1")));
			raw.add(Byte.valueOf(Byte.parseByte("0")));
			raw.add(Byte.valueOf(Byte.parseByte("0")));
			raw.add(Byte.valueOf(Byte.parseByte("0")));

		} else {
			raw.add(Byte.valueOf(Byte.parseByte("0")));
			raw.add(Byte.valueOf(Byte.parseByte("1")));
			raw.add(Byte.valueOf(Byte.parseByte("0")));
			raw.add(Byte.valueOf(Byte.parseByte("0")));
			raw.add(Byte.valueOf(Byte.parseByte("0")));
		}

		Byte[] ra = raw.toArray(new Byte[raw.size()]);

		// Pair j becomes 239.126.a.b with length j+20. Example: ssid "ab" and password "c" give
		// 2,1,97,98,99 (odd), padded to 10 bytes, so five lines with pairs
		// (2,1),(97,98),(99,0),(1,0),(0,0) and lengths 20 to 24.
		for (int j = 0; j < ra.length / 2; j++) {

			String mac = Long.toHexString(WifiUtil.ipToLong("239.126."
					+ (ra[j * 2 + 0] & 0xFF) + "." + (ra[j * 2 + 1] & 0xFF)));

			configBody += String.format("%s:%d,0,%d\r\n", mac, 10000, j + 20);
		}

		return syncHeader + configBody;

	}

}
