/*
 * Single-method callback delivering one result value of type T.
 */
package cn.aldevia.base.interfaces;

public interface OnResultCallback<T> {
    void onResult(T result);
}
