/*
 * Boots the shell Android application. Once the base class starts initialization, it builds the
 * subclass-supplied adapter, initializes the sub-modules, starts XLinkSDK, and rebuilds the
 * default Retrofit. It then registers API error handling and sets up preferences and model
 * converters. Last, it hands a derived config to ComponentModuleDelegate. The static instance, set
 * in onCreate, lets the error handler reach restartApp, which relaunches SplashActivity in a
 * cleared task. That handler reacts to the login-invalid code by showing a toast and restarting,
 * unless the user is a guest or is already on a login, register or splash screen.
 */
package cn.aldevia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import cn.aldevia.api.base.ApiErrorDesc;
import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.base.ErrorHolder;
import cn.aldevia.api.base.Restful;
import cn.aldevia.api.interceptors.XLinkAccessTokenInterceptor;
import cn.aldevia.api.interceptors.XLinkAuthProcessor;
import cn.aldevia.application.adapter.ShellAdapterContract;
import cn.aldevia.application.splash.view.SplashActivity;
import cn.aldevia.base.BaseApp;
import cn.aldevia.base.BaseAppConfig;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.application.BaseApplication;
import cn.aldevia.base.utils.FragmentUtil;
import cn.aldevia.base.utils.SharedPreferencesUtil;
import cn.aldevia.base.widgets.CustomerToast;
import cn.aldevia.component.ComponentModuleDelegate;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RetrofitHelper;
import cn.aldevia.estate.api.error.EstateErrorCodeProcessor;
import cn.aldevia.house.HouseModel;
import cn.aldevia.lib.android.core.service.AbsAppContext;
import cn.aldevia.login.view.LoginNewFragment;
import cn.aldevia.login.view.LoginWithVerifyActivity;
import cn.aldevia.login.view.RegisterActivity;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.interceptor.XLinkHttpLoggingInterceptor;
import cn.aldevia.sdk.common.BaseLog;
import cn.aldevia.sdk.v5.manager.XLinkSendDataPolicy;
import cn.aldevia.sdk.v5.module.main.XLinkConfig;
import cn.aldevia.sdk.v5.module.main.XLinkGatewayConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfo;
import cn.aldevia.user.UserInfoModel;
import cn.aldevia.wrapper.XLinkAndroidSDK;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.Arrays;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class AbsShellApplication<T extends AbsAppContext> extends BaseApplication<T> implements BaseApp {

    /**
     * Set in onCreate; null before that, so getInstance callers depend on the application having
     * been created.
     */
    private static AbsShellApplication sInstance;
    private ShellAdapterContract mShellAdapter;

    public static AbsShellApplication getInstance() {
        return sInstance;
    }

    public ShellAdapterContract getAdapter() {
        return mShellAdapter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate(), so anything that call triggers still sees the old
        // value, which is null on a fresh process.
        sInstance = this;
    }

    @Override
    public void onStartInitApplication() {
        super.onStartInitApplication();
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(BaseApp baseApp) {
        // 初始化AppAdapter
        mShellAdapter = createShellAdapterContract();
        // mShellAdapter must be assigned before this call and before the component config below
        // reads getComponentAdapterContract().
        mShellAdapter.initSubModuleApp(baseApp);
        // 初始化XLink SDK和错误码信息
        initXLinkSDK();
        // Runs after initXLinkSDK, so error handling is registered only once the SDK is started
        // and the default Retrofit is set.
        initErrorCode();
        // 初始化基础依赖的组件
        initBaseDependencyModels();
        // 集成组件
        BaseAppConfig componentConfig = BaseAppConfig.newBuilder()
                .withBuilder(cn.aldevia.base.BaseApplication.getInstance().getAppConfig().createNewBuilder())
                .setConfigAdapter(mShellAdapter.getComponentAdapterContract())
                .build();
        // Builds a new config from a builder derived from the global app config, with the
        // adapter's component contract set, and initializes the component modules as the final
        // step.
        new ComponentModuleDelegate(componentConfig).initModuleApp(baseApp);
    }

    @Override
    public Application getApplication() {
        return this;
    }

    @Override
    public void restartApp() {
        // With a live activity, CLEAR_TASK together with NEW_TASK relaunches the splash in its task;
        // the launch from the application context needs NEW_TASK as well.
        Activity activity = cn.aldevia.base.BaseApplication.getInstance().getFirstActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        } else {
            // With no activity to launch from, the tracked activities other than SplashActivity
            // are removed before starting it from the application context.
            cn.aldevia.base.BaseApplication.getInstance().removeAllActivityExcept(SplashActivity.class);
            Intent intent = new Intent(this, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Called once per initModuleApp call; the result must not be null because its methods are
     * invoked right away.
     */
    protected abstract ShellAdapterContract createShellAdapterContract();

    private void initBaseDependencyModels() {
        // Runs after the SDK and error handlers are set up, so those steps cannot rely on these
        // preferences or the registered converters.
        SharedPreferencesUtil.init(getApplicationContext(), "park");
        UserInfoModel.getInstance().registerConverter();
        HouseModel.getInstance().registerConverter();
    }

    public void initXLinkSDK() {
        // On a repeat call the SDK is only restarted with its existing config; the config below is
        // built only on first initialization.
        if (XLinkSDK.isInitialized()) {
            XLinkSDK.start();
        } else {
            // 初始化XLink SDK
            BaseAppConfig appConfig = cn.aldevia.base.BaseApplication.getInstance().getAppConfig();
            XLinkAgent.init(this);
            // Log level follows the debug flag, DEBUG when debugging and otherwise ERROR, with log
            // files off; hosts, ports, SSL and the auth resource all come from the global app
            // config.
            XLinkConfig.Builder xlinkConfigBuilder = XLinkConfig.newBuilder()
                    .setLogConfig(XLinkAndroidSDK.defaultLogConfig(this).setDebugLevel(appConfig.isDebug() ? BaseLog.DEBUG : BaseLog.ERROR).setEnableLogFile(false))
                    .setMQTTClientVersion(4)
                    .setApiServer(appConfig.getApiHost(), appConfig.getApiPort())
                    .setCloudServer(appConfig.getCloudHost(), appConfig.getCloudPort())
                    .setDebug(appConfig.isDebug())
                    .setSendDataPolicy(XLinkSendDataPolicy.CLOUD_FIRST)
                    .setEnableSSL(appConfig.isEnableSSL())
                    .setIsUseJavaHttp(true)
                    .setAuthResource(appConfig.getAuthResource());
            XLinkGatewayConfig config = new XLinkGatewayConfig.Builder(xlinkConfigBuilder).build();
            XLinkAndroidSDK.init(config);
            XLinkSDK.start();
        }
        // 初始化Restful Retrofit
        initApiRetrofit();
    }

    private void initRetrofit() {
        XLinkApiConfig.getInstance().setAllowUsingOriginalToken(true);
        String baseUrl = XLinkRestful.getBaseRetrofit().baseUrl().toString();
        OkHttpClient okHttpClient = XLinkRestful.getApiHttpClient().newBuilder()
                .build();
        Retrofit retrofit = Restful.getInstance().createRetrofitBuilder(baseUrl, null, okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        RetrofitHelper.setDefaultRetrofit(retrofit);
    }

    private void initApiRetrofit() {

        // Reuses the base URL of XLinkRestful's base Retrofit, so the app's API calls target the
        // same host as the SDK's REST calls.
        String apiBaseUrl = XLinkRestful.getBaseRetrofit().baseUrl().toString();

        OkHttpClient.Builder apiOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new XLinkHttpLoggingInterceptor());

        XLinkHttpLoggingInterceptor apiLoggingInterceptor = new XLinkHttpLoggingInterceptor();
        apiLoggingInterceptor.setLevel(XLinkHttpLoggingInterceptor.Level.BODY);

        // All of the processor's token accessors delegate to XLinkSDK's user manager, so any token
        // the interceptor stores lands where the SDK reads it.
        XLinkAccessTokenInterceptor interceptor = new XLinkAccessTokenInterceptor(new XLinkAuthProcessor() {
            @Override
            protected Retrofit getRetrofit() {
                // Returns RetrofitHelper.buildRetrofit(), not the default Retrofit registered at
                // the end of this method.
                return RetrofitHelper.buildRetrofit();
            }

            @Override
            public String getAccessToken() {
                return XLinkSDK.getUserManager().getAccessToken();
            }

            @Override
            public String getRefreshToken() {
                return XLinkSDK.getUserManager().getRefreshToken();
            }

            @Override
            public void setAccessToken(String accessToken) {
                XLinkSDK.getUserManager().setAccessToken(accessToken);
            }

            @Override
            public void setRefreshToken(String refreshToken) {
                XLinkSDK.getUserManager().setRefreshToken(refreshToken);
            }
        });
        // The token interceptor is listed before the BODY-level logger; the RxJava2 adapter lets
        // service methods return RxJava 2 types.
        Retrofit retrofit = Restful.getInstance()
                .createDefaultRetrofitBuilder(apiBaseUrl, null, null, Arrays.asList(new Interceptor[]{interceptor, apiLoggingInterceptor}))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Replaces any default set earlier, so each initXLinkSDK call leaves RetrofitHelper on a
        // newly built Retrofit.
        RetrofitHelper.setDefaultRetrofit(retrofit);
    }

    private void initErrorCode() {
        DefaultApiObserver.setDebug(cn.aldevia.base.BaseApplication.getInstance().getAppConfig().isDebug());
        // Extends EstateErrorCodeProcessor and adds behaviour only for the login-invalid code;
        // every other path ends in super.tryDecorateErrorDesc.
        ApiErrorHandler.registerDefaultErrorCodeProcessorDelegate(new EstateErrorCodeProcessor() {

            // Returned instead of the superclass description when a guest visitor hits the
            // login-invalid code, with no toast or restart.
            ApiErrorDesc emptyDesc = ApiErrorDesc.createOnlyChineseErrorDesc("");

            @Override
            public ApiErrorDesc tryDecorateErrorDesc(cn.aldevia.api.model.common.Error error) {
                // 登录信息失效
                if (error.getErrorCode() == 4011001) {
                    if (UserInfo.isGuestVisitor()) {
                        return emptyDesc;
                    }
                    Activity activity = cn.aldevia.base.BaseApplication.getInstance().getCurrentActivity();
                    // Stays false when there is no current activity, so a null activity means no
                    // toast and no restart.
                    boolean isToast = false;
                    if (activity != null) {
                        // A toast is shown only when the login fragment is not showing and the
                        // activity is not splash, register or verify-code login. For example, code
                        // 4011001 while RegisterActivity is current leaves isToast false and falls
                        // through to super.
                        isToast = !FragmentUtil.isShowingTargetFragment(activity, LoginNewFragment.class)
                                && !(activity instanceof SplashActivity)
                                && !(activity instanceof RegisterActivity)
                                && !(activity instanceof LoginWithVerifyActivity);
                    }

                    if (isToast) {
                        CustomerToast.getInstance().show("登录信息无效，请重新登录");
                        // Relaunches SplashActivity after the toast; the method still returns the
                        // superclass description.
                        AbsShellApplication.getInstance().restartApp();
                    }
                }
                return super.tryDecorateErrorDesc(error);
            }
        });
        // Registers fixed Chinese messages for seven codes with the default processor; two
        // messages come from string resources, and codes 40311061 and 40011047 share the same
        // text.
        ApiErrorHandler.registerNewErrorCodeMsg4DefaultProcessor(
                new ErrorHolder(-7001999, ApiErrorDesc.createOnlyChineseErrorDesc("接口请求发生异常，请稍后重试")),
                new ErrorHolder(40011050, ApiErrorDesc.createOnlyChineseErrorDesc("设备已被添加到其他家庭")),
                new ErrorHolder(40311032, ApiErrorDesc.createOnlyChineseErrorDesc(getString(R.string.error_user_uncertificated))),
                new ErrorHolder(40311062, ApiErrorDesc.createOnlyChineseErrorDesc(getString(R.string.error_review_status_has_been_pending))),
                new ErrorHolder(40311061, ApiErrorDesc.createOnlyChineseErrorDesc("证件号码已被绑定，请尝试修改证件号码或更换手机号")),
                new ErrorHolder(40011047, ApiErrorDesc.createOnlyChineseErrorDesc("证件号码已被绑定，请尝试修改证件号码或更换手机号")),
                new ErrorHolder(4001094, ApiErrorDesc.createOnlyChineseErrorDesc("手机号已存在")));
    }
}
