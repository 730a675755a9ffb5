/*
 * Response carrying a single url string for the change-email captcha step.
 */
package cn.aldevia.api.model.userapi.user.response;

/**
 * 发送更换邮箱的验证码
 */
public class ResponseUserGetChangeEmailCaptcha {
    public String url;
}
