/*
 * Request body sending the new email together with the captcha entered for it.
 */
package cn.aldevia.api.model.userapi.user.request;

public class RequestUserSendChangeEmailVerifyCode {

    public String email;
    public String captcha;
}
