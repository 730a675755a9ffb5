/*
 * Holds an access token, refresh token, token type and expire_in value, with a public no-argument
 * constructor and snake_case accessors. The strings are null until set.
 */
package com.jd.smartcloudmobilesdk.activate;

import java.io.Serializable;

public class AuthModel implements Serializable {

    private String access_token;
    private String refresh_token;
    private String token_type;
    /**
     * A long that reads 0 until set; no unit is fixed in this class.
     */
    private long expire_in;

    public AuthModel() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(long expire_in) {
        this.expire_in = expire_in;
    }
}
