/*
 * Request body naming the email a captcha is sent to.
 */
package cn.aldevia.api.model.userapi.user.request;

public class RequestUserSendEmailCaptcha {

    public String email;
}
