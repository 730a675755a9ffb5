/*
 * Static entry point to the cloud API. init builds an application API proxy and a plugin API proxy
 * through their builders, and keeps them on one hidden singleton along with the Retrofit instances
 * each builder exposes. Getters hand out those proxies, or the OkHttpClient behind a chosen
 * Retrofit, and each getter first checks that init ran, throwing otherwise. deinit clears
 * everything, after which init must run again before any getter is used.
 */
package cn.aldevia.restful;

import cn.aldevia.restful.api.app.ApplicationApiProxy;
import cn.aldevia.restful.api.plugin.PluginApiProxy;
import cn.aldevia.restful.api.plugin.PluginTypeEnum;
import cn.aldevia.restful.interceptor.XLinkHttpLoggingInterceptor;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 访问云端Api的框架
 * RESTful框架的所有请求的入口
 */
public class XLinkRestful {

    private static final String TAG = "XLinkRestful";
    /**
     * The fields below are set together by initInner and cleared together by deinit.
     */
    private ApplicationApiProxy applicationApi;
    private PluginApiProxy pluginApi;
    /**
     * 底层保存对象
     */
    private ApplicationApiProxy.Builder applicationApiBuilder;
    private PluginApiProxy.Builder pluginApiBuilder;
    private Retrofit baseRetrofit;
    private Retrofit hasAccessTokenRetrofit;
    private Retrofit noAccessTokenRetrofit;

    // For Plugin
    private Retrofit pluginRetrofit;
    private Retrofit environmentalRetrofit;
    private Retrofit feedbackRetrofit;
    private Retrofit operateManagerRetrofit;

    /**
     * 初始化RESTful框架
     *
     * @param applicationId 在云端注册的ApplicationId
     */
    @Deprecated
    public static void init(String applicationId, XLinkAuthProvider authProvider, XLinkPluginAuthProvider pluginAuthProvider, boolean promData) {
        initInner(applicationId, authProvider, pluginAuthProvider, null, promData);
    }

    /**
     * 初始化RESTful框架
     *
     * @param applicationId 在云端注册的ApplicationId
     */
    public static void init(String applicationId, XLinkAuthProvider authProvider, XLinkPluginAuthProvider pluginAuthProvider, NetworkClientProcessor networkClientProcessor, boolean promData) {
        initInner(applicationId, authProvider, pluginAuthProvider, networkClientProcessor, promData);
    }

    /**
     * Every call replaces all fields, so calling init again discards the earlier proxies and
     * clients. Each Retrofit is read from its builder only after that builder's build call. The
     * deprecated overload passes a null processor.
     */
    private static void initInner(String applicationId, XLinkAuthProvider authProvider, XLinkPluginAuthProvider pluginAuthProvider, NetworkClientProcessor networkClientProcessor, boolean promData) {
        getInstance().applicationApiBuilder = new ApplicationApiProxy.Builder(applicationId, authProvider, networkClientProcessor, promData);
        getInstance().applicationApi = getInstance().applicationApiBuilder.build();
        getInstance().noAccessTokenRetrofit = getInstance().applicationApiBuilder.getNoAccessTokenRetrofit();
        getInstance().hasAccessTokenRetrofit = getInstance().applicationApiBuilder.getHasAccessTokenRetrofit();
        getInstance().baseRetrofit = getInstance().applicationApiBuilder.getBaseRetrofit();

        // The plugin builder gets the plugin auth provider and no network client processor.
        getInstance().pluginApiBuilder = new PluginApiProxy.Builder(applicationId, pluginAuthProvider, promData);
        getInstance().pluginApi = getInstance().pluginApiBuilder.build();
        getInstance().pluginRetrofit = getInstance().pluginApiBuilder.getPluginRetrofit();
        getInstance().environmentalRetrofit = getInstance().pluginApiBuilder.getEnvironmentalRetrofit();
        getInstance().feedbackRetrofit = getInstance().pluginApiBuilder.getFeedbackRetrofit();
        getInstance().operateManagerRetrofit = getInstance().pluginApiBuilder.getOperateManagerRetrofit();
    }

    /**
     * 删除底层保存对象
     */
    public static void deinit() {
        // Without init this does nothing. Afterwards isInitialized returns false, and every getter
        // throws until init runs again.
        if (isInitialized()) {
            getInstance().applicationApi = null;
            getInstance().noAccessTokenRetrofit = null;
            getInstance().hasAccessTokenRetrofit = null;
            getInstance().baseRetrofit = null;
            getInstance().applicationApiBuilder = null;

            getInstance().pluginApi = null;
            getInstance().pluginRetrofit = null;
            getInstance().environmentalRetrofit = null;
            getInstance().feedbackRetrofit = null;
            getInstance().operateManagerRetrofit = null;
            getInstance().pluginApiBuilder = null;
        }
    }

    /**
     * 底层的基本Retrofit
     */
    public static Retrofit getBaseRetrofit() {
        // Every public getter starts with this check, so a call before init fails at once instead
        // of returning null.
        getInstance().checkInitialized();
        return getInstance().baseRetrofit;
    }

    /**
     * 获取用于Api请求的OkHttpClient
     */
    public static OkHttpClient getApiHttpClient() {
        getInstance().checkInitialized();
        // The cast holds when Retrofit was built on an OkHttpClient, which is Retrofit's default
        // call factory.
        return (OkHttpClient) getInstance().hasAccessTokenRetrofit.callFactory();
    }

    /**
     * 获取无AccessToken拦截器的OkHttpClient
     */
    public static OkHttpClient getAuthHttpClient() {
        getInstance().checkInitialized();
        return (OkHttpClient) getInstance().noAccessTokenRetrofit.callFactory();
    }

    public static ApplicationApiProxy getApplicationApi() {
        getInstance().checkInitialized();
        return getInstance().applicationApi;
    }

    public static OkHttpClient getPluginHttpClient(PluginTypeEnum pluginTypeEnum) {
        getInstance().checkInitialized();
        // A null type, and any type without its own case, fall back to the general plugin client;
        // ENVIRONMENTAL, FEEDBACK and OPERATE_MANAGER each get their own.
        if (pluginTypeEnum == null) {
            return (OkHttpClient) getInstance().pluginRetrofit.callFactory();
        }
        switch (pluginTypeEnum) {
            case ENVIRONMENTAL:
                return (OkHttpClient) getInstance().environmentalRetrofit.callFactory();
            case FEEDBACK:
                return (OkHttpClient) getInstance().feedbackRetrofit.callFactory();
            case OPERATE_MANAGER:
                return (OkHttpClient) getInstance().operateManagerRetrofit.callFactory();
            default:
                return (OkHttpClient) getInstance().pluginRetrofit.callFactory();
        }
    }

    public static PluginApiProxy getPluginApi() {
        getInstance().checkInitialized();
        return getInstance().pluginApi;
    }

    private XLinkRestful() {
    }

    private static class LazyHolder {
        private static final XLinkRestful INSTANCE = new XLinkRestful();
    }

    /**
     * Private, so outside code reaches the state only through the static methods; the holder class
     * creates the instance on first use.
     */
    private static XLinkRestful getInstance() {
        return LazyHolder.INSTANCE;
    }

    /**
     * 判断是否已经完成初始化
     */
    public static boolean isInitialized() {
        // Keyed on the application builder alone, which init sets and deinit clears.
        return null != getInstance().applicationApiBuilder;
    }

    private void checkInitialized() {
        // Throws NullPointerException with this message when init has not run or deinit has
        // cleared the state.
        Objects.requireNonNull(applicationApiBuilder, "have you called init method of XLinkRestful?");
    }

    public static String getVersion() {
        return RestfulBuildConfig.VERSION_NAME;
    }

    /**
     * Bridges the HTTP logging interceptor to Logger. Each line is logged at debug level with the
     * given tag, falling back to the interceptor's DEFAULT logger when Logger returns none.
     */
    public static class RetrofitLoggerImpl implements XLinkHttpLoggingInterceptor.Logger {

        @Override
        public void log(String TAG, String message) {
            Logger.ILogger logger = Logger.getLogger();
            if (null != logger) {
                logger.d(TAG, message);
            } else {
                DEFAULT.log(TAG, message);
            }
        }
    }
}
