/*
 * Generic response wrapper holding a status code, a message and a typed payload.
 */
package cn.aldevia.smarthome_v2_android.api.response;

public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;
}
