/*
 * Receives the outcome of each FMHttpUtils request on its worker thread: onFinish on a 2xx status,
 * onError otherwise.
 */
package com.norbetor.android.data;

import java.net.HttpURLConnection;

/**
 * Answer of an FMHttpUtils request: the body on success, or the status code and error body.
 */
public interface FMCallBackListener {
    void onFinish(HttpURLConnection connection, byte[] response);

    void onError(int code, byte[] response);
}
