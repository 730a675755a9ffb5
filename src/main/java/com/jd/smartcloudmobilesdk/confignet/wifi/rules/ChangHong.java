/*
 * Builds the same packet rule layout as BoTong but carries the Wi-Fi password as plain bytes
 * instead of AES ciphertext. createRule takes ssid and pass from the top level of the JSON when
 * version is empty, or from the nested wifi object otherwise. It hands them to CHGen, which
 * appends the header, five preamble lines, the length fields, the SSID bytes, the password bytes
 * and a checksum line, all on port 38000.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangHong {

    public static String createRule(String jsonConfig) {

        try {
            JSONObject config = new JSONObject(jsonConfig);
            String flag = config.optString("version");
            // Malformed JSON is logged and yields an empty string. In the versioned form, a
            // missing wifi object also yields an empty string.
            if (flag == null || "".equals(flag)) {
                String ssid = config.optString("ssid");
                String passwd = config.optString("pass");
                return CHGen(ssid, passwd);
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
                return CHGen(ssid, passwd);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lengths are byte counts in the default charset, so a non-ASCII SSID character produces more
     * than one data line. Example: ssid "ab" and pass "12" give a length field of 2+5+2+1 = 10,
     * with data lines numbered 11–12 and 13–14.
     */
    public static String CHGen(String ssid, String pass) {
        String result = "T1=1,T2=1,T3=1,LocalPort=25000,Count=3" + "\r\n";
        int jdHeadLength = 5;

        // the checksum also covers the length and header fields
        int check = 0;

        result = result
                + WifiUtil.ipFormat(239, 101, 1, 1) + ":38000,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 101, 2, 1) + ":38000,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 101, 3, 1) + ":38000,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 101, 4, 1) + ":38000,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 101, 5, 1) + ":38000,0,1\r\n";

        result = result
                + WifiUtil.ipFormat(239, 102, 6, ssid.getBytes().length
                + jdHeadLength + pass.getBytes().length + 1) + ":38000,0,1\r\n";

        // Worked check for ssid "ab" and pass "12": check is 10+5 = 15 here, and adding 95+14
        // makes it 124 after the field lines. Adding 195 for "ab" and 99 for "12" gives 418, which
        // is sent as 418 & 0xff = 162 at sequence 15.
        check += ssid.getBytes().length + jdHeadLength + pass.getBytes().length + 1 + jdHeadLength;


        result = result
                + WifiUtil.ipFormat(239, 103, 7, 0x5f) + ":38000,0,1\r\n";


        result = result
                + WifiUtil.ipFormat(239, 111, 8, ssid.getBytes().length) + ":38000,0,1\r\n";


        result = result
                + WifiUtil.ipFormat(239, 112, 9, pass.getBytes().length) + ":38000,0,1\r\n";


        result = result
                + WifiUtil.ipFormat(239, 113, 10, 10) + ":38000,0,1\r\n";

        check += 0x5f + (ssid.getBytes().length + pass.getBytes().length + 10);


        int i = 0;
        byte[] sb = ssid.getBytes();
        int idx = 0x0b;
        for (int j = 0; i < sb.length; j++) {
            result = result
                    + WifiUtil.ipFormat(239, 114, idx + j, sb[i]) + ":38000,0,1\r\n";
            check += sb[i];
            i++;
        }
        i = 0;
        sb = pass.getBytes();
        idx = 0x0b + ssid.getBytes().length;
        for (int k = 0; i < sb.length; k++) {
            result = result
                    + WifiUtil.ipFormat(239, 115, idx + k, sb[i]) + ":38000,0,1\r\n";
            check += sb[i];
            i++;
        }
        // Here i equals the password length, which places the checksum right after the last
        // password byte.
        idx = 0x0b + ssid.getBytes().length + i;
        result = result
                + WifiUtil.ipFormat(239, 126, idx, check & 0xff) + ":38000,0,1\r\n";

        return result;
    }


    public static void main(String[] args) {
    }
}
