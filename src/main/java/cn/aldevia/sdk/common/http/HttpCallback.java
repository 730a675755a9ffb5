/*
 * In JavaHttpRunnable, onSuccess and onError run on a shared pool thread, while onCancel runs on
 * whichever thread called cancel.
 */
package cn.aldevia.sdk.common.http;

/**
 * Outcome of an enqueued {@link HttpRunnable}.
 */
public interface HttpCallback<T> {

    void onSuccess(HttpRunnable<T> runnable, HttpResponse<T> response);

    void onError(HttpRunnable<T> runnable, HttpResponse<T> response, Throwable throwable);

    void onCancel(HttpRunnable<T> runnable, HttpRequest request);
}
