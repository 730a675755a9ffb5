/*
 * Builds a shorter packet rule that sends the Wi-Fi SSID and password as plain bytes to port
 * 28100, using a different address layout from the other rules. The packets are five preamble
 * lines, the SSID and password lengths, the data bytes and a checksum. createRule selects the
 * top-level ssid and pass when version is empty, and the nested wifi object's fields otherwise. It
 * returns an empty string on malformed JSON or a missing wifi object.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import org.json.JSONException;
import org.json.JSONObject;

public class JDConfig {

    public static String createRule(String jsonConfig) {
        try {
            JSONObject config = new JSONObject(jsonConfig);
            String flag = config.optString("version");

            if (flag == null || "".equals(flag)) {
                String ssid = config.optString("ssid");
                String passwd = config.optString("pass");
                return JDGen(ssid, passwd);
            } else {
                JSONObject wifi = config.optJSONObject("wifi");
                if (wifi == null || "".equals(wifi))
                    return "";
                String gateway = wifi.optString("gateway");
                String senderip = wifi.optString("senderip");
                String mask = wifi.optString("mask");
                String ssid = wifi.optString("ssid");
                String bssid = wifi.optString("bssid");
                String passwd = wifi.optString("pass");
                String encryption = wifi.optString("encryption");
                return JDGen(ssid, passwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    // 产生规则的配置代码
    public static String JDGen(String ssid, String pass) {
        // Sequence numbers run 1–5 for the preamble and 6 and 7 for the SSID and password lengths.
        // SSID bytes follow from 8, password bytes come directly after, and the checksum comes
        // last.
        String result = "T1=1,T2=1,T3=1,LocalPort=25000,Count=3" + "\r\n";

        result = result
                + WifiUtil.ipFormat(239, 118, 1, 0) + ":28100,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 118, 2, 0) + ":28100,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 118, 3, 0) + ":28100,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 118, 4, 0) + ":28100,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 118, 5, 0) + ":28100,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 119, 6, ssid.getBytes().length) + ":28100,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 119, 7, pass.getBytes().length) + ":28100,0,1\r\n";

        int i = 0;
        // the checksum also covers both lengths
        int check = ssid.getBytes().length + pass.getBytes().length + 10;
        byte[] sb = ssid.getBytes();
        int idx = 8;
        for (int j = 0; i < sb.length; j++) {
            result = result
                    + WifiUtil.ipFormat(239, 120, idx + j, sb[i]) + ":28100,0,1\r\n";
            check += sb[i];
            i++;
        }
        i = 0;
        sb = pass.getBytes();
        // Password bytes continue the numbering where the SSID stopped, so with a 2-byte SSID they
        // start at 10.
        idx = 8 + ssid.getBytes().length;
        for (int k = 0; i < sb.length; k++) {
            result = result
                    + WifiUtil.ipFormat(239, 121, idx + k, sb[i]) + ":28100,0,1\r\n";
            check += sb[i];
            i++;
        }

        // Example with ssid "ab" and pass "12": check starts at 2+2+10 = 14, and adding 195 and 99
        // gives 308. This line therefore carries 308 & 0xff = 52 at sequence 8+2+2 = 12. Signed
        // bytes above 0x7f do not change the masked value, because the sum stays congruent mod
        // 256.
        result = result
                + WifiUtil.ipFormat(239, 122, 8
                + ssid.getBytes().length + pass.getBytes().length, check & 0xff) + ":28100,0,1\r\n";

        return result;
    }

    public static void main(String[] args) {
    }
}
