/*
 * A generic envelope for a store-service answer, holding status, service code, message and a
 * payload of type T, with plain accessors and no checks.
 */
package com.aldevia.smartcloud.cloud;

/**
 * Envelope of a store-service answer: {"status":200,"code":0,"msg":"","data":...}; status is the HTTP-like
 * state of the call and code the service's own error code, 0 on success.
 */
public class XLinkCloudResult<T> {

    private int status;
    private int code;
    private String msg;
    /**
     * Typed by the caller; nothing here checks code before data is read.
     */
    private T data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
