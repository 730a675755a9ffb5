package cn.aldevia.sdk.common.http;

/**
 * Result of one HTTP exchange: status code, converted body or error.
 */
public class HttpResponse<T> {

    private final HttpRequest mRequest;
    private int mCode;
    private T mBody;
    private Throwable mError;

    public HttpResponse(HttpRequest request) {
        mRequest = request;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public T getBody() {
        return mBody;
    }

    public void setBody(T body) {
        mBody = body;
    }

    public Throwable getError() {
        return mError;
    }

    public void setError(Throwable error) {
        mError = error;
    }
}
