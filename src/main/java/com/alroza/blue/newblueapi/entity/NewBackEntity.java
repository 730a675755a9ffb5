/*
 * Holds a controller reply's code, type and message as strings with plain accessors. Nothing is
 * parsed or checked, so each field is null until set.
 */
package com.alroza.blue.newblueapi.entity;

/**
 * A reply of a controller: result code, command type and message.
 */
public class NewBackEntity {
    private String code;
    private String type;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
