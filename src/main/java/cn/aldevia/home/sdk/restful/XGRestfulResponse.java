/*
 * Generic server reply envelope: code, status and msg fields plus a typed data payload.
 */
package cn.aldevia.home.sdk.restful;

public class XGRestfulResponse<T> {

    public int code;
    public int status;
    public String msg;
    public T data;
}
