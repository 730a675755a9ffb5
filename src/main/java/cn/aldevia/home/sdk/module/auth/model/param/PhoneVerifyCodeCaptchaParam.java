/*
 * Phone number for a captcha request. The repository reads its platform field to choose the
 * adapter.
 */
package cn.aldevia.home.sdk.module.auth.model.param;

public class PhoneVerifyCodeCaptchaParam {
    public String platform;
    public String phoneZone;
    public String phone;

    public PhoneVerifyCodeCaptchaParam(String phone) {
        this.phone = phone;
    }
}
