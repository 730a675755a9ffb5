/*
 * Holds one captcha URL, supplied through the constructor but still publicly writable.
 */
package cn.aldevia.home.sdk.module.auth.model.response;

public class CaptchaResponse {

    public String url;

    public CaptchaResponse(String url) {
        this.url = url;
    }
}
