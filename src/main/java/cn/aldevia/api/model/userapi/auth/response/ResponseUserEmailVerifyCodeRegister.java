/*
 * Carries the email address returned when registering with a verify code.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserEmailVerifyCodeRegister {
    public String email;
}
