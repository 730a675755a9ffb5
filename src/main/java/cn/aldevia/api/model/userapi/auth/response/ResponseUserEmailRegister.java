/*
 * Carries the email address returned by an email registration call.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserEmailRegister {
    public String email;
}
