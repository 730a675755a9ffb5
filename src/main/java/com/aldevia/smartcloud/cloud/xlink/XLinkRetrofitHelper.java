/*
 * Builds one lazily created Retrofit for the XLink cloud, with its base URL taken from the app
 * config's API host and port. The OkHttp client first adds an access-token interceptor. Its
 * processor reads and stores tokens through XLinkSDK's user manager and refers back to this same
 * Retrofit. Debug builds also add a logging interceptor. Because OkHttp runs interceptors in the
 * order they were added, the logger sees requests after the token interceptor has handled them.
 */
package com.aldevia.smartcloud.cloud.xlink;

import cn.aldevia.api.base.Restful;
import cn.aldevia.api.interceptors.XLinkAccessTokenInterceptor;
import cn.aldevia.api.interceptors.XLinkAuthProcessor;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XAppUtils;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;

public class XLinkRetrofitHelper {
    private static final String TAG = "XLinkRetrofitHelper";

    private static XLinkRetrofitHelper sXLinkRetrofitHelper;

    public static XLinkRetrofitHelper getInstance(){
        if(sXLinkRetrofitHelper == null){
            synchronized (XLinkRetrofitHelper.class){
                if(sXLinkRetrofitHelper == null){
                    sXLinkRetrofitHelper  = new XLinkRetrofitHelper();
                }
            }
        }
        return sXLinkRetrofitHelper;
    }

    private final Retrofit mDefaultRetrofit;

    private XLinkRetrofitHelper(){
        BaseAppConfig appConfig = BaseApplication.getInstance().getAppConfig();
        // Joins host and port with ':'; for example, a host value H and port 8080 give "H:8080".
        String baseUrl = appConfig.getApiHost() + ":" + appConfig.getApiPort();
        XLog.i(TAG,"baseUrl = " + baseUrl);
        // defaultHttpClient() runs while mDefaultRetrofit is still unassigned. That works because
        // getRetrofit reads the field only when called, not when the processor is built.
        mDefaultRetrofit = Restful.getInstance().createRetrofitBuilder(baseUrl, null, defaultHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private OkHttpClient defaultHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new XLinkAccessTokenInterceptor(new XLinkAuthProcessor() {
                    @Override
                    protected Retrofit getRetrofit() {
                        return mDefaultRetrofit;
                    }

                    public String getAccessToken() {
                        return XLinkSDK.getUserManager().getAccessToken();
                    }

                    public String getRefreshToken() {
                        return XLinkSDK.getUserManager().getRefreshToken();
                    }

                    // New tokens are written back to XLinkSDK's user manager, so later calls to
                    // getAccessToken return them.
                    public void setAccessToken(String accessToken) {
                        XLinkSDK.getUserManager().setAccessToken(accessToken);
                    }

                    public void setRefreshToken(String refreshToken) {
                        XLinkSDK.getUserManager().setRefreshToken(refreshToken);
                    }
                }));

        // XAppUtils.isAppDebug() decides whether request and response contents are written to the
        // log at all.
        if(XAppUtils.isAppDebug()){
            builder.addInterceptor(chain -> {
                Request request = chain.request();
                XLog.i(TAG, String.format("[%s] : %s\n%s", request.method(), request.url(), request.headers()));
                RequestBody body = request.body();
                if (body != null) {
                    Buffer requestBuffer = null;
                    try {
                        requestBuffer = new Buffer();
                        // The body is copied into a separate buffer, so logging leaves the request
                        // body intact for sending.
                        body.writeTo(requestBuffer);
                        XLog.i(TAG, "RequestBody:" + requestBuffer.readString(StandardCharsets.UTF_8));
                    } finally {
                        if(requestBuffer != null){
                            requestBuffer.close();
                        }
                    }
                }
                // Logs the request before proceeding, so a request that then fails with an
                // exception is still recorded.
                Response response = chain.proceed(request);
                ResponseBody peekBody = null;
                try {
                    // Copies at most 1024 * 1024 bytes (1 MiB) without consuming the real body.
                    // Larger bodies are logged truncated, and the caller still reads the full
                    // response.
                    peekBody = response.peekBody(1024 * 1024);
                    XLog.i(TAG,
                            String.format("[Response] : %s\n%s\n%s", response.request().url(), response.headers(), peekBody.string()));
                }finally {
                    if(peekBody != null){
                        peekBody.close();
                    }
                }
                return response;
            });
        }
        return builder.build();
    }

    public Retrofit getDefaultRetrofit() {
        return mDefaultRetrofit;
    }
}
