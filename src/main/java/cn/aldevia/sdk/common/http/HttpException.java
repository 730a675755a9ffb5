/*
 * In JavaHttpRunnable, the cause form also wraps failures in URL building, connecting and body
 * conversion, including exceptions thrown by the converter and by Gson.
 */
package cn.aldevia.sdk.common.http;

/**
 * An HTTP failure: either the error body of a non-2xx response as the message, or the I/O
 * failure as the cause.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
