/*
 * Record of one action on a device, holding the device name, the action, the result text and a
 * success flag; the text is either set from a response code or derived from the flag.
 */
package cn.aldevia.base.model;

import android.text.TextUtils;

public class ActionLog {
    private String deviceName;
    private String action;
    private String result;
    private boolean isSuccess;

    public ActionLog() {

    }

    public ActionLog(String deviceName, String action, String result, boolean isSuccess) {
        this.deviceName = deviceName;
        this.action = action;
        this.result = result;
        this.isSuccess = isSuccess;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getResult() {
        // A null or empty result is replaced by the success or failure text chosen by isSuccess
        // and cached in the field, so a later setSuccess no longer changes it.
        if (TextUtils.isEmpty(result)) {
            result = isSuccess ? "成功" : "失败";
        }
        return result;
    }

    public void setResult(int code) {
        switch (code) {
            case 0:
                // Code 0 clears the text so getResult falls back to the flag, as in setResult(0)
                // then setSuccess(false) giving the failure text; unlisted codes such as 999 give
                // the unknown-error text.
                result = "";
                break;
            case 200:
                result = "成功";
                break;
            case 400:
                result = "参数错误";
                break;
            case 403:
                result = "签名错误";
                break;
            case 203:
                result = "设备未响应";
                break;
            case 202:
                result = "设备离线";
                break;
            case 503:
                result = "系统出错";
                break;
            case 408:
                result = "订阅出错";
                break;
            default:
                result = "未知错误";
                break;
        }
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
