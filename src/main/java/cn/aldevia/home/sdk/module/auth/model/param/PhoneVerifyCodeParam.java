/*
 * Request for an SMS verification code. The constructor leaves captcha, platform and phoneZone
 * null, to be assigned afterwards.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class PhoneVerifyCodeParam {
    public String platform;
    public String phoneZone;
    public String phone;
    public String captcha;

    public PhoneVerifyCodeParam(String phone) {
        this.phone = phone;
    }
}
