/*
 * Wraps the account server's login, registration, captcha and password calls. Each public method
 * builds a request, usually with the corp id from the app config, and returns the repository's
 * RxJava Observable, often mapped to a simpler value. The user login methods pass the returned
 * tokens through saveAuthorizedWithSDKCloudConnection inside a map step. Stored user info, push
 * registration and the SDK cloud connection therefore change only when a successful response
 * passes that step after subscription. loginWithUserAuthorized instead saves at call time, and
 * loginWithGatewayAppInfo saves nothing. One shared instance is reached through getInstance.
 */
package cn.aldevia.user.model;

import android.text.TextUtils;

import cn.aldevia.api.model.BaseStatusResponse;
import cn.aldevia.api.model.pluginapi.request.RequestPluginAppAuthorized;
import cn.aldevia.api.model.pluginapi.response.ResponsePluginAppAuthorized;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyAuth;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyAuthWithBindPhone;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyBindThird;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyCheckAccountRegister;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyInitPwd;
import cn.aldevia.api.model.thirdpartyapi.request.RequestThirdPartyUserAuthOpenId;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyAuth;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyAuthWithBindPhone;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyCheckAccountRegister;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdPartyUserAuthOpenId;
import cn.aldevia.api.model.thirdpartyapi.response.ResponseThirdUserAuthCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserAuth;
import cn.aldevia.api.model.userapi.auth.request.RequestUserEmailRegister;
import cn.aldevia.api.model.userapi.auth.request.RequestUserGetLoginSmsCaptcha;
import cn.aldevia.api.model.userapi.auth.request.RequestUserGetPasswordFoundBackCaptcha;
import cn.aldevia.api.model.userapi.auth.request.RequestUserGetRegisterCaptcha;
import cn.aldevia.api.model.userapi.auth.request.RequestUserPasswordFoundBack;
import cn.aldevia.api.model.userapi.auth.request.RequestUserPhoneVerifyCodeRegister;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendLoginSmsVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendPasswordFoundBackPhoneVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSendRegisterPhoneVerifyCode;
import cn.aldevia.api.model.userapi.auth.request.RequestUserSmsAuth;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserAuth;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserEmailRegister;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserGetLoginSmsCaptcha;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserGetPasswordFoundBackCaptcha;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserPhoneRegister;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserRegisterCaptcha;
import cn.aldevia.api.model.userapi.auth.response.ResponseUserSmsAuth;
import cn.aldevia.api.model.userapi.user.request.RequestUserPasswordReset;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.estate.api.modules.base.BaseApiRepository;
import cn.aldevia.estate.api.modules.user.EstateUserRepository;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.user.UserInfoModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * 处理登录、注册、密码找回
 */
public class AccountModel {

    /**
     * Private so that the holder below creates the only instance.
     */
    private AccountModel() {

    }

    /**
     * The nested holder is initialised on the first getInstance call, and the JVM runs that
     * initialisation once, so every caller shares the same instance without explicit locking.
     */
    private static class Holder {
        private static final AccountModel sInstance = new AccountModel();
    }

    public static AccountModel getInstance() {
        return Holder.sInstance;
    }


    /**
     * Exchanges an app id and secret for tokens; nothing is written to the user manager or the SDK
     * here.
     */
    public Observable<LoginResult> loginWithGatewayAppInfo(String appId, String appSecret) {
        RequestPluginAppAuthorized request = new RequestPluginAppAuthorized();
        request.appId = appId;
        request.appSecret = appSecret;
        return BaseApiRepository.getInstance().postPluginAppAuthorized(request)
                .map(new Function<ResponsePluginAppAuthorized, LoginResult>() {
                    @Override
                    public LoginResult apply(ResponsePluginAppAuthorized response) throws Exception {
                        // Access token, refresh token and expiry are copied from the response;
                        // userId stays 0, and authorize, account and resource stay null.
                        LoginResult loginResult = new LoginResult().setAccessToken(response.accessToken)
                                .setRefreshToken(response.refreshToken)
                                .setExpireIn(response.expireIn);
                        // Side effect on every successful response: the API config is switched to
                        // allow the original token, and no other method here sets this flag.
                        XLinkApiConfig.getInstance().setAllowUsingOriginalToken(true);
                        return loginResult;
                    }
                });
    }

    /**
     * Used when tokens were obtained elsewhere. userId arrives as a decimal string parsed with
     * Integer.valueOf, so "42" gives 42, while null or non-numeric text throws
     * NumberFormatException directly from this call rather than through the Observable.
     */
    public Observable<LoginResult> loginWithUserAuthorized(String account, String userId, String accessToken, String refreshToken,
                                                           String authorize, String resource) {
        // Saving happens eagerly, before any subscriber exists, so the stored user, push
        // registration and cloud connection change even if the returned Observable is never
        // subscribed.
        saveAuthorizedWithSDKCloudConnection(account, accessToken, refreshToken, Integer.valueOf(userId), authorize, resource);
        LoginResult loginResult = new LoginResult().setAccessToken(accessToken)
                .setRefreshToken(refreshToken)
                .setUserId(Integer.valueOf(userId))
                .setAuthorize(authorize)
                .setResource(resource)
                .setAccount(account);
        // Replays this one prebuilt result to each subscriber without any network call.
        return Observable.just(loginResult);
    }


    /**
     * 登录
     *
     * @param account
     * @param password
     * @return
     */
    public Observable<ResponseUserAuth> login(final String account, String password, final String resource) {
        // The corp id is read from the app config on every call, so a changed config applies to
        // the next login.
        String corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        // The same method serves email and phone accounts: an account matching the email format
        // sets the email flag on the request, and any other text sends it as false.
        boolean emailAdmin = InputVerifyUtil.matchesEmail(account);
        RequestUserAuth requestUserAuth = new RequestUserAuth(corpId, account, password, emailAdmin);
        requestUserAuth.resource = resource;
        // Saving sits inside map, so it runs once per successful response on the emitting thread.
        // An exception thrown while saving reaches the subscriber as onError, and the response
        // itself is passed on unchanged.
        return EstateUserRepository.getInstance().postUserAuth(requestUserAuth).map(new Function<ResponseUserAuth, ResponseUserAuth>() {
            @Override
            public ResponseUserAuth apply(ResponseUserAuth response) throws Exception {
                String accessToken = response.accessToken;
                String refreshToken = response.refreshToken;
                int userId = response.userId;
                String authorize = response.authorize;
                saveAuthorizedWithSDKCloudConnection(account, accessToken, refreshToken, userId, authorize, resource);
                return response;
            }
        });
    }

    /**
     * 验证码手机号登录
     *
     * @param phone
     * @param verifyCode 短信验证码
     * @return
     */
    public Observable<ResponseUserAuth> smsLogin(
            final String phone,
            String verifyCode,
            final String resource) {
        String coprId = BaseApplication.getInstance().getAppConfig().getCorpId();

        RequestUserSmsAuth requestUserSmsAuth = new RequestUserSmsAuth(coprId, phone, verifyCode);
        requestUserSmsAuth.resource = resource;
        return EstateUserRepository.getInstance().postUserSmsAuth(requestUserSmsAuth).map(new Function<ResponseUserSmsAuth, ResponseUserSmsAuth>() {
            @Override
            public ResponseUserSmsAuth apply(ResponseUserSmsAuth response) throws Exception {
                LoginResult loginResult = new LoginResult(response.userId, response.accessToken, response.refreshToken, response.expireIn, response.authorize);
                // The phone number is stored as the account name, and the caller's resource is
                // forwarded to the cloud connection.
                saveAuthorizedWithSDKCloudConnection(phone, response.accessToken, response.refreshToken,
                        response.userId, response.authorize, resource);
                return response;
            }
        });
    }


    /**
     * 邮箱注册
     *
     * @param email
     * @param password
     * @return
     */
    public Observable<String> emailRegister(String email, String password) {
        RequestUserEmailRegister re = new RequestUserEmailRegister(email,
                BaseApplication.getInstance().getAppConfig().getCorpId(),
                password, 2);
        // The plugin id is attached only when the configured app id is non-empty; otherwise the
        // request keeps its own default.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getAppConfig().getAppId())) {
            re.pluginId = BaseApplication.getInstance().getAppConfig().getAppId();
        }
        // Emits the email returned by the server rather than the argument.
        return EstateUserRepository.getInstance().postUserEmailRegister(re).map(new Function<ResponseUserEmailRegister, String>() {
            @Override
            public String apply(ResponseUserEmailRegister register) throws Exception {
                return register.email;
            }
        });
    }


    /**
     * 手机注册
     *
     * @param phone
     * @param verifyCode
     * @return
     */
    public Observable<String> phoneRegister(String phone, String verifyCode, String password) {
        RequestUserPhoneVerifyCodeRegister re = new RequestUserPhoneVerifyCodeRegister(phone,
                "",
                BaseApplication.getInstance().getAppConfig().getCorpId(),
                verifyCode,
                password, 2);
        // Same plugin id rule as in emailRegister.
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getAppConfig().getAppId())) {
            re.pluginId = BaseApplication.getInstance().getAppConfig().getAppId();
        }
        // Emits the phone number returned in the server response.
        return EstateUserRepository.getInstance().postUserPhoneVerifyCodeRegister(re).map(new Function<ResponseUserPhoneRegister, String>() {
            @Override
            public String apply(ResponseUserPhoneRegister register) throws Exception {
                return register.phone;
            }
        });
    }

    /**
     * 获取找回密码图片验证码
     *
     * @param phone
     * @return
     */
    public Observable<String> getPhoneRetrieveCaptcha(final String phone) {

        RequestUserGetPasswordFoundBackCaptcha re =
                new RequestUserGetPasswordFoundBackCaptcha(BaseApplication.getInstance().getAppConfig().getCorpId(),
                        phone, false);

        // Reduces the response to the URL of the captcha image.
        return EstateUserRepository.getInstance().postUserGetPasswordFoundBackCaptcha(re)
                .map(new Function<ResponseUserGetPasswordFoundBackCaptcha, String>() {
                    @Override
                    public String apply(ResponseUserGetPasswordFoundBackCaptcha response) throws Exception {
                        return response.url;
                    }
                });
    }

    /**
     * 修改密码短信验证码
     *
     * @param phone
     * @param captchaCode
     * @return
     */
    public Observable<String> getPhoneRetrieveVerify(final String phone, String captchaCode) {
        RequestUserSendPasswordFoundBackPhoneVerifyCode re =
                new RequestUserSendPasswordFoundBackPhoneVerifyCode(BaseApplication.getInstance().getAppConfig().getCorpId(),
                        phone, false);
        // Attaches the image captcha text the user typed. The repository already returns
        // Observable<String>, so no mapping is needed.
        re.captcha = captchaCode;
        return EstateUserRepository.getInstance().postUserSendPasswordFoundBackPhoneVerifyCode(re);
    }


    /**
     * 获取注册验证码
     *
     * @param phone
     * @param captchaCode
     * @return
     */
    public Observable<String> getPhoneRegisterVerify(final String phone, String captchaCode) {
        // Read once and attached below only when non-empty, the same rule the register methods
        // use.
        String pluginId = BaseApplication.getInstance().getAppConfig().getAppId();

        RequestUserSendRegisterPhoneVerifyCode re =
                new RequestUserSendRegisterPhoneVerifyCode(BaseApplication.getInstance().getAppConfig().getCorpId(), phone);
        re.captcha = captchaCode;
        if (!TextUtils.isEmpty(pluginId)) re.pluginId = pluginId;
        return EstateUserRepository.getInstance().postUserSendRegisterPhoneVerifyCode(re);
    }



    /**
     * 获取手机注册图片验证码
     *
     * @param phone
     * @return
     */
    public Observable<String> getPhoneRegisterCaptcha(String phone) {

        RequestUserGetRegisterCaptcha re =
                new RequestUserGetRegisterCaptcha(BaseApplication.getInstance().getAppConfig().getCorpId(),
                        phone
                );

        return EstateUserRepository.getInstance().postUserGetRegisterCaptcha(re)
                .map(new Function<ResponseUserRegisterCaptcha, String>() {
                    @Override
                    public String apply(ResponseUserRegisterCaptcha response) throws Exception {
                        return response.url;
                    }
                });
    }

    /**
     * 获取手机号验证码(针对验证码登录)
     *
     * @param phone
     * @param captchaCode
     * @return
     */
    public Observable<String> getSmsNumberVerifyCode(final String phone, String captchaCode) {

        RequestUserSendLoginSmsVerifyCode re =
                new RequestUserSendLoginSmsVerifyCode(BaseApplication.getInstance().getAppConfig().getCorpId(),
                        phone);
        // Attaches the image captcha text; the repository result is returned without mapping.
        re.captcha = captchaCode;
        return EstateUserRepository.getInstance().postUserSendLoginSmsVerifyCode(re);
    }

    /**
     * 获取第三方授权验证码
     *
     * @param account     第三方账号
     * @param encryptPass 加密的密码
     * @return
     */
    public Observable<BaseStatusResponse> getThirdUserAuthVerifyCode(String account, String encryptPass) {
        // Passes the account and the already encrypted password straight to the repository, with
        // no corp id.
        return EstateUserRepository.getInstance().postThirdUserAuthVerifyCode(account, encryptPass);
    }


    /**
     * 获取手机号图片验证码(针对验证码登录)
     *
     * @param phone
     * @return
     */
    public Observable<String> getSmsImgVerifyCode(String phone) {

        RequestUserGetLoginSmsCaptcha re =
                new RequestUserGetLoginSmsCaptcha(BaseApplication.getInstance().getAppConfig().getCorpId(),
                        phone);

        // Reduces the response to the captcha image URL.
        return EstateUserRepository.getInstance().posUserGetLoginSmsCaptcha(re)
                .map(new Function<ResponseUserGetLoginSmsCaptcha, String>() {
                    @Override
                    public String apply(ResponseUserGetLoginSmsCaptcha response) throws Exception {
                        return response.url;
                    }
                });
    }


    /**
     * 第三方用户是否注册
     *
     * @param openId
     * @param openAccessToken
     * @param source
     * @return 是否注册过
     */
    public Observable<Boolean> checkThirdHasRegister(final String openId, final String openAccessToken, final int source) {

        // Fills the request field by field: the corp id comes from config, and the open id,
        // third-party access token and source come from the caller.
        RequestThirdPartyCheckAccountRegister requestThirdPartyCheckFirstAccount =
                new RequestThirdPartyCheckAccountRegister();
        requestThirdPartyCheckFirstAccount.corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        requestThirdPartyCheckFirstAccount.openId = openId;
        requestThirdPartyCheckFirstAccount.accessToken = openAccessToken;
        requestThirdPartyCheckFirstAccount.source = source;
        return EstateUserRepository.getInstance().postThirdPartyCheckAccountRegister(requestThirdPartyCheckFirstAccount)
                .map(new Function<ResponseThirdPartyCheckAccountRegister, Boolean>() {
                    @Override
                    public Boolean apply(ResponseThirdPartyCheckAccountRegister response) throws Exception {
                        // Counts as registered only when the server flags the account and also
                        // returns a non-empty phone. For example, isRegister true with phone null
                        // or "" yields false, so an account without a bound phone is reported as
                        // not registered.
                        boolean hasRegisterReturn = response.isRegister && !TextUtils.isEmpty(response.phone);
                        return hasRegisterReturn;
                    }
                });
    }


    /**
     * 获取一次性授权 code
     *
     * @param source
     * @param openId
     * @param openAccessToken
     * @return
     */
    public Observable<ResponseThirdUserAuthCode> thirdUserAuthCod(int source, String openId, String openAccessToken) {
        // Direct pass-through; unlike most methods here, it adds no corp id.
        return EstateUserRepository.getInstance().postThirdUserAuthCode(source, openId, openAccessToken);
    }


    /**
     * 绑定第三方
     *
     * @param ticket
     * @param accountSource
     * @return
     */
    public Observable<String> bindThird(String ticket, final String account, String verifyCode, final int accountSource) {
        // The request reuses the open-id fields: the account argument fills openId and the
        // verification code fills accessToken, while the ticket travels as a separate repository
        // argument.
        RequestThirdPartyBindThird bindThird = new RequestThirdPartyBindThird();
        bindThird.corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        bindThird.openId = account;
        bindThird.accessToken = verifyCode;
        bindThird.source = accountSource;
        return EstateUserRepository.getInstance().postThirdPartyBindThird(ticket, bindThird);
    }


    /**
     * 第三方登录
     *
     * @param openId
     * @param openAccessToken
     * @param source
     * @return
     */
    public Observable<ResponseThirdPartyAuth> thirdPartyLogin(String openId, String openAccessToken, final int source) {
        String corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        RequestThirdPartyAuth requestUserAuth = new RequestThirdPartyAuth(corpId, openId, openAccessToken, source);
        // Account and resource are saved as null, so the cloud connection is started with a null
        // resource.
        return EstateUserRepository.getInstance().postThirdPartyAuth(requestUserAuth)
                .map(new Function<ResponseThirdPartyAuth, ResponseThirdPartyAuth>() {
                    @Override
                    public ResponseThirdPartyAuth apply(ResponseThirdPartyAuth response) throws Exception {
                        saveAuthorizedWithSDKCloudConnection(null, response.accessToken, response.refreshToken,
                                response.userId, response.authorize, null);
                        return response;
                    }
                });
    }

    /**
     * 第三方登录（绑定手机号）
     *
     * @param openId
     * @param openAccessToken
     * @param source
     * @return
     */
    public Observable<ResponseThirdPartyAuthWithBindPhone> thirdPartyLoginWithPhone(String openId, String openAccessToken,
                                                                                    final int source, final String phone, String verifyCode) {
        String corpId = BaseApplication.getInstance().getAppConfig().getCorpId();
        RequestThirdPartyAuthWithBindPhone request = new RequestThirdPartyAuthWithBindPhone(corpId, openId, openAccessToken, source, phone, verifyCode);
        // Unlike thirdPartyLogin, this saves the bound phone number as the account name; resource
        // is still null.
        return EstateUserRepository.getInstance().postThirdPartyAuthWithBindPhone(request)
                .map(new Function<ResponseThirdPartyAuthWithBindPhone, ResponseThirdPartyAuthWithBindPhone>() {
                    @Override
                    public ResponseThirdPartyAuthWithBindPhone apply(ResponseThirdPartyAuthWithBindPhone response) throws Exception {
                        String accessToken = response.accessToken;
                        String refreshToken = response.refreshToken;
                        int userId = response.userId;
                        String authorize = response.authorize;
                        saveAuthorizedWithSDKCloudConnection(phone, accessToken, refreshToken, userId, authorize, null);
                        return response;
                    }
                });
    }

    /**
     * 获取授权信息 （第三方登录）
     *
     * @param authCode
     * @param phone
     * @param verifyCode
     * @return
     */
    public Observable<ResponseThirdPartyAuthWithBindPhone> thirdUserAuthTicket(String authCode, final String phone, String verifyCode) {

        return EstateUserRepository.getInstance().postThirdUserAuthTicket(authCode, phone, verifyCode)
                .map(new Function<ResponseThirdUserAuthCode, ResponseThirdPartyAuthWithBindPhone>() {
                    @Override
                    public ResponseThirdPartyAuthWithBindPhone apply(ResponseThirdUserAuthCode response) throws Exception {
                        // A missing response becomes an Error with a fixed code; throwing inside
                        // map turns it into onError for the subscriber.
                        if (response == null)
                            throw new cn.aldevia.api.model.common.Error(-7001994);
                        // A response the server marks unsuccessful is raised as an Error carrying
                        // the server's message and code.
                        if (!response.isSuccess())
                            throw new cn.aldevia.api.model.common.Error(response.msg, response.code);
                        // Repackages the ticket response into the type thirdPartyLoginWithPhone
                        // emits, converting the user id to int via getUserIdInt, so callers can
                        // handle both flows alike.
                        ResponseThirdPartyAuthWithBindPhone result = new ResponseThirdPartyAuthWithBindPhone();
                        result.accessToken = response.data.accessToken;
                        result.refreshToken = response.data.refreshToken;
                        result.userId = response.data.getUserIdInt();
                        result.authorize = response.data.authorize;
                        String accessToken = result.accessToken;
                        String refreshToken = result.refreshToken;
                        int userId = result.userId;
                        String authorize = result.authorize;
                        saveAuthorizedWithSDKCloudConnection(phone, accessToken, refreshToken, userId, authorize, null);
                        return result;
                    }
                });
    }

    /**
     * 第三方登录(加密openId)
     *
     * @param openId
     * @param openAccessToken
     * @param source
     * @param signature       openId 加密串
     * @return
     */
    public Observable<LoginResult> thirdPartyLoginWithSignatureOpenId(final String openId,
                                                                      final String openAccessToken,
                                                                      final String source,
                                                                      final String signature) {
        // Here source is a String, unlike the int source of the other third-party methods, and a
        // signature of the open id travels with the request.
        String corpId = BaseApplication.getInstance().getAppConfig().getCorpId();

        RequestThirdPartyUserAuthOpenId request = new RequestThirdPartyUserAuthOpenId(corpId, openId, openAccessToken, source, signature);
        return EstateUserRepository.getInstance().postThirdPartyUserAuthOpenId(request)
                .map(new Function<ResponseThirdPartyUserAuthOpenId, LoginResult>() {
                    @Override
                    public LoginResult apply(ResponseThirdPartyUserAuthOpenId response) throws Exception {
                        LoginResult loginResult = new LoginResult();
                        loginResult.setAccessToken(response.data.accessToken)
                                .setAuthorize(response.data.authorize)
                                .setExpireIn(response.data.expireIn)
                                .setRefreshToken(response.data.refreshToken)
                                .setAccessToken(response.data.accessToken)
                                .setUserId(response.data.userId);

                        // Values are read back from the built result, so the saved tokens match
                        // what the subscriber receives. Account and resource are null, as in
                        // thirdPartyLogin.
                        saveAuthorizedWithSDKCloudConnection(null, loginResult.getAccessToken(), loginResult.getRefreshToken(),
                                loginResult.getUserId(), loginResult.getAuthorize(), null);
                        return loginResult;
                    }
                });
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param password
     * @param verifyCode
     * @return
     */
    public Observable<String> retrievePassword(String phone, String password, String verifyCode) {
        RequestUserPasswordFoundBack request = new RequestUserPasswordFoundBack(BaseApplication.getInstance().getAppConfig().getCorpId(),
                phone,
                password, verifyCode, false);

        // Returns the repository result unchanged; the corp id comes from config.
        return EstateUserRepository.getInstance().postUserPasswordFoundBack(request);
    }


    /**
     * Sets a password for the account identified by the ticket, which is passed apart from the
     * request body; no corp id is added.
     */
    public Observable<String> initPassword(String ticket, String password) {
        RequestThirdPartyInitPwd request = new RequestThirdPartyInitPwd(password);
        return EstateUserRepository.getInstance().postThirdPartyInitPwd(ticket, request);
    }


    /**
     * 修改密码
     *
     * @param oldPassword
     * @param password
     * @return
     */
    public Observable<String> changePassword(String oldPassword, String password) {
        RequestUserPasswordReset requestUserPasswordReset = new RequestUserPasswordReset(oldPassword, password);
        // Sends only the old and new password, with no corp id.
        return EstateUserRepository.getInstance().putUserPasswordResetDifference(requestUserPasswordReset);

    }



    /**
     * Stores the user info and registers push like saveAuthorizedWithSDKCloudConnection, but never
     * touches the SDK cloud connection. The user id is stored as its decimal string.
     */
    public void saveLogin(String account, int userId, String accessToken, String refreshToken, String authorize) {
        XLinkAgent.getInstance().getUserManager().updateUserInfo(String.valueOf(userId), account, accessToken, refreshToken, authorize);
        UserInfoModel.getInstance().registerPush();
    }

    /**
     * Order: user info is stored first, then push is registered, then the cloud connection starts.
     * userId is stored as a string, so 0 from an unset result becomes "0".
     */
    public void saveAuthorizedWithSDKCloudConnection(String account, String accessToken, String refreshToken,
                                                     int userId, String authorize, String resource) {
        XLinkAgent.getInstance().getUserManager().updateUserInfo(String.valueOf(userId), account, accessToken, refreshToken, authorize);
        UserInfoModel.getInstance().registerPush();
        startSDKCloudConnection(accessToken, refreshToken, userId, authorize, resource);
    }

    private void startSDKCloudConnection(String accessToken, String refreshToken, int userId, String authorize, String resource) {
        // If the SDK has not started, this step does nothing, while the user info stored by the
        // caller still holds the new tokens.
        if (XLinkSDK.isStarted()) {
            XLinkUserManager userManager = XLinkUserManager.getInstance();
            // Credentials go into the SDK user manager before connectCloud, so the connection is
            // made with the new tokens and uid.
            userManager.setAccessToken(accessToken);
            userManager.setRefreshToken(refreshToken);
            userManager.setUid(userId);
            userManager.setCloudAuthString(authorize);
            XLinkSDK.connectCloud(resource);
        }
    }

}
