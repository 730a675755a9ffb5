/*
 * Response envelope with status, code, message and payload; success means status equals 200.
 */
package cn.aldevia.api.model;

/**
 * 带状态的 response 返回基类
 *
 */

public class BaseStatusResponse<T> {
    public int status;

    public int code;

    public String msg;

    public T data;

    public boolean isSuccess() {
        return status == 200;
    }
}
