/*
 * Carries the verifycode string returned after a phone code check.
 */
package cn.aldevia.api.model.userapi.auth.response;

public class ResponseUserVerifyPhoneVerifyCode {
    public String verifycode;
}
