/*
 * Extends HttpException, so handlers that catch HttpException also receive cancellations.
 */
package cn.aldevia.sdk.common.http;

/**
 * The error of a request that was cancelled before it finished.
 */
public class HttpCancelException extends HttpException {

    public HttpCancelException(String message) {
        super(message);
    }
}
