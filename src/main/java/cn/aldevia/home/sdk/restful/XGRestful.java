/*
 * Acts as a single process-wide entry point to the SDK's REST endpoints. init builds one Retrofit
 * from the host, port, auth provider, processor and HTTPS flag, and creates all nine API proxies
 * from it. Each public method forwards to the matching proxy and returns an unexecuted Retrofit
 * Call, which the caller runs or enqueues. Some replies come wrapped in an XGRestfulResponse
 * envelope, and others are a bare model or String body. Several methods first wrap plain arguments
 * such as ids into small request objects. uploadCertificateFile also builds a raw image body and a
 * Base64-encoded JSON property string.
 */
package cn.aldevia.home.sdk.restful;

import android.util.Base64;

import cn.aldevia.home.sdk.module.auth.model.response.ThirdIsBindResponse;
import cn.aldevia.home.sdk.module.device.model.XGThingsModel;
import cn.aldevia.home.sdk.module.home.model.XGHome;
import cn.aldevia.home.sdk.module.home.model.XGRoom;
import cn.aldevia.home.sdk.module.home.model.XGRoomBackground;
import cn.aldevia.home.sdk.module.home.model.response.HomeSubDeviceResponse;
import cn.aldevia.home.sdk.module.house.model.response.ApplyHouseCertificateResponse;
import cn.aldevia.home.sdk.module.house.model.response.AreaListResponse;
import cn.aldevia.home.sdk.module.house.model.response.BuildingListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseCertificationListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseListResponse;
import cn.aldevia.home.sdk.module.house.model.response.ProjectListResponse;
import cn.aldevia.home.sdk.module.house.model.response.UnitListResponse;
import cn.aldevia.home.sdk.module.scene.model.XGScene;
import cn.aldevia.home.sdk.module.scene.model.response.SceneListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogDetailListResponse;
import cn.aldevia.home.sdk.module.scene.model.response.SceneLogListResponse;
import cn.aldevia.home.sdk.module.update.model.response.CheckUpdateResponse;
import cn.aldevia.home.sdk.module.user.model.UserCertification;
import cn.aldevia.home.sdk.module.user.model.response.CertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UploadCertificateFileResponse;
import cn.aldevia.home.sdk.module.user.model.response.UserCertificationListResponse;
import cn.aldevia.home.sdk.restful.api.DeviceApi;
import cn.aldevia.home.sdk.restful.api.GeographyApi;
import cn.aldevia.home.sdk.restful.api.HomeApi;
import cn.aldevia.home.sdk.restful.api.HomeLinkApi;
import cn.aldevia.home.sdk.restful.api.HouseApi;
import cn.aldevia.home.sdk.restful.api.LoginApi;
import cn.aldevia.home.sdk.restful.api.SceneApi;
import cn.aldevia.home.sdk.restful.api.UpdateApi;
import cn.aldevia.home.sdk.restful.api.UserApi;
import cn.aldevia.home.sdk.utils.XGRestfulUtil;
import cn.aldevia.restful.NetworkClientProcessor;
import cn.aldevia.restful.XLinkAuthProvider;
import cn.aldevia.restful.api.CommonQuery;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Restful api tool
 */
public class XGRestful {

    /**
     * Guards init with compareAndSet, so only the first init call builds the instance; later calls
     * with a different host or credentials return without reconfiguring anything.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Assigned only inside init and stays null until init has run.
     */
    private static XGRestful sInstance;

    /**
     * Retrofit proxies, all created from the same Retrofit in init and not reassigned by any code
     * shown here.
     */
    private HomeLinkApi homeLinkApi;
    private DeviceApi deviceApi;
    private UserApi userApi;
    private HomeApi homeApi;
    private HouseApi houseApi;
    private SceneApi sceneApi;
    private GeographyApi geographyApi;
    private LoginApi loginApi;
    private UpdateApi updateApi;

    /**
     * Private, so the only instance is the one init creates.
     */
    private XGRestful() {
    }

    /**
     * Before init has run the flag is false, and a NullPointerException carrying a hint is thrown
     * instead of returning the unset instance.
     */
    public static XGRestful getInstance() {
        if (!initialized.get()) {
            throw new NullPointerException("Have you called init method of XGRestful?");
        }
        return sInstance;
    }

    /**
     * The body runs once per process: the first call flips the flag from false to true and builds
     * everything, and any later call sees true and does nothing. The trailing true given to
     * XGRestfulUtil.createRetrofit is passed unconditionally and cannot be chosen by the caller.
     */
    public static void init(String host, int port, XLinkAuthProvider authProvider, NetworkClientProcessor processor, boolean isHttps) {
        if (initialized.compareAndSet(false, true)) {
            sInstance = new XGRestful();
            Retrofit retrofit = XGRestfulUtil.createRetrofit(host, port, authProvider, processor, isHttps, true);

            // Each interface gets its own proxy, but all of them share one Retrofit and so one
            // base URL, auth provider and processor.
            sInstance.homeLinkApi = retrofit.create(HomeLinkApi.class);
            sInstance.deviceApi = retrofit.create(DeviceApi.class);
            sInstance.userApi = retrofit.create(UserApi.class);
            sInstance.homeApi = retrofit.create(HomeApi.class);
            sInstance.houseApi = retrofit.create(HouseApi.class);
            sInstance.sceneApi = retrofit.create(SceneApi.class);
            sInstance.geographyApi = retrofit.create(GeographyApi.class);
            sInstance.loginApi = retrofit.create(LoginApi.class);
            sInstance.updateApi = retrofit.create(UpdateApi.class);
        }
    }

    // HomeLink API
    public Call<XGRestfulResponse<HomeLinkApi.HomeLinkAuthResponse>> homeLinkAuth(HomeLinkApi.HomeLinkAuthRequest request) {
        // The HomeLink calls return the XGRestfulResponse envelope, whose data field holds the
        // typed payload; nothing is sent until the Call is executed or enqueued.
        return homeLinkApi.homeLinkAuth(request);
    }

    public Call<XGRestfulResponse<HomeLinkApi.HomeLinkDeviceListResponse>> getHomeLinkDeviceList(String tenantItemId) {
        return homeLinkApi.getHomeLinkDeviceList(tenantItemId);
    }

    public Call<XGRestfulResponse<List<HomeLinkApi.BindHomeLinkDeviceResult>>> bindHomeLinkDevice(HomeLinkApi.BindHomeLinkDeviceRequest request) {
        return homeLinkApi.bindHomeLinkDevice(request);
    }

    public Call<XGRestfulResponse<List<HomeLinkApi.HomeLinkDeviceAuthResult>>> homeLinkDeviceAuth(HomeLinkApi.HomeLinkDeviceAuthRequest request) {
        return homeLinkApi.homeLinkDeviceAuth(request);
    }

    // DeviceApi
    public Call<XGThingsModel> getThingsModel(String productKey) {
        // Unlike the extension-device call below, the things model comes back as the bare
        // XGThingsModel body, without the XGRestfulResponse envelope.
        return deviceApi.getThingsModel(productKey);
    }

    public Call<XGRestfulResponse<DeviceApi.AddExtDeviceResponse>> addExtDevice(DeviceApi.AddExtDeviceRequest requestParam) {
        return deviceApi.addExtDevice(requestParam);
    }

    /**
     * The result is typed as the raw String body, so callers interpret any payload themselves; the
     * same holds for every other Call<String> method here.
     */
    public Call<String> shareDevice4MultiUsers(String deviceId, DeviceApi.ShareDeviceRequest request) {
        return deviceApi.shareDevice4MultiUsers(deviceId, request);
    }

    // HomeApi
    public Call<XGHome> getHomeInfo(String id) {
        return homeApi.getHomeInfo(id);
    }

    public Call<XGRestfulResponse<HomeApi.InviteResponse>> inviteHomeMember(String homeId, HomeApi.InviteHomeMemberRequest request) {
        return homeApi.inviteHomeMember(homeId, request);
    }

    public Call<String> acceptHomeInvite(String homeId, String inviteId) {
        // The request type comes from the cn.aldevia.restful app HomeApi, not from this package's
        // HomeApi, so homeApi.acceptHomeInvite must keep accepting that type.
        cn.aldevia.restful.api.app.HomeApi.UserAcceptRequest request = new cn.aldevia.restful.api.app.HomeApi.UserAcceptRequest();
        // Only inviteId is set on the request; homeId travels to the proxy as a separate argument.
        request.inviteId = inviteId;
        return homeApi.acceptHomeInvite(homeId, request);
    }

    public Call<String> removeHomeMember(String homeId, int userId) {
        return homeApi.removeHomeMember(homeId, userId);
    }

    public Call<String> homeAdminSwitch(String homeId, int userId) {
        // Wraps the target userId in a request object, and homeId goes as a separate proxy
        // argument.
        HomeApi.HomeAdminSwitchRequest request = new HomeApi.HomeAdminSwitchRequest();
        request.userId = userId;
        return homeApi.homeAdminSwitch(homeId, request);
    }

    public Call<String> updateDeviceAuthority(String homeId, HomeApi.UpdateDeviceAuthorityRequest request) {
        return homeApi.updateDeviceAuthority(homeId, request);
    }

    public Call<HomeApi.RoomResponse> createRoom(String homeId, HomeApi.RoomRequest request) {
        return homeApi.createRoom(homeId, request);
    }

    public Call<HomeApi.RoomResponse> updateRoom(String homeId, String roomId, HomeApi.RoomRequest request) {
        return homeApi.updateRoom(homeId, roomId, request);
    }

    public Call<String> deleteRoom(String homeId, String roomId) {
        return homeApi.deleteRoom(homeId, roomId);
    }

    public Call<String> addDeviceToRoom(String homeId, String roomId, int deviceId) {
        // addDeviceToRoom and removeRoomDevice build the same RoomDeviceRequest holding only
        // deviceId, so which operation happens depends solely on the proxy method called.
        HomeApi.RoomDeviceRequest request = new HomeApi.RoomDeviceRequest();
        request.deviceId = deviceId;
        return homeApi.addDeviceToRoom(homeId, roomId, request);
    }

    public Call<String> removeRoomDevice(String homeId, String roomId, int deviceId) {
        HomeApi.RoomDeviceRequest request = new HomeApi.RoomDeviceRequest();
        request.deviceId = deviceId;
        return homeApi.removeRoomDevice(homeId, roomId, request);
    }

    public Call<String> updateRoomDevices(String homeId, String roomId, HomeApi.UpdateRoomDevicesRequest request) {
        return homeApi.updateRoomDevices(homeId, roomId, request);
    }

    public Call<XGRoom> getRoomInfo(String homeId, String roomId) {
        return homeApi.getRoomInfo(homeId, roomId);
    }

    public Call<List<XGRoomBackground>> getRoomBackgroundList() {
        return homeApi.getRoomBackgroundList();
    }

    public Call<String> updateHomeUserRemark(HomeApi.UpdateHomeUserRemarkRequest request) {
        return homeApi.updateHomeUserRemark(request);
    }

    public Call<HomeApi.HomeEventMessageListResponse> getHomeEventMessageList(CommonQuery.Request request) {
        return homeApi.getHomeEventMessageList(request);
    }

    public Call<HomeApi.HomeEventMessageCountResponse> getHomeEventMessageCount(HomeApi.HomeEventMessageCountRequest request) {
        return homeApi.getHomeEventMessageCount(request);
    }

    public Call<String> setHomeEventMessageRead(HomeApi.SetHomeEventMessageReadRequest request) {
        return homeApi.setHomeEventMessageRead(request);
    }

    public Call<String> deleteHomeEventMessage(String messageId) {
        return homeApi.deleteHomeEventMessage(messageId);
    }

    public Call<String> deleteDeviceAuthority(String homeId, List<String> deviceIdList) {
        // The caller's list is stored by reference, with no null or emptiness check here.
        HomeApi.DeleteDeviceAuthorityRequest request = new HomeApi.DeleteDeviceAuthorityRequest();
        request.deviceIds = deviceIdList;
        return homeApi.deleteDeviceAuthority(homeId, request);
    }

    public Call<CommonQuery.Response<HomeSubDeviceResponse>> getHomeSubDeviceByGateway(String homeId, String productKey) {
        return homeApi.getHomeSubDeviceByGateway(homeId, productKey);
    }

    // HouseApi
    public Call<XGRestfulResponse<HouseListResponse>> getUserHouseList(CommonQuery.Request request) {
        // House calls return XGRestfulResponse envelopes, except cancelHouseCertificate,
        // cancelHomeTransfer, acceptHomeTransfer, denyHomeTransfer and returnHome, which yield a
        // String body.
        return houseApi.getUserHouseList(request);
    }

    public Call<XGRestfulResponse<HouseListResponse>> getUserCityHouseList(HouseApi.CityHouseRequest request) {
        return houseApi.getUserCityHouseList(request);
    }

    public Call<XGRestfulResponse<HouseListResponse>> getHouseList(CommonQuery.Request request) {
        return houseApi.getHouseList(request);
    }

    public Call<XGRestfulResponse<HouseCertificationListResponse>> getHouseCertificationList(CommonQuery.Request request) {
        return houseApi.getHouseCertificationList(request);
    }

    public Call<XGRestfulResponse<ApplyHouseCertificateResponse>> applyHouseCertificate(HouseApi.ApplyHouseCertificateRequest request) {
        return houseApi.applyHouseCertificate(request);
    }

    public Call<String> cancelHouseCertificate(String certificateId) {
        return houseApi.cancelHouseCertificate(certificateId);
    }

    public Call<XGRestfulResponse<ProjectListResponse>> getProjectList(int type, CommonQuery.Request request) {
        return houseApi.getProjectList(type, request);
    }

    public Call<XGRestfulResponse<AreaListResponse>> getAreaList(CommonQuery.Request request) {
        return houseApi.getAreaList(request);
    }

    public Call<XGRestfulResponse<BuildingListResponse>> getBuildingList(String areaId) {
        return houseApi.getBuildingList(areaId);
    }

    public Call<XGRestfulResponse<UnitListResponse>> getUnitList(CommonQuery.Request request) {
        return houseApi.getUnitList(request);
    }

    public Call<XGRestfulResponse<HouseApi.HomeTransferResponse>> homeTransfer(String homeId, HouseApi.HomeTransferRequest request) {
        return houseApi.homeTransfer(homeId, request);
    }

    public Call<String> cancelHomeTransfer(String homeId, String inviteId) {
        // Cancel and accept share HandleHomeTransferRequest, which carries only inviteId, while
        // deny takes a request the caller builds.
        HouseApi.HandleHomeTransferRequest request = new HouseApi.HandleHomeTransferRequest();
        request.inviteId = inviteId;
        return houseApi.cancelHomeTransfer(homeId, request);
    }

    public Call<String> acceptHomeTransfer(String homeId, String inviteId) {
        HouseApi.HandleHomeTransferRequest request = new HouseApi.HandleHomeTransferRequest();
        request.inviteId = inviteId;
        return houseApi.acceptHomeTransfer(homeId, request);
    }

    public Call<String> denyHomeTransfer(String homeId, HouseApi.DenyHomeTransferRequest request) {
        return houseApi.denyHomeTransfer(homeId, request);
    }

    public Call<String> returnHome(String certificateId) {
        return houseApi.returnHome(certificateId);
    }

    // UserApi
    public Call<UploadCertificateFileResponse> uploadCertificateFile(byte[] data, XGRestfulEnum.CertificateFileType dataType, Map<String, Object> props) {
        // A null props is replaced with a new map, but a non-null map is written into directly, so
        // the caller's own map gains a data_type entry after this call.
        if (props == null) {
            props = new HashMap<>();
        }
        // dataType must not be null, because its value supplies both the data_type property and
        // the media subtype.
        props.put("data_type", dataType.getValue());
        // Example: with dataType PNG and props null, the JSON is {"data_type":"png"}, which is
        // then Base64-encoded and passed as the first proxy argument.
        String xPropertyStr = new Gson().toJson(props);
        // The bytes are sent unchanged under the media type image/ plus the enum value, for
        // example image/jpeg for JPEG; the type is taken only from dataType, never from the bytes.
        RequestBody body = RequestBody.create(MediaType.parse("image/" + dataType.getValue()), data);
        // getBytes uses the platform default charset before the Base64 encoding.
        return userApi.uploadCertificateFile(Base64.encodeToString(xPropertyStr.getBytes(), Base64.DEFAULT), body);
    }

    public Call<CertificateFileResponse> getCertificateFile(String certificateFileId) {
        return userApi.getCertificateFile(certificateFileId);
    }

    public Call<UserCertification> applyUserCertificate(UserApi.ApplyUserCertificateRequest request) {
        return userApi.applyUserCertificate(request);
    }

    /**
     * applyUserCertificate yields the bare UserCertification, whereas this automatic variant wraps
     * it in the XGRestfulResponse envelope.
     */
    public Call<XGRestfulResponse<UserCertification>> applyAutoUserCertificate(UserApi.ApplyUserCertificateRequest request) {
        return userApi.applyAutoUserCertificate(request);
    }

    public Call<UserCertification> getUserCertification(String certificateId) {
        return userApi.getUserCertification(certificateId);
    }

    public Call<UserCertificationListResponse> getUserCertificationList(CommonQuery.Request request) {
        return userApi.getUserCertificationList(request);
    }

    public Call<String> updateUserRemark(int managerUserId, String userRemark) {
        // managerUserId is sent as userId and userRemark as remark.
        UserApi.UpdateUserRemarkRequest request = new UserApi.UpdateUserRemarkRequest();
        request.userId = managerUserId;
        request.remark = userRemark;
        return userApi.updateUserRemark(request);
    }

    /**
     * addUserProperties and setUserProperties both forward the caller's map unchanged; this class
     * treats them identically, and only the proxy method called differs.
     */
    public Call<String> addUserProperties(int userId, Map<String, Object> properties) {
        return userApi.addUserProperties(userId, properties);
    }

    public Call<String> setUserProperties(int userId, Map<String, Object> properties) {
        return userApi.setUserProperties(userId, properties);
    }

    public Call<Map<String, Object>> getUserProperties(int userId) {
        return userApi.getUserProperties(userId);
    }

    // SceneApi
    public Call<SceneListResponse> getSceneList(String homeId, SceneApi.SceneListRequest request) {
        return sceneApi.getSceneList(homeId, request);
    }

    public Call<XGScene> createScene(String homeId, SceneApi.CreateSceneRequest request) {
        return sceneApi.createScene(homeId, request);
    }

    public Call<XGScene> updateScene(String homeId, String id, SceneApi.UpdateSceneRequest request) {
        return sceneApi.updateScene(homeId, id, request);
    }

    public Call<String> deleteScene(String homeId, String id) {
        return sceneApi.deleteScene(homeId, id);
    }

    public Call<String> executeScene(String homeId, String sceneId) {
        // Only sceneId is set on the request; homeId is passed separately.
        SceneApi.ExecuteSceneRequest request = new SceneApi.ExecuteSceneRequest();
        request.sceneId = sceneId;
        return sceneApi.executeScene(homeId, request);
    }

    /**
     * Both log queries take the same SceneLogListRequest and differ only in the proxy method and
     * response type.
     */
    public Call<SceneLogListResponse> getSceneLogList(String homeId, SceneApi.SceneLogListRequest request) {
        return sceneApi.getSceneLogList(homeId, request);
    }

    public Call<SceneLogDetailListResponse> getSceneLogDetailList(String homeId, SceneApi.SceneLogListRequest request) {
        return sceneApi.getSceneLogDetailList(homeId, request);
    }

    public Call<String> clearSceneLog(String homeId) {
        return sceneApi.clearSceneLog(homeId);
    }

    // GeographyApi
    public Call<GeographyApi.GeographyResponse> getGeographyList(GeographyApi.GeographyListRequest request) {
        return geographyApi.getGeographyList(request);
    }

    public Call<List<GeographyApi.GeographyDetail>> getGeographyDetailList(GeographyApi.GeographyDetailRequest request) {
        return geographyApi.getGeographyDetailList(request);
    }

    public Call<GeographyApi.AllCitiesResponse> getAllCities() {
        return geographyApi.getAllCities();
    }

    public Call<ThirdIsBindResponse> checkThirdIsBind(LoginApi.ThirdAccountRequest request) {
        return loginApi.checkThirdIsBind(request);
    }

    /**
     * bindKey is forwarded as its own argument alongside the account request.
     */
    public Call<String> bindThird(String bindKey, LoginApi.ThirdAccountRequest request) {
        return loginApi.bindThird(bindKey, request);
    }

    /**
     * appKey and version are forwarded as given, with no local validation.
     */
    public Call<CheckUpdateResponse> checkUpdate(String appKey, String version) {
        return updateApi.checkUpdate(appKey, version);
    }
}
