/*
 * Adapts Retrofit's two callbacks into three outcomes: a 2xx body goes to onSuccess, a non-2xx
 * error body that XLinkRestfulError.parseError understands goes to onApiError, and everything
 * else, including transport failures from onFailure, goes to onHttpError.
 */
package cn.aldevia.restful;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit 回调：2xx 交给 onSuccess，带错误 body 的响应交给 onApiError，其余失败交给 onHttpError
 */
public abstract class XLinkCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            // The body can be null, as Retrofit gives for 204 and 205 responses, so onSuccess must
            // accept null.
            onSuccess(response.body());
            return;
        }
        XLinkRestfulError.ErrorWrapper.Error error = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            try {
                // string() reads the whole error body; a read failure is swallowed and the call
                // ends in onHttpError carrying the response's code.
                error = XLinkRestfulError.parseError(errorBody.string());
            } catch (IOException ignore) {
            }
        }
        if (error != null) {
            onApiError(error);
        } else {
            onHttpError(new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onHttpError(t);
    }

    public abstract void onHttpError(Throwable throwable);

    public abstract void onApiError(XLinkRestfulError.ErrorWrapper.Error error);

    public abstract void onSuccess(T t);
}
