/*
 * Carries the single url field returned for the login SMS captcha.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserGetLoginSmsCaptcha {
    public String url;
}
