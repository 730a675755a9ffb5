/*
 * One key-value pair of strings, set in the constructor and stored without checks; the setters can
 * replace either part.
 */
package com.aldevia.smartcloud.cloud.request;

public class UserAuthInfoReq {

    private String key;
    private String value;

    public UserAuthInfoReq(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
