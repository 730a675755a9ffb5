/*
 * Presenter that carries third-party devices from the Aliyun IoT API client (reached through
 * ALiYunRequestHelper and LocalDeviceMgr) into the platform behind HomeApiRepository and
 * EstateApiRepository, then reports each outcome to the HomeLinkView. A single device goes from a
 * product query through a choice of bind path by its netType, and Wi-Fi or Ethernet devices first
 * fetch a local token. Gateway sub-devices are listed on the IoT side, bound there when needed,
 * registered on the platform, added to a home and optionally a room. The home, room and
 * extra-device caches are updated along the way. Install mode from SmartHomeCommonUtil decides
 * which home-add request is used. View callbacks run only while isViewValid() holds.
 */
package cn.aldevia.smarthome_v2_android.ui.homelink.presenter;

import android.text.TextUtils;
import android.util.Log;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.homelinkapi.HomeLinkOperateSubDevice;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkAddExtDevice;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkBindDevice;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestHomeLinkModifyUsersDeviceAuthority;
import cn.aldevia.estate.api.models.homelinkapi.request.RequestPostHomeLinkOperateSubDevices;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkAddExtDevice;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkBindDevice;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkGetHomeLinkDevices;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkModifyUsersDeviceAuthority;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponsePostHomeLinkOperateSubDevices;
import cn.aldevia.estate.api.models.houseapi.HouseDevicePoint;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyDevicePointInstallDevice;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.smarthome_v2_android.api.converter.SHExtDeviceConverter;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.request.ALiYunRequestHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.Device;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.homelink.contract.HomeLinkContract;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.aliyun.alink.apiclient.utils.GsonUtils;
import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HomeLinkPresenter extends BasePresenter<HomeLinkContract.HomeLinkView> implements HomeLinkContract.HomeLinkPresenter {
    /**
     * Log tag for the android.util.Log calls; the LogUtil calls use their own tags.
     */
    private static final String TAG = "HomeLinkPresenter";

    /**
     * Map keys shared by IoT request parameters and the per-device info maps. Because IoT
     * sub-device entries and server entries use the same keys, putAll can merge them and the bind
     * and add steps can read any of them alike.
     */
    private static final String KEY_PRODUCT_KEY = "productKey";
    private static final String KEY_DEVICE_NAME = "deviceName";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_IOT_ID = "iotId";
    private static final String KEY_BELONGS_TO_HOME_LINK = "belongsToHomelink";
    private static final String KEY_HOME_ID = "homeId";

    public HomeLinkPresenter(HomeLinkContract.HomeLinkView homeLinkView) {
        super(homeLinkView);
    }

    /**
     * 授权
     * @param deviceId
     * @param userIds
     * @param roleType
     */
    @Override
    public void authAliDevice(String deviceId, List<String> userIds, int roleType) {
        // Authorises the given users on one platform device with the role type; the server's
        // answer body is ignored and only success or failure reaches the view.
        RequestHomeLinkModifyUsersDeviceAuthority requestAuthData = new RequestHomeLinkModifyUsersDeviceAuthority(deviceId, roleType, userIds);
        HomeApiRepository.getInstance().postHomeLinkModifyUsersDeviceAuthority(requestAuthData)
                .subscribe(new DefaultApiObserver<ResponseHomeLinkModifyUsersDeviceAuthority>() {
                    @Override
                    public void onSuccess(ResponseHomeLinkModifyUsersDeviceAuthority response) {
                        if (isViewValid()) {
                            getView().authAliDeviceResult(true, null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // On failure the error message from the API error object is handed to
                            // the view as the reason.
                            getView().authAliDeviceResult(false, error.msg);
                        }
                    }
                });
    }

    /**
     * 把第三方设备导入欣领平台
     * @param productKey
     * @param iotId
     * @param deviceName
     */
    @Override
    public void addExtDevice2XlinkPlatform(String productKey, String iotId, String deviceName) {
        // The request takes productKey, deviceName and iotId in that order, which differs from
        // this method's parameter order.
        RequestHomeLinkAddExtDevice requestData = new RequestHomeLinkAddExtDevice(productKey, deviceName, iotId);
        HomeApiRepository.getInstance().postHomeLinkAddExtDevice(requestData)
                .subscribe(new DefaultApiObserver<ResponseHomeLinkAddExtDevice>() {
                    @Override
                    public void onSuccess(ResponseHomeLinkAddExtDevice response) {
                        // The platform-side deviceId assigned to the imported device is read from
                        // the response and passed to the view.
                        String deviceId = response.data.deviceId;
                        if (isViewValid()) {
                            getView().addExtDevice2XlinkPlatformResult(true, deviceId, null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().addExtDevice2XlinkPlatformResult(false, null, error.msg);
                        }
                    }
                });
    }

    /**
     * 绑定设备
     * @param userIds
     * @param deviceId
     * @param roleType
     */
    @Override
    public void bindExtDevice2XlinkPlatform(List<String> userIds, final String deviceId, final int roleType) {
        // Binds the users to the device first; flatMap sends the authority request only after the
        // bind succeeds, so a failed bind skips authorisation and goes straight to onFail.
        RequestHomeLinkBindDevice requestData = new RequestHomeLinkBindDevice(deviceId, userIds);
        HomeApiRepository.getInstance().postHomeLinkBindDevice(requestData)
                .flatMap(new Function<ResponseHomeLinkBindDevice, ObservableSource<ResponseHomeLinkModifyUsersDeviceAuthority>>() {
                    @Override
                    public ObservableSource<ResponseHomeLinkModifyUsersDeviceAuthority> apply(ResponseHomeLinkBindDevice responseHomeLinkBindDevice) throws Exception {
                        RequestHomeLinkModifyUsersDeviceAuthority requestAuthData = new RequestHomeLinkModifyUsersDeviceAuthority(deviceId, roleType, userIds);
                        return HomeApiRepository.getInstance().postHomeLinkModifyUsersDeviceAuthority(requestAuthData);
                    }
                })
                .subscribe(new DefaultApiObserver<ResponseHomeLinkModifyUsersDeviceAuthority>() {
                    @Override
                    public void onSuccess(ResponseHomeLinkModifyUsersDeviceAuthority response) {
                        if (isViewValid()) {
                            // Success means both the bind and the authority update went through;
                            // deviceId is returned from the captured argument, not from either
                            // response.
                            getView().bindExtDevice2XlinkPlatformResult(true, deviceId, null);
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // deviceId is passed back on failure too, so the view knows which
                            // device the error belongs to.
                            getView().bindExtDevice2XlinkPlatformResult(false, deviceId, error.msg);
                        }
                    }
                });
    }

    @Override
    public void getExtProductInfo(final Device extDev) {
        // Queries the product by its productKey so its netType can pick the bind path.
        IoTRequest request = new IoTRequestBuilder()
                .setPath("/thing/detailInfo/queryProductInfoByProductKey")
                .setApiVersion("1.1.1")
                .addParam(KEY_PRODUCT_KEY, extDev.pk)
                .setAuthType("iotAuth").build();

        // The IoT client answers through a callback, so nothing here is wrapped in Rx and no
        // scheduler is applied.
        ALiYunRequestHelper.getInstance().getIoTAPIClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (isViewValid()) {
                    getView().getExtProductInfoResult(false, e.getLocalizedMessage());
                }
                Log.e(TAG, "queryProductInfo onFailure: " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                // Only an HTTP-style 200 whose data is a JSONObject counts as success; any other
                // code or data shape falls to the error branch.
                if (200 == ioTResponse.getCode() && (ioTResponse.getData() instanceof JSONObject)) {
                    JSONObject jData = (JSONObject) ioTResponse.getData();
                    String netType = jData.optString("netType");
                    extDev.netType = netType;
                    // The netType is stored on extDev before branching because getPathByDevice
                    // later switches on it. Wi-Fi and Ethernet products need a device token first,
                    // so they go through bindWithWiFi.
                    if ("NET_WIFI".equalsIgnoreCase(netType) || "NET_ETHERNET".equalsIgnoreCase(netType)) {
                        bindWithWiFi(extDev);
                    } else if ("NET_CELLULAR".equalsIgnoreCase(netType)
                            || "NET_ZIGBEE".equalsIgnoreCase(netType)
                            || "NET_OTHER".equalsIgnoreCase(netType)
                            || "NET_BT".equalsIgnoreCase(netType)) {
                        Device device = new Device();
                        device.pk = extDev.pk;
                        device.dn = extDev.dn;
                        device.netType = extDev.netType;
                        // Cellular, Zigbee, other and Bluetooth products are bound directly with
                        // extDev, which now carries netType but no token, so the token parameter
                        // is left out of the bind request.
                        bindExtDevice2ExtPlatform(extDev);
                    } else {
                        // Any netType outside the listed values, including an empty string from
                        // optString, is reported to the view as an unsupported type.
                        if (isViewValid()) {
                            getView().getExtProductInfoResult(false, "不支持的类型");
                        }
                        Log.e(TAG, "onResponse: 不支持的类型");
                    }
                } else {
                    if (isViewValid()) {
                        // Code -1 is replaced by a fixed "query failed, please retry" message;
                        // other codes pass the server's localized message to the view.
                        String errorMsg = (ioTResponse.getCode() == -1) ? "查询产品失败，请重试" : ioTResponse.getLocalizedMsg();
                        getView().getExtProductInfoResult(false, errorMsg);
                    }
                    Log.e(TAG, "queryProductInfo onResponse: " + ioTResponse.getCode() + ioTResponse.getMessage() + ioTResponse.getLocalizedMsg());
                }
            }
        });
    }

    @Override
    public void bindExtDevice2ExtPlatform(final Device device) {
        // The endpoint depends on device.netType, so netType must be non-null before this call.
        String accessPoint = getPathByDevice(device);
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_PRODUCT_KEY, device.pk);
        params.put(KEY_DEVICE_NAME, device.dn);
        // A token is sent only when present, which is the case for devices coming through
        // bindWithWiFi.
        if (!TextUtils.isEmpty(device.token)) {
            params.put("token", device.token);
        }
        // Builds the bind request through the helper's builder with API version 1.0.6.
        final IoTRequest request = ALiYunRequestHelper.getInstance().getIoTRequestBuilder(accessPoint, params).setApiVersion("1.0.6").build();

        // Wraps the callback-based send in an Observable so the request starts on the io scheduler
        // and the result is delivered on the Android main thread, where the view is called.
        Observable.create(new ObservableOnSubscribe<IoTResponse>() {
            @Override
            public void subscribe(final ObservableEmitter<IoTResponse> emitter) throws Exception {
                ALiYunRequestHelper.getInstance().getIoTAPIClient().send(request, new IoTCallback() {
                    @Override
                    public void onFailure(IoTRequest request, Exception e) {
                        if (e == null) {
                            return;
                        }
                        emitter.onError(e);
                    }

                    @Override
                    public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                        // Any response, successful or not, is emitted as a value; codes are judged
                        // in onNext, and only exceptions reach onError.
                        emitter.onNext(ioTResponse);
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IoTResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IoTResponse ioTResponse) {
                        // For a non-200 code the localized message is preferred, falling back to
                        // the raw message when it is null.
                        if (200 != ioTResponse.getCode()) {
                            // 请求失败
                            String msg = ioTResponse.getLocalizedMsg();
                            if (null == msg) {
                                msg = ioTResponse.getMessage();
                            }

                            if (isViewValid()) {
                                // Code -2 is replaced by a fixed message saying the device is
                                // already bound and must be unbound first.
                                if (-2 == ioTResponse.getCode()) {
                                    msg = "该设备已被绑定，请先解绑";
                                }
                                getView().bindExtDevice2ExtPlatformResult(false, null, msg);
                            }
                            Log.d(TAG, "onFailure: 添加设备失败");
                        } else {
                            // 请求成功
                            String deviceId = JSONHelper.fromJson(ioTResponse.getData().toString(), String.class);
                            if (isViewValid()) {
                                getView().bindExtDevice2ExtPlatformResult(true, deviceId, null);
                            }
                            Log.d(TAG, "onSuccess: 添加设备成功");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Localized message first, plain message as fallback; either may still be
                        // null and is passed on as is.
                        String msg = e.getLocalizedMessage();
                        if (null == msg) {
                            msg = e.getMessage();
                        }
                        if (isViewValid()) {
                            getView().bindExtDevice2ExtPlatformResult(false, null, msg);
                        }
                        Log.d(TAG, "onFailure: 添加设备失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Deprecated
    @Override
    public void addExtGatewaySubDevices2XlinkPlatform(final String gatewayIotId, String roomId, String homeId) {
        // Install mode is read once for the room fallback below; the completion handler reads it
        // again.
        final boolean isHomeMode = SmartHomeCommonUtil.isHomeModeInstall();
        // An empty homeId falls back to the current home; if that is also empty, the view gets a
        // failure with no request sent.
        if (TextUtils.isEmpty(homeId)) {
            homeId = SmartHomeCommonUtil.getHomeId();
        }
        if (TextUtils.isEmpty(homeId)) {
            if (isViewValid()) {
                getView().addExtGatewaySubDevices2XlinkPlatformResult(false, null, CommonUtil.getString(cn.aldevia.smarthome_v2_android.R.string.operation_not_supported_cause_error_data));
            }
            return;
        }

        // Without a room, non-home mode uses the cached default room. Home mode keeps the empty
        // roomId, so the room step later is skipped.
        if (TextUtils.isEmpty(roomId) && !isHomeMode) {
            // 去获取默认房间
            SHRoom defaultRoom = RoomCacheManager.getInstance().getRoomCacheHelper().getDefaultRoom();
            if (defaultRoom != null) {
                roomId = defaultRoom.getId();
            } else {
                roomId = null;
            }
        }
        // Copies into final locals so the anonymous functions below can capture them.
        final String finalHomeId = homeId;
        final String finalRoomId = roomId;

        // 1、获取阿里子设备列表
        // 2、获取小领老子设备列表
        // 3、zip合并成功，跳过已添加已加入房间的子设备
        // 4、添加其他子设备至阿里云平台（bind）
        // 5、添加其他子设备至小领平台；添加其他子设备至房间
        Observable.zip(createGetAliGatewaySubDeviceListObservable(gatewayIotId), HomeApiRepository.getInstance()
                        .getHomeLinkDevices(finalHomeId)
                        .map(new Function<ResponseHomeLinkGetHomeLinkDevices, List<SHExtDevice>>() {
                            @Override
                            public List<SHExtDevice> apply(ResponseHomeLinkGetHomeLinkDevices response) throws Exception {
                                // Refreshes the extra-device cache from the platform's home-link
                                // list; the filter in the zip function reads that cache.
                                LogUtil.e("HomeLink", "更新第三方设备绑定信息");
                                List<SHExtDevice> result = EntityConverter.getConverter(SHExtDeviceConverter.class).convertList(response.data.list);
                                HomeCacheManager.getInstance().getHomeCacheHelper().putExtraDevice(result);
                                return result;
                            }
                        }),
                new BiFunction<List<Map<String, Object>>, List<SHExtDevice>, List<Map<String, Object>>>() {
                    // zip calls this only after both sources have emitted, so the cache refresh
                    // above has already run. The second list is not read here; membership is
                    // checked through the cache instead.
                    @Override
                    public List<Map<String, Object>> apply(List<Map<String, Object>> aliDeviceList, List<SHExtDevice> xlinkExtDevList) throws Exception {
                        if (!aliDeviceList.isEmpty()) {
                            List<Map<String, Object>> extDevList = new ArrayList<>(aliDeviceList.size());
                            for (Map<String, Object> deviceInfo : aliDeviceList) {
                                String iotId = (String) deviceInfo.get(KEY_IOT_ID);
                                // Keeps IoT sub-devices whose iotId is non-empty and not already
                                // in the extra-device cache. Example: sub-devices A, B, C with B
                                // cached leave A and C.
                                if (!TextUtils.isEmpty(iotId) && !HomeCacheManager.getInstance().getHomeCacheHelper().containsExtraDeviceId(iotId)) {
                                    extDevList.add(deviceInfo);
                                }
                            }
                            return extDevList;
                        }
                        return Collections.emptyList();
                    }
                })
                .flatMap(new Function<List<Map<String, Object>>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(List<Map<String, Object>> deviceMaps) throws Exception {
                        // Splits the filtered list so each device is bound, registered and placed
                        // on its own.
                        return Observable.fromIterable(deviceMaps);
                    }
                })
                .flatMap(new Function<Map<String, Object>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(Map<String, Object> deviceMap) throws Exception {
                        // Binds on the IoT side unless the map marks the device as already
                        // belonging to the home link.
                        return createBindIotDeviceObservable(deviceMap);
                    }
                })
                .flatMap(new Function<Map<String, Object>, ObservableSource<String[]>>() {
                    @Override
                    public ObservableSource<String[]> apply(Map<String, Object> deviceInfo) throws Exception {
                        final String iotId = (String) deviceInfo.get(KEY_IOT_ID);
                        String deviceName = (String) deviceInfo.get(KEY_DEVICE_NAME);
                        final String pk = (String) deviceInfo.get(KEY_PRODUCT_KEY);

                        // Registers the device on the platform with product key, name and iotId
                        // from the IoT entry.
                        RequestHomeLinkAddExtDevice requestData = new RequestHomeLinkAddExtDevice(pk, deviceName, iotId);
                        return HomeApiRepository.getInstance().postHomeLinkAddExtDevice(requestData)
                                .flatMap(new Function<ResponseHomeLinkAddExtDevice, Observable<String[]>>() {
                                    @Override
                                    public Observable<String[]> apply(ResponseHomeLinkAddExtDevice result) throws Exception {
                                        // Packs the ids as [homeId, productKey, iotId, platform
                                        // deviceId]; later steps read index 0 for the home and
                                        // index 3 for the device.
                                        return Observable.just(new String[]{finalHomeId, pk, iotId, result.data.deviceId});
                                    }
                                });
                    }
                })
                .flatMap(new Function<String[], ObservableSource<String[]>>() {
                    @Override
                    public ObservableSource<String[]> apply(final String[] ids) throws Exception {
                        // Adds the platform device to the home, then discards that result and
                        // forwards the same id array.
                        return createAddDevice2HomeObservable(ids[0], ids[3]).flatMap(new Function<String, ObservableSource<String[]>>() {
                            @Override
                            public ObservableSource<String[]> apply(String result) throws Exception {
                                return Observable.just(ids);
                            }
                        });
                    }
                })
                .flatMap(new Function<String[], ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String[] ids) throws Exception {
                        // 绑定到房间
                        if (TextUtils.isEmpty(finalRoomId)) {
                            return Observable.just(ids[3]);
                        }
                        return HomeApiRepository.getInstance()
                                .postHomeRoomAddSingleDevice(ids[0], finalRoomId, ids[3])
                                .doOnNext(new Consumer<String>() {
                                    @Override
                                    public void accept(String s) throws Exception {
                                        // After the room add succeeds, the room cache moves the
                                        // device to the new room so cached room contents match the
                                        // server.
                                        RoomCacheManager.getInstance().getRoomCacheHelper().updateDeviceId2NewRoom(ids[3], finalRoomId);
                                    }
                                });
                    }
                })
                .compose(RxSchedulers.<String>applySchedulers())
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        // Any error anywhere in the chain becomes one empty string followed by
                        // completion, so devices not yet processed are dropped and the observer
                        // below reaches onComplete rather than onError.
                        LogUtil.e(TAG, "绑定阿里某个设备到平台出错：");
                        throwable.printStackTrace();
                        return "";
                    }
                })
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String deviceId) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports a fixed failure message to the view.
                        if (isViewValid()) {
                            getView().addExtGatewaySubDevices2XlinkPlatformResult(false, null, "添加网关下子设备失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // 通知设备列表刷新
                        if (SmartHomeCommonUtil.isHomeModeInstall()) {
                            // In home mode an updateDeviceList event is posted so device lists
                            // elsewhere reload.
                            EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
                        }
                        if (isViewValid()) {
                            getView().addExtGatewaySubDevices2XlinkPlatformResult(true, null, "添加网关下子设备成功");
                        }
                    }
                });

    }

    @Override
    public void addExtGatewaySubDevices2Home(String gatewayIotId, String roomId, boolean init) {
        // Collects server-reported added devices keyed by iotId; the zip function fills it and its
        // values become the devices to process.
        Map<String, Map<String, Object>> deviceInfoMap = new HashMap<>();
        RequestPostHomeLinkOperateSubDevices requestData = new RequestPostHomeLinkOperateSubDevices(gatewayIotId, roomId, init);

        // Sends the platform sub-device operation and the IoT sub-device list query together; the
        // zip function runs once both have answered.
        Observable.zip(HomeApiRepository.getInstance().postHomeLinkOperateSubDevices(requestData),
                createGetAliGatewaySubDeviceListObservable(gatewayIotId),
                new BiFunction<ResponsePostHomeLinkOperateSubDevices, List<Map<String, Object>>, Collection<Map<String, Object>>>() {
                    @Override
                    public Collection<Map<String, Object>> apply(ResponsePostHomeLinkOperateSubDevices response, List<Map<String, Object>> deviceMaps) throws Exception {
                        // Only devices in the server's add.success list are processed. Each starts
                        // with belongsToHomelink false, the server mac as deviceName and productId
                        // as productKey.
                        List<HomeLinkOperateSubDevice> addList = response.data.add.success;
                        if (!CommonUtil.isCollectionEmpty(addList)) {
                            for (HomeLinkOperateSubDevice device : addList) {
                                Map<String, Object> serverDeviceInfo = new HashMap<>();
                                serverDeviceInfo.put(KEY_IOT_ID, device.iotId);
                                serverDeviceInfo.put(KEY_DEVICE_NAME, device.mac);
                                serverDeviceInfo.put(KEY_PRODUCT_KEY, device.productId);
                                serverDeviceInfo.put(KEY_BELONGS_TO_HOME_LINK, false);
                                deviceInfoMap.put(device.iotId, serverDeviceInfo);
                            }
                        }
                        // Overlays matching IoT entries on the server entries. Example: server
                        // lists X and Y and the IoT list has X and Z; X gets the IoT fields,
                        // possibly replacing deviceName or belongsToHomelink, Y keeps server
                        // values and Z is ignored.
                        for (Map<String, Object> aliDeviceInfo : deviceMaps) {
                            Map<String, Object> serverDeviceInfo = deviceInfoMap.get(aliDeviceInfo.get(KEY_IOT_ID));
                            if (serverDeviceInfo != null) {
                                serverDeviceInfo.putAll(aliDeviceInfo);
                            }
                        }
                        // Returns a live view of the map values; its size is the number of
                        // distinct iotIds in the success list.
                        return deviceInfoMap.values();
                    }
                })
                .flatMap(new Function<Collection<Map<String, Object>>, ObservableSource<Map<String,Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(Collection<Map<String, Object>> maps) throws Exception {
                        // Each merged device then goes through bind, register and home-add
                        // separately.
                        return Observable.fromIterable(maps);
                    }
                })
                .flatMap(new Function<Map<String, Object>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(Map<String, Object> stringObjectMap) throws Exception {
                        // Per-device errors are absorbed inside createAddAliDevice2Home, so one
                        // failing device does not stop the others.
                        return createAddAliDevice2Home(stringObjectMap);
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<Map<String,Object>>, ObservableSource<? extends List<Map<String,Object>>>>() {
                    // toList waits for every device to finish before the home-link list is
                    // reloaded once for the current home.
                    @Override
                    public ObservableSource<? extends List<Map<String, Object>>> apply(final List<Map<String, Object>> maps) throws Exception {
                        // The extra-device cache is refreshed from the server, while the merged
                        // maps pass through unchanged to the subscriber.
                        return HomeApiRepository.getInstance().getHomeLinkDevices(SmartHomeCommonUtil.getHomeId()).map(new Function<ResponseHomeLinkGetHomeLinkDevices, List<Map<String,Object>>>() {
                            @Override
                            public List<Map<String, Object>> apply(ResponseHomeLinkGetHomeLinkDevices response) throws Exception {
                                List<SHExtDevice> result = EntityConverter.getConverter(SHExtDeviceConverter.class).convertList(response.data.list);
                                HomeCacheManager.getInstance().getHomeCacheHelper().putExtraDevice(result);
                                return maps;
                            }
                        });
                    }
                })
                .compose(RxSchedulers.<List<Map<String, Object>>>applySchedulers())
                .subscribe(new DefaultApiObserver<List<Map<String, Object>>>() {
                    @Override
                    public void onSuccess(List<Map<String, Object>> list) {
                        // 通知设备列表刷新
                        if (SmartHomeCommonUtil.isHomeModeInstall()) {
                            // Success posts the same refresh event in home mode before telling the
                            // view.
                            EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
                        }
                        if (isViewValid()) {
                            getView().addExtGatewaySubDevices2HomeResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(cn.aldevia.api.model.common.Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // Failures from the operation request, the IoT list query or the cache
                            // reload reach the view as an error result.
                            getView().addExtGatewaySubDevices2HomeResult(new Result<>(error));
                        }
                    }
                });
    }

    /**
     * Builds the IoT query for a gateway's sub-devices and maps the response data to a list of
     * per-device maps.
     */
    private Observable<List<Map<String, Object>>> createGetAliGatewaySubDeviceListObservable(String gatewayDeviceIotId) {
        // 1、获取阿里子设备列表
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put(KEY_IOT_ID, gatewayDeviceIotId);
        Map<String, Object> operatorMap = new HashMap<>();
        // The operator is identified by the current user's id, with hidType set to OPEN.
        operatorMap.put("hid", XLinkAgent.getInstance().getUserManager().getUserId());
        operatorMap.put("hidType", "OPEN");
        paramMap.put("operator", operatorMap);
        Map<String, Integer> pageQueryMap = new HashMap<>();
        // Only page 1 with a page size of 100 is requested, so at most the first 100 sub-devices
        // are returned by this call.
        pageQueryMap.put("pageNo", 1);
        pageQueryMap.put("pageSize", 100);
        paramMap.put("pageQuery", pageQueryMap);
        IoTRequestBuilder ioTRequestBuilder = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/home/paas/device/sub/list", paramMap);
        ioTRequestBuilder.setApiVersion("1.0.0");

        return ALiYunRequestHelper
                .getInstance()
                .createObservableRequest(ioTRequestBuilder.build())
                .map(new Function<IoTResponse, List<Map<String, Object>>>() {
                    @Override
                    public List<Map<String, Object>> apply(IoTResponse ioTResponse) throws Exception {
                        LogUtil.d("ali", "获取网关子设备列表=" + ioTResponse.getData().toString());
                        // The response data is re-parsed with Gson into a generic map; the device
                        // entries are read from its "data" field.
                        Map<String, Object> extDevData = (Map<String, Object>) GsonUtils.parseJson(ioTResponse.getData().toString(), new TypeToken<HashMap<String, Object>>() {}.getType());
                        // A null parse result gives an empty list instead of a null.
                        return extDevData != null ? (List<Map<String, Object>>) extDevData.get("data") : Collections.<Map<String, Object>>emptyList();
                    }
                });
    }

    /**
     * Runs one device through IoT bind, platform registration and home add. Any error returns the
     * input map instead, so the device is still counted in the batch.
     */
    private Observable<Map<String,Object>> createAddAliDevice2Home(final Map<String, Object> deviceInfoMap) {
        return createBindIotDeviceObservable(deviceInfoMap)
                .flatMap(new Function<Map<String, Object>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(final Map<String, Object> stringObjectMap) throws Exception {
                        // The map here is the same object that was passed in, because the bind
                        // step returns dataMap itself.
                        String productKey = (String) stringObjectMap.get(KEY_PRODUCT_KEY);
                        String iotId = (String) stringObjectMap.get(KEY_IOT_ID);
                        String deviceName = (String) stringObjectMap.get(KEY_DEVICE_NAME);
                        RequestHomeLinkAddExtDevice requestData = new RequestHomeLinkAddExtDevice(productKey, deviceName, iotId);
                        return HomeApiRepository.getInstance().postHomeLinkAddExtDevice(requestData)
                                .map(new Function<ResponseHomeLinkAddExtDevice, Map<String, Object>>() {
                                    @Override
                                    public Map<String, Object> apply(ResponseHomeLinkAddExtDevice response) throws Exception {
                                        // The platform deviceId is written into that shared map,
                                        // so it is still present when a later home-add failure
                                        // falls back to deviceInfoMap.
                                        stringObjectMap.put(KEY_DEVICE_ID, response.data.deviceId);
                                        return stringObjectMap;
                                    }
                                });
                    }
                })
                .flatMap(new Function<Map<String, Object>, ObservableSource<Map<String, Object>>>() {
                    @Override
                    public ObservableSource<Map<String, Object>> apply(final Map<String, Object> stringObjectMap) throws Exception {
                        String deviceId = (String) stringObjectMap.get(KEY_DEVICE_ID);
                        // Adds the device to the current home, then keeps passing the device map
                        // forward.
                        return createAddDevice2HomeObservable(SmartHomeCommonUtil.getHomeId(), deviceId)
                                .map(new Function<String, Map<String, Object>>() {
                                    @Override
                                    public Map<String, Object> apply(String deviceId) throws Exception {
                                        return stringObjectMap;
                                    }
                                });
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Map<String,Object>>>() {
                    @Override
                    public ObservableSource<? extends Map<String, Object>> apply(Throwable throwable) throws Exception {
                        // The error is logged and swallowed; the returned map has no KEY_DEVICE_ID
                        // if the failure came before registration.
                        LogUtil.d("ali", "添加发生错误：" + throwable.getMessage());
                        return Observable.just(deviceInfoMap);
                    }
                });
    }

    /**
     * Chooses the home-add request by install mode and emits the server's result as a string.
     */
    private Observable<String> createAddDevice2HomeObservable(String homeId, String deviceId) {
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            HouseDevicePoint point = new HouseDevicePoint();
            point.id = null;
            point.roomId = null;
            // deviceId must be a decimal integer string; otherwise Integer.valueOf throws
            // NumberFormatException and the chain errors.
            point.deviceId = Integer.valueOf(deviceId);
            RequestHouseModifyDevicePointInstallDevice requestModifyDeviceData = new RequestHouseModifyDevicePointInstallDevice(1, Arrays.asList(point));
            // In home mode the device is installed as a single point with null id and null room
            // through the estate repository.
            return EstateApiRepository.getInstance().putHouseAssistantModifyDevicePointInstallDevice(homeId, requestModifyDeviceData);
        } else {
            // Outside home mode the device is added to the home through the home repository.
            return HomeApiRepository.getInstance().postHomeAddDevice(homeId, deviceId, "HID", 1);
        }
    }

    /**
     * Binds one sub-device on the IoT side when needed and emits the same map on success.
     */
    private Observable<Map<String, Object>> createBindIotDeviceObservable(final Map<String, Object> dataMap) {
        final String iotId = (String) dataMap.get(KEY_IOT_ID);
        final String deviceName = (String) dataMap.get(KEY_DEVICE_NAME);
        final String pk = (String) dataMap.get(KEY_PRODUCT_KEY);
        // The map must hold a Boolean under belongsToHomelink; a missing value throws
        // NullPointerException on unboxing.
        boolean belongsToHomelink = (boolean) dataMap.get(KEY_BELONGS_TO_HOME_LINK);
        if (!belongsToHomelink) {
            // 去绑定
            Map<String, Object> bindParamMap = new HashMap<>();
            bindParamMap.put(KEY_DEVICE_NAME, deviceName);
            bindParamMap.put(KEY_PRODUCT_KEY, pk);
            IoTRequestBuilder bindRequestBuilder = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/awss/subdevice/bind", bindParamMap);
            bindRequestBuilder.setApiVersion("1.0.2");

            // A bind failure is logged with the device name and then passed on as an error to the
            // caller's chain.
            return ALiYunRequestHelper
                    .getInstance()
                    .createObservableRequest(bindRequestBuilder.build()).doOnError(new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.e("HomeLink", "绑定网关下的子设备到阿里IOT平台失败，mac="+deviceName+",msg="+throwable.toString());
                        }
                    })
                    .map(new Function<IoTResponse, Map<String, Object>>() {
                        @Override
                        public Map<String, Object> apply(IoTResponse ioTResponse) throws Exception {
                            LogUtil.d("HomeLink", "绑定网关下的子设备到阿里IOT平台成功，mac="+deviceName);
                            // The IoT response is only logged; the original map continues to the
                            // next step.
                            return dataMap;
                        }
                    });
        } else {
            // Devices already marked as belonging to the home link skip the bind request.
            return Observable.just(dataMap);
        }
    }

    /**
     * Maps netType, case-insensitively, to the IoT bind endpoint. Bluetooth and unknown types give
     * null, and a null netType throws on toUpperCase.
     */
    private String getPathByDevice(Device device) {
        String accessPoint = null;
        switch (device.netType.toUpperCase()) {
            case "NET_WIFI":
            case "NET_ETHERNET":
                accessPoint = "/awss/enrollee/user/bind";
                break;
            case "NET_CELLULAR":
                accessPoint = "/awss/gprs/user/bind";
                break;
            case "NET_ZIGBEE":
            case "NET_OTHER":
                accessPoint = "/awss/subdevice/bind";
                break;
            default:
                break;
        }

        return accessPoint;
    }

    /**
     * Fetches a local device token by productKey and deviceName, then binds with that token.
     */
    private void bindWithWiFi(final Device device) {
        // 获取device token
        LocalDeviceMgr.getInstance().getDeviceToken(device.pk, device.dn, 2000, new IOnDeviceTokenGetListener() {

            @Override
            public void onSuccess(String s) {
                Log.e(TAG, "onFail: 获取token成功");
                // A copy carrying the token is bound, so the caller's device object is left
                // unchanged.
                final Device tokenDevice = new Device();
                tokenDevice.pk = device.pk;
                tokenDevice.dn = device.dn;
                tokenDevice.netType = device.netType;
                tokenDevice.token = s;
                // This re-enters bindExtDevice2ExtPlatform, which now adds the token parameter,
                // and its result reaches the view from there.
                bindExtDevice2ExtPlatform(tokenDevice);
            }

            @Override
            public void onFail(String s) {
                // On failure the token error is logged and reported to the view. No bind request is sent.
                Log.e(TAG, "onFail: 获取token失败：" + s);
                // The token error text is passed to the view through the same bind-result callback
                // used for bind failures.
                if (isViewValid()) {
                    getView().bindExtDevice2ExtPlatformResult(false, null, s);
                }
            }
        });
    }
}
