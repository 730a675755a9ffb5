/*
 * OkHttp interceptor that attaches one plugin's token: intercept reads the stored token for
 * mPluginType, fetches one through applyToken when none is stored, sends the request, and on a 403
 * whose body parses as an API error, whatever its code, asks for a new token and sends the request
 * once more. applyToken calls the application API synchronously and writes the result back to the
 * provider, so later requests pick it up.
 */
package cn.aldevia.restful.interceptor;

import cn.aldevia.restful.XLinkPluginAuthProvider;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.app.PluginAuthApi;
import cn.aldevia.restful.api.plugin.PluginTypeEnum;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 给插件请求加上该插件的 Access-Token；没有 token 或 token 失效(403)时，用用户身份申请新 token 后重发
 */
public class PluginAccessTokenInterceptor implements Interceptor {
    private static final String HEADER_KEY_ACCESS_TOKEN = "Access-Token";

    private final XLinkPluginAuthProvider mProvider;
    private final PluginTypeEnum mPluginType;

    public PluginAccessTokenInterceptor(XLinkPluginAuthProvider provider, PluginTypeEnum pluginType) {
        mProvider = provider;
        mPluginType = pluginType;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        String token = mProvider.getPluginAccessToken(mPluginType);
        if (token == null || token.isEmpty()) {
            // Runs on the calling thread and blocks it; a null result still lets the request go
            // out, with an empty header.
            token = applyToken();
        }
        Request request = withToken(origin, token);
        Response response = chain.proceed(request);
        if (response.code() != 403) {
            return response;
        }
        ResponseBody body = response.body();
        MediaType contentType = body == null ? null : body.contentType();
        byte[] bytes = body == null ? new byte[0] : body.bytes();
        // The body has been read to its end, so the response is closed and rebuilt around the
        // saved bytes and content type, which keeps it readable for whoever receives it.
        response.close();
        Response buffered = response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();

        XLinkRestfulError.ErrorWrapper.Error error = XLinkRestfulError.parseError(new String(bytes, "UTF-8"));
        if (error == null) {
            return buffered;
        }
        String newToken = applyToken();
        // A failed apply, or a token equal to the one just rejected, ends here with the buffered
        // 403; otherwise exactly one resend follows and its response is returned without any
        // further check.
        if (newToken == null || newToken.equals(token)) {
            return buffered;
        }
        return chain.proceed(withToken(origin, newToken));
    }

    private static Request withToken(Request request, String token) {
        return request.newBuilder()
                .header(HEADER_KEY_ACCESS_TOKEN, token == null ? "" : token)
                .build();
    }

    /**
     * 申请插件 token 并保存，失败返回 null
     */
    private synchronized String applyToken() throws IOException {
        // Synchronized on this interceptor, so concurrent calls apply one at a time, though each
        // still sends its own request; an IOException from execute() leaves intercept unhandled.
        String appId = mProvider.getPluginAppId(mPluginType);
        if (appId == null) {
            return null;
        }
        PluginAuthApi.ApplyTokenRequest request = new PluginAuthApi.ApplyTokenRequest();
        request.appId = appId;
        retrofit2.Response<PluginAuthApi.ApplyTokenResponse> response = XLinkRestful.getApplicationApi().getPluginApplyToken(request).execute();
        if (!response.isSuccessful() || response.body() == null || response.body().accessToken == null) {
            return null;
        }
        mProvider.setPluginAccessToken(mPluginType, response.body().accessToken);
        return response.body().accessToken;
    }
}
