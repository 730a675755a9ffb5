/*
 * Holds a single id string, set in the constructor and replaceable through its setter.
 */
package com.aldevia.smartcloud.cloud.request;

public class MarkUserNoticeMsgRsp {

    private String id;

    public MarkUserNoticeMsgRsp(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
