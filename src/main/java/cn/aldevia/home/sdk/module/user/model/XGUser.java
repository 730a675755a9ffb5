/*
 * Carries the session from a successful login: user ID, platform, both tokens with their shared
 * timeout, and authorize value.
 */
package cn.aldevia.home.sdk.module.user.model;

public class XGUser {
    /**
     * 当次登录成功后，服务器返回的用户ID
     */
    public String userId;
    /**
     * 平台号
     */
    public String platform;
    public String accessToken;
    /**
     * accessToken及refreshToken的超时时间
     */
    public int expireIn;
    public String refreshToken;
    /**
     * 服务器返回的authorize
     */
    public String authorize;
}
