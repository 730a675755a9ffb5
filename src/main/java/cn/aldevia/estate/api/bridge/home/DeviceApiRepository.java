/*
 * A single shared repository through which callers reach the home-device endpoints and the Tuya
 * endpoints, each call returning an RxJava Observable of a typed response or a String. Every
 * method fetches the API interface from HomeApiManager.getInstance() at call time, so nothing is
 * cached here beyond the singleton itself. The methods follow one path: convert string ids to int
 * (usually through toInt), assemble a request object or map, serialize it with toJsonRequest where
 * a body is needed, and pass the raw API call plus the expected response class to toRxObserver. No
 * state is kept between calls, so the methods can be invoked in any order.
 */
package cn.aldevia.estate.api.bridge.home;

import cn.aldevia.api.model.deviceapi.request.RequestDeviceAcceptShare;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceCancelShare;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceDeleteShareRecords;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceDenyShare;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceGetDeviceAlarmLogs;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceGetDeviceInfo;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceGetShareDevices;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceModifyProductDeviceInfo;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceQRCodeSubscribe;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceSetCommandDataPoint;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceShareDevice;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceSubscribeBySn;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetDeviceAlarmLogs;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetDeviceInfo;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetGeography;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetProductDataPoints;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetProductDeviceInfo;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetProductProperty;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetProperites;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetShareDevices;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetShareDevicesWithQuery;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeDevices;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeUsers;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribedDeviceByGatewayId;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceShareDevice;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceSubscribeByQrCode;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceSubscribeBySn;
import cn.aldevia.estate.api.component.ApiUtil;
import cn.aldevia.estate.api.models.tuyaapi.request.RequestApplyConfigToken;
import cn.aldevia.estate.api.models.tuyaapi.request.RequestGetTuyaHomeID;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseApplyConfigToken;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseGetTuyaHomeIDs;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseGetTuyaUserPwd;
import cn.aldevia.estate.api.modules.home.HomeApiManager;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description : 业务接口调用
 * <p>
 * 所有接口类都需要继承于{@link cn.aldevia.estate.api.component.ApiUtil}基类并使用类名加ApiRepository后缀
 * 接口类中定义的方法都需要使用{@link cn.aldevia.estate.api.component.ApiUtil}提供的rx转化方法，统一调度线程和转化常用格式为Observer
 */

public class DeviceApiRepository extends ApiUtil {


    /**
     * The private constructor leaves getInstance as the only way to obtain the repository.
     */
    private DeviceApiRepository() {
    }

    /**
     * Loading Holder on the first call creates the instance lazily, and JVM class initialization
     * ensures only one instance is built even if several threads call this at once.
     */
    public static DeviceApiRepository getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        /**
         * This is created once, when Holder is first loaded, and shared by every caller.
         */
        private static final DeviceApiRepository INSTANCE = new DeviceApiRepository();
    }


    /**
     * 拉取用户已添加设备
     *
     * @param homeId 家庭id
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetSubscribeDevices> getDeviceSubscribeDevices(String homeId) {
        // The map is passed to the API call as a plain map next to the converted home id, so it is
        // not turned into JSON.
        Map<String, Object> params = new HashMap<>();
        // The filter value is one comma-separated string, "is_gateway,gateway_id", not two
        // separate entries, so the list is sent exactly as written.
        params.put("filter", "is_gateway,gateway_id");
        // The response class argument tells toRxObserver which type to produce, and here it
        // matches the Observable's declared type.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceSubscribeDevices(toInt(homeId), params), ResponseDeviceGetSubscribeDevices.class);
    }

    /**
     * 上报数据点
     *
     * @param homeId     家庭id
     * @param properties 具体属性
     * @return Rx转化的Observer
     */
    public Observable<String> postDeviceSetProperties(String subDeviceId, String homeId, String properties) {
        // The properties string goes to the API unchanged and is not passed through toJsonRequest,
        // so the caller must supply it in its final form; subDeviceId is likewise passed as a
        // string with no int conversion.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceSetProperties(subDeviceId, toInt(homeId), properties), String.class);
    }

    /**
     * 获取设备属性
     *
     * @param homeId 家庭id
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetProperites> getDeviceProperties(String deviceId, String homeId) {
        // This is the only method that uses Integer.valueOf instead of toInt for homeId, so a null
        // or non-numeric homeId throws NumberFormatException right here, while the method is
        // running, before any Observable exists.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceProperties(deviceId, Integer.valueOf(homeId)), ResponseDeviceGetProperites.class);
    }

    /**
     * 删除属性
     *
     * @param deviceId     设备ID
     * @param homeId       家庭id
     * @param propertyName 属性名字
     * @return Rx转化的Observer
     */
    public Observable<String> deleteDeviceProperty(String deviceId, String homeId, String propertyName) {
        // The property name is forwarded as given, together with the device id kept as a string
        // and the home id converted to int.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().deleteDeviceProperty(deviceId, toInt(homeId), propertyName), String.class);
    }

    /**
     * 修改设备属性
     *
     * @param deviceId  设备ID
     * @param homeId    家庭Id
     * @param properity 属性集合
     * @return
     */
    public Observable<String> putModifyDeviceProperty(String deviceId, String homeId, String properity) {
        // As with postDeviceSetProperties, the properity string is sent unchanged, so the caller
        // builds its final format.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().putModifyDeviceProperty(deviceId, toInt(homeId), properity), String.class);
    }

    /**
     * 获取设备订阅者
     *
     * @param homeId   家庭id
     * @param deviceId 设备id
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetSubscribeUsers> getDeviceSubscribeUsers(String homeId, String deviceId) {
        // Both homeId and deviceId go through toInt here, whereas most other methods keep deviceId
        // as a String.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceSubscribeUsers(toInt(homeId), toInt(deviceId)), ResponseDeviceGetSubscribeUsers.class);
    }

    /**
     * 设备分享
     *
     * @param shareDevice 设备分享请求对象
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceShareDevice> postDeviceShareDevice(RequestDeviceShareDevice shareDevice) {
        // The caller builds the whole share request, and this method only serializes it.
        String json = toJsonRequest(shareDevice);
        // The share call takes only the JSON body, with no home id, unlike the subscribe and
        // property calls.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceShareDevice(json), ResponseDeviceShareDevice.class);
    }

    /**
     * 取消分享
     *
     * @return Rx转化的Observer
     */
    public Observable<String> postDeviceCancelShare(String deviceIId) {
        RequestDeviceCancelShare requestDeviceCancelShare = new RequestDeviceCancelShare();
        // The value passed as deviceIId is stored in the inviteCode field, so callers must pass
        // the share's invite code, the same field that the accept and deny requests fill.
        requestDeviceCancelShare.inviteCode = deviceIId;
        String json = toJsonRequest(requestDeviceCancelShare);
        // The backend returns a plain String body, so no response model is needed.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceCancelShare(json), String.class);
    }

    /**
     * 接受分享
     *
     * @param inividateCode 邀请码
     * @return Rx转化的Observer
     */
    public Observable<String> postDeviceAcceptShare(String inividateCode) {
        RequestDeviceAcceptShare requestDeviceAcceptShare = new RequestDeviceAcceptShare();
        // Only the invite code is set, and any other fields of the request object keep their
        // defaults when serialized.
        requestDeviceAcceptShare.inviteCode = inividateCode;
        String json = toJsonRequest(requestDeviceAcceptShare);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceAcceptShare(json), String.class);
    }

    /**
     * 拒绝分享
     *
     * @param inividateCode 邀请码
     * @param reason        拒绝原因
     * @return Rx转化的Observer
     */
    public Observable<String> postDeviceDenyShare(String inividateCode, String reason) {
        RequestDeviceDenyShare requestDeviceDenyShare = new RequestDeviceDenyShare();
        requestDeviceDenyShare.inviteCode = inividateCode;
        // The reason is copied as given, so a null reason is passed to toJsonRequest unchanged.
        requestDeviceDenyShare.reason = reason;
        String json = toJsonRequest(requestDeviceDenyShare);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceDenyShare(json), String.class);
    }

    /**
     * 获取分享设备列表
     *
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetShareDevices> getDeviceShareDevices() {
        // This takes no parameters and fetches the share list with no filter; use
        // postDeviceGetShareDevices to filter.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceShareDevices(), ResponseDeviceGetShareDevices.class);
    }


    /**
     * 获取分享设备列表 可根据状态分类 根据角色分类Owner和Sharee分类
     *
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetShareDevicesWithQuery> postDeviceGetShareDevices(RequestDeviceGetShareDevices requestDeviceGetShareDevices) {
        // Filtering by status or by role, such as owner or sharee, is carried in the caller-built
        // request object, which is serialized as the POST body.
        String json = toJsonRequest(requestDeviceGetShareDevices);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceGetShareDevices(json), ResponseDeviceGetShareDevicesWithQuery.class);
    }

    /**
     * 删除分享记录
     *
     * @param inviteCode 邀请码
     * @return Rx转化的Observer
     */
    public Observable<String> deleteDeviceShareRecord(String inviteCode) {
        // This removes a single record, identified by its invite code passed as a plain argument
        // without a JSON body; postDeviceDeleteShareRecords handles many at once.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().deleteDeviceShareRecord(inviteCode), String.class);
    }

    /**
     * 批量删除分享
     *
     * @param inviteCodes 邀请码
     * @return Rx转化的Observer
     */
    public Observable<String> postDeviceDeleteShareRecords(List<String> inviteCodes) {
        RequestDeviceDeleteShareRecords requestDeviceDeleteShareRecords = new RequestDeviceDeleteShareRecords();
        // The caller's list is assigned directly, so an empty list is serialized and sent just as
        // it is.
        requestDeviceDeleteShareRecords.inviteCodes = inviteCodes;
        String json = toJsonRequest(requestDeviceDeleteShareRecords);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceDeleteShareRecords(json), String.class);
    }


    /**
     * 获取产品的数据点信息
     *
     * @param productId 产品ID
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetProductDataPoints> getDeviceGetProductDataPoints(String productId) {
        // The lookup is keyed by product id only, with no home id involved.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceGetProductDataPoints(productId), ResponseDeviceGetProductDataPoints.class);
    }

    /**
     * 获取设备报警历史
     *
     * @param deviceId  设备ID
     * @param requestDeviceGetDeviceAlarmLogs 获取报警记录的请求数据
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetDeviceAlarmLogs> postDeviceGetDeviceAlarmLogs(String deviceId, String homeId, RequestDeviceGetDeviceAlarmLogs requestDeviceGetDeviceAlarmLogs) {
        // The alarm-log query is sent as the JSON body, while deviceId and homeId are passed as
        // separate arguments.
        String json = toJsonRequest(requestDeviceGetDeviceAlarmLogs);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceGetDeviceAlarmLogs(deviceId, toInt(homeId), json), ResponseDeviceGetDeviceAlarmLogs.class);
    }

    /**
     * 设备SN订阅
     *
     * @param productId 产品ID
     * @param sn        SN码
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceSubscribeBySn> postDeviceSnSubscribe(String homeId, String productId, String sn) {
        // Only productId and sn are set on the request, and homeId is not placed in the body but
        // passed separately after toInt.
        RequestDeviceSubscribeBySn requestDeviceSubscribeBySn = new RequestDeviceSubscribeBySn();
        requestDeviceSubscribeBySn.productId = productId;
        requestDeviceSubscribeBySn.sn = sn;
        String json = toJsonRequest(requestDeviceSubscribeBySn);
        // The home id goes through toInt, and the serialized product/SN pair is sent as the body.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceSubscribeBySn(toInt(homeId), json), ResponseDeviceSubscribeBySn.class);
    }

    /**
     * 二维码订阅
     *
     * @param homeId 家庭ID
     * @param qrCode 二维码数据
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceSubscribeByQrCode> postDeviceQRCodeSubscribe(String homeId, String qrCode) {
        RequestDeviceQRCodeSubscribe requestDeviceQRCodeSubscribe = new RequestDeviceQRCodeSubscribe();
        // The scanned QR data is placed in the body as it is, with no parsing here.
        requestDeviceQRCodeSubscribe.qrCode = qrCode;
        String json = toJsonRequest(requestDeviceQRCodeSubscribe);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceQRCodeSubscribe(toInt(homeId), json), ResponseDeviceSubscribeByQrCode.class);
    }

    /**
     * The ip is passed straight through as a string alongside the converted home id to get the
     * response's geography data.
     */
    public Observable<ResponseDeviceGetGeography> getDeviceGeography(String ip, String homeId) {
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceGeography(ip, toInt(homeId)), ResponseDeviceGetGeography.class);
    }

    /**
     * 编辑设备名称等数据
     *
     * @param deviceId 设备ID
     * @param homeId   家庭ID
     * @param body     请求体数据
     * @return Rx转化的Observer
     */
    public Observable<String> putDeviceModifyProductDeviceInfo(String deviceId, String homeId, RequestDeviceModifyProductDeviceInfo body) {
        // The caller's edit object is serialized whole, so only the fields it fills in are sent as
        // changes.
        String json = toJsonRequest(body);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().putDeviceModifyProductDeviceInfo(deviceId, toInt(homeId), json), String.class);
    }

    /**
     * 获取环线设备详情
     *
     * @param deviceId 设备ID
     * @param homeId   家庭ID
     * @return Rx转化的Observer
     */
    public Observable<ResponseDeviceGetProductDeviceInfo> getDeviceProductDeviceInfo(String deviceId, String homeId) {
        // This takes the same argument pattern as the property calls: a string device id and a
        // home id converted to int.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceProductDeviceInfo(deviceId, toInt(homeId)), ResponseDeviceGetProductDeviceInfo.class);
    }

    /**
     * 下发命令数据点（请求体为空的数据点对象）
     *
     * @param homeId 家庭ID
     * @return Rx转化的Observer
     */
    public Observable<String> postDeviceSetCommandDataPoint(String homeId) {
        // The request object is serialized right after construction, with no fields set, so the
        // body is whatever toJsonRequest makes of a default instance.
        RequestDeviceSetCommandDataPoint body = new RequestDeviceSetCommandDataPoint();
        String json = toJsonRequest(body);
        // Only homeId identifies the target here, since the method takes no device id or data
        // point value.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().postDeviceSetCommandDataPoint(toInt(homeId), json), String.class);
    }

    /**
     * 获取产品的属性
     * 包含一些显示范围、数据格式等、详见具体数据点
     *
     * @param productId 产品ID
     * @return
     */
    public Observable<ResponseDeviceGetProductProperty> getDeviceProductProperty(String productId) {
        // The response describes product-level metadata such as display ranges and data formats,
        // fetched by product id alone.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceProductProperty(productId), ResponseDeviceGetProductProperty.class);
    }

    /**
     * 获取网关下的子设备
     *
     * @param homeId    家庭ID
     * @param gatewayId 网关ID
     * @return
     */
    public Observable<ResponseDeviceGetSubscribedDeviceByGatewayId> getDeviceSubscribedDeviceByGatewayId(String homeId, String gatewayId) {
        // Both ids go through toInt, so gatewayId must be numeric text, like homeId.
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceSubscribedDeviceByGatewayId(toInt(homeId), toInt(gatewayId)), ResponseDeviceGetSubscribedDeviceByGatewayId.class);
    }

    /**
     * Unlike the other device calls, deviceId and homeId stay strings inside the request object,
     * which is serialized and sent as the only argument.
     */
    public Observable<ResponseDeviceGetDeviceInfo> getDeviceInfo(String deviceId, String homeId) {
        RequestDeviceGetDeviceInfo requestDeviceGetDeviceInfo = new RequestDeviceGetDeviceInfo(deviceId, homeId);
        return toRxObserver(HomeApiManager.getInstance().getHomeDeviceApi().getDeviceInfo(toJsonRequest(requestDeviceGetDeviceInfo)), ResponseDeviceGetDeviceInfo.class);
    }

    /**
     * This is the first of three Tuya methods, which use HomeApiManager's getTuyaApi instead of
     * getHomeDeviceApi.
     */
    public Observable<ResponseGetTuyaUserPwd> getTuyaUserPwd(String userName) {
        // This map is typed String to String because it is serialized to JSON rather than passed
        // as parameters, unlike the one in getDeviceSubscribeDevices.
        Map<String, String> params = new HashMap<>();
        // The user name is sent under the key "schema", so the JSON body holds a single entry with
        // that key.
        params.put("schema", userName);
        String json = toJsonRequest(params);
        // The Tuya interface method is getUserPwd, and this wrapper exposes it as getTuyaUserPwd.
        return toRxObserver(HomeApiManager.getInstance().getTuyaApi().getUserPwd(json), ResponseGetTuyaUserPwd.class);
    }

    public Observable<ResponseApplyConfigToken> getTuyaConfigToken(String ssid, String pwd, String region) {
        // The Wi-Fi SSID, password and region are packed into one request object through its
        // constructor, then serialized.
        String json = toJsonRequest(new RequestApplyConfigToken(ssid, pwd, region));
        return toRxObserver(HomeApiManager.getInstance().getTuyaApi().applyConfigToken(json), ResponseApplyConfigToken.class);
    }

    public Observable<ResponseGetTuyaHomeIDs> getTuyaHomeID(List<String> gwIDs) {
        // The gateway id list is wrapped in the request object and serialized, and the response
        // maps those gateways to Tuya home ids per the response type.
        String body = toJsonRequest(new RequestGetTuyaHomeID(gwIDs));
        return toRxObserver(HomeApiManager.getInstance().getTuyaApi().getTuyaHomeIDs(body), ResponseGetTuyaHomeIDs.class);
    }
}
