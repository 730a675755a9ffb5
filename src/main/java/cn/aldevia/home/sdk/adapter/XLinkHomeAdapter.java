/*
 * Adapts the generic home SDK interface onto the XLink SDK and its REST clients. init configures
 * and starts the SDK, registers this object as its user, device-state, data and cloud listener,
 * and sets up XGRestful against the same server. Most request methods copy an XG parameter object
 * into an XLinkRestful or XGRestful request, or into an SDK task, and report the outcome through
 * XGCallBack. REST calls end in an XLinkCallback that reports transport failures as 400106, server
 * errors with their own code and message, and success as a converted result or the literal
 * "success". SDK events are fanned out to five observer lists that init creates, so init must run
 * before any observer method or event.
 */
package cn.aldevia.home.sdk.adapter;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.XGHomeConfig;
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
import cn.aldevia.home.sdk.module.device.DeviceStatusObserver;
import cn.aldevia.home.sdk.module.device.XGScanDeviceCallBack;
import cn.aldevia.home.sdk.module.device.model.XGDevice;
import cn.aldevia.home.sdk.module.device.model.XGDeviceProperty;
import cn.aldevia.home.sdk.module.device.model.XGThingsModel;
import cn.aldevia.home.sdk.module.device.model.param.AddDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.AddExtDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.AddSubDeviceParam;
import cn.aldevia.home.sdk.module.device.model.param.BindHomeLinkDeviceParam;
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
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyDetailListParam;
import cn.aldevia.home.sdk.module.geo.model.param.GeopraphyListParam;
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
import cn.aldevia.home.sdk.module.home.model.param.DeviceAuthority;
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
import cn.aldevia.home.sdk.module.update.model.param.CheckUpdateParam;
import cn.aldevia.home.sdk.module.update.model.response.CheckUpdateResponse;
import cn.aldevia.home.sdk.module.user.CloudConnectStateObserver;
import cn.aldevia.home.sdk.module.user.EventObserver;
import cn.aldevia.home.sdk.module.user.LogoutObserver;
import cn.aldevia.home.sdk.module.user.model.UserCertification;
import cn.aldevia.home.sdk.module.user.model.XGUser;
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
import cn.aldevia.home.sdk.restful.XGRestful;
import cn.aldevia.home.sdk.restful.XGRestfulResponse;
import cn.aldevia.home.sdk.restful.api.DeviceApi.AddExtDeviceRequest;
import cn.aldevia.home.sdk.restful.api.DeviceApi.ShareDeviceRequest;
import cn.aldevia.home.sdk.restful.api.GeographyApi;
import cn.aldevia.home.sdk.restful.api.HomeApi.HomeEventMessageCountRequest;
import cn.aldevia.home.sdk.restful.api.HomeApi.HomeEventMessageCountResponse;
import cn.aldevia.home.sdk.restful.api.HomeApi.HomeEventMessageListResponse;
import cn.aldevia.home.sdk.restful.api.HomeApi.InviteHomeMemberRequest;
import cn.aldevia.home.sdk.restful.api.HomeApi.SetHomeEventMessageReadRequest;
import cn.aldevia.home.sdk.restful.api.HomeApi.UpdateDeviceAuthorityRequest;
import cn.aldevia.home.sdk.restful.api.HomeApi.UpdateHomeUserRemarkRequest;
import cn.aldevia.home.sdk.restful.api.HomeApi.UpdateRoomDevicesRequest;
import cn.aldevia.home.sdk.restful.api.HomeLinkApi;
import cn.aldevia.home.sdk.restful.api.HouseApi;
import cn.aldevia.home.sdk.restful.api.LoginApi;
import cn.aldevia.home.sdk.restful.api.SceneApi;
import cn.aldevia.home.sdk.restful.api.UserApi.ApplyUserCertificateRequest;
import cn.aldevia.home.sdk.task.XGSDKTask;
import cn.aldevia.home.sdk.task.XGTask;
import cn.aldevia.home.sdk.utils.XGRestfulUtil;
import cn.aldevia.home.sdk.utils.XGTypeConverter;
import cn.aldevia.restful.XLinkApiConfig;
import cn.aldevia.restful.XLinkCallback;
import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulError;
import cn.aldevia.restful.api.CommonQuery;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.restful.api.app.HomeApi;
import cn.aldevia.restful.api.app.HomeApi.DeviceAuthorityResponse;
import cn.aldevia.restful.api.app.ThirdPartyApi;
import cn.aldevia.restful.api.app.ThirdPartyAuthApi;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.restful.api.app.UserAuthApi;
import cn.aldevia.restful.api.app.UserMessageApi;
import cn.aldevia.restful.api.app.XFileApi;
import cn.aldevia.sdk.common.BaseLog;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.listener.XLinkCloudListener;
import cn.aldevia.sdk.v5.listener.XLinkDataListener;
import cn.aldevia.sdk.v5.listener.XLinkDeviceStateListener;
import cn.aldevia.sdk.v5.listener.XLinkScanDeviceListener;
import cn.aldevia.sdk.v5.listener.XLinkTaskListener;
import cn.aldevia.sdk.v5.listener.XLinkUserListener;
import cn.aldevia.sdk.v5.manager.CloudConnectionState;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.manager.XLinkUser;
import cn.aldevia.sdk.v5.manager.XLinkUserManager;
import cn.aldevia.sdk.v5.model.EventNotify;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.connection.SearchSubDevicesListener;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayScanSubDevicesTask;
import cn.aldevia.sdk.v5.module.connection.XLinkScanDeviceTask;
import cn.aldevia.sdk.v5.module.datapoint.XLinkGetDataPointTask;
import cn.aldevia.sdk.v5.module.datapoint.XLinkSetDataPointTask;
import cn.aldevia.sdk.v5.module.http.XLinkGatewayRemoveSubDeviceTask;
import cn.aldevia.sdk.v5.module.http.XLinkRemoveDeviceTask;
import cn.aldevia.sdk.v5.module.http.XLinkSmsAuthorizeTask;
import cn.aldevia.sdk.v5.module.http.XLinkSyncDeviceListTask;
import cn.aldevia.sdk.v5.module.http.XLinkThirdPartyAuthorizeTask;
import cn.aldevia.sdk.v5.module.http.XLinkUserAuthorizeTask;
import cn.aldevia.sdk.v5.module.main.XLinkConfig;
import cn.aldevia.sdk.v5.module.main.XLinkGatewayConfig;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.module.subscription.XLinkAddDeviceTask;
import cn.aldevia.sdk.v5.module.subscription.XLinkGatewayAddSubDeviceTask;
import cn.aldevia.wrapper.XLinkAndroidSDK;
import cn.aldevia.wrapper.util.AndroidLogger;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * XGHomeAdapter for the "xlink" platform that also acts as the SDK's own listener. init hands this
 * object to the SDK builder as user, device-state, data and cloud listener, so the SDK's logout,
 * device state, device event, data point, cloud state and event notifications all arrive at the
 * on* methods near the end of this class. Those methods convert SDK types to XG types and pass
 * them on to the matching observer list.
 */
public class XLinkHomeAdapter extends XGHomeAdapter implements XLinkUserListener,
		XLinkDeviceStateListener, XLinkDataListener, XLinkCloudListener {

	/**
	 * Corp id taken from the config in init. It is copied into the registration, verify-code,
	 * captcha, login, password retrieval, third-party bind check and update check requests. Calls
	 * made before init send a null corp id.
	 */
	private String mCorpId;
	/**
	 * Logout observers. The list is created empty in init, replaced by setLogoutObserver, extended
	 * by registerLogoutObserver and walked in insertion order by onUserLogout.
	 */
	private List<LogoutObserver> mLogoutObserverList;
	/**
	 * Cloud connection observers. onCloudStateChanged passes the SDK's CloudConnectionState to
	 * each of them unchanged.
	 */
	private List<CloudConnectStateObserver> mConnectStateObserverList;
	/**
	 * Event observers. onEventNotify hands each of them the raw EventNotify together with the
	 * platform tag from platform().
	 */
	private List<EventObserver> mEventObserverList;
	/**
	 * Device status observers. Each one receives both device state changes and device events, with
	 * the device already converted to an XGDevice.
	 */
	private List<DeviceStatusObserver> mStatusObserverList;
	/**
	 * Device data observers. Each one receives the device and its changed data points converted to
	 * XGDeviceProperty values.
	 */
	private List<DeviceDataObserver> mDataObserverList;

	/**
	 * Sets up the adapter and the SDK from the config and must run before any other method. It
	 * creates the observer lists, stores the corp id, builds the SDK and gateway configuration,
	 * initialises the Android SDK and XGRestful, and finally starts the SDK. Logging goes only to
	 * Android's logger, with file logging off. The level is DEBUG when config.isDebug() is true
	 * and ERROR otherwise. The same flag switches SDK and MQTT debugging, while gateway debugging
	 * is always off.
	 */
	@Override
	public void init(XGHomeConfig config) {
		// The lists are created here rather than at declaration. Calling init a second time
		// therefore drops every observer registered before it. Calling any observer method before
		// init fails on a null list.
		mLogoutObserverList = new ArrayList<>();
		mConnectStateObserverList = new ArrayList<>();
		mEventObserverList = new ArrayList<>();
		mStatusObserverList = new ArrayList<>();
		mDataObserverList = new ArrayList<>();
		mCorpId = config.getCorpId();
		XGUser user = config.getUser();
        BaseLog.Config logConfig = new BaseLog.Config()
                .setLoggable(new AndroidLogger())
                .setEnableLogFile(false)
                .setDebugLevel(config.isDebug() ? BaseLog.DEBUG : BaseLog.ERROR);
        // Server hosts and ports, SSL, protocol flags, auth resource, send policy and local
        // auto-connect are copied straight from the config. The four listener setters register
        // this object, which is how SDK callbacks reach onUserLogout, onDeviceStateChanged,
        // onDataPointUpdate, onCloudStateChanged and the other on* methods.
        XLinkConfig.Builder builder = XLinkConfig.newBuilder()
                .setApiServer(config.getApiServerHost(), config.getApiServerPort())
                .setCloudServer(config.getCloudServerHost(), config.getCloudServerPort())
                .setEnableSSL(config.isEnableSSL())
                .setDebug(config.isDebug())
                .setDebugMqtt(config.isDebug())
                .setDebugGateway(false)
                .setProtocolVersionSupportedFlags(config.getProtocolVersionFlag())
                .setAuthResource(config.getResource())
                .setLogConfig(logConfig)
                .setSendDataPolicy(config.getSendDataPolicy())
                .setLocalNetworkAutoConnection(config.isLocalConnect())
                .setUserListener(this)
                .setDeviceStateListener(this)
                .setDataListener(this)
                .setXLinkCloudListener(this);
        // A saved user is restored only if it is non-null and its platform equals platform(),
        // which is "xlink". A null or different platform starts the SDK with no user. userId must
        // be a decimal string such as "1024", because it becomes the int uid 1024. A non-numeric
        // id makes parseInt throw, and init stops before the SDK is initialised.
        if (user != null && platform().equals(user.platform)) {
            XLinkUser xLinkUser = new XLinkUser();
            xLinkUser.setUid(Integer.parseInt(user.userId));
            xLinkUser.setAccessToken(user.accessToken);
            xLinkUser.setRefreshToken(user.refreshToken);
            xLinkUser.setAuthString(user.authorize);
            xLinkUser.setExpiredTime(user.expireIn);
            builder.setXLinkUser(xLinkUser);
        }
        // The plain builder is wrapped in a gateway config. That config is what
        // XLinkAndroidSDK.init takes, and it also supplies the API host and the network client
        // processor that XGRestful receives below.
        XLinkGatewayConfig xLinkGatewayConfig = new XLinkGatewayConfig.Builder()
                .withBuilder(builder)
                .build();
        XLinkAndroidSDK.init(xLinkGatewayConfig);
		// XGRestful is initialised after the SDK init. It takes the API host from the gateway
		// config, the data point count from XLinkApiConfig's shared instance, the SDK's user
		// manager, the same network client processor and the debug flag, so both REST paths point
		// at the same server.
		XGRestful.init(xLinkGatewayConfig.getXLinkApiConfig().getServerHost(),
				XLinkApiConfig.getInstance().getDataPointCount(),
				XLinkUserManager.getInstance(),
				xLinkGatewayConfig.getNetworkClientProcessor(),
				config.isDebug());
		// The SDK is started at the end of init. The login methods start it again only when
		// XLinkSDK.isStarted() is false, which is the case after logout has called logoutAndStop.
		XLinkSDK.start();
	}

	/**
	 * Asks the server to send a registration verify code to param.phone in param.phoneZone,
	 * sending the stored corp id and param.captcha with it. The response body is ignored, and
	 * success always reports the literal "success". A null callBack is tolerated: the request is
	 * still sent and every result is dropped.
	 */
	@Override
	public void getPhoneRegisterVerifyCode(PhoneVerifyCodeParam param, final XGCallBack<String> callBack) {
		final UserAuthApi.RegisterVerifyCodeRequest request = new UserAuthApi.RegisterVerifyCodeRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		request.captcha = param.captcha;
		XLinkRestful.getApplicationApi().registerPhoneVerifyCode(request).enqueue(new XLinkCallback<String>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					// Transport failures carry no server code, so they are reported under the
					// fixed code 400106 with the throwable's message. Every XLinkCallback in this
					// class maps onHttpError this way.
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					// API errors pass the server's own code and message through unchanged, so
					// callers see exactly what the server returned.
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(String s) {
				if (callBack != null) {
					callBack.onSuccess("success");
				}
			}
		});
	}

	/**
	 * Requests a registration captcha for a phone and zone; no captcha is sent in this request.
	 * Only the url field of the server response is kept, wrapped in a new CaptchaResponse.
	 * getPhoneRegisterVerifyCode sends a captcha field along with the same phone and zone.
	 */
	@Override
	public void getPhoneRegisterCaptcha(PhoneVerifyCodeCaptchaParam param,
										final XGCallBack<CaptchaResponse> callBack) {
		final UserAuthApi.RegisterCaptchaRequest request = new UserAuthApi.RegisterCaptchaRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		XLinkRestful.getApplicationApi().registerPhoneCaptcha(request).enqueue(
				new XLinkCallback<UserAuthApi.RegisterCaptchaResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserAuthApi.RegisterCaptchaResponse registerCaptchaResponse) {
						if (callBack != null) {
							callBack.onSuccess(new CaptchaResponse(registerCaptchaResponse.url));
						}
					}
				});
	}

	/**
	 * Registers a phone account with nickname, password, verify code and source under the stored
	 * corp id. param.verifyCode goes into the request's verifycode field. The
	 * PhoneRegisterResponse is discarded and success reports "success", so no tokens come back
	 * here; login or smsLogin produce them.
	 */
	@Override
	public void phoneRegister(PhoneRegisterParam param, final XGCallBack<String> callBack) {
		final UserAuthApi.PhoneRegisterRequest request = new UserAuthApi.PhoneRegisterRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		request.nickname = param.nickname;
		request.password = param.password;
		request.verifycode = param.verifyCode;
		request.source = param.source;
		XLinkRestful.getApplicationApi().registPhoneAccount(request).enqueue(
				new XLinkCallback<UserAuthApi.PhoneRegisterResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserAuthApi.PhoneRegisterResponse phoneRegisterResponse) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Password login runs as an XLinkUserAuthorizeTask started through XLinkSDK rather than as a
	 * REST call. On success the listener builds a LoginResponse from the SDK's auth response: the
	 * numeric userId becomes a string (1024 becomes "1024") and platform is set to platform(). An
	 * XGUser built from these fields therefore passes the platform check in init.
	 */
	@Override
	public void login(LoginParam param, final XGCallBack<LoginResponse> callBack) {
		XLinkUserAuthorizeTask.Builder build = XLinkUserAuthorizeTask.newBuilder()
				.setPhone(param.phone, param.password)
				.setPhoneZone(param.phoneZone)
				.setCorpId(mCorpId);
				build.setListener(new XLinkTaskListener<UserAuthApi.UserAuthResponse>() {
					@Override
					public void onError(XLinkCoreException e) {
						// SDK task failures report the XLinkCoreException's own error code and
						// description, not the fixed 400106 used for REST transport errors.
						if (callBack != null) {
							callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
						}
					}

					@Override
					public void onComplete(UserAuthApi.UserAuthResponse userAuthResponse) {
						if (callBack != null) {
							LoginResponse response = new LoginResponse();
							response.accessToken = userAuthResponse.accessToken;
							response.userId = String.valueOf(userAuthResponse.userId);
							response.refreshToken = userAuthResponse.refreshToken;
							response.expireIn = userAuthResponse.expireIn;
							response.authorize = userAuthResponse.authorize;
							response.platform = platform();
							callBack.onSuccess(response);
						}
					}

					// Start notifications from the task are ignored; only completion and error
					// reach the callBack.
					@Override
					public void onStart() {

					}
				});
		XLinkUserAuthorizeTask task = build.build();
		// logout stops the SDK through logoutAndStop, so it is started again here if needed before
		// the task is queued. For the first login after init, the SDK is already running and this
		// step is skipped.
		if (!XLinkSDK.isStarted()) {
			XLinkSDK.start();
		}
		XLinkSDK.startTask(task);
	}

	/**
	 * Sends the SMS login verify code request (posUserSmsVerifyCode) with phone, zone, captcha and
	 * the stored corp id. It follows the same mapping as the registration verify code: the body is
	 * ignored and success reports "success".
	 */
	@Override
	public void getSmsLoginVerifyCode(PhoneVerifyCodeParam param, final XGCallBack<String> callBack) {
		final UserAuthApi.UserSmsVerifyCodeRequest request = new UserAuthApi.UserSmsVerifyCodeRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		request.captcha = param.captcha;
		XLinkRestful.getApplicationApi().posUserSmsVerifyCode(request).enqueue(new XLinkCallback<String>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(String s) {
				if (callBack != null) {
					callBack.onSuccess("success");
				}
			}
		});
	}

	/**
	 * Fetches the captcha used before requesting an SMS login code. Only the url of
	 * UserSmsCaptchaResponse is returned, wrapped in a CaptchaResponse. No captcha value is sent
	 * in this request.
	 */
	@Override
	public void getSmsLoginCaptcha(PhoneVerifyCodeCaptchaParam param,
								   final XGCallBack<CaptchaResponse> callBack) {
		final UserAuthApi.UserSmsCaptchaRequest request = new UserAuthApi.UserSmsCaptchaRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		XLinkRestful.getApplicationApi().posUserSmsCaptcha(request).enqueue(
				new XLinkCallback<UserAuthApi.UserSmsCaptchaResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserAuthApi.UserSmsCaptchaResponse userSmsCaptchaResponse) {
						if (callBack != null) {
							callBack.onSuccess(new CaptchaResponse(userSmsCaptchaResponse.url));
						}
					}
				});
	}

	/**
	 * SMS login runs as an XLinkSmsAuthorizeTask using phone, zone, verify code and the corp id.
	 * The result is built field for field the same way as in login, including the string userId
	 * and the platform tag. The SDK is restarted first if logout stopped it.
	 */
	@Override
	public void smsLogin(SmsLoginParam param, final XGCallBack<LoginResponse> callBack) {
		XLinkSmsAuthorizeTask.Builder build = XLinkSmsAuthorizeTask.newBuilder()
				.setPhone(param.phone)
				.setPhoneZone(param.phoneZone)
				.setVerifyCode(param.verifyCode)
				.setCorpId(mCorpId);
		build.setListener(new XLinkTaskListener<UserAuthApi.UserSmsAuthResponse>() {
			@Override
			public void onError(XLinkCoreException e) {
				if (callBack != null) {
					callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
				}
			}

			@Override
			public void onComplete(UserAuthApi.UserSmsAuthResponse userSmsAuthResponse) {
				if (callBack != null) {
					LoginResponse response = new LoginResponse();
					response.accessToken = userSmsAuthResponse.accessToken;
					response.userId = String.valueOf(userSmsAuthResponse.userId);
					response.refreshToken = userSmsAuthResponse.refreshToken;
					response.expireIn = userSmsAuthResponse.expireIn;
					response.authorize = userSmsAuthResponse.authorize;
					response.platform = platform();
					callBack.onSuccess(response);
				}
			}

			@Override
			public void onStart() {

			}
		});
		XLinkSmsAuthorizeTask task = build.build();
		if (!XLinkSDK.isStarted()) {
			XLinkSDK.start();
		}
		XLinkSDK.startTask(task);
	}

	/**
	 * Third-party login runs as an XLinkThirdPartyAuthorizeTask. It takes the third party's access
	 * token, openId and source, and uses param.nickname as the name. On completion the
	 * AuthResponse is copied into a LoginResponse exactly as in login, with the userId turned into
	 * a string and platform set to platform().
	 */
	@Override
	public void thirdPartLogin(ThirdPartLoginParam param, final XGCallBack<LoginResponse> callBack) {
		XLinkThirdPartyAuthorizeTask.Builder build = XLinkThirdPartyAuthorizeTask.newBuilder()
				.setAccessToken(param.accessToken)
				.setName(param.nickname)
				.setOpenId(param.openId)
				.setSource(param.source)
				.setCorpId(mCorpId);
		build.setListener(
						new XLinkTaskListener<ThirdPartyAuthApi.AuthResponse>() {
							@Override
							public void onError(XLinkCoreException e) {
								if (callBack != null) {
									callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
								}
							}

							@Override
							public void onComplete(ThirdPartyAuthApi.AuthResponse authResponse) {
								if (callBack != null) {
									LoginResponse response = new LoginResponse();
									response.accessToken = authResponse.accessToken;
									response.userId = String.valueOf(authResponse.userId);
									response.refreshToken = authResponse.refreshToken;
									response.expireIn = authResponse.expireIn;
									response.authorize = authResponse.authorize;
									response.platform = platform();
									callBack.onSuccess(response);
								}
							}

							@Override
							public void onStart() {

							}
						});
		XLinkThirdPartyAuthorizeTask task = build.build();
		if (!XLinkSDK.isStarted()) {
			XLinkSDK.start();
		}
		XLinkSDK.startTask(task);
	}

	/**
	 * Requests the password retrieval verify code for a phone, sending the captcha and the corp id
	 * through sendPasswordFound. Success reports "success" whatever the body holds.
	 */
	@Override
	public void getPhoneRetrieveVerifyCode(PhoneVerifyCodeParam param, final XGCallBack<String> callBack) {
		final UserAuthApi.PasswordForgotRequest request = new UserAuthApi.PasswordForgotRequest();
		request.captcha = param.captcha;
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		XLinkRestful.getApplicationApi().sendPasswordFound(request).enqueue(new XLinkCallback<String>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(String s) {
				if (callBack != null) {
					callBack.onSuccess("success");
				}
			}
		});
	}

	/**
	 * Fetches the captcha for password retrieval. As with the other captcha calls, only the
	 * response url is passed on, inside a new CaptchaResponse.
	 */
	@Override
	public void getPhoneRetrieveCaptcha(PhoneVerifyCodeCaptchaParam param,
										final XGCallBack<CaptchaResponse> callBack) {
		final UserAuthApi.PasswordCaptchaRequest request = new UserAuthApi.PasswordCaptchaRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		XLinkRestful.getApplicationApi().getPasswordFoundCaptcha(request).enqueue(
				new XLinkCallback<UserAuthApi.PasswordCaptchaResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserAuthApi.PasswordCaptchaResponse passwordCaptchaResponse) {
						if (callBack != null) {
							callBack.onSuccess(new CaptchaResponse(passwordCaptchaResponse.url));
						}
					}
				});
	}

	/**
	 * Resets a forgotten password. It sends phone, zone, corp id, the verify code in the
	 * verifycode field and param.password as newPassword. Success reports "success"; the caller
	 * gets no new tokens from this call.
	 */
	@Override
	public void retrievePassword(RetrievePasswordParam param, final XGCallBack<String> callBack) {
		final UserAuthApi.PasswordFoundBackRequest request = new UserAuthApi.PasswordFoundBackRequest();
		request.corpId = mCorpId;
		request.phone = param.phone;
		request.phoneZone = param.phoneZone;
		request.verifycode = param.verifyCode;
		request.newPassword = param.password;
		XLinkRestful.getApplicationApi().sendPasswordReset(request).enqueue(new XLinkCallback<String>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(String s) {
				if (callBack != null) {
					callBack.onSuccess("success");
				}
			}
		});
	}

	/**
	 * Changes the password of the user the REST client is currently calling as, sending only the
	 * original and new password. No user id or corp id is set on this request.
	 */
	@Override
	public void updatePassword(UpdatePasswordParam param, final XGCallBack<String> callBack) {
		final UserApi.PasswordResetRequest request = new UserApi.PasswordResetRequest();
		request.oldPassword = param.originalPassword;
		request.newPassword = param.newPassword;
		XLinkRestful.getApplicationApi().updatePassword(request).enqueue(new XLinkCallback<String>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(String s) {
				if (callBack != null) {
					callBack.onSuccess("success");
				}
			}
		});
	}

	/**
	 * Loads one user's profile. param.userId must be a decimal string because it is parsed to an
	 * int for the path. The result takes userId from the param rather than from the response and
	 * is tagged with platform(). All other fields are copied one by one, so a field added to
	 * UserApi.UserInfoResponse reaches callers only after a line is added here.
	 */
	@Override
	public void getUserInfo(final UserInfoParam param, final XGCallBack<UserInfoResponse> callBack) {
		XLinkRestful.getApplicationApi().getUserInfo(Integer.parseInt(param.userId)).enqueue(new
				XLinkCallback<UserApi.UserInfoResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserApi.UserInfoResponse userInfoResponse) {
						if (callBack != null) {
							UserInfoResponse response = new UserInfoResponse();
							response.userId = param.userId;
							response.platform = platform();
							response.account = userInfoResponse.account;
							response.age = userInfoResponse.age;
							response.gender = userInfoResponse.gender;
							response.authorizeCode = userInfoResponse.authorizeCode;
							response.avatar = userInfoResponse.avatar;
							response.city = userInfoResponse.city;
							response.country = userInfoResponse.country;
							response.createDate = userInfoResponse.createDate;
							response.isValid = userInfoResponse.isValid;
							response.nickname = userInfoResponse.nickname;
							response.otherOpenId = userInfoResponse.otherOpenId;
							response.phone = userInfoResponse.phone;
							response.province = userInfoResponse.province;
							response.pwdInitialized = userInfoResponse.pwdInitialized;
							response.qqOpenId = userInfoResponse.qqOpenId;
							response.regionId = userInfoResponse.regionId;
							response.source = userInfoResponse.source;
							response.wbOpenId = userInfoResponse.wbOpenId;
							response.wxOpenId = userInfoResponse.wxOpenId;

							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Uploads raw avatar bytes with their media type. Only the url from AvatarUploadResponse is
	 * returned.
	 */
	@Override
	public void uploadAvatar(UploadAvatarParam param, final XGCallBack<String> callBack) {
		XLinkRestful.getApplicationApi().uploadAccountAvatar(param.mediaType, param.data).enqueue(new
				XLinkCallback<UserApi.AvatarUploadResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserApi.AvatarUploadResponse avatarUploadResponse) {
						if (callBack != null) {
							callBack.onSuccess(avatarUploadResponse.url);
						}
					}
				});
	}

	/**
	 * Updates profile fields: age, avatar, city, province, country, gender, nickname, remark and
	 * tags. The parsed userId goes into the path, not the body, and the server's reply is replaced
	 * by "success".
	 */
	@Override
	public void updateUserInfo(UpdateUserInfoParam param, final XGCallBack<String> callBack) {
		final UserApi.UserRequest request = new UserApi.UserRequest();
		request.age = param.age;
		request.avatar = param.avatar;
		request.city = param.city;
		request.province = param.province;
		request.country = param.country;
		request.gender = param.gender;
		request.nickname = param.nickname;
		request.remark = param.remark;
		request.tags = param.tags;
		XLinkRestful.getApplicationApi().updateUserInfo(Integer.parseInt(param.userId), request).enqueue
				(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Uploads a certificate file through XGRestful with its data, type and extend value. The
	 * server's UploadCertificateFileResponse is passed to the callBack as received.
	 */
	@Override
	public void uploadCertificateFile(UploadCertificateFileParam param,
									  XGCallBack<UploadCertificateFileResponse> callBack) {
		XGRestful.getInstance().uploadCertificateFile(param.data, param.type, param.extend)
				.enqueue(new XLinkCallback<UploadCertificateFileResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UploadCertificateFileResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Fetches a certificate file by id through XGRestful and passes the response through
	 * unchanged.
	 */
	@Override
	public void getCertificateFile(CertificateFileParam param, XGCallBack<CertificateFileResponse> callBack) {
		XGRestful.getInstance()
				.getCertificateFile(param.id)
				.enqueue(new XLinkCallback<CertificateFileResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(CertificateFileResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Submits a user certificate. The front, back and file ids are nested into a Config object,
	 * while certificateId, phone, name and type sit at the top level of the request. The server's
	 * UserCertification is returned as is.
	 */
	@Override
	public void applyUserCertificate(ApplyUserCertificateParam param, XGCallBack<UserCertification> callBack) {
		ApplyUserCertificateRequest.Config config = new ApplyUserCertificateRequest.Config();
		config.certificateIdFront = param.certificateIdFront;
		config.certificateIdBack = param.certificateIdBack;
		config.certificateFileIds = param.certificateFileIds;
		ApplyUserCertificateRequest request = new ApplyUserCertificateRequest();
		request.certificateId = param.certificateId;
		request.phone = param.phone;
		request.name = param.name;
		request.type = param.type;
		request.config = config;
		XGRestful.getInstance().applyUserCertificate(request).enqueue(new XLinkCallback<UserCertification>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(UserCertification response) {
				if (callBack != null) {
					callBack.onSuccess(response);
				}
			}
		});
	}

	/**
	 * Builds exactly the same request as applyUserCertificate but calls the automatic endpoint.
	 * The whole XGRestfulResponse wrapper is handed on instead of its data field, so callers
	 * unwrap it themselves.
	 */
	@Override
	public void applyAutoUserCertificate(ApplyUserCertificateParam param, XGCallBack<XGRestfulResponse<UserCertification>> callBack) {
		ApplyUserCertificateRequest.Config config = new ApplyUserCertificateRequest.Config();
		config.certificateIdFront = param.certificateIdFront;
		config.certificateIdBack = param.certificateIdBack;
		config.certificateFileIds = param.certificateFileIds;
		ApplyUserCertificateRequest request = new ApplyUserCertificateRequest();
		request.certificateId = param.certificateId;
		request.phone = param.phone;
		request.name = param.name;
		request.type = param.type;
		request.config = config;
		XGRestful.getInstance().applyAutoUserCertificate(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<UserCertification>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<UserCertification> response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Looks up one user certification by id and returns the server's UserCertification unchanged.
	 */
	@Override
	public void getUserCertification(UserCertificationParam param,
									 XGCallBack<UserCertification> callBack) {
		XGRestful.getInstance()
				.getUserCertification(param.id)
				.enqueue(new XLinkCallback<UserCertification>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserCertification response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	@Override
	public void getUserCertificationList(UserCertificationListParam param,
										 XGCallBack<UserCertificationListResponse> callBack) {
		// Paging and filtering values are copied into a CommonQuery.Request as given; nothing here
		// checks or defaults offset or limit.
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.filter = param.filter;
		request.query = param.query;
		request.order = param.order;
		XGRestful.getInstance()
				.getUserCertificationList(request)
				.enqueue(new XLinkCallback<UserCertificationListResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(UserCertificationListResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Sets the remark for a user. param.userId is parsed to an int; a non-numeric id throws before
	 * any request is sent. Success reports "success".
	 */
	@Override
	public void updateUserRemark(UpdateUserRemarkParam param, XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.updateUserRemark(Integer.parseInt(param.userId), param.remark)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Uploads a file. fileName, publicRead and type travel in the request object, while mediaType
	 * and content are sent as the payload. Only id and downloadUrl are copied from the upload
	 * response into the result.
	 */
	@Override
	public void uploadXFile(final UploadXFileParam param, final XGCallBack<UploadXFileResponse> callBack) {
		XFileApi.XFileUploadRequest request = new XFileApi.XFileUploadRequest();
		request.fileName = param.fileName;
		request.publicRead = param.publicRead;
		request.type = param.type;
		XLinkRestful.getApplicationApi().xFileUpload(
				param.mediaType, param.content, request).enqueue(
						new XLinkCallback<XFileApi.XFileUploadResponse>() {
							@Override
							public void onHttpError(Throwable throwable) {
								if (callBack != null) {
									callBack.onFailed(400106, throwable.getMessage());
								}
							}

							@Override
							public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
								if (callBack != null) {
									callBack.onFailed(error.code, error.msg);
								}
							}

							@Override
							public void onSuccess(XFileApi.XFileUploadResponse xFileUploadResponse) {
								if (callBack != null) {
									UploadXFileResponse response = new UploadXFileResponse();
									response.id = xFileUploadResponse.id;
									response.downloadUrl = xFileUploadResponse.downloadUrl;
									callBack.onSuccess(response);
								}
							}
						});
	}

	/**
	 * Reads a user's properties as a free-form map. Integer.valueOf parses the id with the same
	 * rules as parseInt, and the server's map is returned untouched.
	 */
	@Override
	public void getUserProperties(UserPropertiesParam param, XGCallBack<Map<String, Object>> callBack) {
		XGRestful.getInstance().getUserProperties(Integer.valueOf(param.userId))
				.enqueue(new XLinkCallback<Map<String, Object>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(Map<String, Object> response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Sends param.properties to XGRestful.addUserProperties for the parsed user id. It differs
	 * from setUserProperties only in which XGRestful method it calls. Success reports "success".
	 */
	@Override
	public void addUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> callBack) {
		XGRestful.getInstance().addUserProperties(Integer.valueOf(param.userId),
				param.properties).enqueue(
						new XLinkCallback<String>() {
							@Override
							public void onHttpError(Throwable throwable) {
								if (callBack != null) {
									callBack.onFailed(400106, throwable.getMessage());
								}
							}

							@Override
							public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
								if (callBack != null) {
									callBack.onFailed(error.code, error.msg);
								}
							}

							@Override
							public void onSuccess(String response) {
								if (callBack != null) {
									callBack.onSuccess("success");
								}
							}
						}
				);
	}

	/**
	 * Sends param.properties to XGRestful.setUserProperties for the parsed user id. The request
	 * shape is the same as addUserProperties; only the endpoint method differs.
	 */
	@Override
	public void setUserProperties(UpdateUserPropertiesParam param, XGCallBack<String> callBack) {
		XGRestful.getInstance().setUserProperties(Integer.valueOf(param.userId),
				param.properties).enqueue(
						new XLinkCallback<String>() {
							@Override
							public void onHttpError(Throwable throwable) {
								if (callBack != null) {
									callBack.onFailed(400106, throwable.getMessage());
								}
							}

							@Override
							public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
								if (callBack != null) {
									callBack.onFailed(error.code, error.msg);
								}
							}

							@Override
							public void onSuccess(String response) {
								if (callBack != null) {
									callBack.onSuccess("success");
								}
							}
						}
				);
	}

	/**
	 * Lists a user's messages with CommonQuery paging. Only count and list are copied from the
	 * CommonQuery.Response into the UserMessageListResponse; the list is passed by reference.
	 */
	@Override
	public void getUserMessageList(UserMessageListParam param, final XGCallBack<UserMessageListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		XLinkRestful.getApplicationApi().getUserMessageList(Integer.parseInt(param.userId), request)
				.enqueue(new XLinkCallback<CommonQuery.Response<UserMessageApi.Message>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(CommonQuery.Response<UserMessageApi.Message> messageResponse) {
						if (callBack != null) {
							UserMessageListResponse response = new UserMessageListResponse();
							response.count = messageResponse.count;
							response.list = messageResponse.list;
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Marks the given message ids as read for the parsed user id and reports "success".
	 */
	@Override
	public void setUserMessageRead(SetUserMessageReadParam param, final XGCallBack<String> callBack) {
		XLinkRestful.getApplicationApi().setMessageRead(Integer.parseInt(param.userId), param.messageIds)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Logs out and stops the SDK in one call. Observer lists and mCorpId are left as they are, so
	 * observers registered before logout keep receiving events once the SDK runs again.
	 */
	@Override
	public void logout() {
		XLinkSDK.logoutAndStop();
	}

	/**
	 * Builds a device scan task from product ids, device filter, retry interval and total timeout.
	 * Each device found is converted to an XGDevice and passed to onScanResult; start, completion
	 * and errors are forwarded to the callBack. The task is not passed to XLinkSDK.startTask here;
	 * it is handed back wrapped in an XGSDKTask.
	 */
	@Override
	public XGTask scanDevice(ScanDeviceParam param, final XGScanDeviceCallBack<XGDevice> callBack) {
		XLinkScanDeviceTask xLinkScanDeviceTask = XLinkScanDeviceTask.newBuilder()
				.setProductIds(param.productId)
				.setFilterDevices(param.filterDevices)
				.setRetryInterval(param.retryInterval)
				.setTotalTimeout(param.totalTimeout)
				.setScanDeviceListener(new XLinkScanDeviceListener() {
					@Override
					public void onScanResult(XDevice xDevice) {
						if (callBack != null) {
							callBack.onScanResult(XGTypeConverter.toXGDevice(xDevice));
						}
					}

					@Override
					public void onError(XLinkCoreException e) {
						if (callBack != null) {
							callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
						}
					}

					@Override
					public void onStart() {
						if (callBack != null) {
							callBack.onStart();
						}
					}

					@Override
					public void onComplete(Void aVoid) {
						if (callBack != null) {
							callBack.onComplete();
						}
					}
				})
				.build();
		return new XGSDKTask(xLinkScanDeviceTask);
	}

	/**
	 * Builds a task that searches for sub-devices behind a gateway. The gateway XGDevice is
	 * converted with XGTypeConverter.toXDevice. The task is returned wrapped in an XGSDKTask
	 * without being started here.
	 */
	@Override
	public XGTask scanSubDevice(ScanSubDeviceParam param, final XGCallBack<List<XGDevice>> callBack) {
		XLinkGatewayScanSubDevicesTask xLinkGatewayScanSubDevicesTask =
				XLinkGatewayScanSubDevicesTask.newBuilder()
				.setInterval(param.retryInterval)
				.setFlag(param.flag)
				.setProductIds(param.productId)
				.setTotalTimeout(param.totalTimeout)
				.setXDevice(XGTypeConverter.toXDevice(param.gatewayDevice))
				.setSearchSubDevicesListener(new SearchSubDevicesListener() {
					@Override
					public void onSearchResult(List<XDevice> xDevices) {
						if (callBack != null) {
							List<XGDevice> devices = new ArrayList<>();
							if (xDevices != null && xDevices.size() > 0) {
								for (XDevice device : xDevices) {
									devices.add(XGTypeConverter.toXGDevice(device));
								}
							}
							callBack.onSuccess(devices);
						}
					}
				}).build();
		return new XGSDKTask(xLinkGatewayScanSubDevicesTask);
	}

	/**
	 * Builds a task that adds the device found by a scan. param.device.getExtra() must hold the
	 * SDK XDevice, because it is cast directly and any other type throws ClassCastException. The
	 * task is returned wrapped in an XGSDKTask without being started here.
	 */
	@Override
	public XGTask addDevice(AddDeviceParam param, final XGCallBack<XGDevice> callBack) {
		XLinkAddDeviceTask.Builder builder = XLinkAddDeviceTask.newBuilder()
				.setClearCache(param.clearCache)
				.setConnectLocal(param.connectLocal)
				.setNeedSubscription(param.needSubscription)
				.setTotalTimeout(param.totalTimeout)
				.setXDevice((XDevice) param.device.getExtra());
				builder.setListener(new XLinkTaskListener<XDevice>() {
					@Override
					public void onError(XLinkCoreException e) {
						if (callBack != null) {
							callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
						}
					}

					@Override
					public void onComplete(XDevice xDevice) {
						if (callBack != null) {
							callBack.onSuccess(XGTypeConverter
									.toXGDevice(XLinkDeviceManager.getInstance()
											.getDeviceFromMacAddress(param.device.getMac())));
						}
					}

					@Override
					public void onStart() {

					}
				});
		XLinkAddDeviceTask task = builder.build();
		return new XGSDKTask(task);
	}

	/**
	 * Builds a task that adds a sub-device through a gateway. The target device must be the SDK
	 * XDevice stored in param.device's extra, while the gateway is converted with toXDevice. On
	 * completion the device is read back from XLinkDeviceManager by MAC, as in addDevice. The task
	 * is returned wrapped in an XGSDKTask without being started.
	 */
	@Override
	public XGTask addSubDevice(AddSubDeviceParam param, final XGCallBack<XGDevice> callBack) {
		final XLinkGatewayAddSubDeviceTask task =
				XLinkGatewayAddSubDeviceTask.newBuilder()
						.setConnectLocal(param.connectLocal)
						.setNeedSubscription(param.needSubscription)
						.setTotalTimeout(param.totalTimeout)
						.setTargetDevice((XDevice) param.device.getExtra())
						.setXDevice(XGTypeConverter.toXDevice(param.gatewayDevice))
						.setListener(new XLinkTaskListener<XDevice>() {
							@Override
							public void onError(XLinkCoreException e) {
								if (callBack != null) {
									callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
								}
							}

							@Override
							public void onComplete(XDevice xDevice) {
								if (callBack != null) {
									callBack.onSuccess(XGTypeConverter
											.toXGDevice(XLinkDeviceManager.getInstance()
													.getDeviceFromMacAddress(param.device.getMac())));
								}
							}

							@Override
							public void onStart() {

							}
						}).build();
		return new XGSDKTask(task);
	}

	/**
	 * Syncs the user's device list through an XLinkSyncDeviceListTask with the parsed user id, a
	 * version and the local-connect flag, and starts it at once. It does not check isStarted
	 * itself, so it relies on init or a login having started the SDK. Each XDevice is converted in
	 * order into an XGDevice.
	 */
	@Override
	public void getDeviceList(DeviceListParam param, final XGCallBack<List<XGDevice>> callBack) {
		XLinkSyncDeviceListTask task = XLinkSyncDeviceListTask.newBuilder()
				.setUserId(Integer.parseInt(param.userId))
				.setVersion(param.version)
				.setConnectLocal(param.connectLocal)
				.setListener(new XLinkTaskListener<List<XDevice>>() {
					@Override
					public void onError(XLinkCoreException e) {
						if (callBack != null) {
							callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
						}
					}

					@Override
					public void onComplete(List<XDevice> xDeviceList) {
						if (callBack != null) {
							List<XGDevice> list = new ArrayList<>();
							for (XDevice device : xDeviceList) {
								list.add(XGTypeConverter.toXGDevice(device));
							}
							callBack.onSuccess(list);
						}
					}

					@Override
					public void onStart() {

					}
				}).build();
		XLinkSDK.startTask(task);
	}

	/**
	 * Reads the HomeLink device list for a home and returns only the data field of the
	 * XGRestfulResponse.
	 */
	@Override
	public void getHomeLinkDeviceList(HomeLinkDeviceListParam param,
									  final XGCallBack<HomeLinkApi.HomeLinkDeviceListResponse> callBack) {
		XGRestful.getInstance()
				.getHomeLinkDeviceList(param.homeId)
				.enqueue(new XLinkCallback<XGRestfulResponse<HomeLinkApi.HomeLinkDeviceListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HomeLinkApi.HomeLinkDeviceListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Binds a HomeLink device to the given user ids. The per-user results list is taken from the
	 * response's data field.
	 */
	@Override
	public void bindHomeLinkDevice(BindHomeLinkDeviceParam param,
								   final XGCallBack<List<HomeLinkApi.BindHomeLinkDeviceResult>> callBack) {
		HomeLinkApi.BindHomeLinkDeviceRequest request = new HomeLinkApi.BindHomeLinkDeviceRequest();
		request.deviceId = param.deviceId;
		request.userIds = param.userIds;
		XGRestful.getInstance()
				.bindHomeLinkDevice(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<List<HomeLinkApi.BindHomeLinkDeviceResult>>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<List<HomeLinkApi.BindHomeLinkDeviceResult>> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Grants a role on a HomeLink device to the target users and returns the per-user results from
	 * the response's data.
	 */
	@Override
	public void homeLinkDeviceAuth(HomeLinkDeviceAuthParam param,
								   final XGCallBack<List<HomeLinkApi.HomeLinkDeviceAuthResult>> callBack) {
		HomeLinkApi.HomeLinkDeviceAuthRequest request = new HomeLinkApi.HomeLinkDeviceAuthRequest();
		request.deviceId = param.deviceId;
		request.roleType = param.roleType;
		request.targetUsers = param.targetUsers;
		XGRestful.getInstance()
				.homeLinkDeviceAuth(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<List<HomeLinkApi.HomeLinkDeviceAuthResult>>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<List<HomeLinkApi.HomeLinkDeviceAuthResult>> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Renames a device or changes its sn. productId and the parsed deviceId form the path. The
	 * DeviceResponse returned by the server is discarded in favour of "success".
	 */
	@Override
	public void updateDevice(UpdateDeviceParam param, final XGCallBack<String> callBack) {
		DeviceApi.DeviceRequest request = new DeviceApi.DeviceRequest();
		request.name = param.name;
		request.sn = param.sn;
		XLinkRestful.getApplicationApi().updateDeviceInfo(
				param.productId, Integer.parseInt(param.deviceId), request)
				.enqueue(new XLinkCallback<DeviceApi.DeviceResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(DeviceApi.DeviceResponse deviceResponse) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Removes a device the SDK already knows about. The parsed id is looked up in
	 * XLinkDeviceManager first; if there is no entry, the callBack gets 400405 with a fixed
	 * message and no request is made. Otherwise an XLinkRemoveDeviceTask runs for the uid of the
	 * SDK's current user, not a user id from the param.
	 */
	@Override
	public void deleteDevice(DeleteDeviceParam param, final XGCallBack<String> callBack) {
		final XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.parseInt(param.deviceId));
		if (xDevice == null) {
			if (callBack != null) {
				callBack.onFailed(400405, "设备不存在");
			}
		} else {
			XLinkSDK.startTask(XLinkRemoveDeviceTask.newBuilder()
					.setUserId(XLinkUserManager.getInstance().getUid())
					.setXDevice(xDevice)
					.setListener(new XLinkTaskListener<String>() {
						@Override
						public void onError(XLinkCoreException e) {
							if (callBack != null) {
								callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
							}
						}

						@Override
						public void onComplete(String s) {
							if (callBack != null) {
								callBack.onSuccess("success");
							}
						}

						@Override
						public void onStart() {

						}
					})
					.build());
		}
	}

	/**
	 * Removes a sub-device from its gateway. Both the target and the gateway must carry their SDK
	 * XDevice in getExtra, because both are cast directly; this differs from addSubDevice, which
	 * converts the gateway with toXDevice. The user id comes from the param and is parsed to an
	 * int.
	 */
	@Override
	public void deleteSubDevice(DeleteSubDeviceParam param, final XGCallBack<String> callBack) {
		XLinkSDK.startTask(XLinkGatewayRemoveSubDeviceTask.newBuilder()
				.setTargetDevice((XDevice) param.device.getExtra())
				.setUserId(Integer.parseInt(param.userId))
				.setXDevice((XDevice) param.gatewayDevice.getExtra())
				.setListener(new XLinkTaskListener<String>() {
					@Override
					public void onError(XLinkCoreException e) {
						if (callBack != null) {
							callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
						}
					}

					@Override
					public void onComplete(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}

					@Override
					public void onStart() {

					}
				})
				.build());
	}

	/**
	 * Writes properties to a device the SDK already has. If the manager has no device for the
	 * parsed id, the callBack gets 400405 and nothing is sent. param.properties must be non-null,
	 * since it is iterated directly. Each property becomes one XLinkDataPoint in list order. The
	 * XDevice returned on completion is ignored and "success" is reported.
	 */
	@Override
	public void controlDevice(ControlDeviceParam param, final XGCallBack<String> callBack) {
		final XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.parseInt(param.deviceId));
		if (xDevice == null) {
			if (callBack != null) {
				callBack.onFailed(400405, "设备不存在");
			}
		} else {
			List<XLinkDataPoint> list = new ArrayList<>();
			for (XGDeviceProperty property : param.properties) {
				list.add(XGTypeConverter.toDataPoint(property));
			}
			XLinkSetDataPointTask.Builder builder = XLinkSetDataPointTask.newBuilder()
					.setDataPoints(list)
					.setXDevice(xDevice);
					builder.setListener(new XLinkTaskListener<XDevice>() {
						@Override
						public void onError(XLinkCoreException e) {
							if (callBack != null) {
								callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
							}
						}

						@Override
						public void onComplete(XDevice xDevice) {
							if (callBack != null) {
								callBack.onSuccess("success");
							}
						}

						@Override
						public void onStart() {

						}
					});
			XLinkSDK.startTask(builder.build());
		}
	}

	/**
	 * Reads the current data points of a device known to XLinkDeviceManager, failing with 400405
	 * when the parsed id has no entry. Each returned XLinkDataPoint is converted to an
	 * XGDeviceProperty in the order the SDK delivered them.
	 */
	@Override
	public void getDeviceProperties(DevicePropertiesParam param, final XGCallBack<List<XGDeviceProperty>> callBack) {
		final XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.parseInt(param.deviceId));
		if (xDevice == null) {
			if (callBack != null) {
				callBack.onFailed(400405, "设备不存在");
			}
		} else {
			XLinkGetDataPointTask.Builder builder = XLinkGetDataPointTask.newBuilder()
					.setXDevice(xDevice);
					builder.setListener(new XLinkTaskListener<List<XLinkDataPoint>>() {
						@Override
						public void onError(XLinkCoreException e) {
							if (callBack != null) {
								callBack.onFailed(e.getErrorCode(), e.getErrorDescStr());
							}
						}

						@Override
						public void onComplete(List<XLinkDataPoint> xLinkDataPoints) {
							if (callBack != null) {
								List<XGDeviceProperty> list = new ArrayList<>();
								for (XLinkDataPoint point : xLinkDataPoints) {
									list.add(XGTypeConverter.toDeviceProperty(point));
								}
								callBack.onSuccess(list);
							}
						}

						@Override
						public void onStart() {

						}
					});
			XLinkSDK.startTask(builder.build());
		}
	}

	/**
	 * Fetches the things model for a product id through XGRestful and returns it unchanged.
	 */
	@Override
	public void getDeviceTML(DeviceTMLParam param, final XGCallBack<XGThingsModel> callBack) {
		XGRestful.getInstance()
				.getThingsModel(param.productId)
				.enqueue(new XLinkCallback<XGThingsModel>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGThingsModel xgThingsModel) {
						if (callBack != null) {
							callBack.onSuccess(xgThingsModel);
						}
					}
				});
	}

	/**
	 * Lists the users subscribed to a device. Both ids are parsed to ints for the path. Each
	 * UserBean becomes a DeviceSubscribeUser with its numeric ids turned into strings, so userId 7
	 * and fromId 3 become "7" and "3"; role and nickname are copied as they are.
	 */
	@Override
	public void getDeviceSubscribeUserList(DeviceUserParam param, final XGCallBack<List<DeviceSubscribeUser>> callBack) {
		XLinkRestful.getApplicationApi().getDeviceSubscribeUserList(Integer.parseInt(param.userId),
				Integer.parseInt(param.deviceId))
				.enqueue(new XLinkCallback<DeviceApi.DeviceSubscribeUsersResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(DeviceApi.DeviceSubscribeUsersResponse deviceSubscribeUsersResponse) {
						if (callBack != null) {
							List<DeviceSubscribeUser> list = new ArrayList<>();
							for (DeviceApi.DeviceSubscribeUsersResponse.UserBean user : deviceSubscribeUsersResponse.list) {
								list.add(new DeviceSubscribeUser(String.valueOf(user.userId),
										user.role,
										user.nickname,
										String.valueOf(user.fromId)));
							}
							callBack.onSuccess(list);
						}
					}
				});
	}

	/**
	 * Registers an external device by its ext product id, ext device id and ext source. Only
	 * data.deviceId from the XGRestfulResponse is returned, wrapped in an AddExtDeviceResponse.
	 */
	@Override
	public void addExtDevice(AddExtDeviceParam param, XGCallBack<AddExtDeviceResponse> callBack) {
		AddExtDeviceRequest request = new AddExtDeviceRequest();
		request.extProductId = param.extProductId;
		request.extDeviceId = param.extDeviceId;
		request.extSource = param.extSource;
		XGRestful.getInstance()
				.addExtDevice(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<cn.aldevia.home.sdk.restful.api.DeviceApi.AddExtDeviceResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<cn.aldevia.home.sdk.restful.api.DeviceApi.AddExtDeviceResponse> xgRestfulResponse) {
						if (callBack != null) {
							callBack.onSuccess(new AddExtDeviceResponse(xgRestfulResponse.data.deviceId));
						}
					}
				});
	}

	/**
	 * Shares devices of a home with several users. Unlike most write calls here, the server's
	 * reply string is passed to the callBack as it came instead of the literal "success".
	 */
	@Override
	public void shareDevice4MultiUsers(ShareDeviceParam param, XGCallBack<String> callBack) {
		ShareDeviceRequest request = new ShareDeviceRequest();
		request.users = param.users;
		XGRestful.getInstance()
				.shareDevice4MultiUsers(param.homeId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess(s);
						}
					}
				});
	}

	/**
	 * Replaces every logout observer with the one given. A null observer returns early and leaves
	 * the existing list untouched rather than clearing it. For example, with A and B registered,
	 * setLogoutObserver(C) leaves only C.
	 */
	@Override
	public void setLogoutObserver(LogoutObserver observer) {
		if (observer == null) {
			return;
		}
		mLogoutObserverList.clear();
		mLogoutObserverList.add(observer);
	}

	/**
	 * Replaces all cloud connection observers with one; a null argument is ignored and the list
	 * keeps its current entries.
	 */
	@Override
	public void setCloudConnectStateObserver(CloudConnectStateObserver observer) {
		if (observer == null) {
			return;
		}
		mConnectStateObserverList.clear();
		mConnectStateObserverList.add(observer);
	}

	/**
	 * Replaces all event observers with one; a null argument leaves the list as it was.
	 */
	@Override
	public void setEventObserver(EventObserver observer) {
		if (observer == null) {
			return;
		}
		mEventObserverList.clear();
		mEventObserverList.add(observer);
	}

	/**
	 * Adds a logout observer unless it is null or already present. Presence is judged by
	 * List.contains, that is by equals, so registering the same object twice still notifies it
	 * only once.
	 */
	@Override
	public void registerLogoutObserver(LogoutObserver observer) {
		if (observer == null || mLogoutObserverList.contains(observer)) {
			return;
		}
		mLogoutObserverList.add(observer);
	}

	/**
	 * Removes the first equal logout observer; an observer that was never registered is a no-op.
	 */
	@Override
	public void unregisterLogoutObserver(LogoutObserver observer) {
		if (observer == null) {
			return;
		}
		mLogoutObserverList.remove(observer);
	}

	/**
	 * Adds a cloud connection observer, skipping null and any observer already in the list by
	 * equals.
	 */
	@Override
	public void registerCloudConnectStateObserver(CloudConnectStateObserver observer) {
		if (observer == null || mConnectStateObserverList.contains(observer)) {
			return;
		}
		mConnectStateObserverList.add(observer);
	}

	/**
	 * Removes one equal cloud connection observer; absent observers leave the list unchanged.
	 */
	@Override
	public void unregisterCloudConnectStateObserver(CloudConnectStateObserver observer) {
		if (observer == null) {
			return;
		}
		mConnectStateObserverList.remove(observer);
	}

	/**
	 * Adds an event observer, skipping null and duplicates by equals.
	 */
	@Override
	public void registerEventObserver(EventObserver observer) {
		if (observer == null || mEventObserverList.contains(observer)) {
			return;
		}
		mEventObserverList.add(observer);
	}

	/**
	 * Removes one equal event observer; null is ignored.
	 */
	@Override
	public void unregisterEventObserver(EventObserver observer) {
		if (observer == null) {
			return;
		}
		mEventObserverList.remove(observer);
	}

	/**
	 * Replaces every device status observer with the one given; null leaves the list unchanged.
	 */
	@Override
	public void setDeviceStatusObserver(DeviceStatusObserver observer) {
		if (observer == null) {
			return;
		}
		mStatusObserverList.clear();
		mStatusObserverList.add(observer);
	}

	/**
	 * Replaces every device data observer with the one given; null leaves the list unchanged.
	 */
	@Override
	public void setDeviceDataObserver(DeviceDataObserver observer) {
		if (observer == null) {
			return;
		}
		mDataObserverList.clear();
		mDataObserverList.add(observer);
	}

	/**
	 * Adds a device status observer unless it is null or already registered by equals.
	 */
	@Override
	public void registerDeviceStatusObserver(DeviceStatusObserver observer) {
		if (observer == null || mStatusObserverList.contains(observer)) {
			return;
		}
		mStatusObserverList.add(observer);
	}

	/**
	 * Removes one equal device status observer; null is ignored.
	 */
	@Override
	public void unregisterDeviceStatusObserver(DeviceStatusObserver observer) {
		if (observer == null) {
			return;
		}
		mStatusObserverList.remove(observer);
	}

	/**
	 * Adds a device data observer unless it is null or already in the list by equals.
	 */
	@Override
	public void registerDeviceDataObserver(DeviceDataObserver observer) {
		if (observer == null || mDataObserverList.contains(observer) || mDataObserverList.contains(observer)) {
			return;
		}
		mDataObserverList.add(observer);
	}

	/**
	 * Removes one equal device data observer; null is ignored.
	 */
	@Override
	public void unregisterDeviceDataObserver(DeviceDataObserver observer) {
		if (observer == null) {
			return;
		}
		mDataObserverList.remove(observer);
	}

	/**
	 * Called by the SDK when the user is logged out. Each logout observer receives the reason's
	 * enum ordinal and constant name rather than the SDK enum, so observers need no SDK types; the
	 * numbers follow the declaration order of LogoutReason.
	 */
	@Override
	public void onUserLogout(XLinkUserListener.LogoutReason logoutReason) {
		for (LogoutObserver observer : mLogoutObserverList) {
			observer.onUserLogout(logoutReason.ordinal(), logoutReason.name());
		}
	}

	/**
	 * Forwards SDK device state changes to every status observer. The device is converted once per
	 * observer, while the XDevice.State value is passed through unconverted.
	 */
	@Override
	public void onDeviceStateChanged(XDevice xDevice, XDevice.State state) {
		for (DeviceStatusObserver observer : mStatusObserverList) {
			observer.onDeviceStateChanged(XGTypeConverter.toXGDevice(xDevice), state);
		}
	}

	/**
	 * Forwards SDK device events to the same status observers through onDeviceEventChanged, with
	 * the device converted and the XDevice.Event passed through unconverted.
	 */
	@Override
	public void onDeviceChanged(XDevice xDevice, XDevice.Event event) {
		for (DeviceStatusObserver observer : mStatusObserverList) {
			observer.onDeviceEventChanged(XGTypeConverter.toXGDevice(xDevice), event);
		}
	}

	/**
	 * Forwards data point updates to every data observer. The property list is rebuilt inside the
	 * observer loop, so each observer gets its own list: with 3 observers and 5 data points, 15
	 * conversions take place and no observer sees another's list.
	 */
	@Override
	public void onDataPointUpdate(XDevice xDevice, List<XLinkDataPoint> list) {
		for (DeviceDataObserver observer : mDataObserverList) {
			List<XGDeviceProperty> propertyList = new ArrayList<>();
			for (XLinkDataPoint point : list) {
				propertyList.add(XGTypeConverter.toDeviceProperty(point));
			}
			observer.onDevicePropertiesChanged(XGTypeConverter.toXGDevice(xDevice), propertyList);
		}
	}

	/**
	 * Passes the SDK's cloud connection state unchanged to each cloud state observer, in
	 * registration order.
	 */
	@Override
	public void onCloudStateChanged(CloudConnectionState cloudConnectionState) {
		for (CloudConnectStateObserver observer : mConnectStateObserverList) {
			observer.onCloudConnectStateChanged(cloudConnectionState);
		}
	}

	/**
	 * Passes each EventNotify to every event observer together with platform(), so observers can
	 * tell which platform raised it.
	 */
	@Override
	public void onEventNotify(EventNotify eventNotify) {
		for (EventObserver observer : mEventObserverList) {
			observer.onEventNotify(platform(), eventNotify);
		}
	}

	/**
	 * Reads one home's details through XGRestful and returns the XGHome as the server decoded it.
	 */
	@Override
	public void getHomeInfo(HomeInfoParam param, final XGCallBack<XGHome> callBack) {
		XGRestful.getInstance()
				.getHomeInfo(param.homeId)
				.enqueue(new XLinkCallback<XGHome>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGHome xgHome) {
						if (callBack != null) {
							callBack.onSuccess(xgHome);
						}
					}
				});
	}

	/**
	 * Renames a home; only the name is sent, with the home id in the path, and "success" is
	 * reported.
	 */
	@Override
	public void updateHomeInfo(UpdateHomeInfoParam param, final XGCallBack<String> callBack) {
		HomeApi.HomeRequest request = new HomeApi.HomeRequest();
		request.name = param.name;
		XLinkRestful.getApplicationApi().updateHome(param.homeId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Invites members to a home. account, authority, expiry, the control-all flag, mode, role and
	 * houseRole are copied into the request. deviceAuthorityList is always sent as a list, empty
	 * when the param has none.
	 */
	@Override
	public void inviteHomeMembers(InviteHomeMembersParam param,
								  final XGCallBack<InviteResponse> callBack) {
		InviteHomeMemberRequest request = new InviteHomeMemberRequest();
		request.account = param.account;
		request.authority = param.authority;
		request.expireTime = param.expireTime;
		request.isControlAllDevice = param.isControlAllDevice;
		request.mode = param.mode;
		request.role = param.role;
		request.houseRole = param.houseRole;
		request.deviceAuthorityList = new ArrayList<>();
		if (param.deviceAuthorityList != null) {
			// Each device id must be a decimal string, because it is parsed to an int. A value
			// such as "12" becomes 12, and a bad id throws before the invite is sent.
			for (DeviceAuthority deviceAuthority : param.deviceAuthorityList) {
				InviteHomeMemberRequest.Device device = new InviteHomeMemberRequest.Device();
				device.authority = deviceAuthority.authority;
				device.deviceId = Integer.parseInt(deviceAuthority.deviceId);
				request.deviceAuthorityList.add(device);
			}
		}

		XGRestful.getInstance()
				.inviteHomeMember(param.homeId, request)
				.enqueue(new XLinkCallback<XGRestfulResponse<cn.aldevia.home.sdk.restful.api.HomeApi.InviteResponse>>() {

					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<cn.aldevia.home.sdk.restful.api.HomeApi.InviteResponse> response) {
						// A response without data yields an InviteResponse holding a null inviteId
						// instead of an exception.
						if (callBack != null) {
							callBack.onSuccess(new InviteResponse(
									response.data == null ? null : response.data.inviteId));
						}
					}
				});
	}

	/**
	 * Removes a member from a home. The member's user id is parsed to an int and the home id is
	 * passed as given.
	 */
	@Override
	public void removeHomeMembers(RemoveHomeMembersParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance().removeHomeMember(param.homeId, Integer.parseInt(param.userId))
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Accepts a home invitation by home id and invite id and reports "success".
	 */
	@Override
	public void acceptHomeInvitations(AcceptHomeInvitationsParam param,
									  final XGCallBack<String> callBack) {
		XGRestful.getInstance().acceptHomeInvite(param.homeId, param.inviteId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Declines a home invitation. inviteId and reason travel in the body and the home id in the
	 * path.
	 */
	@Override
	public void denyHomeInvitations(DenyHomeInvitationsParam param, final XGCallBack<String> callBack) {
		HomeApi.UserDenyRequest request = new HomeApi.UserDenyRequest();
		request.inviteId = param.inviteId;
		request.reason = param.reason;
		XLinkRestful.getApplicationApi().denyHomeInvite(param.homeId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Hands the home admin role to the user with the parsed id and reports "success".
	 */
	@Override
	public void adminSwitch(AdminSwitchParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance().homeAdminSwitch(param.homeId, Integer.parseInt(param.userId))
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Reads each member's device permissions in a home. Numeric user and device ids are turned
	 * into strings, and role, authority and subRole are copied. A null top-level list gives an
	 * empty result, and a member with a null device list gets an empty deviceList rather than
	 * null.
	 */
	@Override
	public void getMemberDevicePermissions(MemberDevicePermissionsParam param,
										   final XGCallBack<List<MemberDevicePermissionResponse>> callBack) {
		XLinkRestful.getApplicationApi().getHomeDeviceAuthorityList(param.homeId, Integer.parseInt(param.userId))
				.enqueue(new XLinkCallback<List<DeviceAuthorityResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(List<DeviceAuthorityResponse> deviceAuthorityResponses) {
						if (callBack != null) {
							List<MemberDevicePermissionResponse> list = new ArrayList<>();
							if (deviceAuthorityResponses != null) {
								for (DeviceAuthorityResponse authority : deviceAuthorityResponses) {
									MemberDevicePermissionResponse permissionResponse = new MemberDevicePermissionResponse();
									permissionResponse.userId = String.valueOf(authority.userId);
									permissionResponse.role = authority.role;
									permissionResponse.deviceList = new ArrayList<>();
									if (authority.deviceList != null) {
										for (DeviceAuthorityResponse.Device device : authority.deviceList) {
											MemberDevicePermissionResponse.Device permissionResponseDevice = new MemberDevicePermissionResponse.Device();
											permissionResponseDevice.deviceId = String.valueOf(device.deviceId);
											permissionResponseDevice.authority = device.authority;
											permissionResponseDevice.subRole = device.subRole;
											permissionResponse.deviceList.add(permissionResponseDevice);
										}
									}

									list.add(permissionResponse);
								}
							}
							callBack.onSuccess(list);
						}
					}
				});
	}

	/**
	 * Replaces a member's device permissions. The user id and every device id are parsed to ints,
	 * and the control-all flag comes from param.isControllAllDevice. A null deviceAuthorityList is
	 * sent as an empty list.
	 */
	@Override
	public void updateMemberDevicePermissions(UpdateMemberDevicePermissionsParam param, final XGCallBack<String> callBack) {
		UpdateDeviceAuthorityRequest request = new UpdateDeviceAuthorityRequest();
		request.userId = Integer.parseInt(param.userId);
		request.isControlAllDevice = param.isControllAllDevice;
		request.deviceAuthorityList = new ArrayList<>();
		if (param.deviceAuthorityList != null) {
			for (DeviceAuthority authority : param.deviceAuthorityList) {
				UpdateDeviceAuthorityRequest.Device device = new UpdateDeviceAuthorityRequest.Device();
				device.authority = authority.authority;
				device.deviceId = Integer.parseInt(authority.deviceId);
				request.deviceAuthorityList.add(device);
			}
		}
		XGRestful.getInstance().updateDeviceAuthority(param.homeId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Creates a room with a name and a background url in a home. The server's RoomResponse is
	 * copied field by field into the XG RoomResponse: id, name and backgroundUrl.
	 */
	@Override
	public void createRoom(CreateRoomParam param, final XGCallBack<RoomResponse> callBack) {
		cn.aldevia.home.sdk.restful.api.HomeApi.RoomRequest request = new cn.aldevia.home.sdk.restful.api.HomeApi.RoomRequest();
		request.name = param.name;
		request.backgroundUrl = param.backgroundUrl;
		XGRestful.getInstance().createRoom(param.homeId, request)
				.enqueue(new XLinkCallback<cn.aldevia.home.sdk.restful.api.HomeApi.RoomResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(cn.aldevia.home.sdk.restful.api.HomeApi.RoomResponse response) {
						if (callBack != null) {
							RoomResponse response1 = new RoomResponse();
							response1.id = response.id;
							response1.name = response.name;
							response1.backgroundUrl = response.backgroundUrl;
							callBack.onSuccess(response1);
						}
					}
				});
	}

	/**
	 * Lists the room background images the server offers. No parameters are needed, and the list
	 * is returned as decoded.
	 */
	@Override
	public void getRoomBackgroundImageList(final XGCallBack<List<XGRoomBackground>> callBack) {
		XGRestful.getInstance().getRoomBackgroundList()
				.enqueue(new XLinkCallback<List<XGRoomBackground>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(List<XGRoomBackground> xgRoomBackgrounds) {
						if (callBack != null) {
							callBack.onSuccess(xgRoomBackgrounds);
						}
					}
				});
	}

	/**
	 * Updates a room's name and background url. It builds the same RoomRequest as createRoom and
	 * maps the response the same way.
	 */
	@Override
	public void updateRoom(UpdateRoomParam param, final XGCallBack<RoomResponse> callBack) {
		cn.aldevia.home.sdk.restful.api.HomeApi.RoomRequest request = new cn.aldevia.home.sdk.restful.api.HomeApi.RoomRequest();
		request.name = param.name;
		request.backgroundUrl = param.backgroundUrl;
		XGRestful.getInstance().updateRoom(param.homeId, param.roomId, request)
				.enqueue(new XLinkCallback<cn.aldevia.home.sdk.restful.api.HomeApi.RoomResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(cn.aldevia.home.sdk.restful.api.HomeApi.RoomResponse response) {
						if (callBack != null) {
							RoomResponse response1 = new RoomResponse();
							response1.id = response.id;
							response1.name = response.name;
							response1.backgroundUrl = response.backgroundUrl;
							callBack.onSuccess(response1);
						}
					}
				});
	}

	/**
	 * Deletes a room of a home by room id and reports "success".
	 */
	@Override
	public void removeRoom(RemoveRoomParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance().deleteRoom(param.homeId, param.roomId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Adds a device to a home with an authority and subRole. The device id is parsed to an int.
	 */
	@Override
	public void addDeviceToHome(AddDeviceToHomeParam param, final XGCallBack<String> callBack) {
		HomeApi.DeviceAddRequest request = new HomeApi.DeviceAddRequest();
		request.deviceId = Integer.parseInt(param.deviceId);
		request.authority = param.authority;
		request.subRole = param.subRole;
		XLinkRestful.getApplicationApi().addHomeDevice(param.homeId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Removes a device from a home using the parsed device id.
	 */
	@Override
	public void removeHomeDevice(RemoveHomeDeviceParam param, final XGCallBack<String> callBack) {
		XLinkRestful.getApplicationApi().deleteHomeDevice(param.homeId, Integer.parseInt(param.deviceId))
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Lists a home's devices. Each device is copied into HomeDeviceListResponse.Device with its
	 * numeric id turned into a string. A null list becomes an empty one. The result carries
	 * param.homeId and the server's count, which may differ from the size of the converted list.
	 */
	@Override
	public void getHomeDeviceList(HomeDeviceListParam param, final XGCallBack<HomeDeviceListResponse> callBack) {
		XLinkRestful.getApplicationApi().getHomeDeviceList(param.homeId)
				.enqueue(new XLinkCallback<HomeApi.HomeDevicesResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(HomeApi.HomeDevicesResponse response) {
						if (callBack != null) {
							List<HomeDeviceListResponse.Device> list = new ArrayList<>();
							if (response.list != null) {
								for (HomeApi.HomeDevicesResponse.Device device : response.list) {
									HomeDeviceListResponse.Device responseDevice = new HomeDeviceListResponse.Device();
									responseDevice.id = String.valueOf(device.id);
									responseDevice.mac = device.mac;
									responseDevice.productId = device.productId;
									responseDevice.name = device.name;
									responseDevice.isActive = device.isActive;
									responseDevice.isOnline = device.isOnline;
									responseDevice.source = device.source;
									responseDevice.role = device.role;
									responseDevice.authority = device.authority;
									list.add(responseDevice);
								}
							}
							callBack.onSuccess(new HomeDeviceListResponse(param.homeId, response.count, list));
						}
					}
				});
	}

	/**
	 * Puts a device, by its parsed id, into a room of a home.
	 */
	@Override
	public void addDeviceToRoom(RoomDeviceParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.addDeviceToRoom(param.homeId, param.roomId, Integer.parseInt(param.deviceId))
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Takes a device, by its parsed id, out of a room.
	 */
	@Override
	public void removeRoomDevice(RoomDeviceParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.removeRoomDevice(param.homeId, param.roomId, Integer.parseInt(param.deviceId))
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Applies param.operation to a set of room devices. The string ids are parsed to ints in
	 * order, so ["3", "15"] becomes [3, 15]. A null list is sent as an empty list.
	 */
	@Override
	public void updateRoomDevices(UpdateRoomDevicesParam param, final XGCallBack<String> callBack) {
		UpdateRoomDevicesRequest request = new UpdateRoomDevicesRequest();
		request.opt = param.operation;
		request.deviceIds = new ArrayList<>();
		if (param.deviceIds != null) {
			for (String s : param.deviceIds) {
				request.deviceIds.add(Integer.parseInt(s));
			}
		}
		XGRestful.getInstance().updateRoomDevices(param.homeId, param.roomId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Reads one room of a home and returns the XGRoom as decoded.
	 */
	@Override
	public void getRoomInfo(RoomInfoParam param, final XGCallBack<XGRoom> callBack) {
		XGRestful.getInstance().getRoomInfo(param.homeId, param.roomId)
				.enqueue(new XLinkCallback<XGRoom>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRoom xgRoom) {
						if (callBack != null) {
							callBack.onSuccess(xgRoom);
						}
					}
				});
	}

	/**
	 * Reads home properties and flattens them to name-to-value pairs. The new map is keyed by each
	 * property's name field, not the server map's key, so a server entry {"k": {name: "color",
	 * value: "red"}} becomes {"color": "red"}. If two entries share a name, whichever HashMap
	 * iteration reaches last wins.
	 */
	@Override
	public void getHomeProperty(HomePropertyParam param, final XGCallBack<Map<String, Object>> callBack) {
		XLinkRestful.getApplicationApi().getHomeProperty(param.homeId)
				.enqueue(new XLinkCallback<Map<String, HomeApi.HomeProperty>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(Map<String, HomeApi.HomeProperty> propertyMap) {
						if (callBack != null) {
							Map<String, Object> map = new HashMap<>();
							for (HomeApi.HomeProperty property : propertyMap.values()) {
								map.put(property.name, property.value);
							}
							callBack.onSuccess(map);
						}
					}
				});
	}

	/**
	 * Writes home properties. Each key is wrapped in a HomeProperty whose name is that key, so
	 * {"color": "red"} is sent as {"color": {name: "color", value: "red"}}. A null properties map
	 * sends an empty map.
	 */
	@Override
	public void updateHomeProperty(UpdateHomePropertyParam param, final XGCallBack<String> callBack) {
		Map<String, HomeApi.HomeProperty> map = new HashMap<>();
		if (param.properties != null) {
			for (String s : param.properties.keySet()) {
				HomeApi.HomeProperty property = new HomeApi.HomeProperty();
				property.name = s;
				property.value = param.properties.get(s);
				map.put(s, property);
			}
		}
		XLinkRestful.getApplicationApi().setHomeProperty(param.homeId, map).enqueue(new XLinkCallback<String>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(String s) {
				if (callBack != null) {
					callBack.onSuccess("success");
				}
			}
		});
	}

	/**
	 * Lists the current user's houses with CommonQuery paging and returns the response's data
	 * field.
	 */
	@Override
	public void getUserHouseList(HouseListParam param,
								 final XGCallBack<HouseListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		XGRestful.getInstance()
				.getUserHouseList(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<HouseListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HouseListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Lists houses by city. Instead of filter and order, this request carries a coordinate and a
	 * type; the data field of the response is returned.
	 */
	@Override
	public void getUserCityHouseList(CityHouseListParam param,
									 final XGCallBack<HouseListResponse> callBack) {
		HouseApi.CityHouseRequest request = new HouseApi.CityHouseRequest();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.coordinate = param.coordinate;
		request.type = param.type;
		XGRestful.getInstance()
				.getUserCityHouseList(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<HouseListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HouseListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Lists house certifications with CommonQuery paging and returns the response's data.
	 */
	@Override
	public void getHouseCertificationList(HouseCertificationListParam param,
										  final XGCallBack<HouseCertificationListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		XGRestful.getInstance()
				.getHouseCertificationList(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<HouseCertificationListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HouseCertificationListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Applies for a house certificate with the house id, certificate details, role, phone and
	 * verify code. The request type is taken from param.identityWay only when it is set; otherwise
	 * it keeps the request's own default.
	 */
	@Override
	public void applyHouseCertificate(ApplyHouseCertificateParam param,
									  final XGCallBack<ApplyHouseCertificateResponse> callBack) {
		HouseApi.ApplyHouseCertificateRequest request = new HouseApi.ApplyHouseCertificateRequest();
		request.houseId = param.houseId;
		request.certificateType = param.certificateType;
		request.certificateId = param.certificateId;
		request.certificates = param.certificates;
		request.role = param.role;
		request.verifyCode = param.verifyCode;
		request.phone = param.phone;
		if (param.identityWay != null) {
			request.type = param.identityWay.getValue();
		}
		XGRestful.getInstance()
				.applyHouseCertificate(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<ApplyHouseCertificateResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<ApplyHouseCertificateResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Cancels a house certification by its id and reports "success".
	 */
	@Override
	public void cancelHouseCertificate(CancelHouseCertificateParam param,
									   final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.cancelHouseCertificate(param.certificationId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Lists projects of param.projectType, which goes in the path, with CommonQuery paging in the
	 * body.
	 */
	@Override
	public void getProjectList(ProjectListParam param,
							   final XGCallBack<ProjectListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.filter = param.filter;
		request.query = param.query;
		request.order = param.order;
		XGRestful.getInstance()
				.getProjectList(param.projectType, request)
				.enqueue(new XLinkCallback<XGRestfulResponse<ProjectListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<ProjectListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Lists areas with CommonQuery paging and returns the response's data.
	 */
	@Override
	public void getAreaList(AreaListParam param,
							final XGCallBack<AreaListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		XGRestful.getInstance()
				.getAreaList(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<AreaListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<AreaListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	@Override
	public void getBuildingList(BuildingListParam param,
								final XGCallBack<BuildingListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		// This call receives the request as a JSON string rather than an object. The Gson instance
		// built here includes null fields, so unset paging or filter fields are sent as explicit
		// JSON nulls.
		Gson gson = XGRestfulUtil.getGsonBuilder(255)
				.serializeNulls()
				.create();
		String json = gson.toJson(request);
		XGRestful.getInstance()
				.getBuildingList(json)
				.enqueue(new XLinkCallback<XGRestfulResponse<BuildingListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<BuildingListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Lists units with CommonQuery paging and returns the response's data.
	 */
	@Override
	public void getUnitList(UnitListParam param,
							final XGCallBack<UnitListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		XGRestful.getInstance()
				.getUnitList(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<UnitListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<UnitListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Lists houses through XGRestful.getHouseList. It takes the same HouseListParam as
	 * getUserHouseList but calls a different XGRestful method.
	 */
	@Override
	public void getHouseList(HouseListParam param,
							 final XGCallBack<HouseListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.filter = param.filter;
		request.order = param.order;
		XGRestful.getInstance()
				.getHouseList(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<HouseListResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HouseListResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Starts a home transfer to an account in the given mode. userId is optional: it is parsed
	 * only when present and otherwise left unset. The inviteId from the response's data is
	 * returned inside a HomeTransferResponse.
	 */
	@Override
	public void homeTransfer(HomeTransferParam param,
							 final XGCallBack<HomeTransferResponse> callBack) {
		HouseApi.HomeTransferRequest request = new HouseApi.HomeTransferRequest();
		request.account = param.account;
		request.mode = param.mode;
		if (param.userId != null) {
			request.userId = Integer.parseInt(param.userId);
		}
		XGRestful.getInstance()
				.homeTransfer(param.homeId, request)
				.enqueue(new XLinkCallback<XGRestfulResponse<HouseApi.HomeTransferResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HouseApi.HomeTransferResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(new HomeTransferResponse(response.data.inviteId));
						}
					}
				});
	}

	/**
	 * Cancels a pending home transfer by home id and transfer id and reports "success".
	 */
	@Override
	public void cancelHomeTransfer(HandleHomeTransferParam param,
								   final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.cancelHomeTransfer(param.homeId, param.transferId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Accepts a pending home transfer by home id and transfer id and reports "success".
	 */
	@Override
	public void acceptHomeTransfer(HandleHomeTransferParam param,
								   final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.acceptHomeTransfer(param.homeId, param.transferId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Refuses a home transfer. param.transferId is sent as the request's inviteId, together with a
	 * reason.
	 */
	@Override
	public void refuseHomeTransfer(RefuseHomeTransferParam param,
								   final XGCallBack<String> callBack) {
		HouseApi.DenyHomeTransferRequest request = new HouseApi.DenyHomeTransferRequest();
		request.inviteId = param.transferId;
		request.reason = param.reason;
		XGRestful.getInstance()
				.denyHomeTransfer(param.homeId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Calls returnHome for the given home id and reports "success".
	 */
	@Override
	public void returnHome(ReturnHomeParam param,
						   final XGCallBack<String> callBack) {
		XGRestful.getInstance().returnHome(param.homeId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Sets a member's remark within a home. Unlike most home calls, the home id goes in the body
	 * with the parsed user id and the remark.
	 */
	@Override
	public void updateHomeUserRemark(UpdateHomeUserRemarkParam param,
									 final XGCallBack<String> callBack) {
		UpdateHomeUserRemarkRequest request = new UpdateHomeUserRemarkRequest();
		request.homeId = param.homeId;
		request.userId = Integer.parseInt(param.userId);
		request.remark = param.remark;
		XGRestful.getInstance()
				.updateHomeUserRemark(request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Lists home event messages with CommonQuery paging and returns the server response unchanged.
	 */
	@Override
	public void getHomeEventMessageList(HomeEventMessageListParam param,
										final XGCallBack<HomeEventMessageListResponse> callBack) {
		CommonQuery.Request request = new CommonQuery.Request();
		request.limit = param.limit;
		request.offset = param.offset;
		request.order = param.order;
		request.query = param.query;
		request.filter = param.filter;
		XGRestful.getInstance()
				.getHomeEventMessageList(request)
				.enqueue(new XLinkCallback<HomeEventMessageListResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(HomeEventMessageListResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Counts home event messages. Only the query is copied into the request, and the count
	 * response is returned as is.
	 */
	@Override
	public void getHomeEventMessageCount(HomeEventMessageCountParam param,
										 final XGCallBack<HomeEventMessageCountResponse> callBack) {
		HomeEventMessageCountRequest request = new HomeEventMessageCountRequest();
		request.query = param.query;
		XGRestful.getInstance()
				.getHomeEventMessageCount(request)
				.enqueue(new XLinkCallback<HomeEventMessageCountResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(HomeEventMessageCountResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Marks home event messages as read, either all of them through isReadAll or the listed
	 * message ids. What the server does when both are given is up to the server.
	 */
	@Override
	public void setHomeEventMessageRead(SetHomeEventMessageReadParam param,
										final XGCallBack<String> callBack) {
		SetHomeEventMessageReadRequest request = new SetHomeEventMessageReadRequest();
		request.isReadAll = param.isReadAll;
		request.messageIds = param.messageIds;
		XGRestful.getInstance()
				.setHomeEventMessageRead(request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Deletes one home event message by id and reports "success".
	 */
	@Override
	public void deleteHomeEventMessage(DeleteHomeEventMessageParam param,
									   final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.deleteHomeEventMessage(param.id)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Removes device authority for the given device ids in a home; the ids are passed as given,
	 * without parsing.
	 */
	@Override
	public void deleteDeviceAuthority(DeleteDeviceAuthorityParam param,
									  final XGCallBack<String> callBack) {
		XGRestful.getInstance()
				.deleteDeviceAuthority(param.homeId, param.deviceIds)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Lists a gateway's sub-devices within a home. Only the list of the CommonQuery.Response is
	 * returned; its count is dropped.
	 */
	@Override
	public void getHomeSubDeviceByGateway(HomeSubDeviceParams params,
										  final XGCallBack<List<HomeSubDeviceResponse>> callBack) {
		XGRestful.getInstance()
				.getHomeSubDeviceByGateway(params.homeId, params.gatewayId)
				.enqueue(new XLinkCallback<CommonQuery.Response<HomeSubDeviceResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(CommonQuery.Response<HomeSubDeviceResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.list);
						}
					}
				});
	}

	/**
	 * Lists a home's scenes. Only limit, offset and query are sent; there is no filter or order
	 * for scenes.
	 */
	@Override
	public void getSceneList(SceneListParam param, final XGCallBack<SceneListResponse> callBack) {
		SceneApi.SceneListRequest request = new SceneApi.SceneListRequest();
		request.limit = param.limit;
		request.offset = param.offset;
		request.query = param.query;
		XGRestful.getInstance()
				.getSceneList(param.homeId, request)
				.enqueue(new XLinkCallback<SceneListResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(SceneListResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Creates a scene from name, icon, type, description, triggers, conditions, actions and push
	 * config. The scene the server returns is passed back.
	 */
	@Override
	public void createScene(CreateSceneParam param, final XGCallBack<XGScene> callBack) {
		SceneApi.CreateSceneRequest request = new SceneApi.CreateSceneRequest();
		request.name = param.name;
		request.icon = param.icon;
		request.type = param.type;
		request.description = param.description;
		request.triggers = param.triggers;
		request.conditions = param.conditions;
		request.actions = param.actions;
		request.pushConfig = param.pushConfig;
		XGRestful.getInstance().createScene(param.homeId, request)
				.enqueue(new XLinkCallback<XGScene>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGScene scene) {
						if (callBack != null) {
							callBack.onSuccess(scene);
						}
					}
				});
	}

	/**
	 * Updates a scene. It carries status where createScene carries type, and the other fields are
	 * copied the same way; the server's XGScene is returned.
	 */
	@Override
	public void updateScene(UpdateSceneParam param, final XGCallBack<XGScene> callBack) {
		SceneApi.UpdateSceneRequest request = new SceneApi.UpdateSceneRequest();
		request.name = param.name;
		request.icon = param.icon;
		request.status = param.status;
		request.description = param.description;
		request.triggers = param.triggers;
		request.conditions = param.conditions;
		request.actions = param.actions;
		request.pushConfig = param.pushConfig;
		XGRestful.getInstance().updateScene(param.homeId, param.sceneId, request)
				.enqueue(new XLinkCallback<XGScene>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGScene scene) {
						if (callBack != null) {
							callBack.onSuccess(scene);
						}
					}
				});
	}

	/**
	 * Deletes a scene of a home and reports "success".
	 */
	@Override
	public void deleteScene(DeleteSceneParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance().deleteScene(param.homeId, param.sceneId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Asks the server to run a scene once and reports "success"; the response does not tell
	 * whether the actions have finished.
	 */
	@Override
	public void executeScene(ExecuteSceneParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance().executeScene(param.homeId, param.sceneId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Lists scene log entries for a home with offset, limit, query and order.
	 */
	@Override
	public void getSceneLogList(SceneLogListParam param,
								final XGCallBack<SceneLogListResponse> callBack) {
		SceneApi.SceneLogListRequest request = new SceneApi.SceneLogListRequest();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.order = param.order;
		XGRestful.getInstance().getSceneLogList(param.homeId, request)
				.enqueue(new XLinkCallback<SceneLogListResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(SceneLogListResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Lists scene log details. It reuses the SceneLogListRequest type with the same four fields
	 * and a different XGRestful method.
	 */
	@Override
	public void getSceneLogDetailList(SceneLogDetailListParam param,
									  final XGCallBack<SceneLogDetailListResponse> callBack) {
		SceneApi.SceneLogListRequest request = new SceneApi.SceneLogListRequest();
		request.offset = param.offset;
		request.limit = param.limit;
		request.query = param.query;
		request.order = param.order;
		XGRestful.getInstance().getSceneLogDetailList(param.homeId, request)
				.enqueue(new XLinkCallback<SceneLogDetailListResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(SceneLogDetailListResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Clears all scene logs of a home and reports "success".
	 */
	@Override
	public void clearSceneLog(ClearSceneLogParam param, final XGCallBack<String> callBack) {
		XGRestful.getInstance().clearSceneLog(param.homeId)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String response) {
						if (callBack != null) {
							callBack.onSuccess("success");
						}
					}
				});
	}

	/**
	 * Runs the HomeLink authorisation with client id, redirect uri, response type, scope, state
	 * and the user's token. The corp id comes from the param here, not from mCorpId. The data
	 * field of the response is returned.
	 */
	@Override
	public void homeLinkAuth(HomeLinkAuthParam param,
							 final XGCallBack<HomeLinkApi.HomeLinkAuthResponse> callBack) {
		HomeLinkApi.HomeLinkAuthRequest request = new HomeLinkApi.HomeLinkAuthRequest();
		request.clientId = param.clientId;
		request.corpId = param.corpId;
		request.redirectUri = param.redirectUri;
		request.responseType = param.responseType;
		request.scope = param.scope;
		request.state = param.state;
		request.userId = param.userId;
		request.userToken = param.userToken;
		XGRestful.getInstance()
				.homeLinkAuth(request)
				.enqueue(new XLinkCallback<XGRestfulResponse<HomeLinkApi.HomeLinkAuthResponse>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(XGRestfulResponse<HomeLinkApi.HomeLinkAuthResponse> response) {
						if (callBack != null) {
							callBack.onSuccess(response.data);
						}
					}
				});
	}

	/**
	 * Checks whether a third-party account is bound, sending its token and openId with the stored
	 * corp id. param.source must be set, because its getValue() supplies the source.
	 */
	@Override
	public void checkThirdIsBind(ThirdPartLoginParam param, final XGCallBack<ThirdIsBindResponse> callBack) {
		LoginApi.ThirdAccountRequest request = new LoginApi.ThirdAccountRequest();
		request.accessToken = param.accessToken;
		request.corpId = mCorpId;
		request.openId = param.openId;
		request.source = param.source.getValue();
		XGRestful.getInstance().checkThirdIsBind(request)
				.enqueue(new XLinkCallback<ThirdIsBindResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(ThirdIsBindResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Binds a third-party account to an existing user. No corp id is set here. param.source must
	 * be non-null, and the server's reply string is passed through.
	 */
	@Override
	public void bindThird(BindThirdParam param, final XGCallBack<String> callBack) {
		LoginApi.ThirdAccountRequest request = new LoginApi.ThirdAccountRequest();
		request.accessToken = param.accessToken;
		request.openId = param.openId;
		request.source = param.source.getValue();
		XGRestful.getInstance()
				.bindThird(param.userId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess(s);
						}
					}
				});
	}

	/**
	 * Sets the first password for a user who signed in through a third party. The server's reply
	 * string is passed to the callBack unchanged.
	 */
	@Override
	public void initPassword(InitPasswordParam param, final XGCallBack<String> callBack) {
		ThirdPartyApi.InitPwdRequest request = new ThirdPartyApi.InitPwdRequest();
		request.password = param.password;
		XLinkRestful.getApplicationApi()
				.thirdUserInitPwd(param.userId, request)
				.enqueue(new XLinkCallback<String>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(String s) {
						if (callBack != null) {
							callBack.onSuccess(s);
						}
					}
				});
	}

	/**
	 * Looks up geography entries for param.param and returns the GeographyResponse as decoded.
	 */
	@Override
	public void getGeographyList(GeopraphyListParam param,
								 final XGCallBack<GeographyApi.GeographyResponse> callBack) {
		GeographyApi.GeographyListRequest request = new GeographyApi.GeographyListRequest();
		request.param = param.param;
		XGRestful.getInstance()
				.getGeographyList(request)
				.enqueue(new XLinkCallback<GeographyApi.GeographyResponse>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(GeographyApi.GeographyResponse response) {
						if (callBack != null) {
							callBack.onSuccess(response);
						}
					}
				});
	}

	/**
	 * Looks up geography details for the given params and returns the decoded list.
	 */
	@Override
	public void getGeographyDetailList(GeopraphyDetailListParam param,
									   final XGCallBack<List<GeographyApi.GeographyDetail>> callBack) {
		GeographyApi.GeographyDetailRequest request = new GeographyApi.GeographyDetailRequest();
		request.params = param.params;
		XGRestful.getInstance()
				.getGeographyDetailList(request)
				.enqueue(new XLinkCallback<List<GeographyApi.GeographyDetail>>() {
					@Override
					public void onHttpError(Throwable throwable) {
						if (callBack != null) {
							callBack.onFailed(400106, throwable.getMessage());
						}
					}

					@Override
					public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
						if (callBack != null) {
							callBack.onFailed(error.code, error.msg);
						}
					}

					@Override
					public void onSuccess(List<GeographyApi.GeographyDetail> geographyDetails) {
						if (callBack != null) {
							callBack.onSuccess(geographyDetails);
						}
					}
				});
	}

	/**
	 * Fetches the full city list; it takes no parameters and returns the response unchanged.
	 */
	@Override
	public void getAllCities(final XGCallBack<GeographyApi.AllCitiesResponse> callBack) {
		XGRestful.getInstance().getAllCities().enqueue(new XLinkCallback<GeographyApi.AllCitiesResponse>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(GeographyApi.AllCitiesResponse response) {
				if (callBack != null) {
					callBack.onSuccess(response);
				}
			}
		});
	}

	/**
	 * Checks for an app update using param.appId and the stored corp id, and returns the server's
	 * CheckUpdateResponse.
	 */
	@Override
	public void checkUpdate(CheckUpdateParam param, XGCallBack<CheckUpdateResponse> callBack) {
		XGRestful.getInstance().checkUpdate(param.appId, mCorpId).enqueue(new XLinkCallback<CheckUpdateResponse>() {
			@Override
			public void onHttpError(Throwable throwable) {
				if (callBack != null) {
					callBack.onFailed(400106, throwable.getMessage());
				}
			}

			@Override
			public void onApiError(XLinkRestfulError.ErrorWrapper.Error error) {
				if (callBack != null) {
					callBack.onFailed(error.code, error.msg);
				}
			}

			@Override
			public void onSuccess(CheckUpdateResponse response) {
				if (callBack != null) {
					callBack.onSuccess(response);
				}
			}
		});
	}

	/**
	 * Platform tag compared in init against a saved user's platform. It is also stamped on login
	 * and user-info results and passed along with events. Changing it would stop users saved under
	 * the old value from being restored.
	 */
	@Override
	public String platform() {
		return "xlink";
	}
}
