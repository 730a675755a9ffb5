/*
 * Generic callback that delivers either a result or an integer error code with a description.
 */
package cn.aldevia.home.sdk;

public interface XGCallBack<T> {
    void onSuccess(T data);

    void onFailed(int errorCode, String errorDesc);
}
