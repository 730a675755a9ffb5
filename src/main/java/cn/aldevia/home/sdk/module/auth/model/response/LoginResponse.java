/*
 * Mutable holder for a login result: user id, tokens, authorize value, expiry and platform.
 */
package cn.aldevia.home.sdk.module.auth.model.response;

public class LoginResponse {

    public String userId;
    public String accessToken;
    public String authorize;
    public String refreshToken;
    public int expireIn;
    public String platform;
}
