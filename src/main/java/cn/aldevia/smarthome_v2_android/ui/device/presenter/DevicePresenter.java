/*
 * Drives the device screens. It finds devices through XLink LAN scans, XLink gateway sub-device
 * scans, Tuya gateway pairing with timed polling, and filtering of locally discovered Ali devices
 * against cloud binding lists. It adds devices to homes and rooms, deletes them with scene and
 * cache cleanup, and edits names, member authorities, extension properties, factory reset and OTA.
 * Each public method starts an RxJava chain, SDK task or cloud request and answers through a
 * matching DeviceContract view callback, mostly guarded by isViewValid(). The running scan tasks
 * and the two Tuya disposables are kept in fields so the stop methods can cancel them, and init()
 * must run before addDevices, which reads mDiscoveredDevices.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import cn.aldevia.api.base.ApiErrorHandler;
import cn.aldevia.api.base.EntityConverter;
import cn.aldevia.api.base.Restful;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.api.model.deviceapi.Device;
import cn.aldevia.api.model.deviceapi.DeviceAuthority;
import cn.aldevia.api.model.deviceapi.DeviceHome;
import cn.aldevia.api.model.deviceapi.DeviceUser;
import cn.aldevia.api.model.deviceapi.request.RequestDeviceModifyProductDeviceInfo;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetDeviceInfo;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetProperites;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeDevices;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceGetSubscribeUsers;
import cn.aldevia.api.model.deviceapi.response.ResponseDeviceSubscribeBySn;
import cn.aldevia.api.model.homeapi.HomeMembersDeviceAuthority;
import cn.aldevia.api.model.homeapi.request.RequestHomeSetMembersDeviceAuthorities;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetHomeDevices;
import cn.aldevia.api.model.homeapi.response.ResponseHomeGetSubDevicesByGateway;
import cn.aldevia.base.bridge.task.XLinkTaskObserable;
import cn.aldevia.base.bridge.task.XLinkTaskObserver;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CloneUtil;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.InputVerifyUtil;
import cn.aldevia.base.utils.JSONHelper;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.cache.device.DeviceCacheHelper;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.home.HomeCacheHelper;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.estate.api.bridge.home.DeviceApiRepository;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.component.RxSchedulers;
import cn.aldevia.estate.api.models.houseapi.HouseDevicePoint;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyDevicePointInstallDevice;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseModifyDevicePointInstallRoom;
import cn.aldevia.estate.api.models.tuyaapi.response.ResponseGetTuyaHomeIDs;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.homekit.tuya.manager.TuyaApiManager;
import cn.aldevia.sdk.core.XLinkCoreException;
import cn.aldevia.sdk.v5.listener.XLinkScanDeviceListener;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;
import cn.aldevia.sdk.v5.module.connection.SearchSubDevicesListener;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayScanSubDevicesTask;
import cn.aldevia.sdk.v5.module.connection.XLinkGatewayUnpairSubDeviceTask;
import cn.aldevia.sdk.v5.module.connection.XLinkScanDeviceTask;
import cn.aldevia.sdk.v5.module.main.XLinkSDK;
import cn.aldevia.sdk.v5.module.subscription.XLinkAddDeviceTask;
import cn.aldevia.sdk.v5.module.subscription.XLinkGatewayAddSubDeviceTask;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceAuthorityConverter;
import cn.aldevia.smarthome_v2_android.api.converter.DeviceHome2SHBaseDeviceConverter;
import cn.aldevia.smarthome_v2_android.api.converter.XDevice2SHBaseDeviceConverter;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.data.DataSource;
import cn.aldevia.smarthome_v2_android.entity.family.HomeUser;
import cn.aldevia.smarthome_v2_android.entity.home.SHHome;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.UserInfoHelper;
import cn.aldevia.smarthome_v2_android.helper.request.ALiYunRequestHelper;
import cn.aldevia.smarthome_v2_android.ui.device.contract.DeviceContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.LocalDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHExtDevice;
import cn.aldevia.smarthome_v2_android.ui.member.model.SHDeviceAuthority;
import cn.aldevia.smarthome_v2_android.ui.scene.SceneHelper;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;
import cn.aldevia.smarthome_v2_android.utils.SmartHomeCommonUtil;
import cn.aldevia.user.UserInfo;

import com.alibaba.fastjson.JSON;
import com.aliyun.alink.linksdk.tmp.device.panel.PanelDevice;
import com.aliyun.alink.linksdk.tmp.device.panel.listener.IPanelCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.threadpool.ThreadPool;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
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
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every result reaches the UI through getView(). Most async callbacks check isViewValid() first
 * because a reply can arrive after the view has been detached. Several synchronous failure paths
 * call getView() directly.
 */
public class DevicePresenter extends BasePresenter<DeviceContract.View> implements DeviceContract.Presenter {

    private static final String TAG = "DevicePresenter";
    /**
     * Polling step in seconds for the Tuya sub-device refresh. scanChildDeviceFromTuya also adds
     * it once to the pairing timeout, so polling outlasts pairing by one step.
     */
    private static final int PERIOD = 3;
    /**
     * The LAN scan task started most recently. It is assigned inside the Observable's subscribe
     * block once the task has started. It is cleared by stopScanDevice or by the observer's
     * onFinal.
     */
    private XLinkScanDeviceTask mScanDeviceTask;
    /**
     * The gateway sub-device scan task started most recently. It follows the same lifecycle as
     * mScanDeviceTask: it is set after startTask and cleared in onFinal or by stopScanChildDevice.
     */
    private XLinkGatewayScanSubDevicesTask mScanChildDeviceTask;
    private DeviceCacheHelper mDeviceCacheHelper;
    /**
     * Stays null until init() runs. addDevices compares new discoveries against it by deviceName
     * and productKey. The failure path of filterLocalDeviceNeedBind removes entries from it.
     */
    private List<LocalDevice> mDiscoveredDevices;

    private Pair<String, String> subscribedDevice;
    /**
     * Subscription to the Tuya "open pairing" observable that scanChildDeviceFromTuya opened. It
     * is kept so stopSubDeviceConfigNetwork can dispose it before a new pairing starts or when the
     * screen stops scanning.
     */
    private Disposable disposableSubDeviceConfigNetwork;
    /**
     * Subscription to the interval that polls getSubDevFromTuya. It is stored from onSubscribe so
     * that stopGetSubDevFromTuyaAutoRefresh can end the polling early.
     */
    private Disposable disposableRefreshDeviceList;


    /**
     * The device cache helper is fetched once here. editDeviceName later uses it to find and
     * update the cached copy of a renamed device.
     */
    public DevicePresenter(DeviceContract.ViewImpl view) {
        super(view);
        mDeviceCacheHelper = DeviceCacheManager.getInstance().getDeviceCacheHelper();
    }

    @Override
    public void init() {
        // Creates an empty list of locally discovered devices. addDevices iterates this list, so
        // calling it before init() fails with a NullPointerException.
        mDiscoveredDevices = new LinkedList<>();
    }

    @Override
    public void scanDevice(String productId) {
        // Cancels any earlier scan first. Only one task is tracked in mScanDeviceTask, so an
        // earlier task left running could no longer be stopped.
        stopScanDevice();
        // Bridges the SDK listener into Rx: each scan hit becomes onNext, an SDK exception becomes
        // onError and the scan's end becomes onComplete. The task is only built and started when
        // the chain below subscribes.
        Observable.create(new ObservableOnSubscribe<XDevice>() {
            @Override
            public void subscribe(ObservableEmitter<XDevice> e) throws Exception {
                // This local variable shadows the field of the same name. It is copied into the
                // field on the line after startTask.
                XLinkScanDeviceTask mScanDeviceTask = XLinkScanDeviceTask.newBuilder()
                        .setFilterDevices(false)
                        .setProductIds(productId)
                        .setScanDeviceListener(new XLinkScanDeviceListener() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onScanResult(XDevice device) {
                                e.onNext(device);
                            }

                            @Override
                            public void onError(XLinkCoreException exception) {
                                e.onError(exception);
                            }

                            @Override
                            public void onComplete(Void result) {
                                e.onComplete();
                            }
                        })
                        .build();
                // The task is started before it is stored in the field. A stopScanDevice call that
                // runs before the subscribe block executes finds the field null and cancels
                // nothing.
                XLinkSDK.startTask(mScanDeviceTask);
                DevicePresenter.this.mScanDeviceTask = mScanDeviceTask;
            }
        }).compose(RxSchedulers.<XDevice>applySchedulers())
                .map(new Function<XDevice, SHBaseDevice>() {
                    @Override
                    public SHBaseDevice apply(XDevice xDevice) throws Exception {
                        // Each raw XDevice is converted to the app's SHBaseDevice before it
                        // reaches the view. Conversion happens once per scan hit, not in a batch.
                        return EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).convert(xDevice);
                    }
                })
                .subscribe(new XLinkTaskObserver<SHBaseDevice>() {

                    @Override
                    public void onSuccess(SHBaseDevice device) {
                        // Each device is forwarded as soon as it is found. The view receives a
                        // stream of single devices, not a final list.
                        if (isViewValid()) {
                            getView().onScanResult(device);
                        }
                    }

                    @Override
                    public void onError(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // Scan failures are passed on as the error's code and message. The
                            // final callback below still runs afterwards.
                            getView().scanDeviceFailed(error.code, error.msg);
                        }
                    }

                    @Override
                    public void onFinal() {
                        if (isViewValid()) {
                            getView().scanDevicesFinished();
                        }
                        // Clearing the field here covers completion and failure alike. A later
                        // stopScanDevice then has nothing to cancel.
                        DevicePresenter.this.mScanDeviceTask = null;
                    }
                });
    }

    /**
     * Disposes the pairing subscription and nulls the field. Calling it with nothing running does
     * nothing.
     */
    private void stopSubDeviceConfigNetwork() {
        if (disposableSubDeviceConfigNetwork != null) {
            disposableSubDeviceConfigNetwork.dispose();
        }
        disposableSubDeviceConfigNetwork = null;
    }

    /**
     * Ends the polling interval the same way. stopScanChildDeviceFromTuya calls it together with
     * stopSubDeviceConfigNetwork.
     */
    private void stopGetSubDevFromTuyaAutoRefresh() {
        if (disposableRefreshDeviceList != null) {
            disposableRefreshDeviceList.dispose();
        }
        disposableRefreshDeviceList = null;
    }

    /**
     * Polls the Tuya gateway's sub-device list every PERIOD seconds until the timeout runs out.
     * Each tick calls getSubDevFromTuya, which reports new candidates to the view by itself. The
     * number of ticks is timeout / PERIOD + 1 with integer division. For example, a timeout of 63
     * gives 63 / 3 + 1 = 22 ticks, the first after 3 s and the last after 66 s.
     */
    private void startGetSubDevFromTuyaAutoRefresh(String productId, String devId, int timeout) {
        // Any earlier poll is cancelled first, so repeated calls never run two intervals at once.
        stopGetSubDevFromTuyaAutoRefresh();

        Observable.interval(PERIOD, TimeUnit.SECONDS)
                .take(timeout / PERIOD + 1)
                .doOnNext(aLong -> {
                    // getSubDevFromTuya subscribes its own independent chain. A failed poll is
                    // only logged there and does not stop this interval.
                    LogUtil.d(TAG, "startGetSubDevFromTuyaAutoRefresh time=>" + aLong);
                    getSubDevFromTuya(productId, devId);
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DefaultApiObserver<Long>() {
                    @Override
                    public void onSuccess(Long aLong) {

                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        // The interval itself normally does not fail. Any error that does reach
                        // this point ends polling and tells the view the scan is over.
                        LogUtil.d(TAG, "startGetSubDevFromTuyaAutoRefresh with error=" + error);
                        if (isViewValid()) {
                            getView().scanDevicesFinished();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is captured at subscription time, so the polling can be
                        // cancelled even before the first tick.
                        disposableRefreshDeviceList = d;
                    }
                });

    }

    /**
     * Emits the current user's subscribed cloud devices, keeping only those whose productId equals
     * the given id exactly. It is one input of the zip in getSubDevFromTuya.
     */
    private Observable<List<Device>> createGetSubscribeDevices(String productId) {
        return DeviceApiRepository
                .getInstance()
                .getDeviceSubscribeDevices(UserInfo.getCurrentUserId())
                .map(new Function<ResponseDeviceGetSubscribeDevices, List<Device>>() {
                    @Override
                    public List<Device> apply(ResponseDeviceGetSubscribeDevices devices) throws Exception {
                        List<Device> deviceList = new ArrayList<>();
                        for (Device d : devices) {
                            if (d.productId.equals(productId)) {
                                deviceList.add(d);
                            }
                        }
                        return deviceList;
                    }
                });
    }

    /**
     * Emits the sub-devices the Tuya gateway devId reports, each as a map read through keys such
     * as "KEY_UUID" and "KEY_PRODUCT_ID".
     */
    private Observable<List<Map<String, String>>> createGetTuyaSubDevices(String devId) {
        return TuyaApiManager.getInstance().getSubDeviceListByGateway(devId);
    }

    /**
     * Finds sub-devices that have joined the Tuya gateway, are subscribed by the user in the
     * cloud, and are not yet in any cached home. It zips the subscribed list with the gateway's
     * list and matches them by MAC. It then fetches the devices of every home id in the home cache
     * and drops any candidate whose MAC already appears there.
     */
    private void getSubDevFromTuya(String productId, String devId) {

        // Candidates are collected in this list inside the zip function and read back in the later
        // map step. A fresh list is created per call, so overlapping polls do not share
        // candidates.
        List<SHBaseDevice> shBaseDeviceList = new ArrayList<>();

        // zip pairs the first emission of each source. If either request fails, the whole chain
        // fails and onFail only logs the error.
        Observable.zip(createGetSubscribeDevices(productId), createGetTuyaSubDevices(devId), new BiFunction<List<Device>, List<Map<String, String>>, List<String>>() {
            @Override
            public List<String> apply(List<Device> subscribeDeviceList, List<Map<String, String>> subDeviceList) throws Exception {

                for (Device device : subscribeDeviceList) {
                    for (Map<String, String> subDev : subDeviceList) {
                        // Both conditions must hold. The product id reported by the gateway only
                        // has to appear as a substring of productId (e.g. "def" inside "abc,def"
                        // matches), and the cloud device's mac must equal the gateway's
                        // "KEY_UUID".
                        if (productId.contains(subDev.get("KEY_PRODUCT_ID")) && device.mac.equals(subDev.get("KEY_UUID"))) {

                            // A new XDevice is filled from the cloud Device record so that the
                            // same XDevice-to-SHBaseDevice converter used for LAN scans produces
                            // the candidate.
                            XDevice xDevice = new XDevice();
                            xDevice.setMacAddress(device.mac);
                            xDevice.setProductId(device.productId);
                            xDevice.setDeviceId(device.id);
                            xDevice.setIsGatewayDevice(device.isGatewayDevice);
                            xDevice.setGatewayId(device.gatewayId);
                            xDevice.setSubscriptionSource(device.source);
                            xDevice.setFirmwareMod(device.firmwareMod);
                            // The numeric firmware and MCU versions are turned into strings
                            // because the XDevice setters used here take strings.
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
                            // The role is copied only when the cloud record has one. Otherwise the
                            // XDevice keeps its own default.
                            if (device.subRole != null) {
                                xDevice.setRole(device.subRole);
                            }
                            List<XDevice> subscribeSubDevice = new ArrayList<>();
                            subscribeSubDevice.add(xDevice);
                            shBaseDeviceList.addAll(EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).convertList(subscribeSubDevice));
                            // After a match, the inner loop stops, so each subscribed device is
                            // added at most once even if the gateway lists it more than once.
                            break;
                        }
                    }
                }
                // The zip result is the list of all cached home ids, not the devices. The devices
                // travel on through shBaseDeviceList.
                List<SHHome> shHomeList = HomeCacheManager.getInstance().getHomeCacheHelper().getSourceListData();
                List<String> homeIdList = new ArrayList<>();
                for (SHHome home : shHomeList) {
                    homeIdList.add(home.getId());
                }
                return homeIdList;
            }
        })
                .flatMap(new Function<List<String>, ObservableSource<ResponseHomeGetHomeDevices>>() {
                    @Override
                    public ObservableSource<ResponseHomeGetHomeDevices> apply(List<String> homeIdList) throws Exception {

                        // flatMap merges the per-home responses as they arrive, so their order is
                        // not tied to the order of homeIdList. toList then waits for every home
                        // before the filter runs.
                        return Observable.fromIterable(homeIdList).flatMap(new Function<String, ObservableSource<ResponseHomeGetHomeDevices>>() {
                            @Override
                            public ObservableSource<ResponseHomeGetHomeDevices> apply(String home) throws Exception {
                                return HomeApiRepository.getInstance().getHomeDevices(home);
                            }
                        });

                    }
                })
                .toList()
                .map(new Function<List<ResponseHomeGetHomeDevices>, List<SHBaseDevice>>() {
                    @Override
                    public List<SHBaseDevice> apply(List<ResponseHomeGetHomeDevices> responseHomeGetHomeDevicesList) throws Exception {
                        // All home device lists are flattened into one list before the MAC check.
                        List<Device> xlinkSubDeviceList = new ArrayList<>();
                        for (ResponseHomeGetHomeDevices devices : responseHomeGetHomeDevicesList) {
                            xlinkSubDeviceList.addAll(devices.list);
                        }
                        List<SHBaseDevice> filterSubDeviceList = new ArrayList<>();
                        // A candidate is dropped as soon as any home device has the same MAC. For
                        // example, candidates with MACs A and B against home devices [B] leave
                        // only A.
                        for (SHBaseDevice shBaseDevice : shBaseDeviceList) {
                            boolean isExist = false;
                            for (Device device : xlinkSubDeviceList) {
                                if (shBaseDevice.getMac().equals(device.mac)) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                filterSubDeviceList.add(shBaseDevice);
                            }
                        }
                        return filterSubDeviceList;
                    }
                })
                .subscribe(new DefaultApiObserver<List<SHBaseDevice>>() {
                    @Override
                    public void onSuccess(List<SHBaseDevice> shBaseDeviceList) {
                        // Empty results are not sent, so a poll that finds nothing new leaves the
                        // view unchanged.
                        if (isViewValid() && shBaseDeviceList.size() > 0) {
                            getView().scanChildDevice(shBaseDeviceList);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        // A failed poll is only logged. The interval keeps running and the next
                        // tick tries again.
                        LogUtil.e(error.toString());
                    }
                });

    }

    /**
     * Opens sub-device pairing on the current home's Tuya gateway and polls for joined devices.
     * The timeout is given in milliseconds. It first maps the current home id to Tuya home ids,
     * then lists that Tuya home's devices and finds the one whose UUID equals the cached current
     * gateway's MAC. Once the gateway is found, polling and pairing start side by side. For
     * example, a timeout of 60000 gives 60 s of pairing and a poll window of 63 s, which is 22
     * ticks.
     */
    @Override
    public void scanChildDeviceFromTuya(String productId, long timeout) {
        String homeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        List<String> homeIdList = new ArrayList<>();
        homeIdList.add(homeId);
        DeviceApiRepository.getInstance()
                .getTuyaHomeID(homeIdList)
                .flatMap(new Function<ResponseGetTuyaHomeIDs, ObservableSource<List<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<List<Map<String, String>>> apply(ResponseGetTuyaHomeIDs responseGetTuyaHomeIDs) throws Exception {
                        // 取第一个涂鸦家庭
                        if (CommonUtil.isCollectionEmpty(responseGetTuyaHomeIDs.data.homeList)) {
                            // With no Tuya home on record, the chain fails with code 4041036,
                            // which reaches onFail and becomes scanDeviceFailed.
                            throw new Error(4041036);
                        }
                        // Only the first Tuya home in the response is used. Any further homes are
                        // ignored.
                        String tuyaHomeId = responseGetTuyaHomeIDs.data.homeList.get(0).tyHomeId;
                        return TuyaApiManager.getInstance().getHomeDeviceList(tuyaHomeId);
                    }
                })
                .flatMap(new Function<List<Map<String, String>>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(List<Map<String, String>> deviceListBean) throws Exception {

                        for (Map<String, String> deviceBeanMap : deviceListBean) {
                            String mac = deviceBeanMap.get("KEY_UUID");
                            String deviceId = deviceBeanMap.get("KEY_DEVICE_ID");
                            String pdId = deviceBeanMap.get("KEY_PRODUCT_ID");
                            // The current gateway is read from the device cache on every loop pass
                            // and compared by MAC with each Tuya device's UUID.
                            String gatewayMac = DeviceCacheManager.getInstance().getDeviceCacheHelper()
                                    .getCurrentGateway().getMac();

                            // The first Tuya device whose UUID equals the gateway MAC is used. The
                            // method starts polling and pairing for it and returns at once.
                            if (gatewayMac.equals(mac)) {
                                //获取子设备
                                int timeoutSeconds = (int) (timeout / 1000);
                                // The poll window is timeoutSeconds + PERIOD, one step longer than
                                // the pairing window opened below.
                                startGetSubDevFromTuyaAutoRefresh(productId, deviceId, timeoutSeconds + PERIOD);
                                //打开配网
                                stopSubDeviceConfigNetwork();
                                // The pairing subscription runs on its own and its results and
                                // failures are ignored. New sub-devices are found only through the
                                // polling started above.
                                TuyaApiManager.getInstance()
                                        .createSubDeviceConfigNetworkObservable(deviceId, timeoutSeconds)
                                        .subscribe(new DefaultApiObserver<Map<String, String>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                disposableSubDeviceConfigNetwork = d;
                                            }

                                            @Override
                                            public void onSuccess(Map<String, String> deviceBeanMap) {
                                            }

                                            @Override
                                            public void onFail(Error error, Throwable throwable) {
                                            }
                                        });
                                // The empty string only signals that the gateway was found. The
                                // outer observer's onSuccess does nothing with it.
                                return Observable.just("");
                            }

                        }
                        // No Tuya device matched the gateway MAC. Code 4041008 reaches onFail and
                        // is shown through scanDeviceFailed.
                        throw new Error(4041008);
                    }
                })
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String devList) {
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // Errors thrown inside the chain, including the two codes above,
                            // arrive here already wrapped as Error.
                            getView().scanDeviceFailed(error.getErrorCode(), error.getErrorDescStr());
                        }

                    }
                });
    }

    /**
     * Scans for sub-devices through an XLink gateway. The gateway is turned back into an XDevice
     * and a scan task with flag 0, filtered to productId, is started. Every batch of search
     * results is converted and sent to the view as a list. The task's own completion or failure
     * reaches the observer through XLinkTaskObserable.
     */
    @Override
    public void scanChildDevice(final String productId, SHBaseDevice gateway) {
        // Any earlier child scan is cancelled, because only one task can be tracked in
        // mScanChildDeviceTask.
        stopScanChildDevice();
        // reconvert rebuilds the SDK-side XDevice from the app-side gateway so the SDK task can
        // address it.
        final XDevice parent = EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).reconvert(gateway);
        Observable.create(new ObservableOnSubscribe<List<XDevice>>() {
            @Override
            public void subscribe(ObservableEmitter<List<XDevice>> e) throws Exception {
                XLinkGatewayScanSubDevicesTask mScanChildDeviceTask = XLinkGatewayScanSubDevicesTask.newBuilder()
                        .setXDevice(parent)
                        .setFlag(0)
                        .setProductIds(productId)
                        .setSearchSubDevicesListener(new SearchSubDevicesListener() {
                            @Override
                            public void onSearchResult(List<XDevice> list) {
                                // The listener may fire several times. Each call sends a whole
                                // result list downstream, and the view receives each list
                                // separately.
                                e.onNext(list);
                            }
                        })
                        .setListener(new XLinkTaskObserable<>(e))
                        .build();
                // As in scanDevice, the field is set only after the task has started, from inside
                // the subscribe block.
                XLinkSDK.startTask(mScanChildDeviceTask);
                DevicePresenter.this.mScanChildDeviceTask = mScanChildDeviceTask;
            }
        }).compose(RxSchedulers.<List<XDevice>>applySchedulers())
                .map(new Function<List<XDevice>, List<SHBaseDevice>>() {
                    @Override
                    public List<SHBaseDevice> apply(List<XDevice> xDevices) throws Exception {
                        return EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).convertList(xDevices);
                    }
                })
                .subscribe(new XLinkTaskObserver<List<SHBaseDevice>>() {
                    @Override
                    public void onSuccess(List<SHBaseDevice> result) {
                        if (isViewValid()) {
                            // The view gets each batch as it arrives, which may repeat devices
                            // seen in earlier batches.
                            getView().scanChildDevice(result);
                        }
                    }

                    @Override
                    public void onError(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().scanDeviceFailed(error.code, error.msg);
                        }
                    }

                    @Override
                    public void onFinal() {
                        if (isViewValid()) {
                            getView().scanDevicesFinished();
                        }
                        // This assigns the outer field, because the local variable of the same
                        // name exists only inside the subscribe block.
                        mScanChildDeviceTask = null;
                    }
                });
    }

    /**
     * Starts a 60-second pairing window on a Tuya gateway found by MAC in the current home. It
     * emits the gateway's device map immediately, so success means the pairing request was issued,
     * not that any device joined. Its subscription is not stored in
     * disposableSubDeviceConfigNetwork, so stopScanChildDeviceFromTuya does not reach it.
     */
    private ObservableSource<Map<String, String>> createGatewayEnterNetwork4Tuya(SHBaseDevice gateway) {
        String homeID = SmartHomeCommonUtil.getHomeId();
        return TuyaApiManager.getInstance().getHomeDeviceBean(homeID, gateway.getMac())
                .flatMap(new Function<Map<String, String>, ObservableSource<Map<String, String>>>() {
                    @Override
                    public ObservableSource<Map<String, String>> apply(Map<String, String> deviceBeanMap) throws Exception {
                        // The Tuya device id is read from the map under "KEY_DEVICE_ID" and passed
                        // to the pairing request.
                        String deviceId = deviceBeanMap.get("KEY_DEVICE_ID");
                        // 60秒网关配网超时
                        TuyaApiManager.getInstance()
                                .createSubDeviceConfigNetworkObservable(deviceId, 60)
                                .subscribe(new DefaultApiObserver<Map<String, String>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onSuccess(Map<String, String> deviceBeanMap) {
                                    }

                                    @Override
                                    public void onFail(Error error, Throwable throwable) {
                                    }
                                });
                        return Observable.just(deviceBeanMap);
                    }
                });
    }

    /**
     * Puts a gateway into pairing mode, choosing the platform from the product's config. For a
     * TUYA-sourced product, pairing runs only when its config has the "scan_network" attach
     * parameter; otherwise nothing happens and the view gets no answer. Every other product,
     * including one with no config, uses an XLink scan task with flag 2, a 2000 ms interval and a
     * 5000 ms total timeout.
     */
    @Override
    public void scanNetwork(SHBaseDevice gateway) {
        final ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(gateway.getProductId());
        if (productConfig != null && TextUtils.equals(productConfig.getSource(), "TUYA")) {
            //tuya platform
            if (ProductConfigHelper.getInstance().isProductConfigHasAttachParams(productConfig, "scan_network")) {
                createGatewayEnterNetwork4Tuya(gateway)
                        .subscribe(new DefaultApiObserver<Map<String, String>>() {
                            @Override
                            public void onSuccess(Map<String, String> deviceBeanMap) {
                                // Success here only means the Tuya pairing window was opened.
                                LogUtil.d(TAG, "scan net work for tuya gateway success");
                                if (isViewValid()) {
                                    getView().scanNetworkResult(new Result<>(true));
                                }
                            }

                            @Override
                            public void onFail(Error error, Throwable throwable) {
                                // A Tuya failure is logged and not passed to the view.
                                LogUtil.d(TAG, "scan net work for tuya gateway timeout");
                            }
                        });
            }
        } else {
            String gatewayId = gateway.getDeviceId();
            if (TextUtils.isEmpty(gatewayId)) {
                // An empty gateway id is reported synchronously as a failed Result carrying the
                // fixed message and code 0.
                getView().scanNetworkResult(new Result<Boolean>(new Error("网关不存在无法处理", 0)));
            } else {
                // Integer.valueOf throws NumberFormatException for a non-numeric gateway id, and
                // the exception propagates to the caller.
                XDevice device = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.valueOf(gatewayId));
                XLinkGatewayScanSubDevicesTask task = XLinkGatewayScanSubDevicesTask.newBuilder()
                        .setXDevice(device)
                        .setInterval(2000).setTotalTimeout(5000)
                        .setFlag(2)
                        .setProductIds(Collections.singletonList(gateway.getProductId()))
                        .build();
                // startTask is used only when the XLink SDK reports it has started. Otherwise the
                // view gets code 0 with the fixed message.
                if (XLinkSDK.isStarted()) {
                    XLinkSDK.startTask(task);
                    // The task has no listener. The view is told true as soon as the task is
                    // handed to the SDK, not when the scan ends.
                    getView().scanNetworkResult(new Result<>(true));
                } else {
                    getView().scanNetworkResult(new Result<Boolean>(0, "通讯SDK未初始化成功，请重启应用后重试"));
                }
            }
        }
    }

    /**
     * Asks an XLink gateway to unpair one of its sub-devices. Both devices are checked first: the
     * gateway needs a device id, and the sub-device needs a MAC and a product id. Each failed
     * check is reported synchronously with code 0.
     */
    @Override
    public void sendSubDeviceExitNetwork(final SHBaseDevice gateway, SHBaseDevice subDevice) {
        String gatewayId = gateway.getDeviceId();
        if (TextUtils.isEmpty(gatewayId)) {
            getView().sendSubDeviceExitNetworkResult(new Result<Boolean>(new Error("网关不存在无法处理", 0)));
        } else if (TextUtils.isEmpty(subDevice.getMac()) || TextUtils.isEmpty(subDevice.getProductId())) {
            getView().sendSubDeviceExitNetworkResult(new Result<Boolean>(new Error("子设备信息不完整无法处理", 0)));
        } else {
            final XDevice xGateway = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.valueOf(gatewayId));
            // The SDK addresses the sub-device only by MAC and product id, so the task gets a
            // minimal XDevice built from those two fields.
            final XDevice xSubDevice = new XDevice();
            xSubDevice.setMacAddress(subDevice.getMac()).setProductId(subDevice.getProductId());
            if (XLinkSDK.isStarted()) {
                // The unpair task runs inside Observable.create, so its listener's success or
                // error flows to the observer below through XLinkTaskObserable.
                Observable.create(new ObservableOnSubscribe<XDevice>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<XDevice> e) throws Exception {
                        XLinkGatewayUnpairSubDeviceTask unpairSubDeviceTask = XLinkGatewayUnpairSubDeviceTask.newBuilder()
                                .setXDevice(xGateway)
                                .setTargetDevice(xSubDevice)
                                .setListener(new XLinkTaskObserable<>(e))
                                .build();
                        XLinkSDK.startTask(unpairSubDeviceTask);
                    }
                }).compose(RxSchedulers.<XDevice>applySchedulers()).subscribe(new DefaultApiObserver<XDevice>() {
                    @Override
                    public void onSuccess(XDevice xDevice) {
                        if (isViewValid()) {
                            getView().sendSubDeviceExitNetworkResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().sendSubDeviceExitNetworkResult(new Result<Boolean>(error));
                        }
                    }
                });
            } else {
                // Without a started SDK no task is run. The same fixed message used in scanNetwork
                // is returned.
                getView().sendSubDeviceExitNetworkResult(new Result<Boolean>(0, "通讯SDK未初始化成功，请重启应用后重试"));
            }
        }
    }

    @Override
    public void stopScanDevice() {
        // A task that is already cancelled is left alone. In that case the field keeps its value
        // until onFinal clears it.
        if (mScanDeviceTask != null && !mScanDeviceTask.isCanceled()) {
            mScanDeviceTask.cancel();
            mScanDeviceTask = null;
        }
    }

    @Override
    public void stopScanChildDevice() {
        if (mScanChildDeviceTask != null && !mScanChildDeviceTask.isCanceled()) {
            mScanChildDeviceTask.cancel();
            mScanChildDeviceTask = null;
        }
    }

    @Override
    public void stopScanChildDeviceFromTuya() {
        // Both the pairing window and the polling are stopped. Stopping only one would leave the
        // other running until its timeout.
        stopSubDeviceConfigNetwork();
        stopGetSubDevFromTuyaAutoRefresh();
    }

    /**
     * Lists the sub-devices a gateway has in a home, filtered for the add-device screen. In
     * install mode, devices already bound to an installer device point are excluded. In other
     * modes, devices that already have a homeId are skipped. When productId is null, devices with
     * a non-null product id are added without any filter, while devices whose product id is also
     * null pass through the filtered branch, because TextUtils.equals(null, null) is true.
     */
    @Override
    public void getSubDevicesByGateway(final String productId, String homeId, String gateway) {
        HomeApiRepository
                .getInstance()
                .getHomeSubDevicesByGateway(homeId, gateway)
                .map(new Function<ResponseHomeGetSubDevicesByGateway, List<SHBaseDevice>>() {
                    @Override
                    public List<SHBaseDevice> apply(ResponseHomeGetSubDevicesByGateway response) throws Exception {
                        // The list is sized to the response, as an upper bound on how many devices
                        // can pass the filter.
                        List<SHBaseDevice> deviceList = new ArrayList<>(response.list.size());
                        Iterator<DeviceHome> it = response.list.iterator();
                        DeviceHome2SHBaseDeviceConverter converter = EntityConverter.getConverter(DeviceHome2SHBaseDeviceConverter.class);
                        // A null set marks "not install mode" for the loop below, which picks the
                        // homeId check instead.
                        Set<String> installedDeviceIdentifySets = null;
                        if (SmartHomeCommonUtil.isHomeModeInstall()) {
                            // 安装运营商模式，过滤已绑定的设备
                            installedDeviceIdentifySets = new HashSet<>();
                            List<SHBaseDevice> installerDevicePoints = DeviceCacheManager.getInstance()
                                    .getInstallerDevicePointCacheHelper().getSourceListData();
                            if (installerDevicePoints != null) {
                                for (SHBaseDevice baseDevice : installerDevicePoints) {
                                    if (SmartHomeCommonUtil.isDevicePointHasInstallDevice(baseDevice)) {
                                        // The set holds the ids of the installed devices, not the
                                        // ids of the points, so the loop can compare them with
                                        // DeviceHome ids.
                                        installedDeviceIdentifySets.add(baseDevice.getInstallDeviceId());
                                    }
                                }
                            }
                        }

                        while (it.hasNext()) {
                            DeviceHome dh = it.next();
                            if (TextUtils.equals(dh.productId, productId)) {
                                if (installedDeviceIdentifySets != null) {
                                    // The numeric id is compared as a string: id 42 is looked up
                                    // as "42".
                                    if (!installedDeviceIdentifySets.contains(String.valueOf(dh.id))) {
                                        deviceList.add(converter.convert(dh));
                                    }
                                } else {
                                    // Outside install mode, a device that already has a homeId is
                                    // taken to belong to a home and is not offered again.
                                    if (!TextUtils.isEmpty(dh.homeId)) {
                                        continue;
                                    }
                                    deviceList.add(converter.convert(dh));
                                }
                            } else if (productId == null) {
                                deviceList.add(converter.convert(dh));
                            }
                        }
                        return deviceList;
                    }
                })
                .subscribe(new DefaultApiObserver<List<SHBaseDevice>>() {
                    @Override
                    public void onSuccess(List<SHBaseDevice> deviceList) {
                        if (isViewValid()) {
                            getView().getSubDevicesByGateway(productId, deviceList);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void addDeviceByGateway(String homeId, String gatewayId) {
        // Adds the device with the given id to the home with authority "HID" and flag 1, then
        // hands the returned string to the view.
        HomeApiRepository
                .getInstance()
                .postHomeAddDevice(homeId, gatewayId, "HID", 1)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().addDeviceByGateway(s);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().addDeviceFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Subscribes the user to a device by serial number and returns an SHBaseDevice holding its
     * cloud id, product id and MAC. If subscription fails with code 4001033, the device is looked
     * up by productId and mac instead. A lookup result with id 0 fails with code 4001034. Any
     * other error reaches onFail.
     */
    @Override
    public void addDeviceBySn(String productId, String mac, String sn, String deviceName) {
        String userId = UserInfoHelper.getInstance().getCurrentUserId();

        DeviceApiRepository.getInstance()
                .postDeviceSnSubscribe(userId, productId, sn)
                .map(new Function<ResponseDeviceSubscribeBySn, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(ResponseDeviceSubscribeBySn responseDeviceSubscribeBySn) throws Exception {
                        // The numeric device id is carried as a string in Pair.first and the MAC
                        // in Pair.second.
                        return new Pair<>(String.valueOf(responseDeviceSubscribeBySn.id), responseDeviceSubscribeBySn.mac);
                    }
                })
                .onErrorReturn(new Function<Throwable, Pair<String, String>>() {
                    @Override
                    public Pair<String, String> apply(Throwable throwable) throws Exception {
                        Error st = ApiErrorHandler.parseError(throwable);
                        if (st.code == 4001033) {
                            // A null first element tells the next step to look the device up by
                            // the caller's mac.
                            return new Pair<>(null, mac);
                        }
                        // Any other error code is rethrown and ends the chain in onFail.
                        throw st;
                    }
                })
                .flatMap(new Function<Pair<String, String>, ObservableSource<Pair<String, String>>>() {
                    @Override
                    public ObservableSource<Pair<String, String>> apply(Pair<String, String> responseDeviceSubscribeBySn) throws Exception {
                        // When the id is already known, the pair is emitted unchanged.
                        if (responseDeviceSubscribeBySn.first != null) {
                            return Observable.create(new ObservableOnSubscribe<Pair<String, String>>() {
                                @Override
                                public void subscribe(@NonNull ObservableEmitter<Pair<String, String>> e) throws Exception {
                                    e.onNext(responseDeviceSubscribeBySn);
                                    e.onComplete();
                                }
                            });
                        } else {
                            return Observable.create(new ObservableOnSubscribe<Pair<String, String>>() {
                                @Override
                                public void subscribe(@NonNull final ObservableEmitter<Pair<String, String>> e) throws Exception {
                                    // The lookup result is forwarded into this emitter.
                                    // observeOn(Schedulers.io()) moves its callbacks to the IO
                                    // scheduler.
                                    DeviceApiRepository.getInstance().getDeviceInfo(productId, mac)
                                            .observeOn(Schedulers.io())
                                            .subscribe(new DefaultApiObserver<ResponseDeviceGetDeviceInfo>() {
                                                @Override
                                                public void onSuccess(ResponseDeviceGetDeviceInfo response) {
                                                    String deviceId = String.valueOf(response.id);
                                                    // An id of 0 counts as "not found" and fails with
                                                    // code 4001034.
                                                    if (response.id != 0) {
                                                        e.onNext(new Pair<>(deviceId, response.mac));
                                                        e.onComplete();
                                                    } else {
                                                        e.onError(new Error(4001034));
                                                    }
                                                }

                                                @Override
                                                public void onFail(Error error, Throwable throwable) {
                                                    e.onError(throwable);
                                                }
                                            });
                                }
                            });
                        }
                    }
                })
                .map(new Function<Pair<String, String>, SHBaseDevice>() {
                    @Override
                    public SHBaseDevice apply(Pair<String, String> responseDeviceSubscribeBySn) throws Exception {
                        // The new SHBaseDevice has only id, product id and MAC set. Other fields
                        // keep their defaults.
                        SHBaseDevice shBaseDevice = new SHBaseDevice();
                        shBaseDevice.setDeviceId(responseDeviceSubscribeBySn.first);
                        shBaseDevice.setProductId(productId);
                        shBaseDevice.setMac(responseDeviceSubscribeBySn.second);
                        return shBaseDevice;
                    }
                })
                .subscribe(new DefaultApiObserver<SHBaseDevice>() {
                    @Override
                    public void onSuccess(SHBaseDevice subDevice) {
                        if (isViewValid()) {
                            getView().addDeviceBySn(subDevice);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.getErrorCode(), error.getErrorDescStr());
                        }
                    }
                });

    }

    /**
     * Adds a device to the user's account and then to the home. With a gateway, the work goes to
     * addChildDevice. Without one, an XLink add task runs with cache clearing and a 60-second
     * timeout, and handleAddDevice2Home then adds the resulting device id to the home.
     */
    @Override
    public void addDevice(String homeId, SHBaseDevice gatewayDevice, SHBaseDevice subDevice) {
        if (gatewayDevice != null) {
            addChildDevice(homeId, gatewayDevice, subDevice);
        } else {
            // The deep copy is the one handleAddDevice2Home mutates, with its id and authority, so
            // the caller's subDevice keeps its original fields.
            final SHBaseDevice finalDevice = CloneUtil.deepCopy(subDevice);
            XDevice xDevice = EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).reconvert(finalDevice);
            Observable.create(new ObservableOnSubscribe<XDevice>() {
                @Override
                public void subscribe(ObservableEmitter<XDevice> e) throws Exception {
                    XLinkAddDeviceTask addDeviceTask = XLinkAddDeviceTask.newBuilder()
                            .setXDevice(xDevice)
                            .setClearCache(true)
                            .setTimeout(60 * 1000)
                            .setListener(new XLinkTaskObserable<XDevice>(e))
                            .build();
                    // The SDK result flows through XLinkTaskObserable into handleAddDevice2Home,
                    // which emits the updated copy to the observer below.
                    XLinkSDK.startTask(addDeviceTask);
                }
            })
                    .compose(handleAddDevice2Home(homeId, finalDevice))
                    .subscribe(new XLinkTaskObserver<SHBaseDevice>() {
                        @Override
                        public void onSuccess(SHBaseDevice finalDevice) {
                            if (isViewValid()) {
                                getView().addDevice(finalDevice);
                            }
                        }

                        @Override
                        public void onError(Error error, Throwable throwable) {
                            if (isViewValid()) {
                                getView().addDeviceFailed(error.code, error.msg);
                            }
                        }
                    });
        }
    }

    /**
     * Adds a sub-device through an XLink gateway task, then adds it to the home via
     * handleAddDevice2Home. Both SDK-side devices are rebuilt from the app-side ones. The copy
     * finalDevice is the one that later receives the id and the "RW" authority.
     */
    @Override
    public void addChildDevice(String homeId, SHBaseDevice gatewayDevice, SHBaseDevice subDevice) {
        final SHBaseDevice finalDevice = CloneUtil.deepCopy(subDevice);
        final XDevice parent = EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).reconvert(gatewayDevice);
        final XDevice child = EntityConverter.getConverter(XDevice2SHBaseDeviceConverter.class).reconvert(subDevice);
        Observable.create(new ObservableOnSubscribe<XDevice>() {
            @Override
            public void subscribe(ObservableEmitter<XDevice> e) throws Exception {
                XLinkGatewayAddSubDeviceTask addSubDeviceTask = XLinkGatewayAddSubDeviceTask.newBuilder()
                        .setXDevice(parent)
                        .setTargetDevice(child)
                        .setListener(new XLinkTaskObserable<>(e))
                        .build();
                XLinkSDK.startTask(addSubDeviceTask);
            }
        })
                .compose(handleAddDevice2Home(homeId, finalDevice))
                .subscribe(new XLinkTaskObserver<SHBaseDevice>() {
                    @Override
                    public void onSuccess(SHBaseDevice finalDevice) {
                        if (isViewValid()) {
                            getView().addChildDevice(finalDevice);
                        }
                    }

                    @Override
                    public void onError(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().addDeviceFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Adds a device to a home, then optionally to a room. If the add fails with code 4001191, the
     * home's device list is fetched; when the device is already there, the failure counts as
     * success, otherwise the chain fails again with code 4001191. Any other error code reaches
     * onFail.
     */
    @Override
    public void addDeviceToHome(final String homeId, final String roomId, final String deviceId) {
        HomeApiRepository.getInstance()
                .postHomeAddDevice(homeId, deviceId, "HID", 1)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Throwable throwable) throws Exception {
                        Error error = ApiErrorHandler.parseError(throwable);
                        if (error.getErrorCode() == 4001191) {
                            return Observable.create(new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(@NonNull final ObservableEmitter<String> e) throws Exception {
                                    HomeApiRepository.getInstance().getHomeDevices(homeId)
                                            .observeOn(Schedulers.io())
                                            .subscribe(new DefaultApiObserver<ResponseHomeGetHomeDevices>() {
                                                @Override
                                                public void onSuccess(ResponseHomeGetHomeDevices responseHomeGetHomeDevices) {
                                                    // Ids are compared as strings, so a Device with id
                                                    // 42 matches deviceId "42".
                                                    if (!CommonUtil.isCollectionEmpty(responseHomeGetHomeDevices.list)) {
                                                        for (Device d : responseHomeGetHomeDevices.list) {
                                                            if (TextUtils.equals(String.valueOf(d.id), deviceId)) {
                                                                e.onNext(deviceId);
                                                                e.onComplete();
                                                                // Returning right after onComplete keeps the
                                                                // fallback error below from being sent as well.
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    Error e1 = new Error(4001191);
                                                    e.onError(e1);
                                                }

                                                @Override
                                                public void onFail(Error error, Throwable throwable) {
                                                    e.onError(error);
                                                }
                                            });
                                }
                            });
                        } else {
                            throw error;
                        }
                    }
                })
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // With a room, addDeviceToRoom reports to the view itself. Without one,
                        // the view is told at once, with a null roomId.
                        if (roomId != null) {
                            addDeviceToRoom(homeId, roomId, deviceId);
                        } else {
                            if (isViewValid()) {
                                getView().addDeviceToRoom(deviceId, roomId);
                            }
                        }

                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().addDeviceFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Adds every id in deviceIdList to the home in parallel, with authority "HID" and flag 1.
     * toList succeeds only if every request succeeds. The first failure goes to onFail, though
     * requests already sent are not undone. An empty list completes at once with success.
     */
    @Override
    public void addDeviceListToHome(final String homeId, final List<String> deviceIdList) {
        Observable
                .fromIterable(deviceIdList)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String s) throws Exception {
                        return HomeApiRepository.getInstance()
                                .postHomeAddDevice(homeId, s, "HID", 1);
                    }
                })
                .toList()
                .subscribe(new DefaultApiObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> strings) {
                        if (isViewValid()) {
                            getView().addDeviceListToHomeResult(new Result<>(true));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().addDeviceListToHomeResult(new Result<Boolean>(error));
                        }
                    }
                });
    }

    /**
     * Moves the device into a room through updateDeviceBelongRoom, which picks the installer-house
     * API or the home API depending on the mode.
     */
    @Override
    public void addDeviceToRoom(String homeId, final String roomId, final String deviceId) {
        updateDeviceBelongRoom(deviceId, roomId, homeId).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (isViewValid()) {
                    getView().addDeviceToRoom(deviceId, roomId);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().addDeviceFailed(error.code, error.msg);
                }
            }
        });
    }

    /**
     * Lists the users subscribed to a device and keeps only those found as members of the current
     * home in the home cache. Subscribers who are not current home members are silently left out.
     */
    @Override
    public void getDeviceMembers(final String productId, final String deviceId, String gatewayId) {
        DeviceApiRepository
                .getInstance()
                .getDeviceSubscribeUsers(productId, deviceId)
                .subscribe(new DefaultApiObserver<ResponseDeviceGetSubscribeUsers>() {
                    @Override
                    public void onSuccess(ResponseDeviceGetSubscribeUsers response) {
                        List<HomeUser> memberList = new ArrayList<>();
                        HomeCacheHelper helper = HomeCacheManager.getInstance().getHomeCacheHelper();
                        for (DeviceUser user : response.list) {
                            // The numeric userId is turned into a string for the home-member
                            // lookup. A null result means the user is not a current home member.
                            HomeUser member = helper.getCurrentHomeMember(String.valueOf(user.userId));
                            if (member != null) {
                                memberList.add(member);
                            }
                        }

                        if (isViewValid()) {
                            getView().getDeviceMembers(memberList);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Renames a device on the cloud. On success it also renames the cached copy found by device id
     * and saves it back, so other screens reading the cache show the new name.
     */
    @Override
    public void editDeviceName(final SHBaseDevice device, final String name) {
        RequestDeviceModifyProductDeviceInfo requestDeviceModifyProductDeviceInfo = new RequestDeviceModifyProductDeviceInfo();
        requestDeviceModifyProductDeviceInfo.name = name;
        DeviceApiRepository.getInstance()
                .putDeviceModifyProductDeviceInfo(device.getProductId(), device.getDeviceId(), requestDeviceModifyProductDeviceInfo)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String successString) {
                        if (isViewValid()) {
                            // The cached device is looked up again by id and not taken from the
                            // argument, so the update applies to the object the cache holds.
                            SHBaseDevice source = mDeviceCacheHelper.getUserDeviceById(device.getDeviceId());

                            if (source != null) {
                                source.setDeviceName(name);
                                mDeviceCacheHelper.update(source);
                            }

                            getView().editDeviceName(name);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Chooses how to delete a device from its product config's source. "ALI" deletes with isAli
     * true, so the home's extra-device entry is also removed. "TUYA" and "XLINK" delete with isAli
     * false. Any other source, a missing config or an empty source does nothing, and the view gets
     * no reply.
     */
    @Override
    public void deleteDevice(final String homeId, final String deviceId) {
        // 根据设备来源选择删除方式

        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        // When the device is not in the cache, the config is looked up with an empty product id.
        final ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(
                device != null ? device.getProductId() : ""
        );
        if (productConfig != null && !TextUtils.isEmpty(productConfig.getSource())) {
            String source = productConfig.getSource();
            switch (source) {
                case "ALI":
                    // 阿里
                    deleteDevice(homeId, deviceId, true);
                    break;
                case "TUYA":
                case "XLINK": {
                    // 涂鸦、XLINK
                    deleteDevice(homeId, deviceId, false);
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * Shared tail of addDevice and addChildDevice. Once the SDK reports the added XDevice, its
     * numeric id is written into finalDevice. The device is then added to the home with authority
     * "HID" and flag 0. Finally the authority of finalDevice is set to "RW" and the mutated object
     * is emitted. finalDevice must be a private copy, because this transformer writes to it.
     */
    private ObservableTransformer<XDevice, SHBaseDevice> handleAddDevice2Home(final String homeId, final SHBaseDevice finalDevice) {
        return new ObservableTransformer<XDevice, SHBaseDevice>() {
            @Override
            public ObservableSource<SHBaseDevice> apply(Observable<XDevice> upstream) {
                return upstream
                        .compose(RxSchedulers.<XDevice>applySchedulers())
                        .flatMap(new Function<XDevice, ObservableSource<String>>() {
                            @Override
                            public ObservableSource<String> apply(XDevice xDevice) throws Exception {
                                // The SDK's int device id becomes a string, and the home request
                                // then reads it back from finalDevice.
                                finalDevice.setDeviceId(String.valueOf(xDevice.getDeviceId()));
                                return HomeApiRepository
                                        .getInstance()
                                        .postHomeAddDevice(homeId, finalDevice.getDeviceId(), "HID", 0);
                            }
                        })
                        .map(new Function<String, SHBaseDevice>() {
                            @Override
                            public SHBaseDevice apply(String s) throws Exception {
                                // Only after the home add succeeds is the local authority set to
                                // "RW". A failed add leaves the copy unchanged and goes to
                                // onError.
                                finalDevice.setAuthority("RW");
                                return finalDevice;
                            }
                        });
            }
        };
    }

    /**
     * Spreads a change through chains of scene templates. removeDeviceIdList holds the ids of
     * templates already handled. Each template not yet in it that refers to one of those ids gets
     * its associated scene cleared, and its id is collected. The collected ids are added only
     * after the whole pass, so the caller repeats until a pass adds nothing. For example, if A is
     * handled, B refers to A and C refers to B, the first pass adds B, the second adds C and the
     * third returns false. Every true pass adds at least one new id from a finite list, so the
     * loop ends.
     */
    private boolean updateModifiedTemplateScene(final List<SHScene> sceneList, final Collection<String> removeDeviceIdList) {
        // 移除与已更新场景模板关联的其他场景模板的绑定场景
        Set<String> updateSceneId = new HashSet<>();

        for (SHScene scene : sceneList) {

            // 已处理或未关联的场景模板跳过
            if (removeDeviceIdList.contains(scene.getId())
                    || !SceneHelper.isSceneTemplateHasSceneTemplateId(scene, removeDeviceIdList)) {
                continue;
            }

            updateSceneId.add(scene.getId());

            // 移除绑定场景
            removeSceneTemplateAssociateSceneId(scene);
        }

        if (updateSceneId.size() > 0) {
            // The set is widened only after the loop, so a template caught in this pass is not
            // compared against the other templates caught in the same pass.
            removeDeviceIdList.addAll(updateSceneId);
            return true;
        }

        return false;
    }

    /**
     * Removes the template's link to its scene. The scene the link pointed to is also removed from
     * the scene cache, by the key saved before the link is cleared.
     */
    private void removeSceneTemplateAssociateSceneId(@NonNull final SHScene template) {
        // 把绑定场景置空
        String sceneId = template.getAssociateSceneId();
        template.setAssociateSceneId(null);
        SceneCacheManager.getInstance()
                .getSceneCacheHelper().removeByKey(sceneId);
    }

    /**
     * Builds the request that removes a device and then updates local state. In install mode, the
     * device is unbound from its installer device point (type 2). On success, scene templates tied
     * to that point are cleaned up, and the point is either removed or kept with its bound device
     * cleared. In other modes, the device is deleted from the home and removed from the device
     * cache, the room cache and the XLink device manager. If it was the current gateway, the
     * current gateway id is also cleared.
     */
    private Observable<String> createDeleteDeviceFromHomeObservable(final String homeId, final String deviceId) {
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            SHBaseDevice devicePoint = SmartHomeCommonUtil.getDevicePointByInstallDeviceId(deviceId);
            // 需要删除绑定设备
            String pointId = devicePoint != null ? devicePoint.getDeviceId() : null;
            if (TextUtils.isEmpty(pointId)) {
                // Returned as a stream error, so on both the scene_switch path and the direct
                // path it reaches the subscriber's onFail.
                return Observable.error(new Error(CommonUtil.getString(R.string.operation_not_supported_cause_error_data), 0));
            }

            // Whether the point is a system point is read before the request, so the success step
            // knows whether to delete the point or only clear its binding.
            boolean isSystemDevicePoint = SmartHomeCommonUtil.isSystemDevicePoint(devicePoint);

            return createInstallDeviceObservable(2, homeId, pointId, deviceId)
                    .doOnNext(new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                            // 删除成功之后操作

                            // 移除关联场景模版拓展
                            List<SHScene> sceneTemplateList = SceneCacheManager.getInstance()
                                    .getInstallerSceneModelCacheHelper().getSourceListData();
                            if (sceneTemplateList != null) {
                                Set<String> updateSceneTemplateIds = new HashSet<>();
                                boolean updateSceneTemplate = false;
                                // Only templates with a bound scene that use this point are
                                // touched. Their scene link is cleared and their ids seed the
                                // propagation below.
                                for (SHScene scene : sceneTemplateList) {
                                    // 删除与设备有关的本地拓展
                                    if (!TextUtils.isEmpty(scene.getAssociateSceneId())
                                            && SceneHelper.isSceneTemplateHasDevicePoint(scene, pointId)) {
                                        updateSceneTemplate = true;
                                        updateSceneTemplateIds.add(scene.getId());
                                        // 删除绑定拓展
                                        removeSceneTemplateAssociateSceneId(scene);
                                    }
                                }

                                if (updateSceneTemplate) {

                                    if (updateSceneTemplateIds.size() > 0) {
                                        // Repeats until no further template refers to one already
                                        // updated, so chains of templates are cleared
                                        // transitively.
                                        while (updateModifiedTemplateScene(sceneTemplateList, updateSceneTemplateIds)) {
                                            // 直到没有新的关联场景模板需要处理
                                        }
                                    }

                                    // The whole template list, with its in-place changes, is
                                    // written back to the installer scene template cache.
                                    SceneCacheManager.getInstance()
                                            .getInstallerSceneModelCacheHelper().replace(sceneTemplateList);
                                }

                            }

                            // Points that are not system points are deleted from the installer
                            // point cache and from the installer room mapping.
                            if (!isSystemDevicePoint) {
                                DeviceCacheManager.getInstance()
                                        .getInstallerDevicePointCacheHelper().removeByKey(pointId);
                                // 移除缓存
                                RoomCacheManager.getInstance().getInstallerRoomCacheHelper().removeRoomDeviceId(pointId);
                            } else {
                                // 修改点位绑定设备id数据
                                SHBaseDevice oriDevicePoint = DeviceCacheManager.getInstance()
                                        .getInstallerDevicePointCacheHelper().getSourceDataByKey(pointId);
                                // System points stay in the cache with their bound device id
                                // cleared, so the point itself survives the deletion.
                                if (oriDevicePoint != null) {
                                    oriDevicePoint.setInstallDeviceId(null);
                                    DeviceCacheManager.getInstance()
                                            .getInstallerDevicePointCacheHelper().put(oriDevicePoint);
                                }
                            }
                        }
                    });
        }

        return HomeApiRepository.getInstance().deleteHomeDevice(homeId, deviceId)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws Exception {

                        // The pending-delete marker set by deleteDevice is cleared here, before
                        // the device is removed from the cache.
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().removePrepareDeleteDevice(deviceId);
                        DeviceCacheManager.getInstance().getDeviceCacheHelper().removeByKey(deviceId);
                        // 移除缓存
                        RoomCacheManager.getInstance().getRoomCacheHelper().removeRoomDeviceId(deviceId);
                        // Integer.valueOf throws for a non-numeric deviceId. Inside map, this
                        // becomes a stream error that ends in the subscriber's onFail.
                        XDevice device = XLinkDeviceManager.getInstance().getDeviceFromDeviceId(Integer.valueOf(deviceId));
                        if (device != null) {
                            XLinkDeviceManager.getInstance().removeDeviceByDevTag(device.getDeviceTag());
                            //如果删除的网关_如果本地缓存的是本网关，需要处理为空
                            String mGatewayId = DeviceCacheManager.getInstance().getDeviceCacheHelper().getCurrentGatewayId();
                            // The current gateway id is cleared only when it equals the deleted
                            // device's id. Otherwise it keeps pointing to the gateway it held.
                            if (TextUtils.equals(
                                    String.valueOf(device.getDeviceId()),
                                    mGatewayId
                            )) {
                                DeviceCacheManager.getInstance().getDeviceCacheHelper().setCurrentGatewayId(null);
                            }

                        }
                        return "success";
                    }
                });
    }

    /**
     * In install mode, clears the bound device id on the point that holds deviceId and saves that
     * point back to the installer point cache. If no point holds the device, nothing changes.
     */
    private void updateDeleteInstallDevice(String deviceId) {
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            SHBaseDevice devicePoint = SmartHomeCommonUtil.getDevicePointByInstallDeviceId(deviceId);
            if (devicePoint != null) {
                devicePoint.setInstallDeviceId(null);
                DeviceCacheManager.getInstance()
                        .getInstallerDevicePointCacheHelper().update(devicePoint);
            }
        }
    }

    /**
     * Deletes one device. It first marks the device as pending deletion in the device cache. For a
     * product in category "scene_switch", the scenes listed in the device's "associate_scenes"
     * property are deleted, then that property is deleted, and only then the device. Other devices
     * go straight to createDeleteDeviceFromHomeObservable. An error with code 4041008 at the end
     * counts as a completed delete.
     */
    private void deleteDevice(final String homeId, final String deviceId, final boolean isAli) {

        DeviceCacheManager.getInstance().getDeviceCacheHelper().addPrepareDeleteDevice(deviceId);

        SHBaseDevice device = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(deviceId);
        ProductConfig productConfig = device == null ? null : ProductConfigHelper.getInstance().getProductConfigByProductId(device.getProductId());
        Observable<String> observable;
        if (productConfig != null && "scene_switch".equals(productConfig.getCategoryId())) {
            // 先删除关联场景和扩展属性，然后再删除设备
            final List<String> needDeleteSwitchList = new ArrayList<>();
            // device is non-null here, because productConfig can only be non-null when device was
            // found.
            final String productId = device.getProductId();
            observable = DeviceApiRepository.getInstance().
                    getDeviceProperties(device.getProductId(), device.getDeviceId())
                    .map(new Function<ResponseDeviceGetProperites, List<String>>() {
                        @Override
                        public List<String> apply(ResponseDeviceGetProperites properites) throws Exception {
                            // The "associate_scenes" entry is taken out of the returned
                            // properties. It is expected to be a map whose values are maps holding
                            // "scene_id".
                            Object extProperty = properites.remove("associate_scenes");
                            if (extProperty instanceof Map) {
                                // For example, {"k1":{"scene_id":"s1"},"k2":{"scene_id":""}}
                                // yields ["s1"], since empty ids are skipped.
                                for (Object o : ((Map<?, ?>) extProperty).values()) {
                                    if (o instanceof Map) {
                                        String sceneId = (String) ((Map<?, ?>) o).get("scene_id");
                                        if (!TextUtils.isEmpty(sceneId)) {
                                            needDeleteSwitchList.add(sceneId);
                                        }
                                    }
                                }
                            }
                            LogUtil.d(TAG, "删除设备操作：需要删除的场景ID列表=" + String.valueOf(needDeleteSwitchList));
                            return needDeleteSwitchList;
                        }
                    })
                    .flatMap(new Function<List<String>, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(List<String> strings) throws Exception {
                            // An empty list emits no scenes. toList then yields an empty list, and
                            // the property and device deletions still run.
                            return Observable.fromIterable(strings);
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String s) throws Exception {
                            LogUtil.d(TAG, "删除设备操作：删除设备关联的场景ID=" + s);
                            // Scene deletions for one switch run in parallel through flatMap.
                            return HomeApiRepository.getInstance().deleteHomeSceneDeleteScene(
                                    homeId, s
                            );
                        }
                    })
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            Error st = ApiErrorHandler.parseError(throwable);
                            // Codes 40429001 and 4041009 are logged and replaced with an empty
                            // string, so the chain goes on to delete the property. Any other code
                            // ends the chain.
                            if (st.getErrorCode() == 40429001 || st.getErrorCode() == 4041009) {
                                LogUtil.d(TAG, "删除设备操作：场景已经被删除掉了或者是扩展属性不存在" + st.toString());
                            } else {
                                throw st;
                            }
                            return "";
                        }
                    })
                    .toList()
                    .flatMapObservable(new Function<List<String>, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(List<String> strings) throws Exception {
                            LogUtil.d(TAG, "删除设备操作：删除设备扩展属性数据");
                            // The "associate_scenes" property is deleted after the scene step has
                            // finished, whether scenes were deleted or an error code was
                            // tolerated.
                            return DeviceApiRepository.getInstance().deleteDeviceProperty(
                                    productId, deviceId,
                                    "associate_scenes"
                            );
                        }
                    })
                    .onErrorReturn(new Function<Throwable, String>() {
                        @Override
                        public String apply(Throwable throwable) throws Exception {
                            Error st = ApiErrorHandler.parseError(throwable);
                            // Code 4041009 from the property deletion is ignored, so the device
                            // deletion still runs.
                            if (st.getErrorCode() == 4041009) {
                                // ignore
                            } else {
                                throw st;
                            }
                            return "";
                        }
                    })
                    .flatMap(new Function<String, ObservableSource<String>>() {
                        @Override
                        public ObservableSource<String> apply(String s) throws Exception {
                            // The device itself is deleted last, after its scenes and property are
                            // gone.
                            return createDeleteDeviceFromHomeObservable(homeId, deviceId);
                        }
                    });
        } else {
            observable = createDeleteDeviceFromHomeObservable(homeId, deviceId);
        }
        observable
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String ret) throws Exception {
                        // For Ali devices, the home's extra-device entry for this id is also
                        // removed, but only if one exists.
                        if (isAli && HomeCacheManager.getInstance()
                                .getHomeCacheHelper().getExtraDevice(deviceId) != null) {
                            HomeCacheManager.getInstance()
                                    .getHomeCacheHelper().removeExtraDevice(deviceId);
                        }
                        return "success";
                    }
                })
                .onErrorReturn(new Function<Throwable, String>() {
                    @Override
                    public String apply(Throwable throwable) throws Exception {
                        Error st = ApiErrorHandler.parseError(throwable);
                        // Only code 4041008 becomes a success result, the string "sucess" spelled
                        // as in the code. Any other error goes to onFail.
                        if (st.getErrorCode() != 4041008) {
                            throw st;
                        }
                        return "sucess"; // 移除了
                    }
                })
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String retString) {
                        if (!isViewValid() || TextUtils.isEmpty(retString)) return;
                        getView().deleteDevice(retString);
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Grants several users access to one device in a single request. Users in userIdList get
     * authority "RW" and users in hidUserIdList get "HID". An id that appears in both lists
     * produces two entries. With both lists null or empty, the request is sent with an empty users
     * list. Integer.valueOf throws on a non-numeric device or user id before anything is sent.
     */
    @Override
    public void shareDevice4MultiUsers(String homeId, String deviceId, List<String> userIdList, List<String> hidUserIdList) {
        DeviceAuthority authorityDevice = new DeviceAuthority();
        authorityDevice.id = Integer.valueOf(deviceId);
        authorityDevice.authority = "RW";

        DeviceAuthority authorityDeviceHID = new DeviceAuthority();
        authorityDeviceHID.id = Integer.valueOf(deviceId);
        authorityDeviceHID.authority = "HID";

        // Each authority list holds one entry and is shared by every user entry built below, not
        // copied per user.
        List<DeviceAuthority> deviceAuthorityList = Collections.singletonList(authorityDevice);
        List<DeviceAuthority> deviceAuthorityHIDList = Collections.singletonList(authorityDeviceHID);

        List<HomeMembersDeviceAuthority> users = new ArrayList<>();
        if (userIdList != null && !userIdList.isEmpty()) {
            for (String id : userIdList) {
                HomeMembersDeviceAuthority authority = new HomeMembersDeviceAuthority();
                authority.devices = deviceAuthorityList;
                authority.userId = Integer.valueOf(id);
                users.add(authority);
            }
        }
        if (hidUserIdList != null && !hidUserIdList.isEmpty()) {
            for (String id : hidUserIdList) {
                HomeMembersDeviceAuthority authority = new HomeMembersDeviceAuthority();
                authority.devices = deviceAuthorityHIDList;
                authority.userId = Integer.valueOf(id);
                users.add(authority);
            }
        }

        RequestHomeSetMembersDeviceAuthorities requestHomeSetMembersDeviceAuthorities = new RequestHomeSetMembersDeviceAuthorities();

        requestHomeSetMembersDeviceAuthorities.users = users;
        HomeApiRepository.getInstance().postHomeSetMembersDeviceAuthorities(homeId, requestHomeSetMembersDeviceAuthorities)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String successString) {
                        if (isViewValid()) {
                            getView().shareDevice4MultiUsers(successString);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void modifyDeviceAuthorities(String homeId, String userId, SHDeviceAuthority deviceAuthority) {
        // The single authority is wrapped in a list and converted with DeviceAuthorityConverter,
        // then sent with flag false.
        List<SHDeviceAuthority> authorities = new ArrayList<>();
        authorities.add(deviceAuthority);
        HomeApiRepository.getInstance()
                .putHomeModifySingleMemberDeviceAuthorities(homeId, userId, false,
                        EntityConverter.getConverter(DeviceAuthorityConverter.class).convertList(authorities))
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String successString) {
                        if (isViewValid()) {
                            getView().modifyDeviceAuthorities(successString);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    @Override
    public void updateDeviceRoom(String deviceId, String homeId, String roomId) {
        // Uses the same room-update path as addDeviceToRoom, but reports success through
        // updateDeviceRoom.
        updateDeviceBelongRoom(deviceId, roomId, homeId).subscribe(new DefaultApiObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if (isViewValid()) {
                    getView().updateDeviceRoom(s);
                }
            }

            @Override
            public void onFail(Error error, Throwable throwable) {
                if (isViewValid()) {
                    getView().onFailed(error.code, error.msg);
                }
            }
        });
    }

    @Override
    public void getDeviceExternalProperties(String productId, String deviceId) {
        DeviceApiRepository.getInstance().getDeviceProperties(productId, deviceId)
                .subscribe(new DefaultApiObserver<ResponseDeviceGetProperites>() {
                    @Override
                    public void onSuccess(ResponseDeviceGetProperites responseDeviceGetProperites) {
                        if (isViewValid()) {
                            // The raw properties response is passed to the view wrapped in a
                            // successful Result.
                            getView().getDeviceExternalProperties(new Result<>(responseDeviceGetProperites));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // Failures come back through the same view method as a Result carrying
                            // the error's code and message, not through onFailed.
                            getView().getDeviceExternalProperties(new Result<>(error.code, error.msg));
                        }
                    }
                });
    }

    @Override
    public void setDeviceExternalProperties(String productId, String deviceId, String value) {
        // value is sent to the cloud unchanged. The view only hears that the call succeeded.
        DeviceApiRepository.getInstance().postDeviceSetProperties(productId, deviceId, value)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if (isViewValid()) {
                            getView().setDeviceExternalPropertiesResult();
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            getView().onFailed(error.code, error.msg);
                        }
                    }
                });
    }

    /**
     * Factory-resets a device, supported only when the app config says Tuya home link is on. The
     * device must be in the device cache, because the Tuya call addresses it by MAC within the
     * current home. In every other case the view synchronously gets an error Result with code
     * -7001994.
     */
    @Override
    public void resetFactorySetting(String deviceId) {
        if (SmartHomeApplication.getSmartHomeConfig().isTuyaHomeLink()) {
            SHBaseDevice device = DeviceCacheManager.getInstance()
                    .getDeviceCacheHelper().getSourceDataByKey(deviceId);
            if (device != null) {
                String homeId = SmartHomeCommonUtil.getHomeId();
                TuyaApiManager.getInstance().resetDeviceFactory(homeId, device.getMac())
                        .subscribe(new DefaultApiObserver<Boolean>() {
                            @Override
                            public void onSuccess(Boolean successful) {
                                if (isViewValid()) {
                                    getView().resetFactorySettingResult(new Result<>(true));
                                }
                            }

                            @Override
                            public void onFail(Error error, Throwable throwable) {
                                if (isViewValid()) {
                                    getView().resetFactorySettingResult(new Result<>(error));
                                }
                            }
                        });
                // This return keeps the fallback error below from being sent alongside the async
                // result.
                return;
            }
        }

        getView().resetFactorySettingResult(new Result<>(new Error(-7001994)));
    }

    /**
     * Fetches OTA information for a cached device through Tuya, by MAC within the current home. It
     * has the same precondition and the same -7001994 fallback as resetFactorySetting.
     */
    @Override
    public void checkOTAVersion(String deviceId) {
        if (SmartHomeApplication.getSmartHomeConfig().isTuyaHomeLink()) {
            SHBaseDevice device = DeviceCacheManager.getInstance()
                    .getDeviceCacheHelper().getSourceDataByKey(deviceId);
            if (device != null) {
                String homeId = SmartHomeCommonUtil.getHomeId();
                TuyaApiManager.getInstance().getOTAInfo(homeId, device.getMac())
                        .subscribe(new DefaultApiObserver<Map<String, Object>>() {
                            @Override
                            public void onSuccess(Map<String, Object> otaInfo) {
                                if (isViewValid()) {
                                    getView().checkOTAVersionResult(new Result<>(otaInfo));
                                }
                            }

                            @Override
                            public void onFail(Error error, Throwable throwable) {
                                if (isViewValid()) {
                                    getView().checkOTAVersionResult(new Result<>(error));
                                }
                            }
                        });
                return;
            }
        }

        getView().checkOTAVersionResult(new Result<>(new Error(-7001994)));
    }

    /**
     * Starts an OTA update for a cached device through Tuya, with the same precondition and
     * -7001994 fallback. The upgrade is addressed only by home id and MAC.
     */
    @Override
    public void startOTA(String deviceId, Map<String, Object> otaInfo) {
        if (SmartHomeApplication.getSmartHomeConfig().isTuyaHomeLink()) {
            SHBaseDevice device = DeviceCacheManager.getInstance()
                    .getDeviceCacheHelper().getSourceDataByKey(deviceId);
            if (device != null) {
                String homeId = SmartHomeCommonUtil.getHomeId();
                TuyaApiManager.getInstance().startOTA(homeId, device.getMac())
                        .subscribe(new DefaultApiObserver<Integer>() {
                            @Override
                            public void onSuccess(Integer i) {
                                if (isViewValid()) {
                                    getView().startOTAResult(new Result<>(true));
                                }
                            }

                            @Override
                            public void onFail(Error error, Throwable throwable) {
                                if (isViewValid()) {
                                    getView().startOTAResult(new Result<>(error));
                                }
                            }
                        });
                return;
            }
        }

        getView().startOTAResult(new Result<>(new Error(-7001994)));
    }

    /**
     * Moves a device into a room. In install mode, the installer-house API is used on the device
     * point: the point bound to deviceId, or deviceId itself when no point holds it. An
     * all-numeric point id is rejected with a stream error carrying the "operation not supported"
     * string. Otherwise, the home room API is used. Each branch updates its own room cache only
     * after the request succeeds.
     */
    private Observable<String> updateDeviceBelongRoom(final String deviceId, final String newRoomId, final String homeId) {
        if (SmartHomeCommonUtil.isHomeModeInstall()) {
            SHBaseDevice devicePoint = SmartHomeCommonUtil.getDevicePointByInstallDeviceId(deviceId);
            // The house id is read from the shared DataSource cache under "DATA_KEY_HOUSE_ID", and
            // the cast assumes a String is stored there.
            String houseId = (String) DataSource.getInstance().getCache("DATA_KEY_HOUSE_ID");
            String pointId = devicePoint == null ? deviceId : devicePoint.getDeviceId();
            // For example, a point id of "1024" is rejected here, while a non-numeric id goes to
            // the house API.
            if (InputVerifyUtil.matchesAllNumeric(pointId)) {
                return Observable
                        .create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                                // The error is emitted on subscription, not thrown, so it reaches
                                // the caller's onFail.
                                e.onError(new Error(CommonUtil.getString(R.string.operation_not_supported_cause_error_data), 0));
                            }
                        });
            } else {
                RequestHouseModifyDevicePointInstallRoom request = new RequestHouseModifyDevicePointInstallRoom(true);
                request.roomId = newRoomId;
                final String finalPointId = pointId;
                return EstateApiRepository.getInstance()
                        .putHouseAssistantModifyDevicePointInstallRoom(houseId, pointId, request)
                        .doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                RoomCacheManager.getInstance()
                                        .getInstallerRoomCacheHelper().updateDeviceId2NewRoom(finalPointId, newRoomId);
                            }
                        });
            }
        }

        return HomeApiRepository.getInstance()
                .postHomeRoomAddSingleDevice(homeId, newRoomId, deviceId)
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        RoomCacheManager.getInstance()
                                .getRoomCacheHelper().updateDeviceId2NewRoom(deviceId, newRoomId);
                    }
                });
    }


    /**
     * Builds the house request that changes which device an installer point holds. The point id
     * comes from the cached point, and the room id from the installer room cache. For type 2, the
     * only type used in this code, the room id is left null. Integer.valueOf throws for a
     * non-numeric deviceId while the request is being built.
     */
    private Observable<String> createInstallDeviceObservable(int type, String installerHomeId, String pointId, String deviceId) {
        SHBaseDevice devicePoint = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().
                getSourceDataByKey(pointId);
        // A null pointId is replaced with an empty string before the room lookup.
        SHRoom room = RoomCacheManager.getInstance().getInstallerRoomCacheHelper().getRoomByDeviceId(pointId == null ? "" : pointId, false);
        String roomId = room == null ? null : room.getId();
        String devicePointId = devicePoint == null ? null : devicePoint.getDeviceId();
        HouseDevicePoint point = new HouseDevicePoint();
        point.id = devicePointId;
        point.roomId = type == 2 ? null : roomId;
        point.deviceId = Integer.valueOf(deviceId);
        RequestHouseModifyDevicePointInstallDevice request = new RequestHouseModifyDevicePointInstallDevice(type, Arrays.asList(point));
        return EstateApiRepository.getInstance().putHouseAssistantModifyDevicePointInstallDevice(installerHomeId, request);

    }

    /**
     * 过滤已在家庭中的阿里设备和重复设备后，查询设备的绑定状态
     */
    @Override
    public void addDevices(List<LocalDevice> discoveredDevices) {
        // The caller's list is filtered in place, so it loses any device that matches a home extra
        // device.
        filterAliDeviceNotInHome(discoveredDevices);
        if (CommonUtil.isCollectionEmpty(discoveredDevices))
            return;

        // Devices that pass the check are collected here and sent on for the binding-status check.
        List<LocalDevice> uniqueDevices = new ArrayList<>(discoveredDevices.size());
        // 过滤掉已经存在的设备，遇到已存在的设备即停止遍历
        checkDevices:
        for (LocalDevice d1 : discoveredDevices) {
            boolean uniqueDevice = true;
            for (LocalDevice d2 : mDiscoveredDevices) {
                // A device counts as already present when its deviceName equals an earlier
                // discovery's name but its productKey differs. Once such a match is found, the
                // labelled break stops the whole outer loop. For example, discoveries [A, B, C]
                // where B matches keep only [A], and C is never checked.
                if (TextUtils.equals(d1.deviceName, d2.deviceName)
                        && !TextUtils.equals(d1.productKey, d2.productKey)) {
                    // 已经添加
                    uniqueDevice = false;
                    break checkDevices;
                }
            }

            if (uniqueDevice) {
                uniqueDevices.add(d1);
            }
        }

        // When nothing survives, no cloud request is made and the view gets no callback.
        if (!uniqueDevices.isEmpty())
            filterUnenrolledOrUnboundAliDevice(uniqueDevices);
    }

    /**
     * Asks the Ali device with this iotId to run its "scene_update" service with empty args. The
     * result is only logged.
     */
    public void notifyAliDeviceSceneUpdate(final String iotId) {
        Map<String, Object> invokeServiceParam = new HashMap<>();
        invokeServiceParam.put("iotId", iotId);
        invokeServiceParam.put("identifier", "scene_update");
        invokeServiceParam.put("args", new HashMap<>());
        // The parameters are serialized to JSON because PanelDevice.invokeService takes the
        // payload as a string.
        String invokeData = JSONHelper.toJson(invokeServiceParam);

        PanelDevice dev = new PanelDevice(iotId);
        dev.invokeService(invokeData, new IPanelCallback() {
            @Override
            public void onComplete(boolean result, Object value) {
                LogUtil.d(TAG, "notifyAliDeviceSceneUpdate dev=" + iotId + ",result=" + result + ",value=" + value);
            }
        });
    }

    /**
     * Removes every discovered device that matches a home extra device by name and product key.
     */
    private void filterAliDeviceNotInHome(List<LocalDevice> deviceList) {
        // The list is changed in place through its iterator, which is the only way to remove
        // entries while looping over it.
        List<SHExtDevice> extraDevice = HomeCacheManager.getInstance().getHomeCacheHelper().getExtraDeviceList();
        Iterator<LocalDevice> deviceIterator = deviceList.iterator();
        while (deviceIterator.hasNext()) {
            LocalDevice localDevice = deviceIterator.next();

            for (SHExtDevice device : extraDevice) {
                if (TextUtils.equals(localDevice.deviceName, device.getExtDeviceName())
                        && TextUtils.equals(localDevice.productKey, device.getExtProductId())) {
                    deviceIterator.remove();
                    // The break matters: calling deviceIterator.remove() twice for the same
                    // element would throw IllegalStateException.
                    break;
                }
            }
        }
    }

    private void filterUnenrolledOrUnboundAliDevice(List<LocalDevice> discoveredDevices) {
        // 需要配网的设备列表目前始终为空，所有设备都检查绑定状态
        final List<LocalDevice> localDeviceNeedEnrollList = new ArrayList<>();
        final List<LocalDevice> localDeviceUseCheckList = new ArrayList<>();
        for (LocalDevice device : discoveredDevices) {
            // Every device is copied into the check list. It serves only to test for emptiness,
            // because the original list is what goes to mergeBoundLocalDeviceInfo.
            localDeviceUseCheckList.add(device);
        }

        if (!localDeviceNeedEnrollList.isEmpty()) {
            filterLocalDeviceNeedEnroll(localDeviceNeedEnrollList);
        }

        if (!localDeviceUseCheckList.isEmpty()) {
            // The original list is passed on, so the merge step below can mutate the caller's
            // objects.
            mergeBoundLocalDeviceInfo(discoveredDevices);
        }

    }

    private void filterLocalDeviceNeedEnroll(List<LocalDevice> localDeviceNeedEnroll) {
        if (isViewValid()) {
            // The list goes to the view unchanged.
            getView().filterLocalDevice(localDeviceNeedEnroll);
        }
    }

    /**
     * Asks the Ali cloud product filter which of these devices still need binding. Every device is
     * first marked "bound" and is switched to "need_bind", with its productName copied, when the
     * response lists the same productKey and deviceName. Statuses are set only when the response
     * array is non-empty. A transport failure removes these devices from mDiscoveredDevices and
     * reports null. A non-200 code or a non-array body also reports null.
     */
    private void filterLocalDeviceNeedBind(List<LocalDevice> localDeviceNeedBind) {

        // 更新设备绑定阿里云服务器结果

        List<Map<String, String>> localDeviceInfoList = new ArrayList<>(localDeviceNeedBind.size());
        for (LocalDevice localDevice : localDeviceNeedBind) {
            Map<String, String> params = new HashMap<>(2);
            params.put("productKey", localDevice.productKey);
            params.put("deviceName", localDevice.deviceName);
            localDeviceInfoList.add(params);
        }

        // The same "/awss/enrollee/product/filter" endpoint and API version are used by
        // getUnboundDeviceObservable.
        final IoTRequest request = ALiYunRequestHelper.getInstance().getIoTRequestBuilder("/awss/enrollee/product/filter", null)
                .setApiVersion("1.0.2")
                .addParam("iotDevices", localDeviceInfoList)
                .build();

        ALiYunRequestHelper.getInstance().getIoTAPIClient().send(request, new IoTCallback() {
            @Override
            public void onFailure(IoTRequest ioTRequest, Exception e) {
                if (isViewValid()) {
                    mDiscoveredDevices.removeAll(localDeviceNeedBind);
                    getView().filterLocalDevice(null);
                }
            }

            @Override
            public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                if (200 != ioTResponse.getCode() || !(ioTResponse.getData() instanceof JSONArray)) {
                    if (isViewValid()) {
                        getView().filterLocalDevice(null);
                    }
                    return;
                }

                List<LocalDevice> finalLocalDeviceList = new ArrayList<>();
                List<LocalDevice> localBackupDeviceList = new ArrayList<>();
                JSONArray jsonArray = (JSONArray) ioTResponse.getData();
                if (jsonArray != null && jsonArray.length() > 0) {
                    // The response array is parsed with fastjson into LocalDevice objects, so its
                    // fields are read by the LocalDevice property names.
                    localBackupDeviceList.addAll(JSON.parseArray(jsonArray.toString(), LocalDevice.class));
                    for (LocalDevice deviceNeedBind : localDeviceNeedBind) {
                        deviceNeedBind.deviceStatus = "bound";
                        for (LocalDevice backupDevice : localBackupDeviceList) {
                            if (TextUtils.equals(backupDevice.productKey, deviceNeedBind.productKey)
                                    && TextUtils.equals(backupDevice.deviceName, deviceNeedBind.deviceName)) {
                                deviceNeedBind.deviceStatus = "need_bind";
                                deviceNeedBind.productName = backupDevice.productName;
                                break;
                            }
                        }
                    }
                }

                // The input objects themselves, with their updated statuses, make up the final
                // list.
                finalLocalDeviceList.addAll(localDeviceNeedBind);

                // Only this success path is posted to the main thread. The failure paths above
                // call the view from the callback's thread.
                ThreadPool.MainThreadHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (isViewValid()) {
                            getView().filterLocalDevice(finalLocalDeviceList);
                        }
                    }
                });
            }
        });
    }

    /**
     * Asks the Ali cloud to reset, which unbinds, the device with this iotId. The operator is the
     * home's Ali open id with hidType "OPEN". Success is reported through deleteDevice with a
     * fixed message, and failure through onFailed with the cloud's code and message.
     */
    private void unBindAliDevice(final String iotId) {

        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("iotId", iotId);
        Map<String, String> operator = new HashMap<>();
        operator.put("hid", HomeCacheManager.getInstance().getHomeCacheHelper().getAliOpenId());
        operator.put("hidType", "OPEN");
        requestParams.put("operator", operator);

        IoTRequestBuilder builder = ALiYunRequestHelper.getInstance()
                .getIoTRequestBuilder("/home/paas/device/reset", requestParams)
                .setApiVersion("1.0.1");

        ALiYunRequestHelper.getInstance()
                .request(builder.build(), new ALiYunRequestHelper.AliYunCallback() {
                    @Override
                    public void onSuccess(IoTResponse response) {
                        if (isViewValid()) {
                            getView().deleteDevice("解绑成功");
                        }
                        Log.d(TAG, "onSuccess: 阿里设备解绑成功 " + response.getData().toString());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (isViewValid()) {
                            getView().onFailed(code, msg);
                        }
                        Log.d(TAG, "onFailure: 阿里设备解绑失败 " + msg);
                    }
                });

    }

    /**
     * Wraps the Ali product filter request in an Observable that emits the devices the cloud
     * reports as unbound. A non-200 code or non-array body fails with code -7001999, and a
     * transport failure carries the cloud's code and message.
     */
    private Observable<List<LocalDevice>> getUnboundDeviceObservable(final List<LocalDevice> localDeviceList) {
        return Observable.create(new ObservableOnSubscribe<List<LocalDevice>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<LocalDevice>> e) throws Exception {
                // Only productKey and deviceName of each scanned device are sent. Tokens and
                // statuses stay local.
                List<Map<String, String>> filterIoTDevices = new ArrayList<>(localDeviceList.size());
                for (LocalDevice device : localDeviceList) {
                    Map<String, String> filterIoTDevice = new HashMap<>(2);
                    filterIoTDevice.put("productKey", device.productKey);
                    filterIoTDevice.put("deviceName", device.deviceName);
                    filterIoTDevices.add(filterIoTDevice);
                }

                IoTRequestBuilder builder = ALiYunRequestHelper.getInstance()
                        .getIoTRequestBuilder("/awss/enrollee/product/filter", null)
                        .setApiVersion("1.0.2")
                        .addParam("iotDevices", filterIoTDevices);

                LogUtil.d(TAG, "getUnboundDeviceObservable 请求阿里未绑定的设备列表");
                ALiYunRequestHelper.getInstance()
                        .request(builder.build(), new ALiYunRequestHelper.AliYunCallback() {
                            @Override
                            public void onSuccess(IoTResponse response) {
                                if (response.getCode() == 200 && (response.getData() instanceof JSONArray)) {
                                    String jsonStr = response.getData().toString();
                                    List<LocalDevice> data = JSON.parseArray(jsonStr, LocalDevice.class);
                                    e.onNext(data);
                                    e.onComplete();
                                } else {
                                    e.onError(new Error("获取未绑定设备列表失败", -7001999));
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                e.onError(new Error(msg, code));
                            }
                        });
            }
        });
    }

    /**
     * Emits the devices bound to the current Ali account, parsed from the "data" field of the
     * response object. Only page 1 with 100 entries is requested, so bindings beyond the first 100
     * are not returned. A non-200 code or non-object body fails with code -7001994.
     */
    private Observable<List<LocalDevice>> getBoundDeviceObservable() {
        return Observable.create(new ObservableOnSubscribe<List<LocalDevice>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<LocalDevice>> e) throws Exception {
                Map<String, Object> requestParams = new HashMap<>();
                requestParams.put("pageNo", 1);
                requestParams.put("pageSize", 100);

                IoTRequestBuilder builder = ALiYunRequestHelper.getInstance()
                        .getIoTRequestBuilder("/uc/listBindingByAccount", requestParams)
                        .setApiVersion("1.0.8");
                LogUtil.d(TAG, "getBoundDeviceObservable 请求阿里用户已绑定的设备列表");
                ALiYunRequestHelper.getInstance()
                        .request(builder.build(), new ALiYunRequestHelper.AliYunCallback() {
                            @Override
                            public void onSuccess(IoTResponse response) {
                                if (response.getCode() == 200 && (response.getData() instanceof JSONObject)) {
                                    // opt("data") returns null when the field is missing, and
                                    // calling toString on it would then throw inside the callback.
                                    String jsonString = ((JSONObject) (response.getData())).opt("data").toString();
                                    List<LocalDevice> data = JSON.parseArray(jsonString, LocalDevice.class);
                                    e.onNext(data);
                                    e.onComplete();
                                } else {
                                    e.onError(new Error("获取已绑定的设备列表失败", -7001994));
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                e.onError(new Error(msg, code));
                            }
                        });
            }
        });
    }

    /**
     * Splits scanned Ali devices into unbound and bound and returns one list to the view. Step one
     * asks which devices are unbound: each match gets the scanned device's token and "need_bind",
     * and the rest are treated as bound. Step two, run only when some are bound, fetches the
     * account's bindings and replaces each bound scanned device with its binding record, carrying
     * the scanned token and "bound". For example, scanned [A, B] with unbound [A'] and bindings
     * [B'] gives [A'(need_bind), B'(bound)].
     */
    private void mergeBoundLocalDeviceInfo(final List<LocalDevice> scanDevices) {
        LogUtil.d(TAG, "mergeBoundLocalDeviceInfo check scan devices = " + Restful.getInstance().getDefaultGson().toJson(scanDevices));
        getUnboundDeviceObservable(scanDevices)
                .map(new Function<List<LocalDevice>, Pair<List<LocalDevice>, List<LocalDevice>>>() {
                    @Override
                    public Pair<List<LocalDevice>, List<LocalDevice>> apply(List<LocalDevice> unboundDeviceList) throws Exception {
                        List<LocalDevice> finalList;
                        // finalList collects the scanned devices that matched nothing in the
                        // unbound list, which are treated as bound.
                        finalList = new ArrayList<>(scanDevices.size());
                        // 遍历扫描到的设备，更新未绑定设备的信息
                        for (LocalDevice scanDevice : scanDevices) {
                            boolean isBound = true;
                            for (LocalDevice unBoundDevice : unboundDeviceList) {
                                if (!TextUtils.equals(scanDevice.deviceName, unBoundDevice.deviceName)
                                        || !TextUtils.equals(scanDevice.productKey, unBoundDevice.productKey)) {
                                    continue;
                                }

                                // The unbound list is built from the server's records, so the
                                // locally scanned token is copied onto the matching server entry.
                                unBoundDevice.token = scanDevice.token;
                                unBoundDevice.deviceStatus = "need_bind";
                                isBound = false;
                                // The first unbound match ends the search for this scanned
                                // device; the remaining scanned devices are still sorted.
                                break;
                            }
                            if (isBound) {
                                finalList.add(scanDevice);
                            }
                        }

                        LogUtil.d(TAG, "mergeBoundLocalDeviceInfo handle unbound devices = "
                                + Restful.getInstance().getDefaultGson().toJson(unboundDeviceList));
                        // The pair carries the bound scanned devices first and the server's
                        // unbound list second. Every entry of the unbound list ends up in the
                        // result, including any that match no scanned device.
                        return new Pair<>(finalList, unboundDeviceList);
                    }
                })
                .flatMap(new Function<Pair<List<LocalDevice>, List<LocalDevice>>, ObservableSource<List<LocalDevice>>>() {
                    @Override
                    public ObservableSource<List<LocalDevice>> apply(Pair<List<LocalDevice>, List<LocalDevice>> listListPair) throws Exception {
                        // listListPair.first 表示已绑定的本地设备，需要更新数据
                        final List<LocalDevice> finalResult = listListPair.second;
                        // With no bound devices, the second request is skipped and the unbound
                        // list is the result.
                        if (listListPair.first.size() <= 0) {
                            LogUtil.d(TAG, "mergeBoundLocalDeviceInfo no bound devices return unbound devices");
                            return Observable.create(new ObservableOnSubscribe<List<LocalDevice>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<LocalDevice>> e) throws Exception {
                                    // 没有已绑定的设备，直接返回未绑定的设备
                                    e.onNext(finalResult);
                                    e.onComplete();
                                }
                            });
                        } else {
                            // 需要查询绑定的子设备
                            final List<LocalDevice> finalBoundDevices = listListPair.first;
                            return getBoundDeviceObservable().map(new Function<List<LocalDevice>, List<LocalDevice>>() {
                                @Override
                                public List<LocalDevice> apply(List<LocalDevice> boundDeviceList) throws Exception {
                                    // 合并已经绑定的设备
                                    List<LocalDevice> boundLocalDeviceList = new ArrayList<>(finalBoundDevices.size());
                                    Iterator<LocalDevice> finalBoundDeviceIterator = finalBoundDevices.iterator();
                                    while (finalBoundDeviceIterator.hasNext()) {
                                        LocalDevice localDevice = finalBoundDeviceIterator.next();
                                        for (LocalDevice bbb : boundDeviceList) {
                                            if (TextUtils.equals(localDevice.deviceName, bbb.deviceName)
                                                    && TextUtils.equals(localDevice.productKey, bbb.productKey)) {
                                                // The server's binding record replaces the scanned
                                                // device in the result, with the scanned token
                                                // copied across.
                                                bbb.token = localDevice.token;
                                                bbb.deviceStatus = "bound";
                                                boundLocalDeviceList.add(bbb);
                                                // Matched devices are removed, so finalBoundDevices
                                                // ends up holding only the bound devices with no
                                                // record in the binding list.
                                                finalBoundDeviceIterator.remove();
                                                break;
                                            }
                                        }
                                        // Every bound scanned device is marked "bound", so the
                                        // unmatched leftovers added to the result below also carry
                                        // that status.
                                        localDevice.deviceStatus = "bound";
                                    }

                                    LogUtil.d(TAG, "mergeBoundLocalDeviceInfo handle bound devices = "
                                            + Restful.getInstance().getDefaultGson().toJson(boundLocalDeviceList));

                                    // 合并未绑定与已绑定的设备
                                    finalResult.addAll(boundLocalDeviceList);
                                    // Result order is: unbound server entries first, then matched
                                    // binding records, then unmatched bound scanned devices.
                                    finalResult.addAll(finalBoundDevices);
                                    return finalResult;
                                }
                            });
                        }
                    }
                })
                .compose(RxSchedulers.<List<LocalDevice>>applySchedulers())
                .subscribe(new DefaultApiObserver<List<LocalDevice>>() {
                    @Override
                    public void onSuccess(List<LocalDevice> allList) {
                        if (isViewValid()) {
                            getView().filterLocalDevice(allList);
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable throwable) {
                        if (isViewValid()) {
                            // Any failure in either request reports null to the view, which is
                            // also what filterLocalDeviceNeedBind reports on failure.
                            getView().filterLocalDevice(null);
                        }
                    }
                });
    }

    /**
     * Looks up the device's iotId by deviceName and productKey, then lists the device's users with
     * the home's Ali open id as operator. It only logs the operator object it gets back. Parsing
     * exceptions at either level are caught and dropped, and request failures are logged.
     */
    private void testQueryDeviceBoundUser(final LocalDevice localDeviceNeedBind) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("deviceName", localDeviceNeedBind.deviceName);
        requestParams.put("productKey", localDeviceNeedBind.productKey);

        IoTRequestBuilder builder = ALiYunRequestHelper.getInstance()
                .getIoTRequestBuilder("/home/paas/device/info/get", requestParams)
                .setApiVersion("1.0.0");

        ALiYunRequestHelper.getInstance()
                .request(builder.build(), new ALiYunRequestHelper.AliYunCallback() {
                    @Override
                    public void onSuccess(IoTResponse response) {
                        try {
                            // A response body that is not a JSONObject or has no "iotId" throws
                            // here, and the surrounding catch drops the error.
                            String iotId = ((JSONObject) response.getData()).getString("iotId");
                            Map<String, Object> userListParams = new HashMap<>();
                            userListParams.put("iotId", iotId);
                            Map<String, String> operator = new HashMap<>();
                            operator.put("hid", HomeCacheManager.getInstance().getHomeCacheHelper().getAliOpenId());
                            operator.put("hidType", "OPEN");
                            userListParams.put("operator", operator);

                            IoTRequestBuilder task = ALiYunRequestHelper.getInstance()
                                    .getIoTRequestBuilder("/home/paas/device/user/list", userListParams)
                                    .setApiVersion("1.0.1");

                            ALiYunRequestHelper.getInstance()
                                    .request(task.build(), new ALiYunRequestHelper.AliYunCallback() {
                                        @Override
                                        public void onSuccess(IoTResponse response) {
                                            try {

                                            // The "operator" object of the user list response is
                                            // read here, along with its hid and hidType fields.
                                            JSONObject operatorData = ((JSONObject) response.getData()).getJSONObject("operator");
                                            String hid = operatorData.getString("hid");
                                            String hidType = operatorData.getString("hidType");
                                            LogUtil.d(TAG, "device = " + Restful.getInstance().getDefaultGson().toJson(localDeviceNeedBind)
                                                    + " -> operator = " + operatorData);
                                            } catch (Exception e) {

                                            }
                                        }

                                        @Override
                                        public void onFailure(int code, String msg) {
                                            LogUtil.e(TAG, "error code=" + code + ",msg=" + msg);
                                        }
                                    });
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "error code=" + code + ",msg=" + msg);
                    }
                });

    }

}
