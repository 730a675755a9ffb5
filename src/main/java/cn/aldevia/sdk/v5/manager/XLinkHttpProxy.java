/*
 * Builds HttpRunnable requests for the cloud's login, user, device, subscription and home
 * endpoints, choosing between two transports for each call. When isUseJavaHttp() is true, the
 * request is assembled with the HttpConfig builder from the configured server host plus a fixed
 * path, the current access token as the Access-Token header, and a converter that parses the body
 * with the default Gson. Otherwise the matching XLinkRestful application API call is wrapped in a
 * RestHttpRunnable. Every builder method ends with resetHttpTag(), so a preceding
 * asJavaHttpRequest() applies to exactly one following builder call.
 */
package cn.aldevia.sdk.v5.manager;

import cn.aldevia.restful.XLinkRestful;
import cn.aldevia.restful.XLinkRestfulEnum;
import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.restful.api.app.HomeApi;
import cn.aldevia.restful.api.app.ThirdPartyAuthApi;
import cn.aldevia.restful.api.app.UserApi;
import cn.aldevia.restful.api.app.UserAuthApi;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.http.HttpConfig;
import cn.aldevia.sdk.common.http.HttpConvertable;
import cn.aldevia.sdk.common.http.HttpResponse;
import cn.aldevia.sdk.common.http.HttpRunnable;
import cn.aldevia.sdk.common.http.def.StringConverter;
import cn.aldevia.sdk.common.json.JSONArray;
import cn.aldevia.sdk.common.json.JSONObject;
import cn.aldevia.sdk.core.java.inner.PairingReadable;
import cn.aldevia.sdk.v5.base.GsonHelper;
import cn.aldevia.sdk.v5.base.RestHttpRunnable;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 使用Java网络接口的Http请求的工具类
 */
public enum XLinkHttpProxy {
    /**
     * The single enum constant is the only instance, so every caller shares the tempUsingJavaHttp
     * flag below.
     */
    INSTANCE;

    public static final String TAG = "XLinkHttpMananger";

    /**
     * Returns the same INSTANCE on every call; it is an alternative to referring to the constant
     * directly.
     */
    public static XLinkHttpProxy getInstance() {
        return INSTANCE;
    }

    /**
     * One-shot override that forces the HttpConfig path for the next builder call only; it is a
     * plain field on the shared instance, so whichever builder method runs next clears it,
     * whatever the caller.
     */
    private boolean tempUsingJavaHttp = false;

    /**
     * Returns this so the override can be chained straight into a builder, as in
     * getInstance().asJavaHttpRequest().getUserInfo(id); calling a builder later without it falls
     * back to the global config setting.
     */
    public XLinkHttpProxy asJavaHttpRequest() {
        tempUsingJavaHttp = true;
        return this;
    }

    /**
     * 短信登录
     */
    public HttpRunnable<UserAuthApi.UserSmsAuthResponse> authorizeSmsUser(String corpId, String phone, String verifyCode, String phoneZone, String resource) {
        HttpRunnable<UserAuthApi.UserSmsAuthResponse> httpRunnable;
        // The transport is decided here, before anything is built, so the flag must be set before
        // this method is entered to take effect.
        if (isUseJavaHttp()) {
            // The server host comes from XLinkSDK's config at call time, so a host change affects
            // only requests built afterwards.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user_auth_sms");

            // This path sets no Access-Token header and no explicit request method, unlike the
            // other login builders; it relies on newPostRequest() for the method.
            httpRunnable = HttpConfig.newPostRequest()
                    .setUrl(url)
                    .addPostParam("corp_id", corpId)
                    .addPostParam("phone", phone)
                    .addPostParam("verifycode", verifyCode)
                    .addPostParam("phone_zone", phoneZone)
                    .addPostParam("resource", resource)
                    .createHttpRunnable(UserAuthApi.UserSmsAuthResponse.class)
                    .setResponseConverter(new HttpConvertable<UserAuthApi.UserSmsAuthResponse>() {
                        @Override
                        public UserAuthApi.UserSmsAuthResponse onResponseConvert(HttpRunnable<UserAuthApi.UserSmsAuthResponse> httpRunnable, HttpResponse<UserAuthApi.UserSmsAuthResponse> httpResponse, String response) {
                            // The converter receives the raw response text and maps it with Gson
                            // onto the same response type the REST path yields, so callers see one
                            // result type from either transport.
                            return GsonHelper.getDefaultGson().fromJson(response, UserAuthApi.UserSmsAuthResponse.class);
                        }
                    });
        } else {
            // The REST path carries the same five values in a request object instead of form
            // parameters; the field names differ from the form keys (verifyCode goes to verifycode
            // here and to the "verifycode" key there).
            UserAuthApi.UserSmsAuthRequest userSmsAuthRequest = new UserAuthApi.UserSmsAuthRequest();
            userSmsAuthRequest.corpId = corpId;
            userSmsAuthRequest.phone = phone;
            userSmsAuthRequest.phoneZone = phoneZone;
            userSmsAuthRequest.resource = resource;
            userSmsAuthRequest.verifycode = verifyCode;

            // The API call's result is wrapped so that both branches hand back an HttpRunnable of
            // the same generic type.
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().authorizeSmsUser(userSmsAuthRequest));
        }
        // Clears the one-shot override after building, so it cannot leak into the next request.
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 登录
     */
    public HttpRunnable<UserAuthApi.UserAuthResponse> authorizeUser(String corpId, String mobile, String countryCode, String email, String password, String resource) {
        HttpRunnable<UserAuthApi.UserAuthResponse> httpRunnable;
        if (isUseJavaHttp()) {
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user_auth");

            // The mobile number and country code are sent under the keys "phone" and "phone_zone",
            // and both email and phone are always sent, empty or not, leaving the server to pick
            // the login identity.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .addPostParam("corp_id", corpId)
                    .addPostParam("phone", mobile)
                    .addPostParam("phone_zone", countryCode)
                    .addPostParam("password", password)
                    .addPostParam("email", email)
                    .addPostParam("resource", resource)
                    .createHttpRunnable(UserAuthApi.UserAuthResponse.class)
                    .setResponseConverter(new HttpConvertable<UserAuthApi.UserAuthResponse>() {
                        @Override
                        public UserAuthApi.UserAuthResponse onResponseConvert(HttpRunnable<UserAuthApi.UserAuthResponse> httpRunnable,
                                                                              HttpResponse<UserAuthApi.UserAuthResponse> httpResponse, String response) {
                            // Parses the login response body directly into UserAuthResponse; a
                            // body that is not valid JSON for that type surfaces as a Gson parse
                            // failure inside the converter.
                            return GsonHelper.getDefaultGson().fromJson(response, UserAuthApi.UserAuthResponse.class);
                        }
                    });
        } else {
            // Mirrors the form fields into a UserAuthRequest; countryCode maps to phoneZone and
            // mobile maps to phone.
            UserAuthApi.UserAuthRequest userAuthRequest = new UserAuthApi.UserAuthRequest();
            userAuthRequest.corpId = corpId;
            userAuthRequest.email = email;
            userAuthRequest.phone = mobile;
            userAuthRequest.password = password;
            userAuthRequest.resource = resource;
            userAuthRequest.phoneZone = countryCode;

            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().authorizeUser(userAuthRequest));
        }
        // Resets the override on both branches, since it is placed after the if/else.
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 第三方授权登录
     */
    public HttpRunnable<ThirdPartyAuthApi.AuthResponse> authorizeThirdPartUser(String accountId, String openId, String accessToken, String nickname, int source, String resource) {
        HttpRunnable<ThirdPartyAuthApi.AuthResponse> httpRunnable;
        if (isUseJavaHttp()) {
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user_auth_third");

            // A null nickname is sent as an empty "name" value on this path, and the int source is
            // sent as its decimal string.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .addPostParam("corp_id", accountId)
                    .addPostParam("open_id", openId)
                    .addPostParam("access_token", accessToken)
                    .addPostParam("name", nickname == null ? "" : nickname)
                    .addPostParam("source", String.valueOf(source))
                    .addPostParam("resource", resource)
                    .createHttpRunnable(ThirdPartyAuthApi.AuthResponse.class)
                    .setResponseConverter(new HttpConvertable<ThirdPartyAuthApi.AuthResponse>() {
                        @Override
                        public ThirdPartyAuthApi.AuthResponse onResponseConvert(HttpRunnable<ThirdPartyAuthApi.AuthResponse> httpRunnable,
                                                                                HttpResponse<ThirdPartyAuthApi.AuthResponse> httpResponse, String response) {
                            // Converts the third-party login response text with the default Gson
                            // into AuthResponse.
                            return GsonHelper.getDefaultGson().fromJson(response, ThirdPartyAuthApi.AuthResponse.class);
                        }
                    });
        } else {

            // The REST request needs a UserSource enum rather than an int, so the int source is
            // matched against each constant's getValue().
            XLinkRestfulEnum.UserSource curSource = null;
            XLinkRestfulEnum.UserSource[] sources = XLinkRestfulEnum.UserSource.values();
            for (XLinkRestfulEnum.UserSource userSource : sources) {
                // The loop does not break, so if two constants shared a value the last one in
                // declaration order would be chosen.
                if (userSource.getValue() == source) {
                    curSource = userSource;
                }
            }
            // An int that matches no constant (for example one outside every getValue()) is sent
            // as UserSource.OTHER instead of failing.
            curSource = curSource == null ? XLinkRestfulEnum.UserSource.OTHER : curSource;

            ThirdPartyAuthApi.AuthRequest authRequest = new ThirdPartyAuthApi.AuthRequest();
            authRequest.corpId = accountId;
            authRequest.accessToken = accessToken;
            authRequest.openId = openId;
            authRequest.source = curSource;
            // Unlike the HttpConfig path, a null nickname is passed through unchanged here.
            authRequest.name = nickname;
            authRequest.resource = resource;

            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().authorizeThirdPartyUser(authRequest));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 取消订阅设备
     */
    public HttpRunnable<String> unsubscribeDevices(int userId, int deviceId) {
        HttpRunnable<String> httpRunnable;
        if (isUseJavaHttp()) {
            // The user id is embedded in the path; for userId 7 the path becomes
            // /v2/user/7/unsubscribe.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/unsubscribe");

            // The device id goes as a form parameter, not in the path, and is stringified with
            // String.valueOf.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .addPostParam("device_id", String.valueOf(deviceId))
                    .createHttpRunnable(String.class)
                    .setResponseConverter(new HttpConvertable<String>() {
                        @Override
                        public String onResponseConvert(HttpRunnable<String> httpRunnable, HttpResponse<String> httpResponse, String response) {
                            // No parsing is done: the raw response body is returned as the result
                            // string.
                            return response;
                        }
                    });
        } else {
            // The REST path carries only the device id in the body and passes the user id
            // separately for the path.
            DeviceApi.UnSubscribeRequest unSubscribeRequest = new DeviceApi.UnSubscribeRequest();
            unSubscribeRequest.deviceId = deviceId;

            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().unSubscribeDevice(userId, unSubscribeRequest));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 获取订阅设备列表
     */
    public HttpRunnable<DeviceApi.SubscribeDevicesResponse> getSubseribedDevices(int userId, int version, String... fields) {
        HttpRunnable<DeviceApi.SubscribeDevicesResponse> httpRunnable;
        if (isUseJavaHttp()) {
            // The varargs field names are passed to StringUtil.joinStrings with a comma separator
            // to build the single "filter" query value; with no fields the array is empty rather
            // than null.
            String filter = StringUtil.joinStrings(",", fields);
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/subscribe/devices");

            // Both version and filter are sent as query parameters of a GET, with the user id in
            // the path.
            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .addQueryParam("version", String.valueOf(version))
                    .addQueryParam("filter", filter)
                    .createHttpRunnable(DeviceApi.SubscribeDevicesResponse.class)
                    .setResponseConverter(new HttpConvertable<DeviceApi.SubscribeDevicesResponse>() {
                        @Override
                        public DeviceApi.SubscribeDevicesResponse onResponseConvert(HttpRunnable<DeviceApi.SubscribeDevicesResponse> httpRunnable,
                                                                                    HttpResponse<DeviceApi.SubscribeDevicesResponse> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, DeviceApi.SubscribeDevicesResponse.class);
                        }
                    });
        } else {
            // The REST call takes the raw fields array and the int version directly, leaving their
            // encoding to the XLinkRestful API.
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getSubscribeDeviceList(userId, version, fields));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 获取家庭的设备列表
     */
    public HttpRunnable<HomeApi.HomeDevicesResponse> getHomeDevices(String homeID) {
        HttpRunnable<HomeApi.HomeDevicesResponse> httpRunnable;
        if (isUseJavaHttp()) {
            // homeID is a string concatenated into the path with String.concat, which throws
            // NullPointerException for a null argument, so a null homeID fails here before any
            // request exists.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/home/")
                    .concat(homeID)
                    .concat("/devices");

            // A plain GET with only the Access-Token header; the home id in the path is the sole
            // input.
            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(HomeApi.HomeDevicesResponse.class)
                    .setResponseConverter(new HttpConvertable<HomeApi.HomeDevicesResponse>() {
                        @Override
                        public HomeApi.HomeDevicesResponse onResponseConvert(HttpRunnable<HomeApi.HomeDevicesResponse> httpRunnable,
                                                                             HttpResponse<HomeApi.HomeDevicesResponse> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, HomeApi.HomeDevicesResponse.class);
                        }
                    });
        } else {
            // The REST path passes the home id unchanged to getHomeDeviceList.
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getHomeDeviceList(homeID));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * Builds a query for the online state of a list of devices owned by userId, sending the device
     * ids in the request body.
     */
    public HttpRunnable<DeviceApi.DeviceOnlineStateResponse> getDevicesOnlineState(int userId, List<Integer> devices) {
        HttpRunnable<DeviceApi.DeviceOnlineStateResponse> httpRunnable;
        if (isUseJavaHttp()) {

            // The body is a JSON object of the form {"devices":[1,2,3]} built from the given list.
            JSONObject param = new JSONObject();
            param.put("devices", new JSONArray(devices));

            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/devices_online");

            // Started from newGetRequest(), but the method is overridden to POST so the JSON body
            // set by setPostContent is sent.
            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .setPostContent(param.toString())
                    .createHttpRunnable(DeviceApi.DeviceOnlineStateResponse.class)
                    .setResponseConverter(new HttpConvertable<DeviceApi.DeviceOnlineStateResponse>() {
                        @Override
                        public DeviceApi.DeviceOnlineStateResponse onResponseConvert(HttpRunnable<DeviceApi.DeviceOnlineStateResponse> httpRunnable,
                                                                                     HttpResponse<DeviceApi.DeviceOnlineStateResponse> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, DeviceApi.DeviceOnlineStateResponse.class);
                        }
                    });
        } else {
            // The REST path sends the same list in a DeviceOnlineStateRequest and posts it via
            // postQueryDevicesOnlineState.
            DeviceApi.DeviceOnlineStateRequest req = new DeviceApi.DeviceOnlineStateRequest();
            req.devices = devices;
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().postQueryDevicesOnlineState(userId, req));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * Builds a GET for one device's details, addressed by product id and device id rather than by
     * user.
     */
    public HttpRunnable<DeviceApi.DeviceResponse> getSubscribedDeviceInfo(String productId, int deviceId) {
        HttpRunnable<DeviceApi.DeviceResponse> httpRunnable;
        if (isUseJavaHttp()) {
            // For productId "p1" and deviceId 42 the path becomes /v2/product/p1/device/42; a null
            // productId makes concat throw.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/product/")
                    .concat(productId)
                    .concat("/device/")
                    .concat(String.valueOf(deviceId));

            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(DeviceApi.DeviceResponse.class)
                    .setResponseConverter(new HttpConvertable<DeviceApi.DeviceResponse>() {
                        @Override
                        public DeviceApi.DeviceResponse onResponseConvert(HttpRunnable<DeviceApi.DeviceResponse> httpRunnable,
                                                                          HttpResponse<DeviceApi.DeviceResponse> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, DeviceApi.DeviceResponse.class);
                        }
                    });
        } else {
            // The REST path hands both ids to getDeviceInfo unchanged.
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getDeviceInfo(productId, deviceId));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 设置用户扩展信息
     */
    public HttpRunnable<String> setUserProperty(int userId, String properties) {
        HttpRunnable<String> httpRunnable;
        if (isUseJavaHttp()) {
            // Shares the /v2/user/{id}/property path with getUserProperty; the HTTP method
            // separates setting (POST) from reading (GET).
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/property");

            // The properties string is sent as the raw request body as given, with no JSON
            // wrapping or validation here, and the response is kept as text by StringConverter.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .setPostContent(properties)
                    .createHttpRunnable(String.class)
                    .setResponseConverter(new StringConverter());
        } else {
            // The REST path passes the same properties string unchanged.
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().setUserProperty(userId, properties));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 获取用户扩展信息
     */
    public HttpRunnable<String> getUserProperty(int userId) {
        HttpRunnable<String> httpRunnable;
        if (isUseJavaHttp()) {
            // Same path as setUserProperty, read with GET; the result is the raw response text,
            // not a parsed object.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/property");

            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(String.class)
                    .setResponseConverter(new StringConverter());

        } else {
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getUserProperty(userId));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 刷新token
     */
    public HttpRunnable<UserApi.TokenRefreshResponse> refreshToken(String refreshToken) {
        HttpRunnable<UserApi.TokenRefreshResponse> httpRunnable;
        if (isUseJavaHttp()) {
            // The refresh endpoint path does not include a user id.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/token/refresh");

            // Both the current access token, as a header read when the request is built, and the
            // refresh token, as a form parameter, are sent.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .addPostParam("refresh_token", refreshToken)
                    .createHttpRunnable(UserApi.TokenRefreshResponse.class)
                    .setResponseConverter(new HttpConvertable<UserApi.TokenRefreshResponse>() {
                        @Override
                        public UserApi.TokenRefreshResponse onResponseConvert(HttpRunnable<UserApi.TokenRefreshResponse> httpRunnable,
                                                                              HttpResponse<UserApi.TokenRefreshResponse> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, UserApi.TokenRefreshResponse.class);
                        }
                    });
        } else {
            // The REST path sends only the refresh token in its request object.
            UserApi.TokenRefreshRequest tokenRefreshRequest = new UserApi.TokenRefreshRequest();
            tokenRefreshRequest.refreshToken = refreshToken;
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().refreshToken(tokenRefreshRequest));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 获取用户信息
     */
    public HttpRunnable<UserApi.UserInfoResponse> getUserInfo(int userId) {
        HttpRunnable<UserApi.UserInfoResponse> httpRunnable;
        if (isUseJavaHttp()) {
            // For userId 7 the path is /v2/user/7, with no trailing segment.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId));

            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(UserApi.UserInfoResponse.class)
                    .setResponseConverter(new HttpConvertable<UserApi.UserInfoResponse>() {
                        @Override
                        public UserApi.UserInfoResponse onResponseConvert(HttpRunnable<UserApi.UserInfoResponse> httpRunnable,
                                                                          HttpResponse<UserApi.UserInfoResponse> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, UserApi.UserInfoResponse.class);
                        }
                    });
        } else {
            // The REST path hands the user id to getUserInfo unchanged.
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getUserInfo(userId));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 获取产品功能点信息
     */
    public HttpRunnable<List<DeviceApi.DataPointsResponse>> getDataPointMetaInfo(String productId) {
        HttpRunnable<List<DeviceApi.DataPointsResponse>> httpRunnable;
        if (isUseJavaHttp()) {
            // The product id is concatenated into the path, so a null productId throws before the
            // request is built.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/product/")
                    .concat(productId)
                    .concat("/datapoints");

            // createHttpRunnable receives null because a generic List type cannot be expressed as
            // a Class; the converter below supplies the real type.
            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(null)
                    .setResponseConverter(new HttpConvertable<List<DeviceApi.DataPointsResponse>>() {
                        @Override
                        public List<DeviceApi.DataPointsResponse> onResponseConvert(HttpRunnable<List<DeviceApi.DataPointsResponse>> httpRunnable,
                                                                                    HttpResponse<List<DeviceApi.DataPointsResponse>> httpResponse, String response) {
                            // An anonymous TypeToken subclass captures the full generic type
                            // List<DataPointsResponse>, which Gson needs to build a list of that
                            // element type instead of generic maps.
                            Type type = new TypeToken<List<DeviceApi.DataPointsResponse>>() {
                            }.getType();
                            return GsonHelper.getDefaultGson().fromJson(response, type);
                        }
                    });

        } else {
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getDataPointList(productId));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 设置产品订阅信息（产品配对key）
     */
    public HttpRunnable<DeviceApi.DeviceInfo> setDeviceSubscribedInfo(int userId, int deviceId, PairingReadable pairingInfo) {
        HttpRunnable<DeviceApi.DeviceInfo> httpRunnable;
        if (isUseJavaHttp()) {
            // For userId 7 and deviceId 42 the path is /v2/user/7/subscribe/info/42; the same path
            // serves get, set and delete of subscription info.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/subscribe/info/")
                    .concat(String.valueOf(deviceId));

            // The pairing object is filled by the PairingReadable itself, using "id" and "key" as
            // the field names to write.
            JSONObject pairingParamObj = new JSONObject();
            // The whole body becomes {"pairing":{"id":...,"key":...}}, built in the two steps that
            // follow.
            pairingInfo.getPairingInfoJson(pairingParamObj, "id", "key");
            JSONObject param = new JSONObject();
            param.put("pairing", pairingParamObj);

            // The JSON body is attached with setPostJson before the header; the order of these
            // builder calls does not change the request.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .setPostJson(param)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(DeviceApi.DeviceInfo.class)
                    .setResponseConverter(new HttpConvertable<DeviceApi.DeviceInfo>() {
                        @Override
                        public DeviceApi.DeviceInfo onResponseConvert(HttpRunnable<DeviceApi.DeviceInfo> httpRunnable, HttpResponse<DeviceApi.DeviceInfo> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, DeviceApi.DeviceInfo.class);
                        }
                    });
        } else {
            // The REST path builds the same pairing structure by hand rather than through
            // getPairingInfoJson.
            DeviceApi.SubscribedInfo subscribedInfo = new DeviceApi.SubscribedInfo();
            subscribedInfo.pairing = new DeviceApi.PairingInfo();
            // The pairing id is sent as its decimal string.
            subscribedInfo.pairing.id = String.valueOf(pairingInfo.getPairingId());
            // The pairing signature bytes are sent as a hex string produced by
            // ByteUtil.bytesToHex.
            subscribedInfo.pairing.key = ByteUtil.bytesToHex(pairingInfo.getPairingSignature());

            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().postDeviceSubscribedInfo(userId, deviceId, subscribedInfo));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * 获取产品订阅信息（产品配对key）
     */
    public HttpRunnable<DeviceApi.DeviceInfo> getDeviceSubscribedInfo(int userId, int deviceId) {
        // Reads the subscription info at the same path that setDeviceSubscribedInfo writes to,
        // with GET.
        HttpRunnable<DeviceApi.DeviceInfo> httpRunnable;
        if (isUseJavaHttp()) {
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/subscribe/info/")
                    .concat(String.valueOf(deviceId));

            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("GET")
                    .setUrl(url)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(DeviceApi.DeviceInfo.class)
                    .setResponseConverter(new HttpConvertable<DeviceApi.DeviceInfo>() {
                        @Override
                        public DeviceApi.DeviceInfo onResponseConvert(HttpRunnable<DeviceApi.DeviceInfo> httpRunnable,
                                                                      HttpResponse<DeviceApi.DeviceInfo> httpResponse, String response) {
                            return GsonHelper.getDefaultGson().fromJson(response, DeviceApi.DeviceInfo.class);
                        }
                    });
        } else {
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().getDeviceSubscribedInfo(userId, deviceId));
        }
        resetHttpTag();
        return httpRunnable;
    }


    /**
     * 删除产品订阅信息（产品配对key）
     */
    public HttpRunnable<String> deleteDeviceSubscribedInfo(int userId, int deviceId) {
        HttpRunnable<String> httpRunnable;
        if (isUseJavaHttp()) {
            // The key names the subscription-info field to remove; only "pairing" is ever
            // requested here.
            String key = "pairing";

            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/subscribe/info/")
                    .concat(String.valueOf(deviceId));

            // The body is a JSON array of field names, here ["pairing"].
            JSONArray param = new JSONArray();
            param.put(key);

            // Started from newGetRequest() but sent as PUT with the key array as its JSON body,
            // and the response is kept as text.
            httpRunnable = HttpConfig.newGetRequest()
                    .setRequestMethod("PUT")
                    .setUrl(url)
                    .setPostJson(param)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(String.class)
                    .setResponseConverter(new StringConverter());
        } else {
            // The REST path passes the same single key as a String array.
            String[] key = {"pairing"};
            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().deleteDeviceSubscribedInfo(userId, deviceId, key));
        }
        resetHttpTag();
        return httpRunnable;
    }


    /**
     * 获取产品信息列表接口（产品配对key）
     */
    public HttpRunnable<DeviceApi.ListResponse<DeviceApi.DeviceInfo>> getDeviceSubscribedInfoList(int userId, int... deviceList) {
        HttpRunnable<DeviceApi.ListResponse<DeviceApi.DeviceInfo>> httpRunnable;
        if (isUseJavaHttp()) {
            // Uses the plural /subscribe/infos path to fetch info for several devices in one
            // request.
            String url = XLinkSDK.getConfig().getXLinkApiConfig().getServerHost()
                    .concat("/v2/user/")
                    .concat(String.valueOf(userId))
                    .concat("/subscribe/infos");

            // The int varargs array is placed under "device_list"; an empty call sends an empty
            // array rather than no field.
            JSONObject param = new JSONObject();
            param.put("device_list", deviceList);

            // createHttpRunnable gets null because the generic ListResponse<DeviceInfo> type
            // cannot be given as a Class.
            httpRunnable = HttpConfig.newPostRequest()
                    .setRequestMethod("POST")
                    .setUrl(url)
                    .setPostJson(param)
                    .addHeader("Access-Token", XLinkUserManager.getInstance().getAccessToken())
                    .createHttpRunnable(null)
                    .setResponseConverter(new HttpConvertable<DeviceApi.ListResponse<DeviceApi.DeviceInfo>>() {
                        @Override
                        public DeviceApi.ListResponse<DeviceApi.DeviceInfo> onResponseConvert(HttpRunnable<DeviceApi.ListResponse<DeviceApi.DeviceInfo>> httpRunnable,
                                                                                              HttpResponse<DeviceApi.ListResponse<DeviceApi.DeviceInfo>> httpResponse, String response) {
                            // The TypeToken preserves the DeviceInfo type argument so Gson fills
                            // the list with DeviceInfo objects.
                            Type type = new TypeToken<DeviceApi.ListResponse<DeviceApi.DeviceInfo>>() {
                            }.getType();
                            return GsonHelper.getDefaultGson().fromJson(response, type);
                        }
                    });
        } else {
            DeviceApi.QueryDeviceInfos deviceInfos = new DeviceApi.QueryDeviceInfos();
            // The REST path carries the same int array in a QueryDeviceInfos object.
            deviceInfos.deviceList = deviceList;

            httpRunnable = new RestHttpRunnable<>(XLinkRestful.getApplicationApi().postQueryDeviceSubscribedInfos(userId, deviceInfos));
        }
        resetHttpTag();
        return httpRunnable;
    }

    /**
     * Either the one-shot override or the global config setting selects the HttpConfig path; the
     * override can only force it on, never off.
     */
    private boolean isUseJavaHttp() {
        return tempUsingJavaHttp || XLinkSDK.getConfig().isUseJavaHttp();
    }

    /**
     * Clears only the one-shot override; the global config value read in isUseJavaHttp is left as
     * it is.
     */
    private void resetHttpTag() {
        tempUsingJavaHttp = false;
    }
}
