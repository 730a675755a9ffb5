/*
 * Gives an app one facade over the platform's REST endpoints: each public method hands its
 * arguments to a Retrofit-generated interface and returns the Call unexecuted, so no request is
 * sent until the caller executes or enqueues it. The nested Builder creates three Retrofit
 * instances on one base URL. Its build() binds every interface to one of two of them: the client
 * without an access-token interceptor, or the client that adds one. Those two share a Gson set up
 * with custom adapters for query, device and enum types, while the base instance keeps Gson's
 * defaults. A few methods do work of their own first: joining subscription filters, checking a
 * media type, or encoding upload metadata.
 */
package cn.aldevia.restful.api.app;

import cn.aldevia.restful.HttpUtils;
import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.CommonQuery;
import cn.aldevia.restful.interceptor.XLinkAccessTokenInterceptor;
import cn.aldevia.restful.interceptor.XLinkHttpLoggingInterceptor;
import cn.aldevia.restful.json.ApplicationEnumJsonAdapter;
import cn.aldevia.restful.json.CommonQueryJsonAdapter;
import cn.aldevia.restful.json.DeviceFunctionJsonAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 包含App可用的API(含第三方接入授权类)
 */
public class ApplicationApiProxy {

    /**
     * Each interface field below holds a Retrofit proxy made in Builder.init(). The OkHttp client
     * it was created from, and so whether its requests pass through the access-token interceptor,
     * was fixed there; nothing in this class reassigns these fields.
     */
    private AppManageApi mAppManageApi;
    private DeviceApi mDeviceApi;
    private HomeApi mHomeApi;
    private PushApi mPushApi;
    private ThirdPartyAuthApi mThirdPartyAuthApi;
    private ThirdPartyApi mThirdPartyApi;
    private UserAuthApi mUserAuthApi;
    private UserApi mUserApi;
    private UserMessageApi mUserMessageApi;
    private UserPropertyApi mUserPropertyApi;
    private XFileApi mXFileApi;
    private PluginAuthApi mPluginAuthApi;
    private PluginAuthFunctionApi mPluginAuthFunctionApi;
    private DataStatisticsApi mDataStatisticsApi;

    /**
     * Private, so instances come only from Builder.build(), which runs init() just before this.
     * The proxies are copied by reference, so the facade and its builder hold the same interface
     * objects.
     */
    private ApplicationApiProxy(Builder builder) {
        this.mAppManageApi = builder.mAppManageApi;
        this.mDeviceApi = builder.mDeviceApi;
        this.mHomeApi = builder.mHomeApi;
        this.mPushApi = builder.mPushApi;
        this.mThirdPartyAuthApi = builder.mThirdPartyAuthApi;
        this.mThirdPartyApi = builder.mThirdPartyApi;
        this.mUserAuthApi = builder.mUserAuthApi;
        this.mUserApi = builder.mUserApi;
        this.mUserMessageApi = builder.mUserMessageApi;
        this.mUserPropertyApi = builder.mUserPropertyApi;
        this.mXFileApi = builder.mXFileApi;
        this.mPluginAuthApi = builder.mPluginAuthApi;
        this.mPluginAuthFunctionApi = builder.mPluginAuthFunctionApi;
        this.mDataStatisticsApi = builder.mDataStatisticsApi;
    }

    /**
     * AppManageApi was created from the client without the access-token interceptor, so this and
     * getSplashwndList can be called before any user has logged in.
     */
    public Call<AppManageApi.ApkLatestResponse> getApkNewVersion(String appId, String osType) {
        return mAppManageApi.getApkLatest(appId, osType);
    }

    public Call<AppManageApi.SplashWndListResponse> getSplashwndList(AppManageApi.SplashWndListRequest request) {
        return mAppManageApi.postSplashWndList(request);
    }

    /**
     * DeviceApi, like every interface used from here down to the push methods, was created from
     * the client that adds the access-token interceptor, so these calls go out through
     * XLinkAccessTokenInterceptor with the supplied auth provider.
     */
    public Call<DeviceApi.RegisterDeviceResponse> userRegisterDevice(int userId, DeviceApi.RegisterDeviceRequest request) {
        return mDeviceApi.postUserRegisterDevice(userId, request);
    }

    /**
     * Builds the query map by hand instead of passing the varargs straight through, so that the
     * filters reach the interface as one joined string.
     */
    public Call<DeviceApi.SubscribeDevicesResponse> getSubscribeDeviceList(int userId, int version, String... filter) {
        Map<String, Object> map = new HashMap<>();
        // version is always sent, boxed into the map as an Integer, whatever the filters are.
        map.put("version", version);
        // A null or zero-length filter array leaves the "filter" key out altogether rather than
        // sending an empty value.
        if (filter != null && filter.length > 0) {
            StringBuilder sb = new StringBuilder();
            int length = filter.length;
            // Appends a comma after every element except the last: for filter = {"a", "b", "c"}, i
            // = 0 and 1 add "a," and "b,", and i = 2 adds only "c", giving "a,b,c". A single
            // element produces no comma at all.
            for (int i = 0; i < length; i++) {
                sb.append(filter[i]);
                if (i < length - 1) {
                    sb.append(",");
                }
            }
            map.put("filter", sb.toString());
        }
        return mDeviceApi.getUserSubscribeDevices(userId, map);
    }

    /**
     * Call<String> is answered by the scalars converter, which is registered before Gson, so the
     * caller gets the raw response body text and must parse it itself; the property map is passed
     * on unchanged.
     */
    public Call<String> setDeviceProperty(String productKey, int deviceId, Map<String, Object>  propertyMap) {
        return mDeviceApi.postProductDeviceProperty(productKey, deviceId, propertyMap);
    }

    public Call<String> getDeviceProperty(String productKey, int deviceId) {
        return mDeviceApi.getProductDeviceProperty(productKey, deviceId);
    }

    public Call<String> unSubscribeDevice(int userId, DeviceApi.UnSubscribeRequest request) {
        return mDeviceApi.postUserUnSubscribe(userId, request);
    }

    public Call<DeviceApi.DeviceSubscribeUsersResponse> getDeviceSubscribeUserList(int userId, int deviceId) {
        return mDeviceApi.getDeviceSubscribeUsers(userId, deviceId);
    }

    public Call<DeviceApi.ShareDeviceResponse> shareDevice(DeviceApi.ShareDeviceRequest request) {
        return mDeviceApi.postShareDevice(request);
    }

    public Call<String> shareDeviceCancel(DeviceApi.ShareDeviceCancelRequest request) {
        return mDeviceApi.postShareDeviceCancel(request);
    }

    public Call<String> shareDeviceAccept(DeviceApi.ShareDeviceAcceptRequest request) {
        return mDeviceApi.postShareDeviceAccept(request);
    }

    public Call<String> shareDeviceDeny(DeviceApi.ShareDeviceDenyRequest request) {
        return mDeviceApi.postShareDeviceDeny(request);
    }

    /**
     * Overloaded: this form takes no arguments, while the CommonQuery form further down pages and
     * filters the same kind of share records and wraps them in CommonQuery.Response.
     */
    public Call<List<DeviceApi.ShareDeviceItem>> getDeviceShareList() {
        return mDeviceApi.getShareDeviceList();
    }

    /**
     * The share id is passed through unchanged; this method does no check on it, and an empty or
     * null id goes straight to the interface.
     */
    public Call<String> deleteDeviceShareRecord(String shareId) {
        return mDeviceApi.deleteShareDeviceMoreDelete(shareId);
    }

    public Call<DeviceApi.DeviceNewestVersionResponse> getDeviceNewestVersion(DeviceApi.DeviceNewestVersionRequest request) {
        return mDeviceApi.postUpgradeDeviceNewestVersion(request);
    }

    public Call<String> upgradeDevice(DeviceApi.UpgradeDeviceRequest request) {
        return mDeviceApi.postUpgradeDevice(request);
    }

    public Call<DeviceApi.ProductVDeviceResponse> getVDeviceData(String productKey, int vDeviceId) {
        return mDeviceApi.getProductVDevice(productKey, vDeviceId);
    }

    public Call<DeviceApi.DeviceSnapshotResponse> getDeviceSnapshot(String productKey, int deviceId, DeviceApi.DeviceSnapshotRequest request) {
        return mDeviceApi.postProductDeviceSnapshot(productKey, deviceId, request);
    }

    /**
     * Returns the parsed list through the shared Gson, so any enum fields in the data point items
     * are read with the ApplicationEnumJsonAdapter adapters registered in getGson.
     */
    public Call<List<DeviceApi.DataPointsResponse>> getDataPointList(String productKey) {
        return mDeviceApi.getProductDataPoints(productKey);
    }

    /**
     * The request's CommonQuery parts are written by the QueryAdapter and OrderAdapter that
     * getGson registers, and the result comes back as a paged CommonQuery.Response of alert log
     * entries.
     */
    public Call<CommonQuery.Response<DeviceApi.AlertLog>> getDeviceAlertLogs(String productKey, int deviceId, CommonQuery.Request request) {
        return mDeviceApi.postProductDeviceAlertLogs(productKey, deviceId, request);
    }

    public Call<DeviceApi.SnSubscribeResponse> snSubscribeDevice(int userId, DeviceApi.SnSubscribeRequest request) {
        return mDeviceApi.postUserSnSubscribe(userId, request);
    }

    public Call<DeviceApi.QRCodeSubscribeResponse> qrCodeSubscribeDevice(int userId, DeviceApi.QRCodeSubscribeRequest request) {
        return mDeviceApi.postUserQRCodeSubscribe(userId, request);
    }

    public Call<DeviceApi.DeviceGeographyResponse> getDeviceGeography(String productKey, int deviceId) {
        return mDeviceApi.getProductDeviceGeography(productKey, deviceId);
    }

    public Call<DeviceApi.DeviceResponse> updateDeviceInfo(String productKey, int deviceId, DeviceApi.DeviceRequest request) {
        return mDeviceApi.putProductDevice(productKey, deviceId, request);
    }

    public Call<DeviceApi.DeviceResponse> getDeviceInfo(String productKey, int deviceId) {
        return mDeviceApi.getProductDevice(productKey, deviceId);
    }

    public Call<String> setDeviceGeography(String productKey, int deviceId, DeviceApi.DeviceGeographyRequest request) {
        return mDeviceApi.putProductDeviceGeography(productKey, deviceId, request);
    }

    /**
     * Call<String> again gives the raw body, since the scalars converter takes String responses
     * before Gson sees them.
     */
    public Call<String> setDeviceDataPoint(int userId, DeviceApi.DeviceDataPointRequest request) {
        return mDeviceApi.postDeviceCommandDataPoint(userId, request);
    }

    public Call<String> userSubscribeBluetooth(int userId, DeviceApi.SubscribeBluetoothRequest request) {
        return mDeviceApi.postUserSubscribeBluetooth(userId, request);
    }

    /**
     * Overload of the no-argument getDeviceShareList; the CommonQuery request makes it a POST
     * whose filtering and ordering are serialized by the CommonQuery adapters.
     */
    public Call<CommonQuery.Response<DeviceApi.ShareDeviceItem>> getDeviceShareList(CommonQuery.Request request) {
        return mDeviceApi.postShareDeviceList(request);
    }

    public Call<String> getProductProperty(String productKey) {
        return mDeviceApi.getProductProperty(productKey);
    }

    public Call<String> deleteDeviceShareList(DeviceApi.ShareDeviceDeleteRequest request) {
        return mDeviceApi.postShareDeviceDeletedList(request);
    }

    /**
     * Together with the get and delete methods that follow, this works on the per-user information
     * stored for one subscribed device; all three take the same userId and deviceId pair.
     */
    public Call<DeviceApi.DeviceInfo> postDeviceSubscribedInfo(int userId, int deviceId, DeviceApi.SubscribedInfo request) {
        return mDeviceApi.postDeviceSubscribedInfo(userId, deviceId, request);
    }

    public Call<DeviceApi.DeviceInfo> getDeviceSubscribedInfo(int userId, int deviceId) {
        return mDeviceApi.getDeviceSubscribedInfo(userId, deviceId);
    }

    /**
     * The keys array is passed through as is, and this method does not check it for null or
     * emptiness.
     */
    public Call<String> deleteDeviceSubscribedInfo(int userId, int deviceId, String[] keys) {
        return mDeviceApi.deleteDeviceSubscribedInfo(userId, deviceId, keys);
    }

    public Call<DeviceApi.ListResponse<DeviceApi.DeviceInfo>> postQueryDeviceSubscribedInfos(int userId, DeviceApi.QueryDeviceInfos request) {
        return mDeviceApi.postQueryDeviceSubscribedInfos(userId, request);
    }

    public Call<DeviceApi.DeviceOnlineStateResponse> postQueryDevicesOnlineState(int userId, DeviceApi.DeviceOnlineStateRequest request) {
        return mDeviceApi.postQueryDevicesOnlineState(userId, request);
    }

    /**
     * Returns the same Device item type that getSubscribeDeviceList nests in its response, limited
     * to the devices under the given gateway id.
     */
    public Call<List<DeviceApi.SubscribeDevicesResponse.Device>> getSubscribedDeviceByGatewayId(int userId, int gatewayId) {
        return mDeviceApi.getUserSubscribedDeviceByGatewayId(userId, gatewayId);
    }

    /**
     * HomeApi was created from the client with the access-token interceptor, so every home method
     * needs a logged-in user behind the auth provider.
     */
    public Call<HomeApi.HomeResponse> createHome(HomeApi.HomeRequest request) {
        return mHomeApi.postHome(request);
    }

    public Call<String> updateHome(String homeId, HomeApi.HomeRequest request) {
        return mHomeApi.putHome(homeId, request);
    }

    public Call<String> deleteHome(String homeId) {
        return mHomeApi.deleteHome(homeId);
    }

    public Call<HomeApi.UserInviteResponse> inviteHomeUser(String homeId, HomeApi.UserInviteRequest request) {
        return mHomeApi.postHomeUserInvite(homeId, request);
    }

    public Call<HomeApi.InviteeListResponse> getHomeInviteeList(int accountId) {
        return mHomeApi.getHomeInviteeList(accountId);
    }

    public Call<HomeApi.InviterListResponse> getHomeInviterList(int accountId) {
        return mHomeApi.getHomeInviterList(accountId);
    }

    public Call<String> acceptHomeInvite(String homeId, HomeApi.UserAcceptRequest request) {
        return mHomeApi.postHomeUserAccept(homeId, request);
    }

    public Call<String> denyHomeInvite(String homeId, HomeApi.UserDenyRequest request) {
        return mHomeApi.postHomeUserDeny(homeId, request);
    }

    public Call<String> deleteHomeUser(String homeId, int accountId) {
        return mHomeApi.deleteHomeUser(homeId, accountId);
    }

    public Call<String> updateHomeUser(String homeId, int accountId, HomeApi.HomeUserRequest request) {
        return mHomeApi.putHomeUser(homeId, accountId, request);
    }

    /**
     * The caller builds the query map; it is forwarded unchanged, unlike getSubscribeDeviceList,
     * which assembles its own map.
     */
    public Call<HomeApi.HomesResponse> getHomeList(Map<String, Object> queryMap) {
        return mHomeApi.getHomes(queryMap);
    }

    public Call<String> addHomeDevice(String homeId, HomeApi.DeviceAddRequest request) {
        return mHomeApi.postHomeDeviceAdd(homeId, request);
    }

    public Call<String> deleteHomeDevice(String homeId, int deviceId) {
        return mHomeApi.deleteHomeDevice(homeId, deviceId);
    }

    public Call<HomeApi.HomeDevicesResponse> getHomeDeviceList(String homeId) {
        return mHomeApi.getHomeDevices(homeId);
    }

    public Call<String> updateHomeDevicePermission(String homeId, HomeApi.DevicePermissionRequest request) {
        return mHomeApi.putHomeDevicePermission(homeId, request);
    }

    public Call<String> setHomeProperty(String homeId, Map<String, HomeApi.HomeProperty> propertyMap) {
        return mHomeApi.postHomeProperty(homeId, propertyMap);
    }

    public Call<Map<String, HomeApi.HomeProperty>> getHomeProperty(String homeId) {
        return mHomeApi.getHomeProperty(homeId);
    }

    /**
     * Overloaded: this form asks for the device authority of the whole home, while the next one
     * narrows it to a single account id.
     */
    public Call<List<HomeApi.DeviceAuthorityResponse>> getAllHomeDeviceAuthorityList(String homeId) {
        return mHomeApi.getHomesDeviceAuthority(homeId);
    }

    public Call<List<HomeApi.DeviceAuthorityResponse>> getHomeDeviceAuthorityList(String homeId, int accountId) {
        return mHomeApi.getHomesDeviceAuthority(homeId, accountId);
    }

    public Call<String> deleteHomesInvitation(HomeApi.InvitationDeleteRequest request) {
        return mHomeApi.deleteHomesInvitationDelete(request);
    }

    public Call<String> cancelHomeInvite(String homeId, HomeApi.InviteCancelRequest request) {
        return mHomeApi.postHomeInviteCancel(homeId, request);
    }

    public Call<HomeApi.MessageAddResponse> addInboxMessage(String homeId, HomeApi.MessageAddRequest request) {
        return mHomeApi.postHomeInboxMessageAdd(homeId, request);
    }

    /**
     * Inbox messages come back paged in CommonQuery.Response, and the request is serialized with
     * the same CommonQuery adapters as the other list queries.
     */
    public Call<CommonQuery.Response<HomeApi.InboxMessage>> getInboxMessageList(String homeId, CommonQuery.Request request) {
        return mHomeApi.postHomeInboxMessages(homeId, request);
    }

    public Call<String> deleteInboxMessage(String homeId, String messageId) {
        return mHomeApi.deleteHomeInboxMessage(homeId, messageId);
    }

    public Call<String> deleteAllInboxMessages(String homeId) {
        return mHomeApi.deleteHomeInboxAllMessages(homeId);
    }

    /**
     * PushApi uses the access-token client, so registering or unregistering a device token only
     * works once the user is authorized.
     */
    public Call<String> userRegisterGcm(int userId, PushApi.RegisterRequest request) {
        return mPushApi.postUserGcmRegister(userId, request);
    }

    public Call<String> userUnregisterGcm(int userId, PushApi.UnregisterRequest request) {
        return mPushApi.postUserGcmUnregister(userId, request);
    }

    /**
     * ThirdPartyAuthApi was created from the client without the access-token interceptor, so
     * third-party login works before any token exists.
     */
    public Call<ThirdPartyAuthApi.AuthResponse> authorizeThirdPartyUser(ThirdPartyAuthApi.AuthRequest request) {
        return mThirdPartyAuthApi.auth(request);
    }

    public Call<ThirdPartyAuthApi.AuthAbroadResponse> authorizeThirdPartyUserAbroad(ThirdPartyAuthApi.AuthAbroadRequest request) {
        return mThirdPartyAuthApi.authAbroad(request);
    }

    /**
     * Unlike authorizeThirdPartyUser, ThirdPartyApi sits behind the access-token client, so
     * setting a password and binding or unbinding accounts need an authorized user.
     */
    public Call<String> thirdUserInitPwd(int userId, ThirdPartyApi.InitPwdRequest request) {
        return mThirdPartyApi.postUserInitPwd(userId, request);
    }

    public Call<String> bindThirdUser(int userId, ThirdPartyApi.BindThirdRequest request) {
        return mThirdPartyApi.postUserBindThird(userId, request);
    }

    public Call<String> unbindThirdUser(int userId, ThirdPartyApi.UnbindThirdRequest request) {
        return mThirdPartyApi.postUserUnbindThird(userId, request);
    }

    public Call<String> bindForeignThirdUser(int userId, ThirdPartyApi.BindThirdForeignRequest request) {
        return mThirdPartyApi.postUserBindThirdForeign(userId, request);
    }

    /**
     * UserAuthApi was created from the client without the access-token interceptor, so the
     * registration, verification-code, captcha, login and password-recovery methods down to
     * authorizeSmsUser all work before login.
     */
    public Call<UserAuthApi.EmailRegisterResponse> registEmailAccount(UserAuthApi.EmailRegisterRequest request) {
        return mUserAuthApi.postEmailRegister(request);
    }

    public Call<String> activateEmailAccount(UserAuthApi.EmailActivateRequest request) {
        return mUserAuthApi.postUserEmailActivate(request);
    }

    public Call<String> registerPhoneVerifyCode(UserAuthApi.RegisterVerifyCodeRequest request) {
        return mUserAuthApi.postUserRegisterVerifyCode(request);
    }

    public Call<String> registerEmailVerifyCode(UserAuthApi.RegisterEmailVerifyCodeRequest request) {
        return mUserAuthApi.postUserRegisterEmailVerifyCode(request);
    }

    public Call<UserAuthApi.RegisterCaptchaResponse> registerPhoneCaptcha(UserAuthApi.RegisterCaptchaRequest request) {
        return mUserAuthApi.postUserRegisterCaptcha(request);
    }

    public Call<UserAuthApi.PhoneRegisterResponse> registPhoneAccount(UserAuthApi.PhoneRegisterRequest request) {
        return mUserAuthApi.postPhoneRegister(request);
    }

    public Call<UserAuthApi.EmailVerifyCodeRegisterResponse> registerEmailVerifyCodeAccount(UserAuthApi.EmailVerifyCodeRegisterRequest request) {
        return mUserAuthApi.postEmailVerifyCodeRegister(request);
    }

    /**
     * One of the login calls that return a UserAuthResponse. The token it yields is not stored by
     * this class; obtaining it for later requests is left to the auth provider given to the
     * Builder.
     */
    public Call<UserAuthApi.UserAuthResponse> authorizeUser(UserAuthApi.UserAuthRequest request) {
        return mUserAuthApi.postUserAuth(request);
    }

    public Call<String> sendPasswordFound(UserAuthApi.PasswordForgotRequest request) {
        return mUserAuthApi.postUserPasswordForgot(request);
    }

    public Call<String> sendEmailPasswordFound(UserAuthApi.EmailPasswordForgotRequest request) {
        return mUserAuthApi.postUserEmailPasswordForgot(request);
    }

    public Call<UserAuthApi.PasswordCaptchaResponse> getPasswordFoundCaptcha(UserAuthApi.PasswordCaptchaRequest request) {
        return mUserAuthApi.postUserPasswordCaptcha(request);
    }

    public Call<String> sendPasswordReset(UserAuthApi.PasswordFoundBackRequest request) {
        return mUserAuthApi.postUserPasswordFoundBack(request);
    }

    public Call<UserAuthApi.VerifyCodeVerifyResponse> verifyPhoneVerifyCode(UserAuthApi.VerifyCodeVerifyRequest request) {
        return mUserAuthApi.postUserVerifyCodeVerify(request);
    }

    public Call<UserAuthApi.UserOpenInfoResponse> getUserOpenInfo(int userId) {
        return mUserAuthApi.getUserOpenInfo(userId);
    }

    public Call<String> posUserSmsVerifyCode(UserAuthApi.UserSmsVerifyCodeRequest request) {
        return mUserAuthApi.posUserSmsVerifyCode(request);
    }

    public Call<UserAuthApi.UserSmsCaptchaResponse> posUserSmsCaptcha(UserAuthApi.UserSmsCaptchaRequest request) {
        return mUserAuthApi.posUserSmsCaptcha(request);
    }

    public Call<UserAuthApi.UserSmsAuthResponse> authorizeSmsUser(UserAuthApi.UserSmsAuthRequest request) {
        return mUserAuthApi.posUserSmsAuth(request);
    }

    /**
     * UserApi was created from the access-token client, so the refresh request itself also passes
     * through XLinkAccessTokenInterceptor.
     */
    public Call<UserApi.TokenRefreshResponse> refreshToken(UserApi.TokenRefreshRequest request) {
        return mUserApi.postUserTokenRefresh(request);
    }

    public Call<UserApi.UserInfoResponse> getUserInfo(int userId) {
        return mUserApi.getUserInfo(userId);
    }

    public Call<String> updateUserInfo(int userId, UserApi.UserRequest request) {
        return mUserApi.putUser(userId, request);
    }

    public Call<String> updatePassword(UserApi.PasswordResetRequest request) {
        return mUserApi.putUserPasswordReset(request);
    }

    public Call<String> updatePhoneVerifyCode(int userId, UserApi.SmsVerifyCodeRequest request) {
        return mUserApi.postUserPhoneSmsVerifyCode(userId, request);
    }

    public Call<UserApi.SmsCaptchaResponse> updatePhoneCaptcha(int userId, UserApi.SmsCaptchaRequest request) {
        return mUserApi.postUserPhoneSmsCaptcha(userId, request);
    }

    public Call<String> sendPhoneUpdate(int userId, UserApi.UserPhoneRequest request) {
        return mUserApi.putUserPhone(userId, request);
    }

    public Call<String> updateEmailVerifyCode(int userId, UserApi.EmailVerifyCodeRequest request) {
        return mUserApi.postUserEmailVerifyCode(userId, request);
    }

    public Call<UserApi.EmailCaptchaResponse> updateEmailCaptcha(int userId, UserApi.EmailCaptchaRequest request) {
        return mUserApi.postUserEmailCaptcha(userId, request);
    }

    public Call<String> sendEmailUpdate(int user_id, UserApi.UserEmailRequest request) {
        return mUserApi.putUserEmail(user_id, request);
    }

    /**
     * Takes the content type as text, such as "image/png", and the raw bytes to upload.
     */
    public Call<UserApi.AvatarUploadResponse> uploadAccountAvatar(String mediaType, byte[] data) {
        // MediaType.parse returns null for text that is not a well-formed type, so the null check
        // below catches bad input before any Call is created.
        MediaType extMediaType = MediaType.parse(mediaType);
        if (extMediaType == null) {
            throw new IllegalArgumentException("mediaType is not support.");
        }
        // The subtype goes in as a separate argument: "image/png" gives "png". The whole type
        // labels the request body built from the bytes.
        return mUserApi.postUserAvatarUpload(extMediaType.subtype(), RequestBody.create(extMediaType, data));
    }

    public Call<String> uploadClientInfo(int userId, UserApi.ClientInfoRequest request) {
        return mUserApi.postUserClientInfo(userId, request);
    }

    public Call<String> initThirdPartyPhoneRequest(int userId, UserApi.InitThirdPartyPhoneRequest request) {
        return mUserApi.initThirdPartyUserPhone(userId, request);
    }

    public Call<String> deleteUserCancelled() {
        return mUserApi.deleteUserCancelled();
    }

    public Call<CommonQuery.Response<UserMessageApi.Message>> getUserMessageList(int userId, CommonQuery.Request request) {
        return mUserMessageApi.postUserMessages(userId, request);
    }

    /**
     * The ids are passed on as the varargs array; calling with no ids passes an empty array and
     * does not return early.
     */
    public Call<String> setMessageRead(int userId, String... ids) {
        return mUserMessageApi.postUserMessageRead(userId, ids);
    }

    public Call<String> deleteMessage(int userId, String... ids) {
        return mUserMessageApi.postUserMessageDelete(userId, ids);
    }

    public Call<CommonQuery.Response<UserMessageApi.MessageBroadcast>> getMessagesBroadcastList(int userId, CommonQuery.Request request) {
        return mUserMessageApi.postUserMessagesBroadcast(userId, request);
    }

    public Call<String> userSendMessages(int userId, UserMessageApi.SendMessagesRequest request) {
        return mUserMessageApi.postUserSendMessages(userId, request);
    }

    public Call<String> userSetNotDisturb(int userId, List<UserMessageApi.NotDisturbRequest> request) {
        return mUserMessageApi.postUserSendNotDisturb(userId, request);
    }

    public Call<CommonQuery.Response<UserMessageApi.MessageP2P>> userMessagesP2P(int userId, CommonQuery.Request request) {
        return mUserMessageApi.postUserMessagesP2P(userId, request);
    }

    public Call<String> postUserMessageSetting(int userId, UserMessageApi.SettingRequest request) {
        return mUserMessageApi.postUserMessageSetting(userId, request);
    }

    public Call<String> postUserRegisterAlipush(int userId, UserMessageApi.RegisterAlipushRequest request) {
        return mUserMessageApi.postUserRegisterAlipush(userId, request);
    }

    public Call<String> postUserUnregisterAlipush(int userId, UserMessageApi.UnregisterAlipushRequest request) {
        return mUserMessageApi.postUserUnregisterAlipush(userId, request);
    }

    /**
     * propertyPairs is sent as one string. With ScalarsConverterFactory first in the chain, a
     * String body goes out as plain text and is not JSON-encoded again by Gson.
     */
    public Call<String> setUserProperty(int userId, String propertyPairs) {
        return mUserPropertyApi.postUserProperty(userId, propertyPairs);
    }

    public Call<String> getUserProperty(int userId) {
        return mUserPropertyApi.getUserProperty(userId);
    }

    public Call<String> updateUserProperty(int userId, String propertyPairs) {
        return mUserPropertyApi.putUserProperty(userId, propertyPairs);
    }

    /**
     * Overload of getUserProperty(int): the keys string narrows the result, while the one-argument
     * form fetches every property.
     */
    public Call<String> getUserProperty(int userId, String keys) {
        return mUserPropertyApi.getUserProperty(userId, keys);
    }

    public Call<String> deleteUserProperty(int userId, String keys) {
        return mUserPropertyApi.deleteUserProperty(userId, keys);
    }

    /**
     * Sends the file bytes and their metadata together: the metadata travels as encoded text in
     * the first argument, the bytes as a request body with the given media type.
     */
    public Call<XFileApi.XFileUploadResponse> xFileUpload(String mediaType, byte[] data, XFileApi.XFileUploadRequest request) {
        // The same media type check as uploadAccountAvatar: an unparsable type throws
        // IllegalArgumentException before anything is serialized.
        MediaType extMediaType = MediaType.parse(mediaType);
        if (extMediaType == null) {
            throw new IllegalArgumentException("mediaType is not support.");
        }

        // A plain Gson, not the one from getGson, so none of the custom type adapters apply to
        // this request's fields.
        Gson gson = new Gson();
        String json = gson.toJson(request);
        // The JSON text goes through HttpUtils.uploadRequestToBase64, and that result, not the raw
        // JSON, is what the interface receives.
        String base64Json = HttpUtils.uploadRequestToBase64(json);
        return mXFileApi.postXFileUpload(base64Json, RequestBody.create(extMediaType, data));
    }

    public Call<XFileApi.XFileDownloadResponse> xFileDownload(String fileId) {
        return mXFileApi.getXFileDownload(fileId);
    }

    public Call<CommonQuery.Response<XFileApi.XFile>> getXFileList(CommonQuery.Request request) {
        return mXFileApi.postXFileList(request);
    }

    /**
     * PluginAuthApi sits behind the access-token client, so applying for a plugin token needs an
     * authorized user.
     */
    public Call<PluginAuthApi.ApplyTokenResponse> getPluginApplyToken(PluginAuthApi.ApplyTokenRequest request) {
        return mPluginAuthApi.getApplyToken(request);
    }

    /**
     * PluginAuthFunctionApi, by contrast, was created from the client without the access-token
     * interceptor, so a plugin token can be checked without a user token.
     */
    public Call<PluginAuthFunctionApi.ValidTokenResponse> validPluginToken(PluginAuthFunctionApi.ValidTokenRequest request) {
        return mPluginAuthFunctionApi.verifyToken(request);
    }

    /**
     * mode is an int passed through unchanged; this method does not check it against the
     * StatisticMode enum that the shared Gson knows.
     */
    public Call<DataStatisticsApi.SnapshotStatisticResponse> deviceSnapshotStatistic(String productKey, String deviceKey, int mode, DataStatisticsApi.SnapshotStatisticRequest request) {
        return mDataStatisticsApi.postSnapshotStatistic(productKey, deviceKey, mode, request);
    }

    /**
     * Builds the three Retrofit instances in its constructor and creates the interfaces only in
     * build(), so the getters below can be used to make extra services on the same clients before
     * or after building.
     */
    public static class Builder {
        /**
         * All three share one base URL but have separate OkHttp clients. The base and no-token
         * clients leave out the access-token interceptor, and only the base one uses default Gson.
         */
        private Retrofit baseRetrofit;
        private Retrofit noAccessTokenRetrofit;
        private Retrofit hasAccessTokenRetrofit;

        /**
         * Package-private so the ApplicationApiProxy constructor can read them. They stay null
         * until init() runs inside build().
         */
        AppManageApi mAppManageApi;
        DeviceApi mDeviceApi;
        HomeApi mHomeApi;
        PushApi mPushApi;
        ThirdPartyAuthApi mThirdPartyAuthApi;
        ThirdPartyApi mThirdPartyApi;
        UserAuthApi mUserAuthApi;
        UserApi mUserApi;
        UserMessageApi mUserMessageApi;
        UserPropertyApi mUserPropertyApi;
        XFileApi mXFileApi;
        PluginAuthApi mPluginAuthApi;
        PluginAuthFunctionApi mPluginAuthFunctionApi;
        DataStatisticsApi mDataStatisticsApi;

        /**
         *
         * @param baseUrl     主机地址
         * @param authProvider    访问token提供者
         * @param clientProcessor   client处理者
         * @param enableLogInterceptor  是否启用日志拦截器
         */
        public Builder(String baseUrl, XLinkAuthProvider authProvider,
                       NetworkClientProcessor clientProcessor, boolean enableLogInterceptor) {
            // Creates the three Retrofit instances here, in a fixed order. baseRetrofit always
            // gets the logging interceptor, while the other two follow enableLogInterceptor.
            baseRetrofit = createRetrofit(baseUrl, clientProcessor);
            noAccessTokenRetrofit = createRetrofit(baseUrl, authProvider, clientProcessor, enableLogInterceptor, false);
            hasAccessTokenRetrofit = createRetrofit(baseUrl, authProvider, clientProcessor, enableLogInterceptor, true);
        }

        /**
         *
         * @param baseUrl     主机地址
         * @param versionNumber     版本号（不使用）
         * @param authProvider    访问token提供者
         * @param clientProcessor   client处理者
         * @param enableLogInterceptor  是否启用日志拦截器
         */
        @Deprecated
        public Builder(String baseUrl,int versionNumber,  XLinkAuthProvider authProvider,
                       NetworkClientProcessor clientProcessor, boolean enableLogInterceptor) {
            // Builds the same three Retrofit instances as the four-argument constructor, with the
            // same arguments in the same order.
            baseRetrofit = createRetrofit(baseUrl, clientProcessor);
            noAccessTokenRetrofit = createRetrofit(baseUrl, authProvider, clientProcessor, enableLogInterceptor, false);
            hasAccessTokenRetrofit = createRetrofit(baseUrl, authProvider, clientProcessor, enableLogInterceptor, true);
        }

        //base Retrofit的Client不会处理accessToken
        public Retrofit getBaseRetrofit() {
            return baseRetrofit;
        }

        //NoAccessTokenRetrofit的Client不会处理accessToken，一般在用户未登录情况下使用
        public Retrofit getNoAccessTokenRetrofit() {
            return noAccessTokenRetrofit;
        }

        //hasAccessTokenRetrofit的Client会处理accessToken，一般在用户登录后使用
        public Retrofit getHasAccessTokenRetrofit() {
            return hasAccessTokenRetrofit;
        }

        /**
         * Can be called more than once: each call reruns init(), which makes fresh interface
         * proxies on the same Retrofit instances, and returns a new facade.
         */
        public ApplicationApiProxy build() {
            init();
            return new ApplicationApiProxy(this);
        }

        /**
         * Which of the two Retrofit instances an interface is created from decides, for all of its
         * methods, whether requests pass through the access-token interceptor. Moving an interface
         * between the two groups changes that for every call it makes.
         */
        private void init() {
            // These four interfaces use the client without the access-token interceptor.
            mAppManageApi = getNoAccessTokenRetrofit().create(AppManageApi.class);
            mThirdPartyAuthApi = getNoAccessTokenRetrofit().create(ThirdPartyAuthApi.class);
            mUserAuthApi = getNoAccessTokenRetrofit().create(UserAuthApi.class);
            mPluginAuthFunctionApi = getNoAccessTokenRetrofit().create(PluginAuthFunctionApi.class);

            // The remaining ten interfaces use the client that adds the access-token interceptor.
            mDeviceApi = getHasAccessTokenRetrofit().create(DeviceApi.class);
            mHomeApi = getHasAccessTokenRetrofit().create(HomeApi.class);
            mPushApi = getHasAccessTokenRetrofit().create(PushApi.class);
            mThirdPartyApi = getHasAccessTokenRetrofit().create(ThirdPartyApi.class);
            mUserApi = getHasAccessTokenRetrofit().create(UserApi.class);
            mUserMessageApi = getHasAccessTokenRetrofit().create(UserMessageApi.class);
            mUserPropertyApi = getHasAccessTokenRetrofit().create(UserPropertyApi.class);
            mXFileApi = getHasAccessTokenRetrofit().create(XFileApi.class);
            mPluginAuthApi = getHasAccessTokenRetrofit().create(PluginAuthApi.class);
            mDataStatisticsApi = getHasAccessTokenRetrofit().create(DataStatisticsApi.class);
        }

        /**
         * The base instance: its client gets no auth provider and no token interceptor, logging is
         * forced on, and GsonConverterFactory.create() uses a default Gson with none of the
         * adapters from getGson.
         */
        private Retrofit createRetrofit(String root, NetworkClientProcessor clientProcessor) {
            return new Retrofit.Builder()
                    .baseUrl(root)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getOkHttpClient(null, clientProcessor, true, false))
                    .build();
        }

        private Retrofit createRetrofit(String baseUrl, XLinkAuthProvider authProvider, NetworkClientProcessor clientProcessor,
                                        boolean enableLogInterceptor, boolean hasAccessToken) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            // Order matters: Retrofit asks converter factories in the order they were added, and
            // the Gson factory accepts any type. With scalars first, String and primitive bodies
            // stay raw text, and Gson handles everything else. The other way round, Gson would
            // also claim String.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            // getGson() builds a new Gson on each call, so the no-token and with-token instances
            // get separate but identically configured Gson objects.
            builder.addConverterFactory(GsonConverterFactory.create(getGson()));
            builder.client(getOkHttpClient(authProvider, clientProcessor, enableLogInterceptor, hasAccessToken));
            return builder.build();
        }

        /**
         * Registers an exact-type adapter for each listed class; registerTypeAdapter does not
         * reach subclasses, and types not listed fall back to Gson's default reflection.
         */
        private Gson getGson() {
            GsonBuilder gsonBuilder = new GsonBuilder();

            // The query and order parts of CommonQuery.Request are written by these adapters in
            // every list request built through the shared Gson.
            gsonBuilder.registerTypeAdapter(CommonQuery.Query.class, new CommonQueryJsonAdapter.QueryAdapter());
            gsonBuilder.registerTypeAdapter(CommonQuery.Order.class, new CommonQueryJsonAdapter.OrderAdapter());

            // Adapters for one device request type and two device response types, on top of the
            // query and enum adapters.
            gsonBuilder
                    .registerTypeAdapter(DeviceApi.ProductVDeviceResponse.class, new DeviceFunctionJsonAdapter.ProductVDeviceAdapter())
                    .registerTypeAdapter(DeviceApi.DeviceSnapshotResponse.Snapshot.class, new DeviceFunctionJsonAdapter.DeviceSnapshotAdapter())
                    .registerTypeAdapter(DeviceApi.ShareDeviceRequest.class, new DeviceFunctionJsonAdapter.ShareDeviceAdapter());

            // Every XLinkRestfulEnum type used in requests or responses gets its own adapter here.
            // An enum left off this list is handled by Gson's default enum handling.
            gsonBuilder.registerTypeAdapter(XLinkRestfulEnum.DeviceAuthority.class, new ApplicationEnumJsonAdapter.DeviceAuthorityAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.Sort.class, new ApplicationEnumJsonAdapter.SortAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.UserSource.class, new ApplicationEnumJsonAdapter.UserSourceAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.UserStatus.class, new ApplicationEnumJsonAdapter.UserStatusAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.LocalLang.class, new ApplicationEnumJsonAdapter.LocalLangAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.OperateSystem.class, new ApplicationEnumJsonAdapter.OperateSystemAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.MessageType.class, new ApplicationEnumJsonAdapter.MessageTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.MessageInformType.class, new ApplicationEnumJsonAdapter.MessageInformTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.ShareMode.class, new ApplicationEnumJsonAdapter.ShareModeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.ShareStatus.class, new ApplicationEnumJsonAdapter.ShareStatusAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.DeviceSubscribeRole.class, new ApplicationEnumJsonAdapter.DeviceSubscribeRoleAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.SubscribeSource.class, new ApplicationEnumJsonAdapter.SubscribeSourceAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.DataPointType.class, new ApplicationEnumJsonAdapter.DataPointTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.CreatorType.class, new ApplicationEnumJsonAdapter.CreatorTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.DataPointSource.class, new ApplicationEnumJsonAdapter.DataPointSourceAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.OwnerType.class, new ApplicationEnumJsonAdapter.OwerTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.NotifyType.class, new ApplicationEnumJsonAdapter.NotifyTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.BroadcastMessageType.class, new ApplicationEnumJsonAdapter.BroadcastMessageTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.BroadcastActionType.class, new ApplicationEnumJsonAdapter.BroadcastActionTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.OauthVersion.class, new ApplicationEnumJsonAdapter.OauthVersionAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.HomeType.class, new ApplicationEnumJsonAdapter.HomeTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.HomeUserType.class, new ApplicationEnumJsonAdapter.HomeUserTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.InvitationStatus.class, new ApplicationEnumJsonAdapter.InvitationStatusAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.InboxMessageType.class, new ApplicationEnumJsonAdapter.InboxMessageTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.MessageCreatorType.class, new ApplicationEnumJsonAdapter.MessageCreatorTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.InvitationType.class, new ApplicationEnumJsonAdapter.InvitationTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.PluginRole.class, new ApplicationEnumJsonAdapter.PluginRoleAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.StatisticFineness.class, new ApplicationEnumJsonAdapter.StatisticFinenessAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.StatisticMode.class, new ApplicationEnumJsonAdapter.StatisticModeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.PushMessageOpenType.class, new ApplicationEnumJsonAdapter.PushMessageOpenTypeAdapter())
                    .registerTypeAdapter(XLinkRestfulEnum.PushMessageNotifyType.class, new ApplicationEnumJsonAdapter.PushMessageNotifyTypeAdapter());

            // The returned Gson is immutable once created, so reusing it across Retrofit instances
            // would also work; this code simply creates one per instance.
            return gsonBuilder.create();
        }

        /**
         * Creates a separate client on each call, so each Retrofit instance has its own client. A
         * new OkHttpClient.Builder starts with its own connection pool and dispatcher unless
         * clientProcessor sets shared ones.
         */
        private OkHttpClient getOkHttpClient(XLinkAuthProvider authProvider,
                                             NetworkClientProcessor clientProcessor,
                                             boolean enableLogInterceptor, boolean hasAccessToken) {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The processor customizes the builder before this method adds its interceptors, so
            // any interceptors it adds sit earlier in the chain and run first.
            if (clientProcessor != null) {
                clientProcessor.processorClient(builder);
            }

            //加入accessToken
            if (hasAccessToken) {
                // Only the with-token instance reaches this line; the base instance passes a null
                // auth provider but also a false flag, so the interceptor is never given null from
                // that path.
                builder.addInterceptor(new XLinkAccessTokenInterceptor(authProvider));
            }

            //加入日志拦截器
            if (enableLogInterceptor) {
                // Added after the token interceptor, so it runs later in the chain and logs the
                // request as that interceptor passed it on.
                XLinkHttpLoggingInterceptor logInterceptor = new XLinkHttpLoggingInterceptor(new XLinkRestful.RetrofitLoggerImpl());
                // BODY level logs request and response bodies in full, which also covers the raw
                // bytes of avatar and file uploads.
                logInterceptor.setLevel(XLinkHttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(logInterceptor);
            }
            // Settings made by clientProcessor, such as timeouts, are built into this client
            // together with the interceptors added above.
            return builder.build();
        }

    }

}
