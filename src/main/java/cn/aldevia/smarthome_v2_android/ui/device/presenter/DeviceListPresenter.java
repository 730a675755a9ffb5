/*
 * Loads a home's devices from the cloud, registers each one with the XLink SDK so it can connect,
 * decorates them from product configs, caches them and hands the list to the view.
 * getHomeDeviceList drives the main path. It may first fetch home-link devices and may merge
 * pairing info from subscribed devices, then it converts, decorates, orders and caches the
 * devices. Thing models and extended properties are then fetched in the background. Control
 * requests go to the AliPresenter, to a TML attribute task or to a data point task, depending on
 * config and product source. Every call into the view is guarded by isViewValid(), and shared
 * state lives mostly in the cache manager singletons.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.deviceapi.Device;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetProperites;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeDevices;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomeDevices;
import cn.aldevia.base.bridge.task.XLinkTaskObserable;
import cn.aldevia.base.bridge.task.XLinkTaskObserver;
import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.Filterable;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.homelinkapi.response.ResponseHomeLinkGetHomeLinkDevices;
import cn.aldevia.estate.api.models.productapi.ResponseThingGetThingModel;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.homekit.base.model.HKDeviceAttribute;
import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.core.helper.TMLAttributeRequestBuilder;
import cn.aldevia.sdk.core.java.inner.XLinkCoreDeviceManager;
import cn.aldevia.sdk.core.model.XLinkDataPoint;
import cn.aldevia.sdk.v5.manager.XLinkDataPointManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.datapoint.XLinkGetDataPointTask;
import cn.aldevia.sdk.v5.module.datapoint.XLinkSetDataPointTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.module.tml.XLinkSetTMLAttributeTask;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.ali.contract.AliContract;
import cn.aldevia.smarthome_v2_android.ali.presenter.AliPresenter;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.SHExtDeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.ThingModel2SHThingModelConverter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.helper.GatewayHelper;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.helper.request.ALiYunRequestHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceListContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.scene.model.tml.SHThingModel;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;

import com.aliyun.alink.linksdk.channel.core.base.AError;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileSubscrbieListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceListPresenter extends BasePresenter<DeviceListContract.View> implements DeviceListContract.Presenter {

    private static final String TAG = "DeviceListPresenter";
    /**
     * Handles Ali-side device info and control. It is built in the constructor around an
     * AliDeviceViewImpl, so its results come back through that inner class and reach this
     * presenter's view.
     */
    private AliPresenter aliPresenter;

    public DeviceListPresenter(DeviceListContract.View view) {
        super(view);
        // attach(view) runs before the AliPresenter is created. That presenter wraps the same view
        // in AliDeviceViewImpl, so Ali callbacks can reach this presenter's isViewValid() and
        // getView().
        attach(view);
        aliPresenter = new AliPresenter(this.new AliDeviceViewImpl(view));
    }

    @Override
    public void getHomeDeviceList(String homeId) {
        // Product configs must already be loaded, because handleDevice and
        // convertHomeDevices2BaseDeviceWithChannel look up a config for each product. An empty
        // list therefore fails fast with a RuntimeException on the caller's thread, before any
        // request starts.
        List<ProductConfig> productConfigs = ProductConfigHelper.getInstance().getProductConfigs();
        if (CommonUtil.isCollectionEmpty(productConfigs)) {
            throw new RuntimeException("product config hasn't found. did you call HomePresenter.getConfig() to load product config first?");
        }

        // The source is the home-device request. In home-link mode it is preceded by the home-link
        // fetch, and when local connection is needed it is zipped with the subscribe-device
        // request. Pairing info is therefore merged into response.list before the map below
        // converts it.
        decorateGetHomeDeviceObservableIfNeedLocalConnection(createGetHomeDevicesObservable(homeId))
                .map(new Function<ResponseHomeGetHomeDevices, List<SHBaseDevice>>() {
                    @Override
                    public List<SHBaseDevice> apply(ResponseHomeGetHomeDevices responseHomeGetHomeDevices) throws Exception {
                        List<SHBaseDevice> shBaseDevices = convertHomeDevices2BaseDeviceWithChannel(responseHomeGetHomeDevices.list);
                        // The current gateway id is cleared before the loop so that a gateway from
                        // an earlier load does not survive. handleDevice sets it again for each
                        // gateway device, so the last gateway in the list ends up as current.
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().setCurrentGatewayId(null);
                        List<String> deviceIds = new ArrayList<>(shBaseDevices.size());
                        for (SHBaseDevice device : shBaseDevices) {
                            handleDevice(device);
                            deviceIds.add(device.getDeviceId());
                        }
                        // Only the id list is sorted and stored as the cache's sort order;
                        // shBaseDevices keeps the response order when it is cached and handed to
                        // the view. getAllDeviceTml runs after replace, so it scans the newly
                        // cached devices.
                        sortDevicesByOrder(deviceIds);
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().setSortOrderByList(deviceIds);
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().replace(shBaseDevices);
                        getAllDeviceTml();
                        asyncDeviceActions(shBaseDevices);
                        return shBaseDevices;
                    }
                })
                .subscribe(new DefaultApiObserver<List<SHBaseDevice>>() {
                    @Override
                    public void onSuccess(List<SHBaseDevice> shBaseDevices) {
                        if (isViewValid()) {
                            getView().getDeviceList(shBaseDevices);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        // A failure anywhere in the chain lands here, including either zipped
                        // request or an exception thrown in the map. The cache is marked as failed
                        // before the view is told.
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().markRefreshDataFailed();
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Sorts in place by the map saved in saveDeviceListOrder, and ids with no saved position get
     * 10000. With a saved map {"3":0,"9":1}, the list ["7","3","9"] becomes ["3","9","7"].
     * Collections.sort is stable, so ids without a saved position keep their relative order. A
     * null or empty map leaves the list untouched.
     */
    private void sortDevicesByOrder(List<String> deviceIds) {
        final Map<String, Integer> deviceOrder = HomeCacheManager.getInstance().getHomeCacheHelper().getDeviceOrder();
        if (deviceOrder == null || deviceOrder.isEmpty()) {
            return;
        }
        Collections.sort(deviceIds, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int o1Order = deviceOrder.containsKey(o1) ? deviceOrder.get(o1) : 10000;
                int o2Order = deviceOrder.containsKey(o2) ? deviceOrder.get(o2) : 10000;
                return o1Order - o2Order;
            }
        });
    }

    /**
     * Builds an XDevice that mirrors the cloud Device fields, and registers a cloud pairing
     * session when both pairing id and key are present. It then asks XLinkDeviceManager to connect
     * the device with connect type 3 when usingLocal is true, or 2 otherwise. The XDevice is
     * returned so the caller can refresh the online state of the whole batch.
     */
    private XDevice maintainXLinkDevice(Device device, boolean usingLocal) {
        XDevice xDevice = new XDevice();
        xDevice.setMacAddress(device.mac);
        xDevice.setProductId(device.productId);
        xDevice.setDeviceId(device.id);
        xDevice.setIsGatewayDevice(device.isGatewayDevice);
        xDevice.setGatewayId(device.gatewayId);
        xDevice.setSubscriptionSource(device.source);
        xDevice.setFirmwareMod(device.firmwareMod);
        //Int 转 String, 两者类型不一致
        xDevice.setFirmwareVersion(String.valueOf(device.firmwareVersion));
        xDevice.setMcuMod(device.mcuMod);
        xDevice.setMcuVersion(String.valueOf(device.mcuVersion));
        xDevice.setActiveCode(device.activeCode);
        xDevice.setActiveDate(device.activeDate);
        xDevice.setAuthorizeCode(device.authorizeCode);
        xDevice.setAuthority(device.authority);
        xDevice.setDeviceName(device.name);
        xDevice.setIsActive(device.isActive);
        xDevice.setIsOnline(device.isOnline);
        xDevice.setSN(device.sn);
        xDevice.setLastLogin(device.lastLogin);
        xDevice.setSoftIniDate(device.softInitDate);
        xDevice.setSubscribedDate(device.subscribeDate);
        // subRole is copied only when present, so a null leaves the role the new XDevice starts
        // with.
        if (device.subRole != null) {
            xDevice.setRole(device.subRole);
        }

        //如果该设备已经同步过pairingInfo，就直接注册
        if (!StringUtil.isEmpty(device.pairingId) && !StringUtil.isEmpty(device.pairingKey)) {
            //注册pairingInfo
            try {
                // pairingId arrives as a decimal string and pairingKey as hex. A non-numeric id,
                // bad hex or an SDK error is swallowed by the empty catch, so the device is still
                // connected below, only without a registered pairing session.
                short pairingId = ByteUtil.intSubLastShort(Integer.valueOf(device.pairingId));
                byte[] pairingKey = ByteUtil.hexToBytes(device.pairingKey);
                XLinkCoreDeviceManager.getInstance().generatePairingSessionForCloud(device.mac, pairingId, pairingKey);
            } catch (Exception ignore) {
            }
        }

        //设置本地连接
        int connectType = usingLocal ? 3 : 2;
        XLinkDeviceManager.getInstance().connectDevice(xDevice, connectType);
        return xDevice;
    }

    /**
     * Fills category and icons from the product config, falling back to the config registered
     * under "unknown"; if neither exists the device is left undecorated. A device flagged as a
     * gateway, or whose category is "gateway", also becomes the current gateway. It then sets the
     * XLink or the Ali gateway flag according to the config source.
     */
    private void handleDevice(SHBaseDevice device) {
        ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(device.getProductId());
        if (productConfig == null) {
            productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId("unknown");
        }
        if (productConfig == null) {
            return;
        }
        //存放网关设备ID
        if (device.isGatewayDevice() || "gateway".equals(productConfig.getCategoryId())) {
            DeviceCacheManager.getInstance().getDeviceCacheHelper().setCurrentGatewayId(device.getDeviceId());
            if ("XLINK".equals(productConfig.getSource())) {
                GatewayHelper.getInstance().setHasXlinkGateway(true);
            } else if ("ALI".equals(productConfig.getSource())) {
                GatewayHelper.getInstance().setHasAliGateway(true);
            }
        }
        device.setCategoryId(productConfig.getCategoryId());
        device.setOpenIcon(productConfig.getImgs().getOpen());
        device.setCloseIcon(productConfig.getImgs().getClose());
        device.setOfflineIcon(productConfig.getImgs().getOffline());
    }

    @Override
    public void controlDevice(String devId, List<? extends HKDeviceAttribute> properties) {
        // An empty id or empty attribute list is rejected up front with a fixed error code and
        // message, and no task is started.
        if (TextUtils.isEmpty(devId) || properties == null || properties.size() <= 0) {
            if (isViewValid()) {
                getView().onFailed(-7001999, "设备控制失败，请重试");
            }
            return;
        }
        // The Ali path is taken only in Ali home-link mode, with flag bit 1 set, for an id that
        // DeviceUtil recognises as an Ali device; its reply comes through controlAliDeviceResult.
        // Otherwise a cached device whose product source matches the constant below is controlled
        // through TML attributes. Every other case, including a device missing from the cache,
        // uses data points.
        int aliChannelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        //先判断该设备是否为阿里的设备
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink() && CommonUtil.containsFlag(aliChannelFlag, 1) && DeviceUtil.isAliDevice(devId)) {
            aliPresenter.controlAliDevice(devId, properties);
        } else {
            SHBaseDevice sourceDataByKey = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(devId);
            if (sourceDataByKey != null) {
                ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(sourceDataByKey.getProductId());
                if (productConfig != null && "TUYA".equals(productConfig.getSource())) {
                    controlXLinkDeviceWithTmlAttribute(devId, properties);
                } else {
                    controlXLinkDeviceWithDataPoint(devId, properties);
                }
            } else {
                controlXLinkDeviceWithDataPoint(devId, properties);
            }
        }
    }

    /**
     * Looks up the device synchronously by numeric id, so a non-numeric devId throws
     * NumberFormatException here instead of reaching the view. Attributes are converted on the Rx
     * chain, and the set task starts inside Observable.create, where XLinkTaskObserable bridges
     * the SDK listener to the emitter. On success the view receives a Result carrying devId.
     */
    private void controlXLinkDeviceWithDataPoint(String devId, List<? extends HKDeviceAttribute> properties) {
        XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.valueOf(devId));
        if (xDevice != null) {
            Observable.just(properties)
                    .map(new Function<List<? extends HKDeviceAttribute>, List<XLinkDataPoint>>() {
                        @Override
                        public List<XLinkDataPoint> apply(List<? extends HKDeviceAttribute> properties) throws Exception {
                            List<XLinkDataPoint> dataPoints = new ArrayList<>();
                            for (HKDeviceAttribute property : properties) {
                                // Attributes with a null value are dropped rather than sent. If
                                // every value is null, the task still runs with an empty data
                                // point list.
                                if (property.getValue() != null) {
                                    dataPoints.add(DeviceUtil.convertAttribute2DataPoint(property));
                                }
                            }
                            return dataPoints;
                        }
                    })
                    .flatMap(new Function<List<XLinkDataPoint>, ObservableSource<XDevice>>() {
                        @Override
                        public ObservableSource<XDevice> apply(final List<XLinkDataPoint> dataPoints) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<XDevice>() {
                                @Override
                                public void subscribe(ObservableEmitter<XDevice> emitter) throws Exception {
                                    XLinkSDK.startTask(
                                            XLinkSetDataPointTask.newBuilder()
                                                    .setXDevice(xDevice)
                                                    .setDataPoints(dataPoints)
                                                    .setListener(new XLinkTaskObserable<XDevice>(emitter))
                                                    .build()
                                    );
                                }
                            });
                        }
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new XLinkTaskObserver<XDevice>() {
                        @Override
                        public void onSuccess(XDevice xDevice) {
                            if (isViewValid()) {
                                getView().controlDevice(new Result<String>(devId));
                            }
                        }

                        @Override
                        public void onError(Error error, Throwable e) {
                            // The SDK error and its code are discarded; the view only sees a
                            // generic failure message with code 0.
                            if (isViewValid()) {
                                getView().controlDevice(new Result<String>(new Error("设备控制失败", 0)));
                            }
                        }
                    });
        } else {
            // When no XDevice is registered under this id, no task is started and the view
            // receives a Result wrapping error 4041008.
            if (isViewValid()) {
                Error error = new Error(4041008);
                getView().controlDevice(new Result<String>(error));
            }
        }
    }

    /**
     * Follows the same flow as the data point path. The difference is that the non-null attributes
     * are packed by name into one TML JSON payload by TMLAttributeRequestBuilder and sent with
     * XLinkSetTMLAttributeTask.
     */
    private void controlXLinkDeviceWithTmlAttribute(String devId, List<? extends HKDeviceAttribute> properties) {
        XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.parseInt(devId));
        if (xDevice != null) {
            Observable.just(properties)
                    .map(new Function<List<? extends HKDeviceAttribute>, String>() {
                        @Override
                        public String apply(List<? extends HKDeviceAttribute> properties) throws Exception {
                            TMLAttributeRequestBuilder builder = new TMLAttributeRequestBuilder();
                            for (HKDeviceAttribute property : properties) {
                                if (property.getValue() != null) {
                                    // Each attribute is added under its own name, and attributes
                                    // whose value is null are left out of the payload.
                                    builder.addAttribute(property.getName(), property.getValue());
                                }
                            }
                            String payload = builder.toJsonString();
                            return payload;
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<XDevice>>() {
                        @Override
                        public ObservableSource<XDevice> apply(final String payload) throws Exception {
                            return Observable.create(new ObservableOnSubscribe<XDevice>() {
                                @Override
                                public void subscribe(ObservableEmitter<XDevice> emitter) throws Exception {
                                    XLinkSDK.startTask(
                                            XLinkSetTMLAttributeTask.newBuilder()
                                                    .setXDevice(xDevice)
                                                    .setTmlDataPayload(payload)
                                                    .setListener(new XLinkTaskObserable<>(emitter))
                                                    .build()
                                    );
                                }
                            });
                        }
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new XLinkTaskObserver<XDevice>() {
                        @Override
                        public void onSuccess(XDevice xDevice) {
                            if (isViewValid()) {
                                getView().controlDevice(new Result<String>(devId));
                            }
                        }

                        @Override
                        public void onError(Error error, Throwable e) {
                            if (isViewValid()) {
                                getView().controlDevice(new Result<String>(new Error("设备控制失败", 0)));
                            }
                        }
                    });
        }
    }

    /**
     * Reads all data points from the device through XLinkGetDataPointTask and converts them to
     * SHDeviceAttribute. It saves them in the properties cache under "TAG_DEVICE_DISPLAY_PROPERTY"
     * and then passes only the device id to the view, which reads the values back from that cache.
     * Failures, including an SDK that has not started, reach onFail below.
     */
    @Override
    public void getDeviceProperty(final String devId) {
        XDevice xDevice = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.valueOf(devId));
        if (xDevice != null) {
            Observable.create(new ObservableOnSubscribe<List<XLinkDataPoint>>() {
                @Override
                public void subscribe(ObservableEmitter<List<XLinkDataPoint>> emitter) throws Exception {
                    XLinkGetDataPointTask task = XLinkGetDataPointTask.newBuilder()
                            .setXDevice(xDevice)
                            .setListener(new XLinkTaskObserable<List<XLinkDataPoint>>(emitter))
                            .build();
                    // The task is only started once the SDK is running; before that, the emitter
                    // is failed with an IllegalStateException.
                    if (XLinkSDK.isStarted()) {
                        XLinkSDK.startTask(task);
                    } else {
                        emitter.onError(new IllegalStateException("SDK hasn't started"));
                    }
                }
            })
                    .map(new Function<List<XLinkDataPoint>, List<SHDeviceAttribute>>() {
                        @Override
                        public List<SHDeviceAttribute> apply(List<XLinkDataPoint> xLinkDataPoints) throws Exception {
                            List<SHDeviceAttribute> shDeviceAttributes = new ArrayList<>(xLinkDataPoints.size());
                            for (XLinkDataPoint dataPoint : xLinkDataPoints) {
                                SHDeviceAttribute attribute = DeviceUtil.convertDataPoint2Attribute(dataPoint);
                                shDeviceAttributes.add(attribute);
                            }
                            return shDeviceAttributes;
                        }
                    })
                    .compose(RxSchedulers.<List<SHDeviceAttribute>>applySchedulers())
                    .subscribe(new DefaultApiObserver<List<SHDeviceAttribute>>() {
                        @Override
                        public void onSuccess(List<SHDeviceAttribute> fullDeviceProperties) {
                            DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper()
                                    .saveXGDeviceProperties(devId, fullDeviceProperties, "TAG_DEVICE_DISPLAY_PROPERTY");
                            if (isViewValid()) {
                                getView().getDeviceProperty(devId);
                            }
                        }

                        @Override
                        public void onFail(Error error, Throwable e) {

                        }
                    });
        }
    }

    /**
     * 添加设备到指定的房间中
     *
     * @param deviceId 设备ID
     * @param homeId   已经选择的家庭ID
     * @param roomId   选择之后返回的房间ID
     */
    @Override
    public void addDeviceToHome(final String homeId, final String roomId, final String deviceId) {
        // Two calls run in sequence: the device is first added to the home, and only on success
        // does addDeviceToRoom place it in the room. A failure at either step is reported through
        // addDeviceToRoomFailed, so the callback alone does not say which step failed.
        HomeApiRepository.getInstance().postHomeAddDevice(homeId, deviceId, "HID", 1)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                       addDeviceToRoom(homeId, roomId, deviceId);
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().addDeviceToRoomFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * 重置阿里设备的方法
     */
    @Override
    public void resetIotDevice(String iotId) {
        // Builds the body {iotId, operator: {hid: cached Ali open id, hidType: "OPEN"}} for the
        // reset path and sends it through ALiYunRequestHelper. The view is notified of success
        // before the response data is logged.
        Map<String, Object> params = new HashMap<>();
        params.put("iotId", iotId);
        Map<String, String> operator = new HashMap<>();
        operator.put("hid", HomeCacheManager.getInstance().getHomeCacheHelper().getAliOpenId());
        operator.put("hidType", "OPEN");
        params.put("operator", operator);
        IoTRequestBuilder builder = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/home/paas/device/reset", params);
        builder = builder.setApiVersion("1.0.1");
        ALiYunRequestHelper.getInstance().request(builder.build(), new ALiYunRequestHelper.AliYunCallback() {
            @Override
            public void onSuccess(IoTResponse response) {
                if (isViewValid()) {
                    getView().resetIotDeviceSuccess();
                }
                // A successful response may carry no data, which is logged as "null".
                Log.d(TAG, "onSuccess: " + String.valueOf(response.getData()));
            }

            @Override
            public void onFailure(int code, String msg) {
                Log.d(TAG, "onFailure: " + msg);
                if (isViewValid()) {
                    // The failure text is the fixed prefix followed directly by the SDK message,
                    // with no separator.
                    getView().onFailed(code, "重置失败" + msg);

                }
            }
        });
    }


    /**
     * Second step of addDeviceToHome; the response string from the room-add request is passed to
     * the view unchanged.
     */
    private void addDeviceToRoom(String homeId, String roomId, String deviceId) {
        HomeApiRepository.getInstance().postHomeRoomAddSingleDevice(homeId, roomId, deviceId)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().addDeviceToRoom(s);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().addDeviceToRoomFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Holds the product ids whose thing model download in getDeviceTml is in flight. An id is
     * added before the request and removed on success or failure. Concurrent calls for the same id
     * therefore start one request, and a later call can retry after a failure. getAllDeviceTml
     * does not consult this set.
     */
    private final Set<String> mProductIdDevice = new HashSet<>(32);

    /**
     * 获取产品信息,设备的TML信息
     *
     * @param productId 产品ID
     */
    @Override
    public void getDeviceTml(final String productId) {
        // An empty id is reported as a failed result carrying that same id, and no request is
        // made.
        if (TextUtils.isEmpty(productId)) {
            if (isViewValid()) {
                getView().getDeviceTmlResult(false, productId);
            }
            return;
        }
        //如果有了直接返回
        SHThingModel shThingModel = ThingModelCacheManager.getInstance().getThingCacheHelper().getSourceDataByKey(productId);
        // A model already in the cache answers immediately with success and makes no network call.
        if (shThingModel != null) {
            if (isViewValid()) {
                getView().getDeviceTmlResult(true, productId);
            }
            return;
        }

        //避免重复下载
        if (mProductIdDevice.contains(productId)) {
            return;
        }
        mProductIdDevice.add(productId);

        //从网络拉取,并返回状态
        HomeApiRepository.getInstance().getThingsModel(productId)
                .map(new Function<ResponseThingGetThingModel, SHThingModel>() {
                    @Override
                    public SHThingModel apply(ResponseThingGetThingModel responseThingGetThingModel) throws Exception {
                        // The response is converted before caching, so cache entries are keyed by
                        // productId and hold the converted SHThingModel.
                        return EntityConverter.getConverter(ThingModel2SHThingModelConverter.class).convert(responseThingGetThingModel);
                    }
                })
                .subscribe(new DefaultApiObserver<SHThingModel>() {
                    @Override
                    public void onSuccess(final SHThingModel shThingModel) {
                        mProductIdDevice.remove(productId);
                        ThingModelCacheManager.getInstance().getThingCacheHelper().put(productId, shThingModel);
                        if (isViewValid()) {
                            getView().getDeviceTmlResult(true, productId);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        mProductIdDevice.remove(productId);
                        if (isViewValid()) {
                            getView().getDeviceTmlResult(false, productId);
                        }
                    }
                });

    }

    /**
     * 获取所有家庭设备的TML
     */
    @Override
    public void getAllDeviceTml() {
        // Collects the product ids of cached devices whose thing model is not cached, plus
        // installer devices when in install mode. For each id it warms the data point meta info
        // and downloads the thing model, then gathers the (productId, model) pairs into one list.
        // That list replaces the cache on the main thread, and the view is told on both success
        // and failure.
        Observable.just(new HashSet<String>())
                .subscribeOn(Schedulers.io())
                .map(new Function<Set<String>, Set<String>>() {
                    @Override
                    public Set<String> apply(Set<String> s) throws Exception {
                        // containsValue is used only to visit the cached devices:
                        // NotFetchTmlProductIdFilterable adds missing ids to the shared set s and
                        // never matches. Because s is a HashSet, ten devices of one product yield
                        // a single id and a single download.
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().containsValue(new NotFetchTmlProductIdFilterable(s));
                        if (SmartHomeCommonUtil.isHomeModeInstall()) {
                            DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().containsValue(new NotFetchTmlProductIdFilterable(s));
                        }
                        return s;
                    }
                })
                .flatMap(new Function<Set<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Set<String> strings) throws Exception {
                        // Each id becomes its own emission, so the downloads below run as separate
                        // inner observables merged by flatMap. The order in which they complete is
                        // not tied to the order of the set.
                        return Observable.fromIterable(strings);
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<String, ObservableSource<Map.Entry<String, SHThingModel>>>() {
                    @Override
                    public ObservableSource<Map.Entry<String, SHThingModel>> apply(final String productId) throws Exception {

                        // Meta info for the product's data points is requested alongside the thing
                        // model with a null callback, so its result is not awaited here.
                        XLinkDataPointManager.getInstance().getDataPointMetaInfo(productId, null);

                        return HomeApiRepository.getInstance().getThingsModel(productId)
                                .observeOn(Schedulers.io())
                                .map(new Function<ResponseThingGetThingModel, SHThingModel>() {
                                    @Override
                                    public SHThingModel apply(ResponseThingGetThingModel responseThingGetThingModel) throws Exception {
                                        return EntityConverter.getConverter(ThingModel2SHThingModelConverter.class).convert(responseThingGetThingModel);
                                    }
                                }).flatMap(new Function<SHThingModel, ObservableSource<Map.Entry<String, SHThingModel>>>() {
                                    @Override
                                    public ObservableSource<Map.Entry<String, SHThingModel>> apply(SHThingModel model) throws Exception {
                                        // Pairs each model with its productId so that the list
                                        // passed to replaceAll keeps the key for every model.
                                        return Observable.just((Map.Entry<String, SHThingModel>) new AbstractMap.SimpleEntry<String, SHThingModel>(productId, model));
                                    }
                                });
                    }
                })
                .toList()
                .flatMapObservable(new Function<List<Map.Entry<String, SHThingModel>>, ObservableSource<List<Map.Entry<String, SHThingModel>>>>() {
                    @Override
                    public ObservableSource<List<Map.Entry<String, SHThingModel>>> apply(List<Map.Entry<String, SHThingModel>> entries) throws Exception {
                        // Reached only after toList has collected every download. If any single
                        // download fails, the whole list errors and onFail runs, so no model from
                        // this pass reaches the cache. With no missing ids, an empty list arrives
                        // here.
                        return Observable.just(entries);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultApiObserver<List<Map.Entry<String, SHThingModel>>>() {
                    @Override
                    public void onSuccess(List<Map.Entry<String, SHThingModel>> list) {
                        // replaceAll receives only the pairs fetched in this pass, because the
                        // filter above excluded products whose models were already cached.
                        ThingModelCacheManager.getInstance().getThingCacheHelper().replaceAll(list);
                        if (isViewValid()) {
                            getView().getAllDeviceTmlResult();
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().getAllDeviceTmlResult();
                        }
                    }
                });
    }

    /**
     * A Filterable used as a visitor: isMatch adds the product id of each device whose thing model
     * is not cached to the shared set, and it always returns false. Null devices and null product
     * ids are skipped.
     */
    private static class NotFetchTmlProductIdFilterable implements Filterable<SHBaseDevice> {
        private final Set<String> productIds;

        public NotFetchTmlProductIdFilterable(Set<String> productIds) {
            this.productIds = productIds;
        }

        @Override
        public boolean isMatch(SHBaseDevice shBaseDevice) {
            if (shBaseDevice != null) {
                String productId = shBaseDevice.getProductId();
                if (productId != null) {
                    //如果有了就不管了
                    boolean containsKey = ThingModelCacheManager.getInstance().getThingCacheHelper().containsKey(productId);
                    if (!containsKey) {
                        productIds.add(productId);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Stores each id's index as its position, so ["7","3","9"] becomes {7:0, 3:1, 9:2}, which
     * sortDevicesByOrder reads on the next load. An id that appears twice keeps its last index.
     */
    @Override
    public void saveDeviceListOrder(List<String> deviceIds) {
        Map<String, Integer> map = new HashMap<>();
        for (int i = 0, size = deviceIds.size(); i < size; i++) {
            map.put(deviceIds.get(i), i);
        }
        HomeCacheManager.getInstance().getHomeCacheHelper().saveDeviceOrder(map);
    }

    /**
     * In Ali home-link mode, the home-link device list is fetched first, converted and cached as
     * extra devices, then the ordinary home-device request is chained on. That first step also
     * sets up channel subscriptions and panel init, and if it fails the whole load fails.
     * Otherwise only the home-device request is made.
     */
    private Observable<ResponseHomeGetHomeDevices> createGetHomeDevicesObservable(String homeId) {
        //如果使用了aliHomelink的channel，则去获取ali的设备
        if (SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()) {
            return HomeApiRepository.getInstance().getHomeLinkDevices(homeId)
                    .flatMap(new Function<ResponseHomeLinkGetHomeLinkDevices, ObservableSource<ResponseHomeGetHomeDevices>>() {
                        @Override
                        public ObservableSource<ResponseHomeGetHomeDevices> apply(ResponseHomeLinkGetHomeLinkDevices data) throws Exception {
                            //转换阿里设备数据
                            List<SHExtDevice> shExtDevices = EntityConverter.getConverter(SHExtDeviceConverter.class).convertList(data.data.list);
                            saveAliHomeLinkDeviceWithInitAliDevices(shExtDevices);
                            return HomeApiRepository.getInstance().getHomeDevices(homeId);
                        }
                    });
        }
        return HomeApiRepository.getInstance().getHomeDevices(homeId);
    }

    /**
     * 根据情况添加本地同步功能
     *
     * @param observable 获取家庭设备的请求
     */
    private Observable<ResponseHomeGetHomeDevices> decorateGetHomeDeviceObservableIfNeedLocalConnection(Observable<ResponseHomeGetHomeDevices> observable) {
        // The decision and the current user id are read when the chain is built, not when it is
        // subscribed. zipWith pairs the home response with the subscribe-device response, so both
        // requests must succeed, and the home list is returned after its devices receive pairing
        // fields.
        final boolean needLocalConnection = DeviceUtil.isNeedLocalConnection();
        final String userId = UserInfoHelper.getInstance().getCurrentUserId();
        if (!needLocalConnection) {
            return observable;
        }
        return observable.zipWith(
                DeviceApiRepository.getInstance().getDeviceSubscribeDevices(userId),
                new BiFunction<ResponseHomeGetHomeDevices, ResponseDeviceGetSubscribeDevices, ResponseHomeGetHomeDevices>() {
                    @Override
                    public ResponseHomeGetHomeDevices apply(ResponseHomeGetHomeDevices getHomeDevices, ResponseDeviceGetSubscribeDevices getSubscribeDevices) throws Exception {
                        updateHomeDeviceLocalPairingInfo(getHomeDevices.list, getSubscribeDevices);
                        return getHomeDevices;
                    }
                }
        );
    }


    /**
     * Caches the converted home-link devices and subscribes their channel topics according to the
     * flag bits. When flag bit 1 is set, it also creates and initialises a PanelDevice for each
     * device by its external id. Initialisation results are only logged, and this code does not
     * keep the PanelDevice objects.
     */
    private void saveAliHomeLinkDeviceWithInitAliDevices(List<SHExtDevice> shExtDevices) {
        //将阿里的设备保存到本地
        HomeCacheManager.getInstance().getHomeCacheHelper().putExtraDevice(shExtDevices);
        //在这个地方则去判断是否需要订阅
        checkIfUsingAliChannel(shExtDevices);

        //初始化需要连接阿里的设备
        int aliChannelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        if (CommonUtil.containsFlag(aliChannelFlag, 1)) {
            for (SHExtDevice device : shExtDevices) {
                final String iotId = device.getExtDeviceId();
                final String mac = device.getExtDeviceName();
                final String pkey = device.getExtProductId();
                PanelDevice panelDevice = new PanelDevice(device.getExtDeviceId());
                panelDevice.init(SmartHomeApplication.getInstance().getApplicationContext(), new IPanelCallback() {
                    @Override
                    public void onComplete(boolean b, Object o) {
                        LogUtil.d(TAG, "device[" + String.format("mac=%s/pkey=%s/iotId=%s", mac, pkey, iotId) + "], 阿里设备初始化的结果 bool=" + b + ",obj=" + o);
                    }
                });
            }
        }

    }

    /**
     * Copies hasPairing, pairingId and pairingKey from subscribed devices onto home devices with
     * the same id. It mutates the home list in place, so maintainXLinkDevice later sees the keys.
     * For example, a subscribed device with id 5, hasPairing set, pairingId "12" and key "ab"
     * passes those three fields to home device 5. Home devices with no pairing entry are
     * unchanged, and if either list is empty nothing is copied.
     */
    private void updateHomeDeviceLocalPairingInfo(List<Device> devices, List<Device> subDevices) {
        if (CommonUtil.isCollectionEmpty(devices) || CommonUtil.isCollectionEmpty(subDevices)) {
            return;
        }
        //pairing的设备
        SparseArray<Device> pairingDevices = new SparseArray<>(subDevices.size());
        for (Device device : subDevices) {
            if (!device.hasPairing) {
                continue;
            }
            // Keyed by the integer device id; a later subscribed device with the same id replaces
            // an earlier one.
            pairingDevices.put(device.id, device);
        }
        //核心的设备特定信息赋值
        for (Device device : devices) {
            Device pairingDevice = pairingDevices.get(device.id);
            if (pairingDevice == null) {
                continue;
            }
            device.hasPairing = pairingDevice.hasPairing;
            device.pairingId = pairingDevice.pairingId;
            device.pairingKey = pairingDevice.pairingKey;
        }
    }

    /**
     * 将云端设备数据转换为保存到本地的设备数据。需要在异步线程中使用
     */
    private List<SHBaseDevice> convertHomeDevices2BaseDeviceWithChannel(List<Device> homeDevices) {
        // Registers each device with the XLink SDK, refreshes the online state of that batch, and
        // then passes the full homeDevices list, including devices that were not registered, to
        // DeviceConverter. A null input returns an empty immutable list without touching the SDK.
        if (homeDevices != null) {
            boolean usingLocalControl = DeviceUtil.isNeedLocalConnection();
            //如果使用阿里通道，阿里的设备不加入到SDK连接的列表中去
            boolean needAliChannel = DeviceUtil.isUsingAliChannel();

            List<XDevice> xDevices = new ArrayList<>(homeDevices.size());
            for (Device device : homeDevices) {
                if (TextUtils.isEmpty(device.authority)) {
                    // A missing authority defaults to "RW". The default is written into the Device
                    // itself, so both the XDevice and the converted device receive it.
                    device.authority = "RW";
                }
                ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(device.productId);
                // While the Ali channel is in use, devices whose product config DeviceUtil
                // classifies as Ali are neither connected through the SDK nor refreshed. They
                // still appear in the returned list.
                if (needAliChannel && DeviceUtil.isAliDevice(productConfig)) {
                    continue;
                }
                XDevice xDevice = maintainXLinkDevice(device, usingLocalControl);
                xDevices.add(xDevice);
            }

            XLinkDeviceManager.getInstance().refreshAllDeviceOnlineState(xDevices);

            return EntityConverter.getConverter(DeviceConverter.class).convertList(homeDevices);
        }
        return Collections.emptyList();
    }

    /**
     * 异步获取设备的扩展属性
     */
    private void asyncDeviceActions(List<SHBaseDevice> devices) {
        // Handles devices with no cached extended properties whose category is smart_switch,
        // curtain or scene_switch: it requests their properties and caches them on success.
        // Requests are not awaited and failures are ignored, so an uncached device is requested
        // again on the next load. Devices without a product config are skipped.
        for (SHBaseDevice device : devices) {
            final String deviceId = device.getDeviceId();
            final String productId = device.getProductId();

            //判断内存中的设备扩展属性是否为空、为空则需要去请求获取
            if (DeviceCacheManager.getInstance().getDeviceCacheHelper().getDeviceExtendProperties(deviceId) == null) {
                ProductConfig productConfigByProductId = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
                if (productConfigByProductId == null || !(TextUtils.equals(productConfigByProductId.getCategoryId(), "smart_switch") || TextUtils.equals(productConfigByProductId.getCategoryId(), "curtain") || TextUtils.equals(productConfigByProductId.getCategoryId(), "scene_switch"))) {
                    continue;
                }
                DeviceApiRepository.getInstance().getDeviceProperties(productId, deviceId)
                        .subscribe(new DefaultApiObserver<ResponseDeviceGetProperites>() {
                            @Override
                            public void onSuccess(ResponseDeviceGetProperites responseDeviceGetProperites) {
                                DeviceCacheManager.getInstance().getDeviceCacheHelper().saveDeviceExtendProperties(deviceId, responseDeviceGetProperites);
                            }

                            @Override
                            public void onFail(Error error, Throwable e) {
                            }
                        });
            }
        }
    }

    /**
     * Only in Ali home-link mode with flag bit 8 or 4 set, collects every device id and asks the
     * AliPresenter for their info. The answer arrives in
     * AliDeviceViewImpl.getAliDevicesInfoResult.
     */
    private void checkIfGetAliDeviceInfos(List<SHBaseDevice> shBaseDevices) {
        int aliChannelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        //如果获取数据的源不是ALI,不走下面的代码
        if (!SmartHomeApplication.getSmartHomeConfig().isAliHomeLink()) {
            return;
        }
        //只有接受数据的源是ALI的情况下则另做处理
        if (CommonUtil.containsFlag(aliChannelFlag, 8) || CommonUtil.containsFlag(aliChannelFlag, 4)) {
            List<String> deviceIds = new ArrayList<>();
            for (SHBaseDevice device : shBaseDevices) {
                deviceIds.add(device.getDeviceId());
            }
            aliPresenter.getExtDevicesInfo(deviceIds);
        }
    }

    /**
     * Handles each home-link device that has both a product id and a device name. It subscribes
     * the properties topic when flag bit 4 is set and the status topic when flag bit 8 is set,
     * each with its own logging listener. For example, product "pk" with name "dn" gives
     * "/sys/pk/dn/app/down/thing/properties".
     */
    private void checkIfUsingAliChannel(List<SHExtDevice> shExtDevices) {
        int aliChannelFlag = SmartHomeApplication.getSmartHomeConfig().getAliChannelFlag();
        if (shExtDevices.size() > 0) {
            for (SHExtDevice data : shExtDevices) {
                if (!TextUtils.isEmpty(data.getExtProductId()) && !TextUtils.isEmpty(data.getExtDeviceName())) {
                    if (CommonUtil.containsFlag(aliChannelFlag, 4)) {
                        String topic = String.format("/sys/%1$s/%2$s/app/down/thing/properties", data.getExtProductId(), data.getExtDeviceName());
                        MobileChannel.getInstance().subscrbie(topic, new AliMobileSubscribeListener(topic));
                    }
                    if (CommonUtil.containsFlag(aliChannelFlag, 8)) {
                        String topic = String.format("/sys/%1$s/%2$s/app/down/thing/status", data.getExtProductId(), data.getExtDeviceName());
                        MobileChannel.getInstance().subscrbie(topic, new AliMobileSubscribeListener(topic));
                    }
                }
            }
        }
    }

    /**
     * One listener per topic that only logs the subscribe outcome together with that topic. It is
     * static, so it holds no reference to the presenter.
     */
    private static class AliMobileSubscribeListener implements IMobileSubscrbieListener {

        private final String topic;

        public AliMobileSubscribeListener(String topic) {
            this.topic = topic;
        }

        @Override
        public void onSuccess(String s) {
            LogUtil.d("homelink", "订阅成功" + "topic=" + topic + "," + "result=" + s);
        }

        @Override
        public void onFailed(String s, AError aError) {
            LogUtil.e("homelink", "订阅失败" + "topic=" + topic + "," + "error=" + s);
        }

        @Override
        public boolean needUISafety() {
            return false;
        }
    }

    /**
     * A non-static inner view handed to the AliPresenter, so that Ali results can update this
     * presenter's caches and reach its view.
     */
    private class AliDeviceViewImpl extends AliContract.ViewImpl {

        public AliDeviceViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getAliDevicesInfoResult(boolean isSuccess, final String result, String errorMsg) {
            // On success the JSON result is parsed on the Rx chain. Each entry's iotId is matched
            // to a cached extra device, whose device id locates the cached SHBaseDevice. That
            // device is marked online when status is 1, and all matches are written back in one
            // updateWithTag call. Entries with no extra device or no cached device are skipped,
            // and a failed result is ignored.
            if (isSuccess) {
                Observable.create(new ObservableOnSubscribe<String>() {

                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onNext(result);
                        emitter.onComplete();
                    }
                }).map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String s) throws Exception {
                        List<SHBaseDevice> shBaseDevices = new ArrayList<SHBaseDevice>();
                        // Expects an array of objects, each with an iotId, an integer status and
                        // an attributes array; a missing key makes the getters throw
                        // JSONException.
                        JSONArray jsonArray = new JSONArray(s);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            String iotId = object.getString("iotId");
                            int status = object.getInt("status");
                            JSONArray attributes = object.getJSONArray("attributes");

                            SHExtDevice extraDeviceByExtraId = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDeviceByExtraId(iotId);
                            if (extraDeviceByExtraId != null) {
                                SHBaseDevice xlinkDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(extraDeviceByExtraId.getDeviceId());
                                if (xlinkDevice != null) {
                                    xlinkDevice.setOnline(status == 1);
                                    shBaseDevices.add(xlinkDevice);
                                }
                                List<SHDeviceAttribute> deviceProperties = convertAliJsonAttrs2DeviceProperties(attributes);
                                int size = deviceProperties.size();
                            }
                        }
                        // The write-back happens once, after the whole array has been read, so the
                        // cache receives a single batch tagged for online-state updates.
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().updateWithTag(shBaseDevices, "TAG_DEVICE_UPDATE_ONLINE_STATE");
                        return true;
                    }
                }).compose(RxSchedulers.applySchedulers())
                        .subscribe();
            }
        }

        /**
         * Turns entries such as {"attribute":"power","value":true} into SHDeviceAttribute objects
         * created with type "bool" for every entry. The raw value is then assigned whatever its
         * JSON type.
         */
        private List<SHDeviceAttribute> convertAliJsonAttrs2DeviceProperties(JSONArray attributes) throws Exception {
            List<SHDeviceAttribute> deviceProperties = new ArrayList<SHDeviceAttribute>();
            for (int j = 0; j < attributes.length(); j++) {
                JSONObject attribute = attributes.getJSONObject(j);
                String identifier = attribute.getString("attribute");
                Object value = attribute.get("value");
                SHDeviceAttribute deviceProperty = DeviceUtil.convertAttribute2DeviceProperty(identifier, "bool");
                deviceProperty.setValue(value);
                deviceProperties.add(deviceProperty);
            }
            return deviceProperties;
        }

        @Override
        public void controlAliDeviceResult(boolean isSuccess, final String errorMsg) {
            // Success is reported with an empty-string Result rather than the device id used by
            // the XLink paths, and a failure carries errorMsg with code 0.
            if (DeviceListPresenter.this.isViewValid()) {
                if (isSuccess) {
                    DeviceListPresenter.this.getView().controlDevice(new Result<>(""));
                } else {
                    DeviceListPresenter.this.getView().controlDevice(new Result<String>(new Error(errorMsg, 0)));
                }
            }
        }
    }
}
