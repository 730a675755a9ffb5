/*
 * Wraps one token string; the second constructor sets it at once, while the no-arg one leaves it
 * null.
 */
package com.aldevia.smartcloud.cloud.response;

public class SingleTokenBean {

    private String token;

    public SingleTokenBean() {
    }

    public SingleTokenBean(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
