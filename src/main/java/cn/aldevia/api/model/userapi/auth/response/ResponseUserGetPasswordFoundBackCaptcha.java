/*
 * Carries the single url field returned for the password found-back captcha.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserGetPasswordFoundBackCaptcha {
    public String url;
}
