/*
 * Receives either a success value or a failure code and message.
 */
package cn.aldevia.base.interfaces;

public interface OnResponseCallback<T> {
    void onSuccess(T result);

    void onFailed(int code, String msg);
}
