/*
 * Carries the single url field returned for the registration captcha.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserRegisterCaptcha {
    public String url;
}
