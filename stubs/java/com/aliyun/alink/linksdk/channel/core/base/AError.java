// Stand-in for the Aliyun link SDK channel (not served): an error of the cloud channel.
package com.aliyun.alink.linksdk.channel.core.base;

public class AError {
    private int code;
    private String msg;

    public AError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "AError{code=" + code + ", msg=" + msg + "}";
    }
}
