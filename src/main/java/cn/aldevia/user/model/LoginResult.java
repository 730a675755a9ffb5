/*
 * Carries the outcome of a login: user id, tokens, expiry, authorize string, account and resource.
 * Setters return the same object so fields can be filled in one chain. Fields never set stay 0 or
 * null.
 */
package cn.aldevia.user.model;

public class LoginResult {
    private int userId;
    private String accessToken;
    private String refreshToken;
    /**
     * 0 unless set; loginWithUserAuthorized never sets it.
     */
    private int expireIn;
    private String authorize;
    private String account;
    private String resource;

    public LoginResult() {
    }

    /**
     * Leaves account and resource null; only the chained setters fill those.
     */
    public LoginResult(int userId, String accessToken, String refreshToken, int expireIn, String authorize) {
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expireIn = expireIn;
        this.authorize = authorize;
    }

    /**
     * Each setter returns this, so for example new LoginResult().setAccessToken(a).setUserId(7)
     * yields one object with both fields set.
     */
    public LoginResult setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public LoginResult setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    public LoginResult setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
        return this;
    }

    public LoginResult setExpireIn(int expireIn) {
        this.expireIn = expireIn;
        return this;
    }

    public LoginResult setAuthorize(String authorize) {
        this.authorize = authorize;
        return this;
    }

    public LoginResult setAccount(String account) {
        this.account = account;
        return this;
    }

    public LoginResult setResource(String resource) {
        this.resource = resource;
        return this;
    }

    public int getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getExpireIn() {
        return expireIn;
    }

    public String getAuthorize() {
        return authorize;
    }

    public String getAccount() {
        return account;
    }

    public String getResource() {
        return resource;
    }
}
