/*
 * Request callback: onResponse receives the body text, and onFailed reports failure.
 */
package com.norbetor.android.data;

/**
 * 网络请求结果回调
 */
public interface OnFMHttpCallback {
    void onResponse(String response);

    void onFailed();
}
