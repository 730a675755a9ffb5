/*
 * Response carrying a single url string for the change-phone captcha step.
 */
package cn.aldevia.api.model.userapi.user.response;

/**
 * 修改手机
 */
public class ResponseUserGetChangePhoneSmsCaptcha {
    public String url;
}
