/*
 * Partial IAuthProcessor that refreshes tokens through IUserApi on a Retrofit instance supplied by
 * subclasses. It asks for a refresh only on four fixed server error codes, lets every request keep
 * a caller-set token, and does nothing when a refresh fails.
 */
package cn.aldevia.api.interceptors;

import android.text.TextUtils;

import cn.aldevia.api.apis.IUserApi;
import cn.aldevia.api.base.IAuthProcessor;
import cn.aldevia.api.base.Restful;
import cn.aldevia.api.model.userapi.auth.request.RequestUserRefreshToken;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserTokenRefresh;

import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;

public abstract class XLinkAuthProcessor implements IAuthProcessor {

    protected abstract Retrofit getRetrofit();

    @Override
    public IAuthProcessor.TokenHolder doRefreshToken(String refreshToken) {
        // Without a refresh token or a Retrofit instance it returns a new TokenHolder whose fields
        // are not filled in here.
        if (TextUtils.isEmpty(refreshToken) || getRetrofit() == null) {
            return new IAuthProcessor.TokenHolder();
        }
        RequestUserRefreshToken tokenRefresh = new RequestUserRefreshToken();
        tokenRefresh.refreshToken = refreshToken;
        try {
            IUserApi userAPI = getRetrofit().create(IUserApi.class);
            // The request body is the Gson JSON of RequestUserRefreshToken. The call runs
            // synchronously on the calling thread, which is inside the interceptor's lock when
            // reached from there.
            Response<String> response =
                    userAPI.postUserTokenRefresh(Restful.getInstance().getDefaultGson().toJson(tokenRefresh)).execute();
            if (response.isSuccessful()) {
                ResponseUserTokenRefresh tokenRefreshResponse =
                        Restful.getInstance().getDefaultGson().fromJson(response.body(), ResponseUserTokenRefresh.class);
                IAuthProcessor.TokenHolder tokenHolder = new IAuthProcessor.TokenHolder();
                tokenHolder.accessToken = tokenRefreshResponse.accessToken;
                tokenHolder.refreshToken = tokenRefreshResponse.refreshToken;
                return tokenHolder;
            }
        } catch (IOException e) {
        }
        // A non-success HTTP status or an IOException ends here with the same unfilled TokenHolder
        // as the early return.
        return new IAuthProcessor.TokenHolder();
    }

    @Override
    public boolean shouldHandleRefreshToken(String path, int errorCode) {
        // server error codes that call for a token refresh
        return errorCode == 4031002 ||
                errorCode == 4031003 ||
                errorCode == 4031021 ||
                errorCode == 4031022;
    }

    @Override
    public boolean allowUsingCustomToken(String path) {
        return true;
    }

    @Override
    public void onTokenRefreshFail() {

    }
}
