/*
 * Turns a JSON message into the rule bytes for one device type. The public getRule reads ssid,
 * pass, bssid and config_type and hands them, with the raw message, to the private overload, which
 * picks a generator by config_type and encodes its text as UTF-8. Failures become
 * IllegalArgumentException in the overload and a logged null in the public method.
 */
package com.jd.smartcloudmobilesdk.confignet.wifi.rules;

import com.jd.smartcloudmobilesdk.utils.JLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wifi配网规则
 */
public class WifiConfigRules {

    private static final String TAG = "WifiConfigRules";

    /**
     * 获取wifi规则
     * @param msg 必须为json格式
     *
     *            字段说明：   ssid  wifi名称
     *                         pass  wifi密码
     *                         bssid wifi的MAC地址
     *                         pro_uuid 产品ID
     *                         config_type 配网类型
     *
     * @return 规则字节数组，失败时为null
     */
    public static byte[] getRule(String msg){
        String ssid = null;
        String bssid = null;
        String pass = null;
        String pro_uuid = null;
        try {
            JSONObject jsonObj = new JSONObject(msg);
            // optString gives an empty string for a missing key, so the generators never receive
            // null credentials from here.
            pro_uuid = jsonObj.optString("pro_uuid");
            ssid = jsonObj.optString("ssid");
            pass = jsonObj.optString("pass");
            bssid = jsonObj.optString("bssid");
            return getRule(jsonObj.optString("config_type") ,ssid, pass, bssid, msg);
        }  catch (JSONException e) {
            JLog.e(TAG,"json格式错误");
        }catch (IllegalArgumentException e){
            JLog.e(TAG,"生成规则错误");
        }  catch (Exception e) {
            JLog.e(TAG,"服务器错误");
        }

        return null;
    }

    private static byte[] getRule(String config_type,String ssid, String pass, String bssid, String configInfo) {
        String rule = null;
        try {
            // The checks run one after another but at most one matches, since the strings differ.
            // Generators called with ssid and pass take them directly; the createRule ones parse
            // configInfo themselves, so its version and wifi fields matter for 1106, 1107, 1109,
            // 1110 and 1105.
            if ("1002".equals(config_type))
                rule = QingKe.QKGen(ssid, pass);
            if ("1101".equals(config_type))
                rule = LingYao.LYGen(ssid, pass);
            if ("1112".equals(config_type)){
                Bestlink bestlink = new Bestlink(ssid, pass);
                rule = bestlink.BLGen(ssid, pass);
            }
            if ("1102".equals(config_type))
                rule = LianXun.LXGen(ssid, pass);
            if ("1103".equals(config_type))
                rule = Rak.RAKGen(ssid, pass);
            if ("1104".equals(config_type))
                rule = ChangHong.CHGen(ssid, pass);
            if ("1106".equals(config_type))
                rule = JDConfig.createRule(configInfo);
            if ("1107".equals(config_type))
                rule = JDConfig.createRule(configInfo);
            if ("1110".equals(config_type))
                rule = TIConfig.createRule(configInfo);
            if ("1109".equals(config_type))
                rule = ChangHongV1.createRule(configInfo);
            if ("1105".equals(config_type))
                rule = BoTong.createRule(configInfo);

            // Only an unmatched type leaves rule null; an empty string from a generator passes on
            // as an empty byte array.
            if (rule == null){
                //没有对应的函数来处理这种规则
                throw new IllegalArgumentException("请更新App后添加此设备");
            }
            return rule.getBytes("utf-8");
        }catch (IllegalArgumentException e){
            throw new IllegalArgumentException(e.getMessage(),e);
        } catch (Exception e) {
            JLog.e(TAG,"处理wifi规则失败");
            throw  new IllegalArgumentException("处理wifi规则失败");
        }
    }
}
