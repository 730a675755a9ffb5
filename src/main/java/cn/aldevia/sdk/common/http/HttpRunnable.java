package cn.aldevia.sdk.common.http;

/**
 * One HTTP call that can run once, synchronously or in the background.
 */
public interface HttpRunnable<T> {

    HttpRunnable<T> setResponseConverter(HttpConvertable<T> converter);

    HttpRequest getRequest();

    HttpResponse<T> execute();

    HttpCallback<T> getCallback();

    boolean isCanceled();

    boolean isExecuted();

    void cancel();

    void enqueue(HttpCallback<T> callback);
}
