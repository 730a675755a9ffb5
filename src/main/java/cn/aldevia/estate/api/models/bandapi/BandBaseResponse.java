/*
 * Generic envelope holding status, state and code integers, a message, and a payload of type T.
 */
package cn.aldevia.estate.api.models.bandapi;

public class BandBaseResponse<T> {
    public int status;
    public int state;
    public int code;
    public String msg;
    public T data;
}
