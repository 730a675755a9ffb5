/*
 * OkHttp interceptor that keeps user requests authorized: intercept puts the stored access token
 * on the request, and when the server answers 403 with one of the token error codes it calls
 * refreshAccessToken and resends the request once with the new token. refreshAccessToken posts the
 * refresh token to the refresh path on the same host, stores the returned tokens in the provider,
 * and holds mRefreshLock so that concurrent failures lead to a single refresh.
 */
package cn.aldevia.restful.interceptor;

import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkRestfulError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 给请求加上 Access-Token；token 失效(403)时用 refresh token 刷新后重发一次，刷新失败时通知重新授权
 */
public class XLinkAccessTokenInterceptor implements Interceptor {
    private static final String HEADER_KEY_ACCESS_TOKEN = "Access-Token";
    private static final String PATH_TOKEN_REFRESH = "/v2/user/token/refresh";
    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private final XLinkAuthProvider mProvider;
    /**
     * Guards refreshAccessToken so that only one thread talks to the refresh endpoint at a time;
     * threads that wait then reuse its result.
     */
    private final Object mRefreshLock = new Object();

    public XLinkAccessTokenInterceptor(XLinkAuthProvider authProvider) {
        mProvider = authProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 请求自带 token 时，只有配置允许才保留原 token
        if (request.header(HEADER_KEY_ACCESS_TOKEN) == null || !XLinkApiConfig.getInstance().isAllowUsingOriginalToken()) {
            // A null stored token goes out as an empty header rather than leaving the header off.
            request = withToken(request, mProvider.getAccessToken());
        }
        Response response = chain.proceed(request);
        if (response.code() != 403) {
            return response;
        }
        // 读出 body 并关闭原响应，之后才能在同一 chain 上发起新请求
        ResponseBody body = response.body();
        MediaType contentType = body == null ? null : body.contentType();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        response.close();
        Response buffered = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();

        XLinkRestfulError.ErrorWrapper.Error error = XLinkRestfulError.parseError(new String(bytes, "UTF-8"));
        // Only the four codes in isTokenError lead to a refresh; a 403 with any other code, or
        // with a body that isn't the error JSON, is returned with its body intact.
        if (error == null || !isTokenError(error.code)) {
            return buffered;
        }
        String accessToken = refreshAccessToken(chain, request);
        if (accessToken == null) {
            return buffered;
        }
        // The resent request's response is returned as it is, even another 403, so one request
        // triggers at most one refresh.
        return chain.proceed(withToken(request, accessToken));
    }

    private static boolean isTokenError(int code) {
        return code == 4031002 || code == 4031003 || code == 4031021 || code == 4031022;
    }

    private static Request withToken(Request request, String accessToken) {
        return request.newBuilder()
                .header(HEADER_KEY_ACCESS_TOKEN, accessToken == null ? "" : accessToken)
                .build();
    }

    /**
     * 返回新的 access token；刷新失败返回 null 并通知 onReauthorization
     */
    private String refreshAccessToken(Chain chain, Request failedRequest) throws IOException {
        synchronized (mRefreshLock) {
            String sentToken = failedRequest.header(HEADER_KEY_ACCESS_TOKEN);
            // Example: threads A and B both sent t1 and got 403; A refreshes to t2 first, so B
            // finds t2 here, differing from t1, and resends with t2 without a second refresh call.
            String currentToken = mProvider.getAccessToken();
            // 其它请求已经刷新过
            if (currentToken != null && !currentToken.isEmpty() && !currentToken.equals(sentToken)) {
                return currentToken;
            }
            String refreshToken = mProvider.getRefreshToken();
            if (refreshToken == null || refreshToken.isEmpty()) {
                mProvider.onReauthorization();
                return null;
            }
            JsonObject refreshBody = new JsonObject();
            refreshBody.addProperty("refresh_token", refreshToken);
            // Keeps the failed request's scheme, host and port, swaps the path for
            // PATH_TOKEN_REFRESH, drops the query, and still sends the rejected token in the
            // header.
            Request refreshRequest = new Request.Builder()
                    .url(failedRequest.url().newBuilder().encodedPath(PATH_TOKEN_REFRESH).query(null).build())
                    .header(HEADER_KEY_ACCESS_TOKEN, sentToken == null ? "" : sentToken)
                    .post(RequestBody.create(JSON, refreshBody.toString()))
                    .build();
            String accessToken = null;
            String newRefreshToken = null;
            boolean rejected = false;
            // chain.proceed hands the refresh call only to the interceptors after this one, so it
            // is neither given a token nor refreshed again here; an IOException from it, or from
            // reading the body, leaves intercept without calling onReauthorization.
            try (Response refreshResponse = chain.proceed(refreshRequest)) {
                ResponseBody body = refreshResponse.body();
                // Example: a 401 sets rejected and leads to onReauthorization, while a 500, or a
                // 2xx without access_token, just returns null.
                rejected = refreshResponse.code() >= 400 && refreshResponse.code() < 500;
                if (refreshResponse.isSuccessful() && body != null) {
                    JsonObject result = JsonParser.parseString(body.string()).getAsJsonObject();
                    accessToken = getString(result, "access_token");
                    newRefreshToken = getString(result, "refresh_token");
                }
            } catch (RuntimeException ignore) {
                // body 不是预期的 JSON，按刷新失败处理
            }
            if (accessToken == null || accessToken.isEmpty()) {
                // 只有服务器拒绝了 refresh token 才需要重新登录
                if (rejected) {
                    mProvider.onReauthorization();
                }
                return null;
            }
            mProvider.setAccessToken(accessToken);
            // Stores the refresh_token field as the response gave it, which is null when the field
            // is absent.
            mProvider.setRefreshToken(newRefreshToken);
            return accessToken;
        }
    }

    private static String getString(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // getAsString also turns a JSON number into its text; an object here throws, and the catch
        // in refreshAccessToken treats that as a failed refresh.
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
