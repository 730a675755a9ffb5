/*
 * Request body naming the email that a change-email captcha is requested for.
 */
package cn.aldevia.api.model.userapi.user.request;

public class RequestUserGetChangeEmailCaptcha {

    public String email;
}
