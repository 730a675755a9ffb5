/*
 * Holds a shared token with two expiry fields, a string expireTime and an int expiredSeconds.
 */
package com.aldevia.smartcloud.cloud.response;

public class DeviceSharedTokenRsp {

    private String token;
    private String expireTime;
    /**
     * Independent of expireTime: nothing here derives one from the other, so the two agree only if
     * whoever fills the bean sets both to match.
     */
    private int expiredSeconds;

    public DeviceSharedTokenRsp() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getExpiredSeconds() {
        return expiredSeconds;
    }

    public void setExpiredSeconds(int expiredSeconds) {
        this.expiredSeconds = expiredSeconds;
    }
}
