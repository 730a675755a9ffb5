/*
 * Holds a token string and an integer expiry value with chained setters. The package-private
 * clear() resets them to null and zero.
 */
package cn.aldevia.sdk.core;

public class UserAuthorize {

    String token;
    int expireTime;

    public String getToken() {
        return token;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public UserAuthorize setToken(String token) {
        this.token = token;
        return this;
    }

    public UserAuthorize setExpireTime(int expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    void clear() {
        token = null;
        expireTime = 0;
    }
}
