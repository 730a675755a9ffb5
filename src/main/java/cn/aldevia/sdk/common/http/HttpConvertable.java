/*
 * Called only for 2xx responses; an exception it throws becomes the cause of the response's
 * HttpException.
 */
package cn.aldevia.sdk.common.http;

/**
 * Turns the body text of a successful response into the result object.
 */
public interface HttpConvertable<T> {

    T onResponseConvert(HttpRunnable<T> httpRunnable, HttpResponse<T> httpResponse, String response);
}
