/*
 * Adapts a Retrofit Call to the SDK's HttpRunnable interface. execute runs the call synchronously
 * and enqueue runs it asynchronously. Both turn the Retrofit response into an HttpResponse through
 * handleResponse, and an exception becomes an HttpException on that response instead of being
 * thrown. cancel and the status queries pass through to the wrapped Call.
 */
package cn.aldevia.sdk.v5.base;

import cn.aldevia.sdk.common.http.HttpCallback;
import cn.aldevia.sdk.common.http.HttpConvertable;
import cn.aldevia.sdk.common.http.HttpException;
import cn.aldevia.sdk.common.http.HttpRequest;
import cn.aldevia.sdk.common.http.HttpResponse;
import cn.aldevia.sdk.common.http.HttpRunnable;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;

public class RestHttpRunnable<T> implements HttpRunnable<T> {

    /**
     * Never assigned in this class, so each HttpResponse it builds and each onCancel call receive
     * null.
     */
    private HttpRequest mRequest = null;

    private HttpCallback<T> mCallback;

    Call<T> mCall;

    public RestHttpRunnable(Call<T> call) {
        this.mCall = call;
    }

    /**
     * Copies the status code, then either the body on a successful result or the error body text
     * as an HttpException message. Reading the error body can throw IOException, and with no error
     * body the response keeps only its code.
     */
    private void handleResponse(HttpResponse<T> response, retrofit2.Response<T> baseResponse) throws IOException {
        response.setCode(baseResponse.code());
        if (baseResponse.isSuccessful()) {
            response.setBody(baseResponse.body());
        } else {
            ResponseBody body = baseResponse.errorBody();
            if (body != null) {
                response.setError(new HttpException(body.string()));
            }
        }
    }

    @Deprecated
    @Override
    public HttpRunnable<T> setResponseConverter(HttpConvertable<T> converter) {
        return null;
    }

    @Deprecated
    @Override
    public HttpRequest getRequest() {
        return mRequest;
    }

    @Override
    public HttpResponse<T> execute() {
        HttpResponse<T> response = new HttpResponse<T>(mRequest);
        try {
            // A Retrofit Call runs only once, so a second execute throws. That exception lands in
            // the catch like any network failure, and no status code is copied.
            retrofit2.Response<T> baseResponse = mCall.execute();
            handleResponse(response, baseResponse);
        } catch (Exception e) {
            response.setError(new HttpException(e));
        }
        return response;
    }

    @Override
    public HttpCallback<T> getCallback() {
        return mCallback;
    }

    @Override
    public boolean isCanceled() {
        return mCall != null && mCall.isCanceled();
    }

    @Override
    public boolean isExecuted() {
        return mCall != null && mCall.isExecuted();
    }

    @Override
    public void cancel() {
        // The isCanceled check keeps a repeated cancel from notifying the callback again, and
        // onCancel is reached only after enqueue has stored a callback.
        if (mCall != null && !mCall.isCanceled()) {
            mCall.cancel();
            if (mCallback != null) {
                mCallback.onCancel(this, mRequest);
            }
        }
    }

    @Override
    public void enqueue(HttpCallback<T> callback) {
        // Stored before enqueueing so that cancel and both Retrofit callbacks see it.
        mCallback = callback;
        mCall.enqueue(new retrofit2.Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                if (mCallback != null) {
                    HttpResponse<T> mResponse = new HttpResponse(mRequest);
                    try {
                        handleResponse(mResponse, response);
                    } catch (Exception e) {
                        mResponse.setError(new HttpException(e));
                    }
                    // The branch follows the HTTP status, not whether handleResponse set an error.
                    // A failed status with no error body therefore reaches onError with a null
                    // error.
                    if (response.isSuccessful()) {
                        mCallback.onSuccess(RestHttpRunnable.this, mResponse);
                    } else {
                        mCallback.onError(RestHttpRunnable.this, mResponse, mResponse.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Retrofit reports transport failures here, and the wrapped throwable goes out on
                // a response that has no status code.
                if (mCallback != null) {
                    HttpResponse<T> mResponse = new HttpResponse(mRequest);
                    mResponse.setError(new HttpException(t));
                    mCallback.onError(RestHttpRunnable.this, mResponse, mResponse.getError());
                }
            }
        });
    }

}
