/*
 * Builds a rule for an ssid and password as a settings line plus "<hex address>:8080,<flag>,40"
 * lines, with every value carried in the address. createRule pulls the credentials from JSON, flat
 * or under "wifi" when "version" is set, and LYGen emits an opening marker, a length, one line per
 * byte and a closing marker, turning each dotted address into hex through WifiUtil.ipToLong.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LingYao {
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
				return LYGen(ssid, password);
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
				return LYGen(ssid, pass);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			
		}
		return wifiJson;
	}

	/**
	 * 发码算法
	 * @param ssid wifi名称
	 * @param password wifi密码
	 */
	public static String LYGen(String ssid, String password) {
		// Holds marker 1, the ssid bytes, marker 2, then the password bytes; ssid and password
		// must be non-null or getBytes throws NullPointerException.
		List<Byte> ssidAndPwdByteArr = new ArrayList<Byte>();
		byte ssidFlag = 1,pwdFlag = 2;
		// getBytes uses the platform default charset, which decides the byte counts.
		byte[] ssidArr = ssid.getBytes(),
				pwdArr = password.getBytes();
		//添加ssid标志和ssid到帧的arraylist
		ssidAndPwdByteArr.add(Byte.valueOf(ssidFlag));
		for (int i = 0; i < ssidArr.length; i++){
			ssidAndPwdByteArr.add(ssidArr[i]);
		}
		//添加pwd标志和pwd到帧的arraylist
		ssidAndPwdByteArr.add(Byte.valueOf(pwdFlag));
		for (int i = 0; i < pwdArr.length; i++){
			ssidAndPwdByteArr.add(pwdArr[i]);
		}
		
		
		String countAndSenderIp = Long.toHexString(WifiUtil.ipToLong("229.10.0.1")) + ":8080,a,40\r\n";
		String totalMessage = "T1=1,T2=2,T3=5,LocalPort=8080,Count=3\r\n";
		totalMessage += countAndSenderIp;
		totalMessage += countAndSenderIp;
		totalMessage += countAndSenderIp;
		
		
		//将ssid和pwd转化为byte数组
		Byte[] ssidAndPwdByteArr2 = ssidAndPwdByteArr
				.toArray(new Byte[ssidAndPwdByteArr.size()]);
		String ssidAndPwdLengthSenderIp =  Long.toHexString(WifiUtil.ipToLong("229.1.0."+ ssidAndPwdByteArr2.length)) + ":8080,a,40\r\n";
		
		//发长度帧3次
		totalMessage += ssidAndPwdLengthSenderIp;
		totalMessage += ssidAndPwdLengthSenderIp;
		totalMessage += ssidAndPwdLengthSenderIp;
		//发送每位数据
		
		for (int i = 0; i < ssidAndPwdByteArr2.length; i++) {
			// Byte i goes to 229.1.(i+1).(unsigned byte); in the example the third line is
			// 229.1.3.98. These lines put 0 in the middle field where the others put a.
			totalMessage += String.format("%s:%d,0,%d\r\n", 
					Long.toHexString(WifiUtil.ipToLong(String.format("229.1.%d.%d", (i+1) , ssidAndPwdByteArr2[i] & 0xFF))),8080,40);
		}
		
		String confirm = String.format("%s",Long.toHexString(WifiUtil.ipToLong("229.110.0.1"))) + ":8080,a,40\r\n";
		totalMessage += confirm;
		totalMessage += confirm;
		totalMessage += confirm;
		return totalMessage;
	}



}
