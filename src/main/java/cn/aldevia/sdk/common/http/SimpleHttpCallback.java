package cn.aldevia.sdk.common.http;

/**
 * {@link HttpCallback} reduced to the result, or the HTTP code and error; override what is needed.
 */
public abstract class SimpleHttpCallback<T> implements HttpCallback<T> {

    @Override
    public void onSuccess(HttpRunnable<T> runnable, HttpResponse<T> response) {
        if (response.getError() != null) {
            onError(response.getCode(), response.getError());
        } else {
            onSuccess(response.getBody());
        }
    }

    @Override
    public void onError(HttpRunnable<T> runnable, HttpResponse<T> response, Throwable throwable) {
        onError(response != null ? response.getCode() : -1, throwable);
    }

    @Override
    public void onCancel(HttpRunnable<T> runnable, HttpRequest request) {
        onCancel(runnable);
    }

    public void onSuccess(T result) {
    }

    public void onError(int code, Throwable error) {
    }

    public void onCancel(HttpRunnable<T> runnable) {
    }
}
