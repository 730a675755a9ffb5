/*
 * A share token with its lifetime as an int of seconds; unlike DeviceSharedTokenRsp it has no
 * separate expireTime string.
 */
package com.aldevia.smartcloud.cloud.response;

public class ShareHouseRsp {

    private String token;
    private int expiredSeconds;

    public ShareHouseRsp() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getExpiredSeconds() {
        return expiredSeconds;
    }

    public void setExpiredSeconds(int expiredSeconds) {
        this.expiredSeconds = expiredSeconds;
    }
}
