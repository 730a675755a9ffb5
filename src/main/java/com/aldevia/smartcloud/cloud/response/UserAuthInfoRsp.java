/*
 * Holds one value string, null until set, with no other state.
 */
package com.aldevia.smartcloud.cloud.response;

public class UserAuthInfoRsp {

    private String value;

    public UserAuthInfoRsp() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
