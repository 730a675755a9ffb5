/*
 * A mutable holder of a user's profile and token details, with a no-argument constructor and one
 * getter and setter per field. It performs no checks or conversions.
 */
package com.aldevia.smartcloud.cloud.request;

public class AuthorizeInfoBean {

    private String uid;
    private String avatar;
    private String userNick;
    /**
     * time and expiresIn are kept as raw longs; this class applies no unit to them and no relation
     * between them.
     */
    private long time;
    private long expiresIn;
    /**
     * The token strings are stored as given and are null until set.
     */
    private String accessToken;
    private String refreshToken;

    public AuthorizeInfoBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
