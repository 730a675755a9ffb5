/*
 * Phone and verification code for SMS login. platform, which the repository uses to pick the
 * adapter, is set after construction.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class SmsLoginParam {
    public String platform;
    public String phoneZone;
    public String phone;
    public String verifyCode;

    public SmsLoginParam(String phone, String verifyCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
}
