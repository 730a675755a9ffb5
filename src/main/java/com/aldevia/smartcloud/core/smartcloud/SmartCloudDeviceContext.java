/*
 * Keeps the signed-in user's device list for each house and exposes device, product,
 * network-setup, OTA and sharing operations as asynchronous results run on the app's executor. The
 * per-house room and device map in memory is filled by house queries and by a repeating refresh,
 * which also fetches device cards and copies their online status onto the cached devices. After
 * each change the map is written to shared preferences, keyed by user id and tagged with the
 * access token. The house-wide and room-level device reads take their rooms from that stored copy,
 * and the feed-id lookup reads the map in memory. Authorization and bind events on the event bus
 * stop or restart the refresh.
 */
package com.aldevia.smartcloud.core.smartcloud;

import android.content.Context;
import android.text.TextUtils;

import cn.aldevia.lib.android.foundation.XLog;
import cn.aldevia.lib.android.foundation.utils.XJSONUtils;
import cn.aldevia.lib.android.foundation.utils.XObjectUtils;
import cn.aldevia.lib.android.foundation.utils.XSharedPreferencesUtils;
import cn.aldevia.lib.android.foundation.wifi.XWifiScanResult;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiAuth;
import cn.aldevia.lib.android.foundation.wifi.constants.WifiEncrypt;
import cn.aldevia.lib.android.rx.RxResult;
import cn.aldevia.lib.android.rx.XExecuteThread;
import cn.aldevia.lib.android.rx.XObservable;
import cn.aldevia.lib.android.rx.executor.XSchedulable;
import cn.aldevia.user.UserInfo;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.jd.smartcloudmobilesdk.confignet.ConfigNetManager;
import com.jd.smartcloudmobilesdk.confignet.ble.base.BleDevice;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiScanDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayDevice;
import com.jd.smartcloudmobilesdk.gateway.GatewayManager;
import com.jd.smartcloudmobilesdk.gateway.GatewayScanDevice;
import com.jd.smartcloudmobilesdk.init.AppManager;
import com.aldevia.smartcloud.cloud.CloudAPIManager;
import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;
import com.aldevia.smartcloud.core.base.device.IDeviceContextInterface;
import com.aldevia.smartcloud.core.base.house.IHouseInterface;
import com.aldevia.smartcloud.core.common.bean.ActivateBindDevice;
import com.aldevia.smartcloud.core.common.bean.AllDevicesByHouse;
import com.aldevia.smartcloud.core.common.bean.CategoryList;
import com.aldevia.smartcloud.core.common.bean.Device;
import com.aldevia.smartcloud.core.common.bean.DeviceCard;
import com.aldevia.smartcloud.core.common.bean.DeviceCardList;
import com.aldevia.smartcloud.core.common.bean.DeviceConfigDesc;
import com.aldevia.smartcloud.core.common.bean.DeviceInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaInfo;
import com.aldevia.smartcloud.core.common.bean.DeviceOtaTips;
import com.aldevia.smartcloud.core.common.bean.DeviceProperties;
import com.aldevia.smartcloud.core.common.bean.DeviceSharedToken;
import com.aldevia.smartcloud.core.common.bean.DeviceStreamAlias;
import com.aldevia.smartcloud.core.common.bean.DeviceUpgradeInfo;
import com.aldevia.smartcloud.core.common.bean.OtaProgress;
import com.aldevia.smartcloud.core.common.bean.OtaProgressStatus;
import com.aldevia.smartcloud.core.common.bean.Product;
import com.aldevia.smartcloud.core.common.bean.ProductDesc;
import com.aldevia.smartcloud.core.common.bean.ProductManual;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrand;
import com.aldevia.smartcloud.core.common.bean.ProductOrBrandOnProduct;
import com.aldevia.smartcloud.core.common.bean.Room;
import com.aldevia.smartcloud.core.common.bean.StreamAlias;
import com.aldevia.smartcloud.core.common.bean.SubDeviceBindStatusInfo;
import com.aldevia.smartcloud.core.common.bean.SubDevices;
import com.aldevia.smartcloud.core.common.bean.TertiaryCategory;
import com.aldevia.smartcloud.core.common.event.authorize.CoreAuthorizeSuccessEvent;
import com.aldevia.smartcloud.core.common.event.authorize.CoreClearAllAuthorizeEvent;
import com.aldevia.smartcloud.core.common.event.authorize.CoreClearAuthorizeEvent;
import com.aldevia.smartcloud.core.common.event.authorize.CoreTokenExpiredEvent;
import com.aldevia.smartcloud.core.common.event.device.ActivateBindDeviceEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceOtaProgressEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceOtaSuccessEvent;
import com.aldevia.smartcloud.core.common.event.device.DeviceRenameEvent;
import com.aldevia.smartcloud.core.common.event.device.HousesRefreshAllDeviceEvent;
import com.aldevia.smartcloud.core.common.event.device.RoomDeviceStatusChangedEvent;
import com.aldevia.smartcloud.core.common.event.device.SetDeviceStreamAliasSuccessEvent;
import com.aldevia.smartcloud.core.common.event.device.SubDeviceBindSuccessEvent;
import com.aldevia.smartcloud.core.common.event.device.UnbindDeviceSuccessEvent;
import com.aldevia.smartcloud.core.common.event.house.EditRoomEvent;
import com.aldevia.smartcloud.core.smartcloud.bean.AllRoomAndDeviceCache;
import com.aldevia.smartcloud.core.smartcloud.bench.AuthorizeDataUtils;
import com.aldevia.smartcloud.core.smartcloud.config.task.DeviceBLEConfigTask;
import com.aldevia.smartcloud.core.smartcloud.config.task.DeviceBLEScanTask;
import com.aldevia.smartcloud.core.smartcloud.config.task.DeviceOneStepConfigTask;
import com.aldevia.smartcloud.core.smartcloud.config.task.DeviceScanTask;
import com.aldevia.smartcloud.core.smartcloud.config.task.DeviceSmartConfigTask;
import com.aldevia.smartcloud.core.smartcloud.config.task.DeviceSoftAPConfig;
import com.aldevia.smartcloud.core.smartcloud.config.task.SubDeviceScanTask;
import com.aldevia.smartcloud.router.service.ISmartCloudDeviceContext;
import com.aldevia.smartcloud.router.service.SmartCloudBaseBusiness;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the device business service: init builds the cloud interfaces and network-setup
 * managers, start registers for bus events and begins polling, and stop undoes both. Every public
 * API method builds an executable and calls execute, so work runs off the caller's thread and
 * reaches it through the returned observable.
 */
public class SmartCloudDeviceContext extends SmartCloudBaseBusiness implements ISmartCloudDeviceContext {
    private static final String TAG = "SmartCloudDeviceContext";
    /**
     * 刷新云设备的起始延时时间
     */
    private static final int CLOUD_REFRESH_INITIAL_DELAY = 8;
    /**
     * 立即刷新
     */
    private static final int CLOUD_REFRESH_IMMEDIATELY = 0;
    /**
     * 刷新云设备的刷新间隔
     */
    private static final int CLOUD_REFRESH_INTERVAL = 60;
    /**
     * Both interface fields and both manager fields are null until init runs, so init must come
     * before start and before any public method is used.
     */
    private IHouseInterface mHouseInterface;
    private IDeviceContextInterface mDeviceInterface;
    /**
     * Passed to every scan and config task created below, so those tasks all work through this one
     * manager instance.
     */
    private ConfigNetManager mConfigManager;
    private GatewayManager mGatewayManager;
    /**
     * 轮询刷新设备状态任务
     */
    private XSchedulable mRefreshCloudDeviceSchedulable;
    /**
     * 用于缓存每个房子下的所有设备的信息
     */
    private final HashMap<Long, List<Room>> mAllRoomAndDeviceInHouses = new HashMap<>();
    /**
     * Guards only mRefreshCloudDeviceSchedulable. It is reentrant because startSchedulable holds
     * it while calling stopSchedulable, which takes it again.
     */
    private final Lock mTaskLock = new ReentrantLock();

    /**
     * Guards mAllRoomAndDeviceInHouses. Each method that reads or changes the map holds this lock
     * for the whole walk, because a plain HashMap must not be changed while another thread
     * iterates it.
     */
    private final Lock mLock = new ReentrantLock();

    /**
     * Shared preferences file name. Inside it, each entry is keyed by the user id as a decimal
     * string.
     */
    public static final String SP_NAME = "user_device_cache";

    /**
     * Serializes the read, merge and write of the stored cache so that two saves cannot each read
     * the old JSON and then overwrite each other's houses. Every caller of saveDeviceCache in this
     * class already holds mLock, so the lock order is mLock first, then this one.
     */
    private final Lock mCacheLock = new ReentrantLock();

    /**
     * Looks the preferences helper up by name on every call rather than keeping it in a field.
     */
    private XSharedPreferencesUtils getSpUtils() {
        return XSharedPreferencesUtils.getInstance(SP_NAME);
    }

    /**
     * Writes the in-memory house map to shared preferences. The stored map is read first and the
     * memory entries are laid over it house by house, so houses that are stored but no longer held
     * in memory keep their saved rooms. It iterates mAllRoomAndDeviceInHouses without taking mLock
     * itself and relies on the caller holding it.
     */
    private void saveDeviceCache() {
        XLog.i(TAG, "----- saveDeviceCache() -----");
        try {
            mCacheLock.lock();
            UserInfo userInfo = UserInfo.getCurrentUserInfo();
            // With no current user, or user id 0, nothing is written, because there is no key to
            // store under.
            if (userInfo == null || userInfo.getUserId() == 0) {
                return;
            }
            String userId = String.valueOf(userInfo.getUserId());
            String accessToken = AppManager.getInstance().getAccessToken();
            // readDeviceCache gives an empty map when the stored token differs from the current
            // one, so after a token change only the houses in memory survive the merge. Example:
            // stored houses 1 and 2 under the old token plus house 1 in memory gives a saved map
            // holding house 1 only.
            HashMap<Long, List<Room>> map = readDeviceCache();
            for (Map.Entry<Long, List<Room>> entry : mAllRoomAndDeviceInHouses.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
            // The current access token is saved with the data, and readDeviceCache later checks it
            // to accept or reject the entry.
            AllRoomAndDeviceCache cache = new AllRoomAndDeviceCache(userId, accessToken, map);
            getSpUtils().put(userId, XJSONUtils.objToJsonStr(cache));
            XLog.i(TAG, "----- saveDeviceCache(end) -----");
        } finally {
            mCacheLock.unlock();
        }
    }

    /**
     * Returns a fresh, changeable map in every case, so saveDeviceCache can put into it safely. It
     * is empty when there is no user, no stored JSON, JSON that does not parse, a token mismatch
     * or an empty device map. The stored object's own map is returned as it is only when all
     * checks pass.
     */
    private HashMap<Long, List<Room>> readDeviceCache() {
        XLog.i(TAG, "----- readDeviceCache() -----");
        HashMap<Long, List<Room>> deviceCache = new HashMap<>();
        UserInfo userInfo = UserInfo.getCurrentUserInfo();
        if (userInfo == null || userInfo.getUserId() == 0) {
            return deviceCache;
        }
        String userId = String.valueOf(userInfo.getUserId());
        String accessToken = AppManager.getInstance().getAccessToken();
        String json = getSpUtils().getString(userId, "");
        if (!TextUtils.isEmpty(json)) {
            AllRoomAndDeviceCache cache = XJSONUtils.jsonStrToObj(json, AllRoomAndDeviceCache.class);
            // Entries written under a different access token are ignored, which ties the stored
            // data to the login session that produced it.
            if (cache != null
                    && TextUtils.equals(accessToken, cache.getAccessToken())
                    && !XObjectUtils.isEmpty(cache.getDevice())) {
                deviceCache = cache.getDevice();
            }
        }
        return deviceCache;
    }

    /**
     * Reloads the current house's rooms and then the device cards, retrying on CloudException. The
     * loop runs up to times + 1 attempts: with times 1, the first failure tests 1 > 0 and retries,
     * and the second failure tests 0 > 0 and stops. Polling passes 1, which allows two tries, and
     * refreshAllDevices passes 0, which allows one.
     */
    private int loadCloudDevices(int times) {
        XLog.i(TAG, "----- loadCloudDevices(begin)(" + times + ") -----");
        int resultCode = 0;
        do {
            // Cleared for each attempt, so only the last attempt's error is kept and returned.
            resultCode = 0;
            try {
                Long currentSelectHousesId = getSmartCloudContext().getCurrentSelectHouseID();
                XLog.i(TAG, "----- loadCloudDevices(currentSelectHouseID)(" + currentSelectHousesId + ") -----");
                // An empty selected-house id falls back to the default house id kept by
                // AuthorizeDataUtils.
                if (XObjectUtils.isEmpty(currentSelectHousesId)) {
                    currentSelectHousesId = AuthorizeDataUtils.getInstance().getDefaultHousesID();
                }
                XLog.i(TAG, "----- loadCloudDevices(currentSelectHouseID)(" + currentSelectHousesId + ") -----");
                // In a do-while loop, continue jumps to the loop test. resultCode is still 0
                // there, so the loop ends and 0 is returned without any request when no house id
                // can be found.
                if (XObjectUtils.isEmpty(currentSelectHousesId)) {
                    continue;
                }
                // Passing false stops the house-refresh event from being posted on each poll.
                // Listeners still hear about online-status changes through the events that
                // processDeviceCardList posts.
                getAllDevicesByHouse(currentSelectHousesId, null, false);
                // Runs only after the room map has been updated, so the cards are matched against
                // the newly fetched rooms.
                processDeviceCardList(getDeviceInterface().getDeviceCardList());
            } catch (CloudException e) {
                e.printStackTrace();
                resultCode = e.getError();
            }
            // 直到结果返回正确或者无重试次数
        } while (resultCode != 0 && times-- > 0);
        XLog.i(TAG, "----- loadCloudDevices(end) -----");
        // The last attempt's error code is returned, so refreshAllDevices reports a failure when
        // every attempt failed.
        return resultCode;
    }


    private IDeviceContextInterface getDeviceInterface() {
        return mDeviceInterface;
    }

    /**
     * Creates fresh instances each time it is called, and any earlier instances are dropped.
     */
    @Override
    public void init(Context context) {
        mDeviceInterface = new DeviceContextContextInterface(CloudAPIManager.getInstance());
        mHouseInterface = new HouseInterface(CloudAPIManager.getInstance());
        mConfigManager = new ConfigNetManager();
        mGatewayManager = new GatewayManager();
    }

    /**
     * The subscribers are registered before the first poll is scheduled, so an authorize or bind
     * event arriving in that window can already restart the timer.
     */
    @Override
    public void start() {
        getAppContext().getEventBusService().register(this);
        startSchedulable(CLOUD_REFRESH_INITIAL_DELAY);
    }

    /**
     * Polling is stopped before unsubscribing. An event handled in between could still call
     * startSchedulable and start a new task.
     */
    @Override
    public void stop() {
        stopSchedulable();
        getAppContext().getEventBusService().unregister(this);
    }

    /**
     * Replaces any running refresh task with a new one that first runs after delay seconds and
     * then every CLOUD_REFRESH_INTERVAL (60) seconds. Start passes 8, so the first poll comes 8
     * seconds after start. Each poll calls loadCloudDevices(1).
     */
    private void startSchedulable(int delay) {
        try {
            // mTaskLock is separate from mLock, which guards the room cache, so scheduling changes
            // never wait for a cache update.
            taskLock();
            // The running task is stopped under the same lock, which stopSchedulable takes again,
            // so two calls at once cannot both stop one old task and leave a new one running
            // unseen. Each call restarts the timer, and delay 0 forces an immediate refresh.
            stopSchedulable();
            XLog.i(TAG, "startSchedulable:");
            // Both the delay and the interval are read in seconds because timeUnit is set to
            // SECONDS. The XSchedulable returned by schedule() is kept so that a later stop can
            // reach it.
            mRefreshCloudDeviceSchedulable = getAppContext()
                    .getExecutor()
                    .schedulable()
                    .delay(delay)
                    .interval(CLOUD_REFRESH_INTERVAL)
                    .timeUnit(TimeUnit.SECONDS)
                    .run(() -> loadCloudDevices(1))
                    .schedule();
        } finally {
            unTaskLock();
        }
    }

    /**
     * Stops the current task but leaves the field pointing at it. A second stop therefore calls
     * stop again on the same object.
     */
    private void stopSchedulable() {
        try {
            taskLock();
            XLog.e(TAG, "stopSchedulable: ");
            if (mRefreshCloudDeviceSchedulable != null) {
                mRefreshCloudDeviceSchedulable.stop();
            }
        } finally {
            unTaskLock();
        }
    }

    private void lock() {
        mLock.lock();
    }

    private void unLock() {
        mLock.unlock();
    }

    private void taskLock() {
        mTaskLock.lock();
    }

    private void unTaskLock() {
        mTaskLock.unlock();
    }

    /**
     * Handlers run in BACKGROUND mode. In EventBus this means they run on the posting thread when
     * that is not the main thread, and on a shared background thread otherwise. The expired, clear
     * and clear-all events only stop polling and leave the cached rooms in place.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onTokenExpired(CoreTokenExpiredEvent event) {
        XLog.d(TAG, "onTokenExpired from core");
        stopSchedulable();
    }

    /**
     * A successful authorization restarts polling with delay 0, so devices reload at once for the
     * new session.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCoreAuthorizeSuccess(CoreAuthorizeSuccessEvent event) {
        XLog.d(TAG, "onCoreAuthorizeSuccess from core");
        startSchedulable(CLOUD_REFRESH_IMMEDIATELY);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCoreClearAuthorize(CoreClearAuthorizeEvent event) {
        XLog.d(TAG, "CoreClearAuthorizeEvent from core");
        stopSchedulable();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onCoreClearAllAuthorize(CoreClearAllAuthorizeEvent event) {
        XLog.d(TAG, "CoreClearAllAuthorizeEvent from core");
        stopSchedulable();
    }

    /**
     * Posted by activateBindDevice after a bind succeeds, so the newly bound device is picked up
     * by an immediate poll rather than at the next 60-second tick.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onActivateBindDevice(ActivateBindDeviceEvent event) {
        startSchedulable(CLOUD_REFRESH_IMMEDIATELY);
    }

    /**
     * Flattens every room of every cached house into a single list, with each device passed
     * through Device::copy and empty results dropped. Ordering follows HashMap iteration, so the
     * house order is not defined.
     */
    private List<Device> getDeviceList() {
        try {
            lock();
            List<Device> cacheDeviceList = new ArrayList<>();
            Set<Map.Entry<Long, List<Room>>> entries = mAllRoomAndDeviceInHouses.entrySet();
            for (Map.Entry<Long, List<Room>> entry : entries) {
                Stream.of(entry.getValue())
                        .forEach(room -> cacheDeviceList.addAll(
                                Stream.of(room.getDevices())
                                        .map(Device::copy)
                                        .filter(device -> !XObjectUtils.isEmpty(device))
                                        .toList()
                        ));
            }
            return cacheDeviceList;
        } finally {
            unLock();
        }
    }

    /**
     * Reads only the in-memory map. Each room is passed through Room::copy and empty results are
     * dropped.
     */
    @Override
    public List<Room> getRoomListByHouseID(long houseID) {
        try {
            lock();
            List<Room> rooms = mAllRoomAndDeviceInHouses.get(houseID);
            if (rooms != null) {
                return Stream.of(rooms)
                        .map(Room::copy)
                        .filter(room -> !XObjectUtils.isEmpty(room))
                        .toList();
            }
            // An unknown house gives a new empty list, never null, and getRoomListByHouses depends
            // on this when it falls back to the network.
            return new ArrayList<>();
        } finally {
            unLock();
        }
    }

    /**
     * Replaces the whole room list for the response's house. Rooms the server no longer returns
     * disappear from the cache, and houses that are not in the response keep their entries.
     */
    private void refreshAllRoomAndDeviceInHouses(AllDevicesByHouse devicesByHouse) {
        try {
            lock();
            List<Room> rooms = Stream
                    .of(devicesByHouse.getRooms())
                    .map(Room::copy)
                    .filter(room -> !XObjectUtils.isEmpty(room))
                    .toList();
            // The list stored here holds the copied rooms, not the response's own room objects, so
            // later in-place status updates do not touch devicesByHouse.
            mAllRoomAndDeviceInHouses.put(devicesByHouse.getHouseId(), rooms);
        } finally {
            unLock();
        }
    }

    /**
     * Short form that always posts the house-refresh event. It is used by the user-facing refresh
     * and by the room list fallback.
     */
    private AllDevicesByHouse getAllDevicesByHouse(Long houseID, Long cursor) throws CloudException {
        return getAllDevicesByHouse(houseID, cursor, true);
    }

    /**
     * Fetches one page of rooms and devices for a house (cursor null asks for the first page),
     * replaces that house in memory and, if callEvent is set, posts the result. A CloudException
     * from the request passes up before the cache is touched.
     */
    private AllDevicesByHouse getAllDevicesByHouse(Long houseID, Long cursor, boolean callEvent) throws CloudException {
        AllDevicesByHouse devicesByHouse = getDeviceInterface().getAllDevicesByHouse(houseID, cursor);
        refreshAllRoomAndDeviceInHouses(devicesByHouse);
        if (callEvent) {
            // The event carries its own Room::copy results, separate from the ones stored in the
            // cache, so subscribers and the cache never share Room objects.
            HousesRefreshAllDeviceEvent houseAllDeviceEvent = HousesRefreshAllDeviceEvent.newEvent(HousesRefreshAllDeviceEvent.class, 0, 0);
            houseAllDeviceEvent.setHouseId(devicesByHouse.getHouseId());
            houseAllDeviceEvent.setRooms(
                    Stream.of(devicesByHouse.getRooms())
                            .map(Room::copy)
                            .filter(room -> !XObjectUtils.isEmpty(room))
                            .toList()
            );
            getAppContext()
                    .getEventBusService()
                    .post(houseAllDeviceEvent);
        }
        return devicesByHouse;
    }

    /**
     * Copies online status from the device cards onto the cached devices, posts one status event
     * per room that changed and then saves the cache. It returns the same card list it was given.
     * Matching compares each device's id with each card's feed id, so the work grows with devices
     * times cards.
     */
    private DeviceCardList processDeviceCardList(DeviceCardList deviceCardList) {
        try {
            lock();
            List<DeviceCard> cards = new ArrayList<>();
            // Cards from all platforms are merged into one list, so a feed id that appears on two
            // platforms is checked twice, and the later card's status is the one that stays.
            Stream.of(deviceCardList.getPlatformList())
                    .forEach(platformInfo -> cards.addAll(
                            platformInfo.getCards()
                    ));
            // The devices changed here are the cached objects themselves, which is why the whole
            // pass holds mLock.
            for (Map.Entry<Long, List<Room>> houseEntry : mAllRoomAndDeviceInHouses.entrySet()) {
                Long houseId = houseEntry.getKey();
                for (Room room : houseEntry.getValue()) {
                    Long roomId = room.getRoomId();
                    List<Device> devices = room.getDevices();
                    AtomicBoolean commit = new AtomicBoolean(false);
                    Stream.of(devices)
                            .forEach(device -> Stream.of(cards)
                                    .forEach(deviceCard -> {
                                        if (!TextUtils.equals(device.getDeviceId(), deviceCard.getFeedId())) {
                                            return;
                                        }
                                        // A device whose status is empty is never updated from a
                                        // card, so devices without a first status stay as they
                                        // are.
                                        if (XObjectUtils.isEmpty(device.getStatus())) {
                                            return;
                                        }
                                        if (XObjectUtils.isEmpty(device.getStatus())) {
                                            return;
                                        }
                                        // 在有效状态判断通过的情况下，判断在线状态是否有变化
                                        if (device.getStatus() != deviceCard.getStatus()) {
                                            // 在线状态有变化的设备将被更新
                                            commit.set(true);
                                            // Changes the cached device in place. The change
                                            // reaches the map without a put, because the room
                                            // lists hold these same device objects.
                                            device.setStatus(deviceCard.getStatus());
                                        }
                                    }));
                    // 发现在线状态有变化的设备，则触发房间内更改状态的事件
                    if (commit.get()) {
                        // Sent once per room after all of its devices have been checked, carrying
                        // Device::copy results of every device in that room, not only the ones
                        // that changed.
                        RoomDeviceStatusChangedEvent statusChangedEvent = RoomDeviceStatusChangedEvent.newEvent(RoomDeviceStatusChangedEvent.class, 0, 0);
                        statusChangedEvent.setHouseId(houseId);
                        statusChangedEvent.setRoomId(roomId);
                        statusChangedEvent.setDevices(
                                Stream.of(room.getDevices())
                                        .map(Device::copy)
                                        .filter(device -> !XObjectUtils.isEmpty(device))
                                        .toList()
                        );
                        getAppContext()
                                .getEventBusService()
                                .post(statusChangedEvent);
                    }
                }
            }
            // 经过比较之后将结果缓存
            saveDeviceCache();
            return deviceCardList;
        } finally {
            unLock();
        }
    }

    /**
     * Reads the house from shared preferences rather than from memory. It gives an empty list when
     * no user is signed in, the stored token differs from the current one, or the house is not
     * stored.
     */
    private List<Device> getAllDeviceByHouses(Long houseID) {
        List<Device> cacheDeviceList = new ArrayList<>();
        HashMap<Long, List<Room>> allDeviceCache = readDeviceCache();
        List<Room> roomList = allDeviceCache.get(houseID);
        if (!XObjectUtils.isEmpty(roomList)) {
            Stream.of(roomList)
                    .forEach(room -> cacheDeviceList.addAll(
                            Stream.of(room.getDevices())
                                    .map(Device::copy)
                                    .filter(device -> !XObjectUtils.isEmpty(device))
                                    .toList()
                    ));
        }
        return cacheDeviceList;
    }

    /**
     * Reads the stored cache and returns the devices of the first room of the house whose id
     * matches. A null roomID matches only a room whose id is also null.
     */
    private List<Device> getRoomDeviceByHouses(Long houseID, Long roomID) {
        List<Device> cacheDeviceList = new ArrayList<>();
        HashMap<Long, List<Room>> allDeviceCache = readDeviceCache();
        List<Room> roomList = allDeviceCache.get(houseID);
        if (!XObjectUtils.isEmpty(roomList)) {
            Optional<Room> any = Stream.of(roomList)
                    .filter(room -> {
                        // Null is handled on its own because XObjectUtils.equals is used only when
                        // roomID is present.
                        if (roomID == null) {
                            return room.getRoomId() == null;
                        } else {
                            return XObjectUtils.equals(roomID, room.getRoomId());
                        }
                    })
                    .findFirst();
            if (any.isPresent()) {
                cacheDeviceList.addAll(
                        Stream.of(any.get().getDevices())
                                .map(Device::copy)
                                .filter(device -> !XObjectUtils.isEmpty(device))
                                .toList()
                );
            }
        }
        return cacheDeviceList;
    }

    /**
     * Always succeeds with code 0. Missing data shows up as an empty list, not as an error.
     */
    @Override
    public XObservable<List<Device>> getHousesAllDevice(long housesID) {
        return getAppContext().getExecutor()
                .networkExecutable(() -> new RxResult<>(0, getAllDeviceByHouses(housesID)))
                .execute();
    }

    @Override
    public XObservable<List<Device>> getRoomDeviceList(long houseID, Long roomID) {
        return getAppContext().getExecutor()
                .networkExecutable(() -> new RxResult<>(0, getRoomDeviceByHouses(houseID, roomID)))
                .execute();
    }

    /**
     * Searches the in-memory map and does not call the cloud, so a device is found only after a
     * poll or house query has loaded its house. With duplicate ids across rooms, the first one in
     * iteration order wins.
     */
    @Override
    public XObservable<Device> getDeviceByFeedId(String feedId) {
        return getAppContext().getExecutor()
                .networkExecutable(Device.class)
                .run(() -> {
                    List<Device> deviceList = getDeviceList();
                    Optional<Device> any = Stream.of(deviceList)
                            .filter(device -> TextUtils.equals(feedId, device.getDeviceId()))
                            .findFirst();
                    if (any.isPresent()) {
                        return new RxResult<>(0, any.get());
                    }
                    // Not-found result returned with no device payload.
                    return new RxResult<>(-2001);
                })
                .execute();
    }

    /**
     * Makes two cloud calls in order, first decoding the QR code and then fetching the product by
     * the decoded product uuid. It then joins device fields (MAC, uuid) with product fields (name,
     * SoftAP credentials, config type). If either call throws, the observable fails and nothing is
     * built.
     */
    @Override
    public XObservable<DeviceConfigDesc> parseDeviceQRCode(String qrCode) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceConfigDesc.class)
                .run(() -> {
                    DeviceInfo deviceInfo = getDeviceInterface().parseDeviceQRCode(qrCode);
                    Product product = getDeviceInterface().getProduct(deviceInfo.getProductUuid());
                    DeviceConfigDesc deviceConfigDesc = new DeviceConfigDesc();
                    deviceConfigDesc.setName(product.getName());
                    deviceConfigDesc.setDeviceMac(deviceInfo.getDeviceMac());
                    deviceConfigDesc.setProductUuid(deviceInfo.getProductUuid());
                    deviceConfigDesc.setSoftAPName(product.getSoftAPName());
                    deviceConfigDesc.setSoftAPPassword(product.getSoftAPPassword());
                    deviceConfigDesc.setConfigType(product.getConfigType());
                    return new RxResult<>(
                            0,
                            deviceConfigDesc
                    );
                })
                .execute();
    }

    /**
     * Same result shape as parseDeviceQRCode but built from a catalogue entry, so the device MAC
     * is left unset.
     */
    @Override
    public XObservable<DeviceConfigDesc> parseDeviceProduct(ProductOrBrandOnProduct productOrBrandOnProduct) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceConfigDesc.class)
                .run(() -> {
                    Product product = getDeviceInterface().getProduct(productOrBrandOnProduct.getProductUuid());
                    DeviceConfigDesc deviceConfigDesc = new DeviceConfigDesc();
                    deviceConfigDesc.setName(product.getName());
                    deviceConfigDesc.setProductUuid(productOrBrandOnProduct.getProductUuid());
                    deviceConfigDesc.setSoftAPName(product.getSoftAPName());
                    deviceConfigDesc.setSoftAPPassword(product.getSoftAPPassword());
                    deviceConfigDesc.setConfigType(product.getConfigType());
                    return new RxResult<>(
                            0,
                            deviceConfigDesc
                    );
                })
                .execute();
    }

    @Override
    public XObservable<ProductDesc> getProductDesc(String productUuid) {
        return getAppContext().getExecutor()
                .networkExecutable(ProductDesc.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().getProductDesc(productUuid)
                ))
                .execute();
    }


    /**
     * This and the other setup entry points below each hand a new task object to the executor.
     * Scans and Wi-Fi configuration run on the background thread, and only BLE configuration runs
     * on the working thread.
     */
    @Override
    public XObservable<List<WiFiScanDevice>> startWiFiScan(String productUuid) {
        return getAppContext().getExecutor()
                .execute(new DeviceScanTask(mConfigManager, productUuid), XExecuteThread.BACKGROUND_THREAD);
    }

    @Override
    public XObservable<List<BleDevice>> startBLEScan(String productUuid) {
        return getAppContext().getExecutor()
                .execute(new DeviceBLEScanTask(mConfigManager, productUuid), XExecuteThread.BACKGROUND_THREAD);
    }

    /**
     * BLE configuration receives the chosen scan result and the name to give the device, and its
     * result is an activated binding, not a scan list.
     */
    @Override
    public XObservable<ActivateBindDevice> startBLEConfig(String productUuid, String deviceName, BleDevice device) {
        return getAppContext().getExecutor()
                .execute(new DeviceBLEConfigTask(mConfigManager, productUuid, deviceName, device), XExecuteThread.WORKING_THREAD);
    }

    @Override
    public XObservable<List<WiFiScanDevice>> startSmartConfig(String ssid, String password, String productUuid) {
        return getAppContext().getExecutor()
                .execute(new DeviceSmartConfigTask(mConfigManager, productUuid, ssid, password), XExecuteThread.BACKGROUND_THREAD);
    }

    @Override
    public XObservable<List<WiFiScanDevice>> startSoftApConfig(String ssid, String password, String softApName, String softApPassword, String productUuid) {
        return getAppContext().getExecutor()
                .execute(new DeviceSoftAPConfig(mConfigManager, productUuid, ssid, password, softApName, softApPassword), XExecuteThread.BACKGROUND_THREAD);
    }


    @Override
    public XObservable<List<GatewayScanDevice>> startSubDeviceScan(GatewayDevice gatewayDevice) {
        return getAppContext().getExecutor()
                .execute(new SubDeviceScanTask(mGatewayManager, gatewayDevice), XExecuteThread.BACKGROUND_THREAD);
    }

    /**
     * Builds a scan result for the SSID with an empty second field, 0, and unknown auth and
     * encryption, then asks the app Wi-Fi manager to connect. The Wi-Fi error is converted to a
     * cloud error code, and the result is returned with that code whether or not the connection
     * succeeded.
     */
    @Override
    public XObservable<XWifiScanResult> connectWifi(String ssid, String password) {
        return getAppContext().getExecutor()
                .executable(XWifiScanResult.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> {
                    XWifiScanResult result = new XWifiScanResult(ssid, "", 0, WifiAuth.AUTH_UNKNOWN, WifiEncrypt.ENCRYPT_UNKNOWN);
                    // An empty or null password leaves the password unset on the scan result.
                    if (!TextUtils.isEmpty(password)) {
                        result.setPassword(password);
                    }
                    int errorCode = CloudErrorCode.errorFromWifiError(getAppContext().getWifiManager().doConnect(result, true));
                    return new RxResult<>(errorCode, result);
                }).execute();
    }

    @Override
    public XObservable<List<WiFiScanDevice>> startOneStepConfigTask(String desSsId, String password, String innerName, String productUuid) {
        return getAppContext().getExecutor().execute(new DeviceOneStepConfigTask(mConfigManager, productUuid, desSsId, password, innerName), XExecuteThread.BACKGROUND_THREAD);
    }

    /**
     * Binds a Wi-Fi scan result to the account and then broadcasts ActivateBindDeviceEvent, whose
     * handler in this class restarts polling immediately. The event is sent only after
     * activateBindDevice returns without throwing.
     */
    @Override
    public XObservable<ActivateBindDevice> activateBindDevice(WiFiScanDevice scanDevice) {
        return getAppContext().getExecutor()
                .networkExecutable(ActivateBindDevice.class)
                .run(() -> {
                    ActivateBindDevice result = getDeviceInterface().activateBindDevice(scanDevice);
                    ActivateBindDeviceEvent event = ActivateBindDeviceEvent.newEvent(ActivateBindDeviceEvent.class, 0, 0);
                    event.setBindStatus(result.getBindStatus());
                    event.setFeedId(result.getFeedId());
                    event.setDeviceMac(result.getDeviceMac());
                    event.setDeviceName(result.getDeviceName());
                    getAppContext().getEventBusService().post(event);
                    return new RxResult<>(0, result);
                })
                .execute();
    }

    /**
     * Manual full refresh with a single attempt (loadCloudDevices(0)). The observable carries the
     * last error code, with no payload, and like polling it posts no house-refresh event.
     */
    @Override
    public XObservable<Object> refreshAllDevices() {
        return getAppContext()
                .getExecutor()
                .networkExecutable(Object.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> new RxResult<>(loadCloudDevices(0)))
                .execute();
    }

    /**
     * Unlike refreshAllDevices, it targets the given house, posts the house-refresh event and
     * returns the fetched rooms. The device-card pass then updates statuses in every cached house.
     */
    @Override
    public XObservable<AllDevicesByHouse> refreshAllDevicesAndReturnResult(long housesID) {
        return getAppContext()
                .getExecutor()
                .networkExecutable(AllDevicesByHouse.class)
                .run(() -> {
                    AllDevicesByHouse devicesByHouse = getAllDevicesByHouse(housesID, null);
                    DeviceCardList deviceCardList = mDeviceInterface.getDeviceCardList();
                    processDeviceCardList(deviceCardList);
                    return new RxResult<>(0, devicesByHouse);
                })
                .execute();
    }

    /**
     * Returns the cached rooms of the selected house and falls back to a network query only when
     * the cache gives nothing, for example before the first poll or for a house with no rooms.
     */
    @Override
    public XObservable<List<Room>> getRoomListByHouses() {
        return getAppContext()
                .getExecutor()
                .networkExecutable(() -> {
                    Long currentSelectHousesId = getSmartCloudContext().getCurrentSelectHouseID();
                    List<Room> roomList = new ArrayList<>();
                    if (currentSelectHousesId != null) {
                        roomList = getRoomListByHouseID(currentSelectHousesId);
                    }
                    if (XObjectUtils.isEmpty(roomList)) {
                        // When no house is selected this runs with a null house id, and the
                        // two-argument overload posts the house-refresh event.
                        roomList = getAllDevicesByHouse(currentSelectHousesId, null).getRooms();
                    }
                    return new RxResult<>(0, roomList);
                }).execute();
    }

    /**
     * Adds a device, known only by feed id, to a room on the server and posts an edit event, then
     * always restarts polling at once. The caller's Room device list is changed in place. If room
     * is empty, only the event with the house id is posted.
     */
    @Override
    public XObservable<Object> saveFeedIdDeviceToRoom(Room room, String feedId) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    Long currentSelectHousesId = getSmartCloudContext().getCurrentSelectHouseID();

                    EditRoomEvent event = EditRoomEvent.newEvent(EditRoomEvent.class, 0, 0);
                    event.setHouseId(currentSelectHousesId);
                    if (!XObjectUtils.isEmpty(room)) {
                        List<Device> devices = room.getDevices();
                        event.setRoomId(room.getRoomId());
                        event.setRoomName(room.getRoomName());
                        // The event list is copied before the new device is appended below, so it
                        // holds the devices the room had when the method was called.
                        event.setDeviceList(
                                Stream.of(devices)
                                        .map(Device::copy)
                                        .filter(device -> !XObjectUtils.isEmpty(device))
                                        .toList()
                        );
                        Optional<Device> any = Stream
                                .of(devices)
                                .filter(device -> TextUtils.equals(feedId, device.getDeviceId()))
                                .findFirst();
                        // A feed id already in the room skips both the append and the server edit,
                        // but the event and the immediate refresh still happen.
                        if (!any.isPresent()) {
                            Device device = new Device();
                            device.setDeviceId(feedId);
                            device.setSkillId("");
                            device.setIsWeiLian(1);
                            devices.add(device);
                            mHouseInterface.editRoom(currentSelectHousesId, room.getRoomId(), room.getRoomName(), devices);
                        }
                    }
                    getAppContext()
                            .getEventBusService()
                            .post(event);
                    // The in-memory map is not changed here, and the room change reaches the cache
                    // through this immediate poll.
                    startSchedulable(CLOUD_REFRESH_IMMEDIATELY);
                    return new RxResult<>(0, new Object());
                }).execute();
    }

    /**
     * Adds a copy of the device to the room on the server, removes the device from the first other
     * cached room of the selected house that holds it, saves the cache and forces a poll. The edit
     * event is posted even when the device was already in the room.
     */
    @Override
    public XObservable<Object> saveDeviceToRoom(Room room, Device device) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    Device newDevice = device.copy();
                    Long currentSelectHousesId = getSmartCloudContext().getCurrentSelectHouseID();
                    List<Device> devices = room.getDevices();
                    // Uses Device.equals through List.contains, so whether a device counts as
                    // already present depends on how Device defines equality.
                    if (!devices.contains(newDevice)) {
                        devices.add(newDevice);
                        mHouseInterface.editRoom(currentSelectHousesId, room.getRoomId(), room.getRoomName(), devices);
                        try {
                            lock();
                            List<Room> rooms = mAllRoomAndDeviceInHouses.get(currentSelectHousesId);
                            if (rooms != null) {
                                for (Room r : rooms) {
                                    // Only the first other room holding the device is cleaned,
                                    // because the break stops the search. The target room is
                                    // skipped by its id.
                                    if (!XObjectUtils.equals(room.getRoomId(), r.getRoomId()) && r.getDevices().contains(device)) {
                                        r.getDevices().remove(device);
                                        break;
                                    }
                                }
                                mAllRoomAndDeviceInHouses.put(currentSelectHousesId, rooms);
                                saveDeviceCache();
                            }
                        } finally {
                            unLock();
                        }
                        // Polling restarts only when an edit happened, and the room list the
                        // server returns then replaces the cached house.
                        startSchedulable(CLOUD_REFRESH_IMMEDIATELY);
                    }
                    EditRoomEvent event = EditRoomEvent.newEvent(EditRoomEvent.class, 0, 0);
                    event.setHouseId(currentSelectHousesId);
                    event.setRoomId(room.getRoomId());
                    event.setRoomName(room.getRoomName());
                    event.setDeviceList(
                            Stream.of(devices)
                                    .map(Device::copy)
                                    .filter(r -> !XObjectUtils.isEmpty(r))
                                    .toList()
                    );
                    getAppContext()
                            .getEventBusService()
                            .post(event);
                    return new RxResult<>(0, new Object());
                })
                .execute();
    }

    /**
     * Straight pass-through to the cloud interface. The result is returned with code 0, and a
     * CloudException fails the observable.
     */
    @Override
    public XObservable<SubDevices> getSubDevices(String gatewayFeedId) {
        return getAppContext().getExecutor()
                .networkExecutable(SubDevices.class)
                .run(() -> new RxResult<>(0, mDeviceInterface.getSubDevices(gatewayFeedId)))
                .execute();
    }

    @Override
    public XObservable<List<SubDeviceBindStatusInfo>> getBindStatusInfo(List<String> deviceMacList) {
        return getAppContext()
                .getExecutor()
                .networkExecutable(() -> new RxResult<>(0, mDeviceInterface.getBindStatusInfo(deviceMacList)))
                .execute();
    }

    @Override
    public XObservable<TertiaryCategory> searchTertiaryCategory(String productUuid) {
        return getAppContext().getExecutor()
                .networkExecutable(TertiaryCategory.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().searchTertiaryCategory(productUuid)
                ))
                .execute();
    }

    @Override
    public XObservable<List<DeviceProperties>> getDeviceProperties(String feedId) {
        return getAppContext().getExecutor()
                .networkExecutable(() -> new RxResult<>(
                        0,
                        getDeviceInterface().getDeviceProperties(feedId)
                ))
                .execute();
    }

    /**
     * Unbinding without force.
     */
    @Override
    public XObservable<Object> unbindDevice(String deviceId) {
        return unbindDevice(deviceId, false);
    }

    @Override
    public XObservable<Object> unbindDevice(String deviceId, boolean force) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // The cloud unbind runs first. If it throws, the cache is untouched and no
                    // event is posted.
                    getDeviceInterface().unbindDevice(deviceId, force);
                    UnbindDeviceSuccessEvent event = UnbindDeviceSuccessEvent.newEvent(UnbindDeviceSuccessEvent.class, 0, 0);
                    event.setFeedId(deviceId);
                    try {
                        lock();
                        AtomicBoolean commitFlag = new AtomicBoolean(false);
                        AtomicReference<Long> commitHouseId = new AtomicReference<>();
                        AtomicReference<List<Room>> commitRooms = new AtomicReference<>();
                        for (Map.Entry<Long, List<Room>> houseEntry : mAllRoomAndDeviceInHouses.entrySet()) {
                            List<Room> commitRoomList = new ArrayList<>();
                            for (Room room : houseEntry.getValue()) {
                                List<Device> commitDevices = new ArrayList<>();
                                for (Device device : room.getDevices()) {
                                    // The house and room ids for the event come from the matched
                                    // device's own fields, not from the map key or the room.
                                    if (TextUtils.equals(device.getDeviceId(), deviceId)) {
                                        event.setHouseId(device.getHouseId());
                                        event.setRoomId(device.getRoomId());
                                        commitFlag.set(true);
                                        continue;
                                    }
                                    commitDevices.add(device);
                                }
                                // Once a match is found the flag stays set, so later rooms in the
                                // same house are also given their copied list, which holds all of
                                // their devices unchanged.
                                if (commitFlag.get()) {
                                    room.setDevices(commitDevices);
                                }
                                commitRoomList.add(room);
                            }
                            if (commitFlag.get()) {
                                commitHouseId.set(houseEntry.getKey());
                                commitRooms.set(commitRoomList);
                                break;
                            }
                        }
                        // Only the first house that held the device is rewritten and saved,
                        // because the outer loop breaks there.
                        if (commitFlag.get()) {
                            mAllRoomAndDeviceInHouses.put(commitHouseId.get(), commitRooms.get());
                            saveDeviceCache();
                        }
                    } finally {
                        unLock();
                    }
                    // Posted even when no cached device matched. In that case only the feed id is
                    // set on the event.
                    getAppContext().getEventBusService().post(event);
                    return new RxResult<>(0);
                })
                .execute();
    }

    /**
     * Renames on the server and then broadcasts the new name. The cached device is left unchanged
     * until the next house query or poll brings the name back.
     */
    @Override
    public XObservable<Object> editDeviceName(String deviceName, String feedId) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    mDeviceInterface.editDeviceName(deviceName, feedId);
                    DeviceRenameEvent event = DeviceRenameEvent.newEvent(DeviceRenameEvent.class, 0, 0);
                    event.setName(deviceName);
                    event.setFeedId(feedId);
                    getAppContext()
                            .getEventBusService()
                            .post(event);
                    return new RxResult<>(0);
                }).execute();
    }

    /**
     * Wraps the single id in an immutable one-element list and reuses the list form.
     */
    @Override
    public XObservable<DeviceSharedToken> generateDeviceSharedToken(String feedId) {
        return generateDeviceSharedToken(Collections.singletonList(feedId));
    }

    @Override
    public XObservable<DeviceSharedToken> generateDeviceSharedToken(List<String> feedIds) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceSharedToken.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().generateDeviceSharedToken(feedIds)
                ))
                .execute();
    }

    /**
     * Binds using a share token, for example one produced by generateDeviceSharedToken. No event
     * is posted and polling is not restarted, so the shared device appears in the cache at the
     * next poll.
     */
    @Override
    public XObservable<Object> bindShareDevice(String deviceSharedToken) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    getDeviceInterface().bindShareDevice(deviceSharedToken);
                    return new RxResult<>(0);
                })
                .execute();
    }

    @Override
    public XObservable<CategoryList> getDeviceCategoryList(int querySources, int querySourceID) {
        return getAppContext().getExecutor()
                .networkExecutable(CategoryList.class)
                .run(() -> new RxResult<>(0, getDeviceInterface().getCategoryList(querySources, querySourceID)))
                .execute();
    }

    @Override
    public XObservable<ProductOrBrand> getProductOrBrand(int categoryID, int querySources, String searchQuery) {
        return getAppContext().getExecutor()
                .networkExecutable(ProductOrBrand.class)
                .run(() -> new RxResult<>(0, getDeviceInterface().getProductOrBrand(categoryID, querySources, searchQuery)))
                .execute();
    }

    @Override
    public XObservable<List<ProductOrBrandOnProduct>> getProductInfoList(int paging, int count, String searchQuery, String nextUuid) {
        return getAppContext()
                .getExecutor()
                .networkExecutable(() -> new RxResult<>(
                        0,
                        getDeviceInterface().getProductInfoList(paging, count, searchQuery, nextUuid)
                )).execute();
    }

    @Override
    public XObservable<ProductManual> getProductManual(long productID) {
        return getAppContext().getExecutor()
                .networkExecutable(ProductManual.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().getProductManual(productID)
                ))
                .execute();
    }

    /**
     * Adds a scanned sub-device under a gateway, then broadcasts the state returned by the server
     * in SubDeviceBindSuccessEvent. Nothing is posted if the call throws.
     */
    @Override
    public XObservable<GatewayScanDevice> addSubDevice(GatewayDevice gatewayDevice, GatewayScanDevice scanDevice) {
        return getAppContext().getExecutor()
                .networkExecutable(GatewayScanDevice.class)
                .run(() -> {
                    GatewayScanDevice state = getDeviceInterface().addSubDevice(gatewayDevice, scanDevice);
                    SubDeviceBindSuccessEvent event = SubDeviceBindSuccessEvent.newEvent(SubDeviceBindSuccessEvent.class, 0, 0);
                    event.setGatewayScanDevice(state);
                    getAppContext()
                            .getEventBusService()
                            .post(event);
                    return new RxResult<>(0, state);
                })
                .execute();
    }

    /**
     * Version-specific check that gives DeviceOtaInfo. The single-argument overload below uses the
     * v2 query and gives DeviceUpgradeInfo.
     */
    @Override
    public XObservable<DeviceOtaInfo> checkDeviceOTA(String feedId, String otaVersion) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceOtaInfo.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().checkDeviceOTA(feedId, otaVersion)
                ))
                .execute();
    }

    @Override
    public XObservable<DeviceUpgradeInfo> checkDeviceOTA(String feedId) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceUpgradeInfo.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().checkDeviceOTA_v2(feedId)
                ))
                .execute();
    }

    @Override
    public XObservable<DeviceOtaTips> getDeviceOtaTips(String feedId, String log, int status) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceOtaTips.class)
                .run(() -> new RxResult<>(
                        0,
                        getDeviceInterface().getDeviceOtaTips(feedId, log, status)
                ))
                .execute();
    }

    /**
     * One-off progress query. It posts DeviceOtaSuccessEvent only when the status reports success,
     * and it returns the progress in either case.
     */
    @Override
    public XObservable<OtaProgress> getDeviceOtaProgress(String feedId, int status) {
        return getAppContext().getExecutor()
                .networkExecutable(OtaProgress.class)
                .run(() -> {
                    OtaProgress otaProgress = getDeviceInterface().getDeviceOtaProgress(feedId, status);
                    if (otaProgress.getStatus() == OtaProgressStatus.SUCCESS) {
                        DeviceOtaSuccessEvent event = DeviceOtaSuccessEvent.newEvent(DeviceOtaSuccessEvent.class, 0, 0);
                        event.setFeedId(feedId);
                        // The status argument is what gets reported as the OTA version here, in
                        // the same way as in the repeating variant below.
                        event.setOtaVersion(status);
                        getAppContext()
                                .getEventBusService()
                                .post(event);
                    }
                    return new RxResult<>(0, otaProgress);
                })
                .execute();
    }

    /**
     * Builds a repeating progress poll with no initial delay and an interval of 1 in the
     * executor's default time unit. No schedule() call is made here, unlike in startSchedulable,
     * so the caller starts and stops it.
     */
    @Override
    public XSchedulable getDeviceOtaProgressSchedulable(String feedId, int status) {
        return getAppContext().getExecutor()
                .schedulable()
                .delay(0)
                .interval(1)
                .run(() -> {
                    OtaProgress otaProgress = getDeviceInterface().getDeviceOtaProgress(feedId, status);
                    DeviceOtaProgressEvent event = DeviceOtaProgressEvent.newEvent(DeviceOtaProgressEvent.class, 0, 0);
                    event.setProgress(otaProgress);
                    getAppContext().getEventBusService().post(event);
                    if (otaProgress.getStatus() == OtaProgressStatus.SUCCESS) {
                        DeviceOtaSuccessEvent deviceOtaSuccessEvent = DeviceOtaSuccessEvent.newEvent(DeviceOtaSuccessEvent.class, 0, 0);
                        deviceOtaSuccessEvent.setFeedId(feedId);
                        deviceOtaSuccessEvent.setOtaVersion(status);
                        getAppContext()
                                .getEventBusService()
                                .post(deviceOtaSuccessEvent);
                    }
                });
    }

    /**
     * Starts the upgrade on the server only. Progress must be followed through
     * getDeviceOtaProgress or the repeating variant.
     */
    @Override
    public XObservable<Object> startDeviceOTA(String feedId, int status) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    getDeviceInterface().startDeviceOTA(feedId, status);
                    return new RxResult<>(0);
                })
                .execute();
    }

    /**
     * The same work as getDeviceCardList, but forced onto the background thread.
     */
    @Override
    public XObservable<DeviceCardList> refreshDeviceCardList() {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceCardList.class)
                .threadMode(XExecuteThread.BACKGROUND_THREAD)
                .run(() -> new RxResult<>(
                        0,
                        processDeviceCardList(getDeviceInterface().getDeviceCardList())
                ))
                .execute();
    }

    /**
     * Fetching cards also updates cached statuses, posts room status events and saves the cache
     * through processDeviceCardList, so this is not a read-only query.
     */
    @Override
    public XObservable<DeviceCardList> getDeviceCardList() {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceCardList.class)
                .run(() -> new RxResult<>(
                        0,
                        processDeviceCardList(getDeviceInterface().getDeviceCardList())
                ))
                .execute();
    }

    /**
     * A response with no aliases is turned into CloudException -1004, so callers see an empty
     * alias list as a failure rather than as an empty success.
     */
    @Override
    public XObservable<DeviceStreamAlias> getDeviceStreamAlias(String feedId) {
        return getAppContext().getExecutor()
                .networkExecutable(DeviceStreamAlias.class)
                .run(() -> {
                    DeviceStreamAlias alias = getDeviceInterface().getDeviceStreamAlias(feedId);
                    // A size of zero or less is treated as empty.
                    if (alias.getAliasListSize() <= 0) {
                        throw new CloudException(-1004);
                    }
                    return new RxResult<>(0, alias);
                })
                .execute();
    }

    /**
     * Sends the aliases to the server and then broadcasts the same list together with the feed id
     * and skill id. The skill id is stored on the event through setProductId.
     */
    @Override
    public XObservable<Object> setDeviceStreamAlias(String feedId, long skillId, List<? extends StreamAlias> streamAliasList) {
        return getAppContext().getExecutor()
                .networkExecutable(Object.class)
                .run(() -> {
                    // Turns the wildcard list into a List<StreamAlias> of the same elements, so it
                    // can be passed to the interface and the event, which expect that exact type.
                    List<StreamAlias> streamAliasList0 = Stream.of(streamAliasList)
                            .map(streamAlias -> (StreamAlias) streamAlias)
                            .toList();
                    getDeviceInterface().setDeviceStreamAlias(feedId, skillId, streamAliasList0);
                    SetDeviceStreamAliasSuccessEvent event = SetDeviceStreamAliasSuccessEvent.newEvent(SetDeviceStreamAliasSuccessEvent.class, 0, 0);
                    event.setFeedId(feedId);
                    event.setProductId(skillId);
                    event.setStreamList(streamAliasList0);
                    getAppContext().getEventBusService().post(event);
                    return new RxResult<>(0);
                })
                .execute();
    }
}
