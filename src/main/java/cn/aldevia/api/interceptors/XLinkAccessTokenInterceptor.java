/*
 * Adds an Access-Token header to each outgoing OkHttp request. When the server answers 403 with an
 * error code that the IAuthProcessor marks for refresh, it gets a newer token and sends the
 * request once more. intercept sets the header, proceeds, then asks checkAndGetNewResponse for a
 * replacement request. That method either reuses a token another call refreshed within the last
 * minute, or calls refreshToken, which goes through the processor's doRefreshToken and stores the
 * results. The lock and the last-refresh timestamp are shared by all requests through one
 * instance, so concurrent 403 responses lead to one refresh rather than one each.
 */
package cn.aldevia.api.interceptors;

import android.text.TextUtils;

import cn.aldevia.api.base.IAuthProcessor;
import cn.aldevia.api.base.Restful;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Access-Token session 请求拦截
 */
public class XLinkAccessTokenInterceptor implements Interceptor {

    private static final String TAG = "AccessTokenInterceptor";
    /**
     * Header name used both to read a token the caller supplied and to write the stored or
     * refreshed one.
     */
    private static final String HEADER_KEY_ACCESS_TOKEN = "Access-Token";
    private final IAuthProcessor mProvider;
    /**
     * Serializes the reuse-or-refresh decision so that concurrent 403 responses do not each start
     * their own refresh.
     */
    private final Lock mAccessTokenLock;
    /**
     * Time in milliseconds of the last successful refresh. It is 0 initially and after a failed
     * refresh, so the one-minute reuse window in checkAndGetNewResponse cannot match until a
     * refresh succeeds.
     */
    private volatile long mLastRefreshTimestamp;

    public XLinkAccessTokenInterceptor(IAuthProcessor authProcessor) {
        mAccessTokenLock = new ReentrantLock();
        mProvider = authProcessor;
    }

    public IAuthProcessor getAuthProcessor() {
        return mProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        String path = originRequest.url().toString();

        Request newRequest;
        //add Access-Token header
        if (getRequestAccessToken(originRequest) != null
                && mProvider.allowUsingCustomToken(path)) {
            // A token the caller set itself is sent unchanged when the processor permits it for
            // this URL.
            newRequest = originRequest;
        } else {
            String accessToken = mProvider.getAccessToken();
            // A missing or empty stored token is sent as an empty value, so the header is always
            // present; header() also replaces any value already set under that name.
            accessToken = accessToken == null || accessToken.length() == 0 ? "" : accessToken;
            newRequest = originRequest
                    .newBuilder()
                    .header(HEADER_KEY_ACCESS_TOKEN, accessToken)
                    .build();
        }

        Response originResponse = chain.proceed(newRequest);
        Response.Builder builder = originResponse.newBuilder();
        Response newResponse = builder.build();

        Request refreshedRequest = checkAndGetNewResponse(newRequest, newResponse);
        if (refreshedRequest != null) {
            // There is at most one retry: a non-null request means the token was replaced, and the
            // first response is closed before the second is sent so its resources are released.
            originResponse.close();
            originResponse = chain.proceed(refreshedRequest);
        }
        return originResponse;
    }

    private Request checkAndGetNewResponse(Request request, Response response) throws IOException {
        int status = response.code();
        // Only 403 responses are examined; any other status returns null, and intercept passes the
        // original response back.
        if (status == 403) {
            cn.aldevia.api.model.common.Error apiError = Restful.getInstance().getErrorFromResponse(response, true);
            String path = request.url().toString();
            if(apiError != null && mProvider.shouldHandleRefreshToken(path, apiError.code)){
                try {
                    mAccessTokenLock.lock();
                    String requestAccessToken = getRequestAccessToken(request);
                    String currentAccessToken = mProvider.getAccessToken();
                    // token was already refreshed by another request shortly before, reuse it
                    if(requestAccessToken != null && !requestAccessToken.equals(currentAccessToken)) {
                        // Reached when this request carried a token that no longer matches the
                        // stored one. Example: the request went out with token A and another
                        // thread stored B 20 s ago; 20000 < 60000, so the request is retried with
                        // B and no refresh runs. At 90 s, or when the stored token is null, it
                        // falls through to a new refresh.
                        long timestamp = System.currentTimeMillis();
                        if(timestamp - mLastRefreshTimestamp < TimeUnit.MINUTES.toMillis(1)) {
                            if (currentAccessToken != null) {
                                return request.newBuilder()
                                        .header(HEADER_KEY_ACCESS_TOKEN, currentAccessToken)
                                        .build();
                            }
                        }
                    }

                    String newAccessToken = refreshToken();
                    if (!TextUtils.isEmpty(newAccessToken)) {
                        // Only a non-empty new token counts as success and restarts the one-minute
                        // window.
                        mLastRefreshTimestamp = System.currentTimeMillis();
                        return request.newBuilder()
                                .header(HEADER_KEY_ACCESS_TOKEN, newAccessToken)
                                .build();
                    } else {
                        // On failure the processor is notified and null is returned after the lock
                        // is released, so the caller receives the original 403 response.
                        getAuthProcessor().onTokenRefreshFail();
                        mLastRefreshTimestamp = 0;
                    }
                } finally {
                    mAccessTokenLock.unlock();
                }
            }
        }
        return null;
    }

    /**
     * Returns null when no refresh token is stored. Otherwise it stores both values from
     * doRefreshToken, only when the access token is non-empty, before returning the access token.
     */
    private String refreshToken() throws IOException {
        // A missing refresh token returns null without any network call, which
        // checkAndGetNewResponse handles as a failed refresh.
        if (!TextUtils.isEmpty(mProvider.getRefreshToken())) {
            String refreshToken = mProvider.getRefreshToken();

            IAuthProcessor.TokenHolder tokenHolder = mProvider.doRefreshToken(refreshToken);
            String accessToken = tokenHolder.accessToken;
            String newRefreshToken = tokenHolder.refreshToken;

            if (!TextUtils.isEmpty(accessToken)) {
                mProvider.setAccessToken(accessToken);
                mProvider.setRefreshToken(newRefreshToken);
            }
            return accessToken;
        }
        return null;
    }

    /**
     * OkHttp's Headers.get returns null when the header is absent; both intercept and
     * checkAndGetNewResponse test for that null.
     */
    private String getRequestAccessToken(Request request) {
        return request.headers().get(HEADER_KEY_ACCESS_TOKEN);
    }

}
