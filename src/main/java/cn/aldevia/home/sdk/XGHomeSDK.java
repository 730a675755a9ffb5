/*
 * Provides one process-wide entry point for the home SDK. It implements eight repository
 * interfaces and forwards each call, with its param and callback unchanged, to a matching
 * implementation. init builds the single instance from an XGHomeConfig, after adding an
 * XLinkHomeAdapter through the config's adapter list. getInstance hands that instance out only
 * once init has run. All eight delegates are built around one XGHomeSDKManager, which is the state
 * they share; the facade also calls that manager directly to register adapters and device
 * configurators and to pick a configurator in configureDevice. Results come back through each
 * method's callback, and the scan and add device methods also return an XGTask from the device
 * delegate.
 */
package cn.aldevia.home.sdk;

import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.adapter.XLinkHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.module.auth.AuthRepository;
import cn.aldevia.home.sdk.module.auth.AuthRepositoryImpl;
import cn.aldevia.home.sdk.module.auth.model.param.BindThirdParam;
import cn.aldevia.home.sdk.module.auth.model.param.HomeLinkAuthParam;
import cn.aldevia.home.sdk.module.auth.model.param.InitPasswordParam;
import cn.aldevia.home.sdk.module.auth.model.param.LoginParam;
import cn.aldevia.home.sdk.module.auth.model.param.PhoneRegisterParam;
import cn.aldevia.home.sdk.module.auth.model.param.PhoneVerifyCodeCaptchaParam;
import cn.aldevia.home.sdk.module.auth.model.param.PhoneVerifyCodeParam;
import cn.aldevia.home.sdk.module.auth.model.param.RetrievePasswordParam;
import cn.aldevia.home.sdk.module.auth.model.param.SmsLoginParam;
import cn.aldevia.home.sdk.module.auth.model.param.ThirdPartLoginParam;
import cn.aldevia.home.sdk.module.auth.model.response.CaptchaResponse;
import cn.aldevia.home.sdk.module.auth.model.response.LoginResponse;
import cn.aldevia.home.sdk.module.auth.model.response.ThirdIsBindResponse;
import cn.aldevia.home.sdk.module.device.DeviceDataObserver;
import cn.aldevia.home.sdk.module.device.DeviceRepository;
import cn.aldevia.home.sdk.module.device.DeviceRepositoryImpl;
import cn.aldevia.home.sdk.module.device.DeviceStatusObserver;
import cn.aldevia.home.sdk.module.device.XGDeviceConfigurator;
import cn.aldevia.home.sdk.module.device.XGScanDeviceCallBack;
import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.home.sdk.module.device.model.XGDeviceProperty;
import cn.aldevia.home.sdk.module.device.model.XGThingsModel;
import cn.aldevia.home.sdk.module.device.model.param.AddDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.AddExtDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.AddSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.BindHomeLinkDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ConfigureDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ControlDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.DeleteDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.DeleteSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.DeviceListParam;
import cn.aldevia.home.sdk.module.device.model.param.DevicePropertiesParam;
import cn.aldevia.home.sdk.module.device.model.param.DeviceTMLParam;
import cn.aldevia.home.sdk.module.device.model.param.DeviceUserParam;
import cn.aldevia.home.sdk.module.device.model.param.HomeLinkDeviceAuthParam;
import cn.aldevia.home.sdk.module.device.model.param.HomeLinkDeviceListParam;
import cn.aldevia.home.sdk.module.device.model.param.ScanDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ScanSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.ShareDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.UpdateDeviceParam;
import cn.aldevia.home.sdk.module.device.model.response.AddExtDeviceResponse;
import cn.aldevia.home.sdk.module.device.model.response.DeviceSubscribeUser;
import cn.aldevia.home.sdk.module.geo.GeographyRepository;
import cn.aldevia.home.sdk.module.geo.GeographyRepositoryImpl;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyDetailListParam;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyListParam;
import cn.aldevia.home.sdk.module.home.HomeRepository;
import cn.aldevia.home.sdk.module.home.HomeRepositoryImpl;
import cn.aldevia.home.sdk.module.home.model.XGHome;
import cn.aldevia.home.sdk.module.home.model.XGRoom;
import cn.aldevia.home.sdk.module.home.model.XGRoomBackground;
import cn.aldevia.home.sdk.module.home.model.param.AcceptHomeInvitationsParam;
import cn.aldevia.home.sdk.module.home.model.param.AddDeviceToHomeParam;
import cn.aldevia.home.sdk.module.home.model.param.AdminSwitchParam;
import cn.aldevia.home.sdk.module.home.model.param.CreateRoomParam;
import cn.aldevia.home.sdk.module.home.model.param.DeleteDeviceAuthorityParam;
import cn.aldevia.home.sdk.module.home.model.param.DeleteHomeEventMessageParam;
import cn.aldevia.home.sdk.module.home.model.param.DenyHomeInvitationsParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeDeviceListParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeEventMessageCountParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeEventMessageListParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.HomePropertyParam;
import cn.aldevia.home.sdk.module.home.model.param.HomeSubDeviceParams;
import cn.aldevia.home.sdk.module.home.model.param.InviteHomeMembersParam;
import cn.aldevia.home.sdk.module.home.model.param.MemberDevicePermissionsParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveHomeDeviceParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveHomeMembersParam;
import cn.aldevia.home.sdk.module.home.model.param.RemoveRoomParam;
import cn.aldevia.home.sdk.module.home.model.param.RoomDeviceParam;
import cn.aldevia.home.sdk.module.home.model.param.RoomInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.SetHomeEventMessageReadParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomeInfoParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomePropertyParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateHomeUserRemarkParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateMemberDevicePermissionsParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateRoomDevicesParam;
import cn.aldevia.home.sdk.module.home.model.param.UpdateRoomParam;
import cn.aldevia.home.sdk.module.home.model.response.HomeDeviceListResponse;
import cn.aldevia.home.sdk.module.home.model.response.HomeSubDeviceResponse;
import cn.aldevia.home.sdk.module.home.model.response.InviteResponse;
import cn.aldevia.home.sdk.module.home.model.response.MemberDevicePermissionResponse;
import cn.aldevia.home.sdk.module.home.model.response.RoomResponse;
import cn.aldevia.home.sdk.module.house.HouseRepository;
import cn.aldevia.home.sdk.module.house.HouseRepositoryImpl;
import cn.aldevia.home.sdk.module.house.model.param.ApplyHouseCertificateParam;
import cn.aldevia.home.sdk.module.house.model.param.AreaListParam;
import cn.aldevia.home.sdk.module.house.model.param.BuildingListParam;
import cn.aldevia.home.sdk.module.house.model.param.CancelHouseCertificateParam;
import cn.aldevia.home.sdk.module.house.model.param.CityHouseListParam;
import cn.aldevia.home.sdk.module.house.model.param.HandleHomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.HomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.HouseCertificationListParam;
import cn.aldevia.home.sdk.module.house.model.param.HouseListParam;
import cn.aldevia.home.sdk.module.house.model.param.ProjectListParam;
import cn.aldevia.home.sdk.module.house.model.param.RefuseHomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.ReturnHomeParam;
import cn.aldevia.home.sdk.module.house.model.param.UnitListParam;
import cn.aldevia.home.sdk.module.house.model.response.ApplyHouseCertificateResponse;
import cn.aldevia.home.sdk.module.house.model.response.AreaListResponse;
import cn.aldevia.home.sdk.module.house.model.response.BuildingListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HomeTransferResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseCertificationListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseListResponse;
import cn.aldevia.home.sdk.module.house.model.response.ProjectListResponse;
import cn.aldevia.home.sdk.module.house.model.response.UnitListResponse;
import cn.aldevia.home.sdk.module.scene.SceneRepository;
import cn.aldevia.home.sdk.module.scene.SceneRepositoryImpl;
import cn.aldevia.home.sdk.module.scene.model.XGScene;
import cn.aldevia.home.sdk.module.scene.model.param.ClearSceneLogParam;
import cn.aldevia.home.sdk.module.scene.model.param.CreateSceneParam;
import cn.aldevia.home.sdk.module.scene.model.param.DeleteSceneParam;
import cn.aldevia.home.sdk.module.scene.model.param.ExecuteSceneParam;
import cn.aldevia.home.sdk.module.scene.model.param.SceneListParam;
import cn.aldevia.home.sdk.module.scene.model.param.SceneLogDetailListParam;
import cn.aldevia.home.sdk.module.scene.model.param.SceneLogListParam;
import cn.aldevia.home.sdk.module.scene.model.param.UpdateSceneParam;
import cn.aldevia.home.sdk.module.scene.model.response.SceneListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogDetailListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogListResponse;
import cn.aldevia.home.sdk.module.update.UpdateRepository;
import cn.aldevia.home.sdk.module.update.UpdateRepositoryImpl;
import cn.aldevia.home.sdk.module.update.model.param.CheckUpdateParam;
import cn.aldevia.home.sdk.module.update.model.response.CheckUpdateResponse;
import cn.aldevia.home.sdk.module.user.CloudConnectStateObserver;
import cn.aldevia.home.sdk.module.user.EventObserver;
import cn.aldevia.home.sdk.module.user.LogoutObserver;
import cn.aldevia.home.sdk.module.user.UserRepository;
import cn.aldevia.home.sdk.module.user.UserRepositoryImpl;
import cn.aldevia.home.sdk.module.user.model.UserCertification;
import cn.aldevia.home.sdk.module.user.model.param.ApplyUserCertificateParam;
import cn.aldevia.home.sdk.module.user.model.param.CertificateFileParam;
import cn.aldevia.home.sdk.module.user.model.param.SetUserMessageReadParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdatePasswordParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdateUserInfoParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdateUserPropertiesParam;
import cn.aldevia.home.sdk.module.user.model.param.UpdateUserRemarkParam;
import cn.aldevia.home.sdk.module.user.model.param.UploadAvatarParam;
import cn.aldevia.home.sdk.module.user.model.param.UploadCertificateFileParam;
import cn.aldevia.home.sdk.module.user.model.param.UploadXFileParam;
import cn.aldevia.home.sdk.module.user.model.param.UserCertificationListParam;
import cn.aldevia.home.sdk.module.user.model.param.UserCertificationParam;
import cn.aldevia.home.sdk.module.user.model.param.UserInfoParam;
import cn.aldevia.home.sdk.module.user.model.param.UserMessageListParam;
import cn.aldevia.home.sdk.module.user.model.param.UserPropertiesParam;
import cn.aldevia.home.sdk.module.user.model.response.CertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UploadCertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UploadXFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserCertificationListResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserInfoResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserMessageListResponse;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;
import cn.aldevia.home.sdk.restful.api.GeographyApi;
import cn.aldevia.home.sdk.restful.api.HomeApi;
import cn.aldevia.home.sdk.restful.api.HomeLinkApi;
import cn.aldevia.home.sdk.task.XGTask;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Facade class whose public methods are the SDK's API. The suppressed inspections flag members
 * that nothing in this class calls and access that could be narrower, which would otherwise fire
 * on most of these methods.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class XGHomeSDK implements AuthRepository, UserRepository,
        HomeRepository, HouseRepository, DeviceRepository, SceneRepository,
        GeographyRepository, UpdateRepository {
    // Holds the one facade instance. It is written only inside init, by the call that wins the
    // compareAndSet, and no shown code replaces it afterwards.
    private static XGHomeSDK sInstance;
    // Guards one-time setup. init moves it from false to true at most once, and getInstance checks
    // it before returning sInstance.
    private static AtomicBoolean initialized = new AtomicBoolean(false);

    // The one manager passed to every delegate constructor. registerHomeAdapter,
    // registerDeviceConfigurator and configureDevice also use it directly, so their registrations
    // and lookups go to the same manager instance the delegates were built with.
    private XGHomeSDKManager homeSDKManager;
    // Each delegate field is assigned once, in the constructor, and no shown code reassigns it, so
    // every forwarding method reaches the same implementation object for the life of the instance.
    private AuthRepository authDelegate;
    private UserRepository userDelegate;
    private DeviceRepository deviceDelegate;
    private HomeRepository homeDelegate;
    private HouseRepository houseDelegate;
    private SceneRepository sceneDelegate;
    private GeographyRepository geographyDelegate;
    private UpdateRepository updateDelegate;

    // Throws IllegalStateException until init has been called. After that it returns the shared
    // instance without locking. For example, getInstance before init throws; after init(config),
    // getInstance returns the facade built from config.
    public static XGHomeSDK getInstance() {
        // Reads only the flag, not sInstance, to decide whether setup has happened.
        if (!initialized.get()) {
            throw new IllegalStateException("XGHomeSDK has not init, call init first.");
        }
        return sInstance;
    }

    // Only the first call does any work because compareAndSet succeeds just once. A later call
    // with a different config is ignored without error, and the first config stays in effect.
    public static void init(XGHomeConfig config) {
        if (initialized.compareAndSet(false, true)) {
            // The adapter is added through config.getAdapters() before the constructor calls
            // getAdapters() again, so the constructor reads the adapter list after this add.
            config.getAdapters().add(new XLinkHomeAdapter());
            // Runs only on the winning call, right after the flag has been set.
            sInstance = new XGHomeSDK(config);
        }
    }

    // Private, so instances come only from init. The manager must be built first because each
    // delegate constructor takes it. The config is passed to the manager both whole and as its
    // adapter and configurator lists. No delegate takes another delegate, so the order of the
    // lines after the manager has no effect on wiring.
    private XGHomeSDK(XGHomeConfig config) {
        // Reads the adapter list after init has added the XLinkHomeAdapter to it.
        homeSDKManager = new XGHomeSDKManager(config, config.getAdapters(), config.getDeviceConfigurators());
        authDelegate = new AuthRepositoryImpl(homeSDKManager);
        userDelegate = new UserRepositoryImpl(homeSDKManager);
        deviceDelegate = new DeviceRepositoryImpl(homeSDKManager);
        homeDelegate = new HomeRepositoryImpl(homeSDKManager);
        houseDelegate = new HouseRepositoryImpl(homeSDKManager);
        sceneDelegate = new SceneRepositoryImpl(homeSDKManager);
        geographyDelegate = new GeographyRepositoryImpl(homeSDKManager);
        updateDelegate = new UpdateRepositoryImpl(homeSDKManager);
    }

    // Adapters can also be added after init. The call goes straight to the manager, not through a
    // delegate. It needs an instance, so init must have run first.
    public void registerHomeAdapter(XGHomeAdapter adapter) {
        homeSDKManager.registerHomeAdapter(adapter);
    }

    // Configurators registered here are the ones configureDevice later looks up by vendor on the
    // same manager.
    public void registerDeviceConfigurator(XGDeviceConfigurator configurator) {
        homeSDKManager.registerDeviceConfigurator(configurator);
    }

    //鉴权授权
    @Override
    public void homeLinkAuth(HomeLinkAuthParam param, XGCallBack<HomeLinkApi.HomeLinkAuthResponse> back) {
        // Auth calls forward param and callback untouched to the auth delegate. The result type
        // here is nested in HomeLinkApi rather than taken from the auth response models.
        authDelegate.homeLinkAuth(param, back);
    }

    //验证第三方登录授权是否已绑定账号
    @Override
    public void checkThirdIsBind(ThirdPartLoginParam param, XGCallBack<ThirdIsBindResponse> back) {
        // Takes the same ThirdPartLoginParam type as thirdPartLogin, but it is a separate delegate
        // call whose result is a ThirdIsBindResponse.
        authDelegate.checkThirdIsBind(param, back);
    }

    //绑定第三方
    @Override
    public void bindThird(BindThirdParam param, XGCallBack<String> back) {
        // Reports its outcome as a plain String through the callback, as do the other auth actions
        // that have no model result.
        authDelegate.bindThird(param, back);
    }

    //用户初始化密码
    @Override
    public void initPassword(InitPasswordParam param, XGCallBack<String> back) {
        // Password initialisation stays with the auth delegate, while updatePassword below goes to
        // the user delegate.
        authDelegate.initPassword(param, back);
    }

    //获取手机注册验证码
    @Override
    public void getPhoneRegisterVerifyCode(PhoneVerifyCodeParam param, XGCallBack<String> back) {
        // The register, SMS login and retrieve verification-code getters all take
        // PhoneVerifyCodeParam. Each one maps to its own delegate method, so the param type alone
        // does not decide the purpose.
        authDelegate.getPhoneRegisterVerifyCode(param, back);
    }

    //获取手机注册验证码人机验证码
    @Override
    public void getPhoneRegisterCaptcha(PhoneVerifyCodeCaptchaParam param, XGCallBack<CaptchaResponse> back) {
        // Each captcha getter takes PhoneVerifyCodeCaptchaParam and yields a CaptchaResponse. The
        // three variants differ only in which delegate method they reach.
        authDelegate.getPhoneRegisterCaptcha(param, back);
    }

    //手机号注册
    @Override
    public void phoneRegister(PhoneRegisterParam param, XGCallBack<String> back) {
        // Registration reports a String result, not a LoginResponse.
        authDelegate.phoneRegister(param, back);
    }

    //用户登录
    @Override
    public void login(LoginParam param, XGCallBack<LoginResponse> back) {
        // login, smsLogin and thirdPartLogin each deliver a LoginResponse through the callback,
        // from different param types.
        authDelegate.login(param, back);
    }

    //获取短信登录验证码
    @Override
    public void getSmsLoginVerifyCode(PhoneVerifyCodeParam param, XGCallBack<String> back) {
        // Uses the same param type as the register and retrieve code getters, routed to the SMS
        // login delegate method.
        authDelegate.getSmsLoginVerifyCode(param, back);
    }

    //获取短信登录验证码人机验证码
    @Override
    public void getSmsLoginCaptcha(PhoneVerifyCodeCaptchaParam param, XGCallBack<CaptchaResponse> back) {
        // SMS login captcha counterpart of getPhoneRegisterCaptcha.
        authDelegate.getSmsLoginCaptcha(param, back);
    }

    //短信登录
    @Override
    public void smsLogin(SmsLoginParam param, XGCallBack<LoginResponse> back) {
        // Takes an SmsLoginParam rather than the LoginParam used by login.
        authDelegate.smsLogin(param, back);
    }

    //第三方登录
    @Override
    public void thirdPartLogin(ThirdPartLoginParam param, XGCallBack<LoginResponse> back) {
        // Delivers the same LoginResponse type as the other two login paths.
        authDelegate.thirdPartLogin(param, back);
    }

    //获取手机找回密码验证码
    @Override
    public void getPhoneRetrieveVerifyCode(PhoneVerifyCodeParam param, XGCallBack<String> back) {
        // Retrieve-flow code getter; the param type is the same one the register and SMS login
        // getters use.
        authDelegate.getPhoneRetrieveVerifyCode(param, back);
    }

    //获取手机找回密码验证码人机验证码
    @Override
    public void getPhoneRetrieveCaptcha(PhoneVerifyCodeCaptchaParam param, XGCallBack<CaptchaResponse> back) {
        // Retrieve-flow captcha getter, paired with getPhoneRetrieveVerifyCode.
        authDelegate.getPhoneRetrieveCaptcha(param, back);
    }

    //找回密码
    @Override
    public void retrievePassword(RetrievePasswordParam param, XGCallBack<String> back) {
        // Last auth-delegate method; the user calls that follow go to the user delegate.
        authDelegate.retrievePassword(param, back);
    }

    //修改密码
    @Override
    public void updatePassword(UpdatePasswordParam param, XGCallBack<String> back) {
        // Routed to the user delegate, unlike initPassword and retrievePassword, which go to the
        // auth delegate.
        userDelegate.updatePassword(param, back);
    }

    //获取用户详情
    @Override
    public void getUserInfo(UserInfoParam param, XGCallBack<UserInfoResponse> back) {
        // From here, user-account calls forward param and callback unchanged to the user delegate.
        userDelegate.getUserInfo(param, back);
    }

    //上传用户头像
    @Override
    public void uploadAvatar(UploadAvatarParam param, XGCallBack<String> back) {
        // The callback receives a String, not a model object.
        userDelegate.uploadAvatar(param, back);
    }

    //修改用户信息
    @Override
    public void updateUserInfo(UpdateUserInfoParam param, XGCallBack<String> back) {
        // Reports its outcome as a String through the callback.
        userDelegate.updateUserInfo(param, back);
    }

    //上传证明材料
    @Override
    public void uploadCertificateFile(UploadCertificateFileParam param, XGCallBack<UploadCertificateFileResponse> back) {
        // The upload returns an UploadCertificateFileResponse, while getCertificateFile below
        // returns a CertificateFileResponse.
        userDelegate.uploadCertificateFile(param, back);
    }

    //查询证明材料
    @Override
    public void getCertificateFile(CertificateFileParam param, XGCallBack<CertificateFileResponse> back) {
        // Lookup counterpart of uploadCertificateFile, with its own param and response types.
        userDelegate.getCertificateFile(param, back);
    }

    //认证鉴权
    @Override
    public void applyUserCertificate(ApplyUserCertificateParam param, XGCallBack<UserCertification> back) {
        // The callback receives the bare UserCertification model.
        userDelegate.applyUserCertificate(param, back);
    }

    // Takes the same ApplyUserCertificateParam as applyUserCertificate. Here the callback receives
    // the UserCertification wrapped in an XGRestfulResponse instead of the model alone.
    @Override
    public void applyAutoUserCertificate(ApplyUserCertificateParam param, XGCallBack<XGRestfulResponse<UserCertification>> back) {
        userDelegate.applyAutoUserCertificate(param, back);
    }

    //查询认证详情
    @Override
    public void getUserCertification(UserCertificationParam param, XGCallBack<UserCertification> back) {
        // Returns a single UserCertification, while getUserCertificationList returns a list
        // response type.
        userDelegate.getUserCertification(param, back);
    }

    //查询用户认证列表
    @Override
    public void getUserCertificationList(UserCertificationListParam param, XGCallBack<UserCertificationListResponse> back) {
        // The callback gets a UserCertificationListResponse.
        userDelegate.getUserCertificationList(param, back);
    }

    //退出登录
    @Override
    public void logout() {
        // Takes no callback and returns nothing, so this method reports nothing about the outcome
        // to the caller.
        userDelegate.logout();
    }

    //设置云退出观察者
    @Override
    public void setLogoutObserver(LogoutObserver observer) {
        // The set methods and the register/unregister pairs below are separate calls on the user
        // delegate. How a set observer relates to registered ones is decided by that delegate.
        userDelegate.setLogoutObserver(observer);
    }

    //设置云连接状态观察者
    @Override
    public void setCloudConnectStateObserver(CloudConnectStateObserver observer) {
        // Passes the observer reference through as given.
        userDelegate.setCloudConnectStateObserver(observer);
    }

    //设置事件观察者
    @Override
    public void setEventObserver(EventObserver observer) {
        // Event observer counterpart of the logout and cloud-connect setters.
        userDelegate.setEventObserver(observer);
    }

    //注册云退出观察者
    @Override
    public void registerLogoutObserver(LogoutObserver observer) {
        // Hands the observer to the user delegate's register method; the matching unregister is a
        // separate delegate call.
        userDelegate.registerLogoutObserver(observer);
    }

    //反注册云退出观察者
    @Override
    public void unregisterLogoutObserver(LogoutObserver observer) {
        // Passes the given reference to the delegate's unregister method.
        userDelegate.unregisterLogoutObserver(observer);
    }

    //注册云连接状态观察者
    @Override
    public void registerCloudConnectStateObserver(CloudConnectStateObserver observer) {
        // Registration for cloud connection state, paired with the unregister below.
        userDelegate.registerCloudConnectStateObserver(observer);
    }

    //反注册云连接状态观察者
    @Override
    public void unregisterCloudConnectStateObserver(CloudConnectStateObserver observer) {
        // Removal counterpart of registerCloudConnectStateObserver.
        userDelegate.unregisterCloudConnectStateObserver(observer);
    }

    //注册事件观察者
    @Override
    public void registerEventObserver(EventObserver observer) {
        // Registration for events, paired with unregisterEventObserver.
        userDelegate.registerEventObserver(observer);
    }

    /**
     * 反注册事件观察者
     */
    @Override
    public void unregisterEventObserver(EventObserver observer) {
        // Last user-observer method; device work follows.
        userDelegate.unregisterEventObserver(observer);
    }

    //配置设备
    public void configureDevice(ConfigureDeviceParam param, XGCallBack<List<String>> back) {
        // This method overrides no interface method. It picks a configurator from the manager by
        // param.vendor and calls it directly, bypassing the device delegate. param must not be
        // null, because vendor is read first.
        XGDeviceConfigurator deviceConfigurator = homeSDKManager.getDeviceConfigurator(param.vendor);
        // A vendor with no registered configurator takes the failure branch. If the callback is
        // also null, nothing is reported and the call just returns.
        if (deviceConfigurator != null) {
            deviceConfigurator.configureDevice(param, back);
        } else if (back != null) {
            // Fails with error code 400105 and a message saying no configurator matched the device
            // and the SDK setup should be checked.
            back.onFailed(400105, "未找到对应设备的配置器，请检查sdk配置");
        }
    }

    //扫描设备
    @Override
    public XGTask scanDevice(ScanDeviceParam param, XGScanDeviceCallBack<XGDevice> back) {
        // Returns the delegate's XGTask as is. scanDevice, scanSubDevice, addDevice and
        // addSubDevice are the four methods here that return a task instead of void. Scan results
        // arrive through XGScanDeviceCallBack rather than the plain XGCallBack.
        return deviceDelegate.scanDevice(param, back);
    }

    // Sub-device scan results come back as a List through a normal XGCallBack, unlike scanDevice's
    // dedicated callback type.
    @Override
    public XGTask scanSubDevice(ScanSubDeviceParam param, XGCallBack<List<XGDevice>> back) {
        return deviceDelegate.scanSubDevice(param, back);
    }

    //添加设备
    @Override
    public XGTask addDevice(AddDeviceParam param, XGCallBack<XGDevice> back) {
        // Returns the delegate's task; the callback receives the added XGDevice.
        return deviceDelegate.addDevice(param, back);
    }

    //添加子设备
    @Override
    public XGTask addSubDevice(AddSubDeviceParam param, XGCallBack<XGDevice> back) {
        // Same shape as addDevice, with AddSubDeviceParam.
        return deviceDelegate.addSubDevice(param, back);
    }

    //获取设备列表
    @Override
    public void getDeviceList(DeviceListParam param, XGCallBack<List<XGDevice>> back) {
        // The remaining device calls return void and forward to the device delegate.
        deviceDelegate.getDeviceList(param, back);
    }

    // The HomeLink device list, bind and auth calls use result types nested in HomeLinkApi.
    @Override
    public void getHomeLinkDeviceList(HomeLinkDeviceListParam param, XGCallBack<HomeLinkApi.HomeLinkDeviceListResponse> back) {
        deviceDelegate.getHomeLinkDeviceList(param, back);
    }

    // The callback receives a List of BindHomeLinkDeviceResult objects, not a single result.
    @Override
    public void bindHomeLinkDevice(BindHomeLinkDeviceParam param, XGCallBack<List<HomeLinkApi.BindHomeLinkDeviceResult>> back) {
        deviceDelegate.bindHomeLinkDevice(param, back);
    }

    // Like bindHomeLinkDevice, the result is a List of objects nested in HomeLinkApi.
    @Override
    public void homeLinkDeviceAuth(HomeLinkDeviceAuthParam param, XGCallBack<List<HomeLinkApi.HomeLinkDeviceAuthResult>> back) {
        deviceDelegate.homeLinkDeviceAuth(param, back);
    }

    //更新设备
    @Override
    public void updateDevice(UpdateDeviceParam param, XGCallBack<String> back) {
        // Update, delete and control all report a String result.
        deviceDelegate.updateDevice(param, back);
    }

    //删除设备
    @Override
    public void deleteDevice(DeleteDeviceParam param, XGCallBack<String> back) {
        deviceDelegate.deleteDevice(param, back);
    }

    //删除子设备
    @Override
    public void deleteSubDevice(DeleteSubDeviceParam param, XGCallBack<String> back) {
        // Sub-device removal has its own param type, separate from deleteDevice.
        deviceDelegate.deleteSubDevice(param, back);
    }

    //控制设备
    @Override
    public void controlDevice(ControlDeviceParam param, XGCallBack<String> back) {
        // Forwards the control request; the String result comes through the callback.
        deviceDelegate.controlDevice(param, back);
    }

    //获取设备属性列表
    @Override
    public void getDeviceProperties(DevicePropertiesParam param, XGCallBack<List<XGDeviceProperty>> back) {
        // The callback receives a List of XGDeviceProperty.
        deviceDelegate.getDeviceProperties(param, back);
    }

    //获取物模型
    @Override
    public void getDeviceTML(DeviceTMLParam param, XGCallBack<XGThingsModel> back) {
        // The callback receives one XGThingsModel.
        deviceDelegate.getDeviceTML(param, back);
    }

    //设备用户列表
    @Override
    public void getDeviceSubscribeUserList(DeviceUserParam param, XGCallBack<List<DeviceSubscribeUser>> back) {
        // The callback receives a List of DeviceSubscribeUser.
        deviceDelegate.getDeviceSubscribeUserList(param, back);
    }

    //添加外部设备
    @Override
    public void addExtDevice(AddExtDeviceParam param, XGCallBack<AddExtDeviceResponse> back) {
        // The only device call with a dedicated response type, AddExtDeviceResponse.
        deviceDelegate.addExtDevice(param, back);
    }

    //多人分享设备
    @Override
    public void shareDevice4MultiUsers(ShareDeviceParam param, XGCallBack<String> back) {
        // Reports a String result for the share request.
        deviceDelegate.shareDevice4MultiUsers(param, back);
    }

    //设置设备状态观察者
    @Override
    public void setDeviceStatusObserver(DeviceStatusObserver observer) {
        // Device observers follow the same set and register/unregister split as the user
        // observers, all on the device delegate.
        deviceDelegate.setDeviceStatusObserver(observer);
    }

    //设置设备数据观察者
    @Override
    public void setDeviceDataObserver(DeviceDataObserver observer) {
        // Data observer setter, paired with the status observer setter above.
        deviceDelegate.setDeviceDataObserver(observer);
    }

    //注册设备状态观察者
    @Override
    public void registerDeviceStatusObserver(DeviceStatusObserver observer) {
        // Status observer registration; unregisterDeviceStatusObserver is its counterpart.
        deviceDelegate.registerDeviceStatusObserver(observer);
    }

    //反注册设备状态观察者
    @Override
    public void unregisterDeviceStatusObserver(DeviceStatusObserver observer) {
        deviceDelegate.unregisterDeviceStatusObserver(observer);
    }

    //注册设备数据观察者
    @Override
    public void registerDeviceDataObserver(DeviceDataObserver observer) {
        // Data observer registration; unregisterDeviceDataObserver is its counterpart.
        deviceDelegate.registerDeviceDataObserver(observer);
    }

    //反注册设备数据观察者
    @Override
    public void unregisterDeviceDataObserver(DeviceDataObserver observer) {
        deviceDelegate.unregisterDeviceDataObserver(observer);
    }

    //获取场景列表
    @Override
    public void getSceneList(SceneListParam param, XGCallBack<SceneListResponse> back) {
        // Scene calls forward to the scene delegate. createScene and updateScene both hand back an
        // XGScene.
        sceneDelegate.getSceneList(param, back);
    }

    //创建场景
    @Override
    public void createScene(CreateSceneParam param, XGCallBack<XGScene> back) {
        sceneDelegate.createScene(param, back);
    }

    //更新场景
    @Override
    public void updateScene(UpdateSceneParam param, XGCallBack<XGScene> back) {
        sceneDelegate.updateScene(param, back);
    }

    //删除场景
    @Override
    public void deleteScene(DeleteSceneParam param, XGCallBack<String> back) {
        // Deletion and execution report String results.
        sceneDelegate.deleteScene(param, back);
    }

    //执行场景
    @Override
    public void executeScene(ExecuteSceneParam param, XGCallBack<String> back) {
        sceneDelegate.executeScene(param, back);
    }

    //获取场景执行记录列表
    @Override
    public void getSceneLogList(SceneLogListParam param, XGCallBack<SceneLogListResponse> back) {
        // Log list and log detail list each have their own param and response types.
        sceneDelegate.getSceneLogList(param, back);
    }

    //获取场景执行记录详情列表
    @Override
    public void getSceneLogDetailList(SceneLogDetailListParam param, XGCallBack<SceneLogDetailListResponse> back) {
        sceneDelegate.getSceneLogDetailList(param, back);
    }

    //清除场景执行记录
    @Override
    public void clearSceneLog(ClearSceneLogParam param, XGCallBack<String> back) {
        // Last scene-delegate method.
        sceneDelegate.clearSceneLog(param, back);
    }

    //获取家详情
    @Override
    public void getHomeInfo(HomeInfoParam param, XGCallBack<XGHome> back) {
        // Home calls from here go to the home delegate; the callback receives an XGHome model.
        homeDelegate.getHomeInfo(param, back);
    }

    //修改家信息
    @Override
    public void updateHomeInfo(UpdateHomeInfoParam param, XGCallBack<String> back) {
        homeDelegate.updateHomeInfo(param, back);
    }

    //邀请家庭成员
    @Override
    public void inviteHomeMembers(InviteHomeMembersParam param, XGCallBack<InviteResponse> back) {
        // Invitations return an InviteResponse; most other home actions return a String.
        homeDelegate.inviteHomeMembers(param, back);
    }

    //移除家庭成员
    @Override
    public void removeHomeMembers(RemoveHomeMembersParam param, XGCallBack<String> back) {
        homeDelegate.removeHomeMembers(param, back);
    }

    //同意家庭邀请
    @Override
    public void acceptHomeInvitations(AcceptHomeInvitationsParam param, XGCallBack<String> back) {
        homeDelegate.acceptHomeInvitations(param, back);
    }

    //拒绝家庭邀请
    @Override
    public void denyHomeInvitations(DenyHomeInvitationsParam param, XGCallBack<String> back) {
        homeDelegate.denyHomeInvitations(param, back);
    }

    //转交家庭权限
    @Override
    public void adminSwitch(AdminSwitchParam param, XGCallBack<String> back) {
        // Reports a String result for the admin switch.
        homeDelegate.adminSwitch(param, back);
    }

    //更改家庭成员备注
    @Override
    public void updateHomeUserRemark(UpdateHomeUserRemarkParam param, XGCallBack<String> back) {
        // A member remark within a home goes to the home delegate. updateUserRemark further down
        // goes to the user delegate and has its own param type.
        homeDelegate.updateHomeUserRemark(param, back);
    }

    //获取家事件
    @Override
    public void getHomeEventMessageList(HomeEventMessageListParam param, XGCallBack<HomeApi.HomeEventMessageListResponse> back) {
        // Event list and count use result types nested in HomeApi.
        homeDelegate.getHomeEventMessageList(param, back);
    }

    //获取未读消息数量
    @Override
    public void getHomeEventMessageCount(HomeEventMessageCountParam param, XGCallBack<HomeApi.HomeEventMessageCountResponse> back) {
        homeDelegate.getHomeEventMessageCount(param, back);
    }

    //标记事件已读
    @Override
    public void setHomeEventMessageRead(SetHomeEventMessageReadParam param, XGCallBack<String> back) {
        // Marking as read and deleting home events both report String results.
        homeDelegate.setHomeEventMessageRead(param, back);
    }

    //删除家事件
    @Override
    public void deleteHomeEventMessage(DeleteHomeEventMessageParam param, XGCallBack<String> back) {
        homeDelegate.deleteHomeEventMessage(param, back);
    }

    //删除设备权限
    @Override
    public void deleteDeviceAuthority(DeleteDeviceAuthorityParam param, XGCallBack<String> back) {
        homeDelegate.deleteDeviceAuthority(param, back);
    }

    //根据网关查询子设备
    @Override
    public void getHomeSubDeviceByGateway(HomeSubDeviceParams params, XGCallBack<List<HomeSubDeviceResponse>> back) {
        // Passes HomeSubDeviceParams through, and the callback receives a List of
        // HomeSubDeviceResponse.
        homeDelegate.getHomeSubDeviceByGateway(params, back);
    }

    // Sits among the home methods but routes to the user delegate.
    @Override
    public void updateUserRemark(UpdateUserRemarkParam param, XGCallBack<String> back) {
        userDelegate.updateUserRemark(param, back);
    }

    // Also a user-delegate call; the callback receives an UploadXFileResponse.
    @Override
    public void uploadXFile(UploadXFileParam param, XGCallBack<UploadXFileResponse> back) {
        userDelegate.uploadXFile(param, back);
    }

    //获取用户属性
    @Override
    public void getUserProperties(UserPropertiesParam param, XGCallBack<Map<String, Object>> back) {
        // User properties come back as a Map<String, Object>, not a typed model.
        userDelegate.getUserProperties(param, back);
    }

    //添加用户属性
    @Override
    public void addUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> back) {
        // addUserProperties and setUserProperties take the same UpdateUserPropertiesParam and
        // differ only in which delegate method they reach.
        userDelegate.addUserProperties(param, back);
    }

    //更新用户属性
    @Override
    public void setUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> back) {
        userDelegate.setUserProperties(param, back);
    }

    //获取用户消息列表(通知)
    @Override
    public void getUserMessageList(UserMessageListParam param, XGCallBack<UserMessageListResponse> back) {
        // User messages go to the user delegate, while home event messages above go to the home
        // delegate.
        userDelegate.getUserMessageList(param, back);
    }

    //标记用户消息已读
    @Override
    public void setUserMessageRead(SetUserMessageReadParam param, XGCallBack<String> back) {
        userDelegate.setUserMessageRead(param, back);
    }

    //获取成员设备权限列表
    @Override
    public void getMemberDevicePermissions(MemberDevicePermissionsParam param, XGCallBack<List<MemberDevicePermissionResponse>> back) {
        // Back to the home delegate; the callback receives a List of
        // MemberDevicePermissionResponse.
        homeDelegate.getMemberDevicePermissions(param, back);
    }

    //修改成员设备权限
    @Override
    public void updateMemberDevicePermissions(UpdateMemberDevicePermissionsParam param, XGCallBack<String> back) {
        homeDelegate.updateMemberDevicePermissions(param, back);
    }

    //创建房间
    @Override
    public void createRoom(CreateRoomParam param, XGCallBack<RoomResponse> back) {
        // createRoom and updateRoom both deliver a RoomResponse.
        homeDelegate.createRoom(param, back);
    }

    //获取房间背景图列表
    @Override
    public void getRoomBackgroundImageList(XGCallBack<List<XGRoomBackground>> back) {
        // Takes no param; only the callback is forwarded.
        homeDelegate.getRoomBackgroundImageList(back);
    }

    //修改房间
    @Override
    public void updateRoom(UpdateRoomParam param, XGCallBack<RoomResponse> back) {
        homeDelegate.updateRoom(param, back);
    }

    //移除房间
    @Override
    public void removeRoom(RemoveRoomParam param, XGCallBack<String> back) {
        homeDelegate.removeRoom(param, back);
    }

    //添加设备到家庭
    @Override
    public void addDeviceToHome(AddDeviceToHomeParam param, XGCallBack<String> back) {
        // Adding devices to and removing them from a home each have their own param type.
        homeDelegate.addDeviceToHome(param, back);
    }

    //从家庭移除设备
    @Override
    public void removeHomeDevice(RemoveHomeDeviceParam param, XGCallBack<String> back) {
        homeDelegate.removeHomeDevice(param, back);
    }

    //获取家庭设备列表
    @Override
    public void getHomeDeviceList(HomeDeviceListParam param, XGCallBack<HomeDeviceListResponse> back) {
        // The callback receives a HomeDeviceListResponse.
        homeDelegate.getHomeDeviceList(param, back);
    }

    //添加设备到房间
    @Override
    public void addDeviceToRoom(RoomDeviceParam param, XGCallBack<String> back) {
        // addDeviceToRoom and removeRoomDevice take the same RoomDeviceParam, so the method chosen
        // decides whether the device goes in or out.
        homeDelegate.addDeviceToRoom(param, back);
    }

    //从房间移除设备
    @Override
    public void removeRoomDevice(RoomDeviceParam param, XGCallBack<String> back) {
        homeDelegate.removeRoomDevice(param, back);
    }

    //更新房间设备(房间管理)
    @Override
    public void updateRoomDevices(UpdateRoomDevicesParam param, XGCallBack<String> back) {
        // Reports a String result for the batch room update.
        homeDelegate.updateRoomDevices(param, back);
    }

    //获取房间详情
    @Override
    public void getRoomInfo(RoomInfoParam param, XGCallBack<XGRoom> back) {
        // The callback receives an XGRoom model.
        homeDelegate.getRoomInfo(param, back);
    }

    //获取家属性
    @Override
    public void getHomeProperty(HomePropertyParam param, XGCallBack<Map<String, Object>> back) {
        // Home properties come back as a Map<String, Object>, as user properties do.
        homeDelegate.getHomeProperty(param, back);
    }

    //更新家属性
    @Override
    public void updateHomeProperty(UpdateHomePropertyParam param, XGCallBack<String> back) {
        homeDelegate.updateHomeProperty(param, back);
    }

    //获取用户房屋列表
    @Override
    public void getUserHouseList(HouseListParam param, XGCallBack<HouseListResponse> back) {
        // getUserHouseList and getHouseList take the same HouseListParam and return the same
        // HouseListResponse, yet reach different delegate methods.
        houseDelegate.getUserHouseList(param, back);
    }

    //获取同城用户房屋列表
    @Override
    public void getUserCityHouseList(CityHouseListParam param, XGCallBack<HouseListResponse> back) {
        // Takes a CityHouseListParam but returns the same HouseListResponse type.
        houseDelegate.getUserCityHouseList(param, back);
    }

    //获取用户房屋认证列表
    @Override
    public void getHouseCertificationList(HouseCertificationListParam param, XGCallBack<HouseCertificationListResponse> back) {
        houseDelegate.getHouseCertificationList(param, back);
    }

    //申请房屋认证
    @Override
    public void applyHouseCertificate(ApplyHouseCertificateParam param, XGCallBack<ApplyHouseCertificateResponse> back) {
        // Apply returns an ApplyHouseCertificateResponse, while cancel reports only a String.
        houseDelegate.applyHouseCertificate(param, back);
    }

    //取消房屋认证
    @Override
    public void cancelHouseCertificate(CancelHouseCertificateParam param, XGCallBack<String> back) {
        houseDelegate.cancelHouseCertificate(param, back);
    }

    //获取项目(小区)列表
    @Override
    public void getProjectList(ProjectListParam param, XGCallBack<ProjectListResponse> back) {
        // The project, area, building and unit lists each have their own param and response pair.
        houseDelegate.getProjectList(param, back);
    }

    //获取项目(区域)列表
    @Override
    public void getAreaList(AreaListParam param, XGCallBack<AreaListResponse> back) {
        houseDelegate.getAreaList(param, back);
    }

    //获取项目(楼栋)列表
    @Override
    public void getBuildingList(BuildingListParam param, XGCallBack<BuildingListResponse> back) {
        houseDelegate.getBuildingList(param, back);
    }

    //获取项目(单元)列表
    @Override
    public void getUnitList(UnitListParam param, XGCallBack<UnitListResponse> back) {
        houseDelegate.getUnitList(param, back);
    }

    //获取项目(房间)列表
    @Override
    public void getHouseList(HouseListParam param, XGCallBack<HouseListResponse> back) {
        // Reuses the HouseListParam and HouseListResponse types of getUserHouseList.
        houseDelegate.getHouseList(param, back);
    }

    //发起房屋过户
    @Override
    public void homeTransfer(HomeTransferParam param, XGCallBack<HomeTransferResponse> back) {
        // Starting a transfer returns a HomeTransferResponse; the follow-up actions report
        // Strings.
        houseDelegate.homeTransfer(param, back);
    }

    //取消房屋过户
    @Override
    public void cancelHomeTransfer(HandleHomeTransferParam param, XGCallBack<String> back) {
        // cancelHomeTransfer and acceptHomeTransfer take the same HandleHomeTransferParam, while
        // refuseHomeTransfer uses RefuseHomeTransferParam.
        houseDelegate.cancelHomeTransfer(param, back);
    }

    //确认房屋过户
    @Override
    public void acceptHomeTransfer(HandleHomeTransferParam param, XGCallBack<String> back) {
        houseDelegate.acceptHomeTransfer(param, back);
    }

    //拒绝房屋过户
    @Override
    public void refuseHomeTransfer(RefuseHomeTransferParam param, XGCallBack<String> back) {
        houseDelegate.refuseHomeTransfer(param, back);
    }

    //退房
    @Override
    public void returnHome(ReturnHomeParam param, XGCallBack<String> back) {
        // Last house-delegate method.
        houseDelegate.returnHome(param, back);
    }

    //获取用地性质列表
    @Override
    public void getGeographyList(GeopraphyListParam param, XGCallBack<GeographyApi.GeographyResponse> back) {
        // Geography calls use result types nested in GeographyApi.
        geographyDelegate.getGeographyList(param, back);
    }

    //根据用地性质请求地址
    @Override
    public void getGeographyDetailList(GeopraphyDetailListParam param, XGCallBack<List<GeographyApi.GeographyDetail>> back) {
        // The callback receives a List of GeographyApi.GeographyDetail.
        geographyDelegate.getGeographyDetailList(param, back);
    }

    //获取所有城市列表
    @Override
    public void getAllCities(XGCallBack<GeographyApi.AllCitiesResponse> back) {
        // Takes no param; only the callback is forwarded.
        geographyDelegate.getAllCities(back);
    }

    //检查更新
    @Override
    public void checkUpdate(CheckUpdateParam param, XGCallBack<CheckUpdateResponse> back) {
        // The one method on the update delegate.
        updateDelegate.checkUpdate(param, back);
    }

}
