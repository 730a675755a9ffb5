/*
 * Caches devices by device id and builds the user's views of them. After each list put or update,
 * notifyMapResult rebuilds mUserDeviceMap from the source map, keeps only the devices that
 * DeviceUtil.hasDeviceAuthority accepts, and posts the result. The constructor's observer turns
 * that map into mUserDeviceList, ordered and optionally sorted, and posts the list to its
 * observers. List puts also split the devices into control and sensor id sets by product category.
 * The class also keeps the current gateway id, per-device extra properties and ids marked for
 * deletion, and clearAll resets all of them.
 */
package cn.aldevia.cache.device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.aldevia.base.utils.FileUtil;
import cn.aldevia.cache.CacheCloneable;
import cn.aldevia.cache.CacheHelper;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.sys.XLiveData;
import cn.aldevia.cache.sys.XMediatorLiveData;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.utils.DeviceUtil;
import cn.aldevia.user.NotCommonUseDeviceProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备缓存，以设备ID为key
 */
public class DeviceCacheHelper extends CacheHelper<String, SHBaseDevice> {

    /**
     * This is a key into the source map; getCurrentGateway looks it up there, not in the
     * authority-filtered map.
     */
    private String mCurrentGatewayId;
    private Map<String, Map<String, Object>> mExtendProperties;
    /**
     * Replaced rather than changed on each map update, so a list already returned by
     * getUserDeviceList keeps its old contents.
     */
    private List<SHBaseDevice> mUserDeviceList = new ArrayList<>();
    /**
     * Holds the same XLiveData objects as the source map, so a value changed inside one of them is
     * seen through both maps.
     */
    private Map<String, XLiveData<SHBaseDevice>> mUserDeviceMap = new HashMap<>();
    private Set<String> mPrepareDeleteDevices;
    /** 传感类设备id */
    private Set<String> sensorDevices = new HashSet<>();
    /** 控制类设备id */
    private Set<String> controlDevices = new HashSet<>();
    /**
     * End of the output chain: mUserDeviceMapResult feeds this list result through the source
     * added in the constructor.
     */
    private XMediatorLiveData<List<SHBaseDevice>> mUserDeviceListResult = new XMediatorLiveData<>();
    private XMediatorLiveData<Map<String, XLiveData<SHBaseDevice>>> mUserDeviceMapResult = new XMediatorLiveData<>();

    public DeviceCacheHelper() {
        super();
        mUserDeviceListResult.addSource(mUserDeviceMapResult, new Observer<Map<String, XLiveData<SHBaseDevice>>>() {
            @Override
            public void onChanged(@Nullable Map<String, XLiveData<SHBaseDevice>> map) {
                // Reads the mediator's current value instead of the argument, so the list is built
                // from the latest posted map.
                map = mUserDeviceMapResult.getValue();
                List<Map.Entry<String, XLiveData<SHBaseDevice>>> entries = getOrderListBySourceKeys(map);
                mUserDeviceList = new ArrayList<>();
                if (map != null) {
                    for (Map.Entry<String, XLiveData<SHBaseDevice>> entry : entries) {
                        if (entry.getValue().getValue() != null) {
                            mUserDeviceList.add(entry.getValue().getValue());
                        }
                    }
                    // Without a comparator, the list keeps the order returned by
                    // getOrderListBySourceKeys.
                    if (mDefaultValueComparator != null) {
                        Collections.sort(mUserDeviceList, mDefaultValueComparator);
                    }
                }
                mUserDeviceListResult.postValue(mUserDeviceList);
            }
        });
    }

    @Override
    public String getKeyFromValue(SHBaseDevice data) {
        return data.getDeviceId();
    }

    @Override
    protected CacheCloneable<SHBaseDevice> createCacheCloneable() {
        // Gives the base class a copier for devices; each copy comes from
        // FileUtil.cloneSerializableObject.
        return new CacheCloneable<SHBaseDevice>() {
            @Override
            public SHBaseDevice clone(SHBaseDevice shDevice) {
                return FileUtil.cloneSerializableObject(shDevice);
            }
        };
    }

    @Override
    public void clearAll() {
        // The parent's state is cleared first, then the extra state added by this class is reset.
        // The lazily created set and map are emptied, not set back to null.
        super.clearAll();
        if (mPrepareDeleteDevices != null) {
            mPrepareDeleteDevices.clear();
        }
        if (mExtendProperties != null) {
            mExtendProperties.clear();
        }
        sensorDevices.clear();
        controlDevices.clear();
        mCurrentGatewayId = null;
    }

    @Override
    public void putWithTag(List<SHBaseDevice> data, String tag) {
        // Categories are assigned after the parent has stored the list, and only on this path.
        // Single puts and list updates leave the id sets as they were, while replace reaches this
        // method through put.
        super.putWithTag(data, tag);
        sortDeviceCategory(data);
    }

    @Override
    protected void notifyMapResult() {
        // Runs after each list put or update in CacheHelper. The authority-filtered map is rebuilt
        // from mMap after the parent's own notification.
        super.notifyMapResult();
        setUserDevices(mMap);
    }

    public Collection<String> getSensorDeviceIds() {
        // Returns the live set rather than a copy, so its contents change with the next list put.
        return sensorDevices;
    }

    public Collection<String> getControlDeviceIds() {
        return controlDevices;
    }

    public void addPrepareDeleteDevice(String devId) {
        if (mPrepareDeleteDevices == null) {
            mPrepareDeleteDevices = new HashSet<>();
        }
        mPrepareDeleteDevices.add(devId);
    }

    public boolean removePrepareDeleteDevice(String devId) {
        // Returns true only if the id was marked and is now unmarked; returns false if nothing was
        // ever marked.
        return mPrepareDeleteDevices != null && mPrepareDeleteDevices.remove(devId);
    }

    public SHBaseDevice getUserDeviceById(String deviceId) {
        SHBaseDevice device = null;
        // Looks in the authority-filtered map, so a cached device the user has no authority over
        // returns null.
        if (mUserDeviceMap != null && mUserDeviceMap.get(deviceId) != null) {
            device = mUserDeviceMap.get(deviceId).getValue();
        }
        return device;
    }

    /**
     * 需要跟随设备刷新而刷新的，注册该方法
     */
    public void observeSourceUserDeviceList(@NonNull LifecycleOwner owner, Observer<List<SHBaseDevice>> observer) {
        internalObserveList(mUserDeviceListResult, owner, observer, false);
    }

    /**
     * 不随着设备数据源刷新而刷新，注册该方法
     */
    public void observeCloneUserDeviceList(@NonNull LifecycleOwner owner, Observer<List<SHBaseDevice>> observer) {
        internalObserveList(mUserDeviceListResult, owner, observer, true);
    }

    public List<SHBaseDevice> getUserDeviceList() {
        return mUserDeviceList;
    }

    @Nullable
    public List<String> getUserNotCommonUserDeviceIds() {
        String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        // Returns null when there is no current home; otherwise returns the ids that
        // NotCommonUseDeviceProperty gives for that home.
        return currentHomeId == null ? null : new NotCommonUseDeviceProperty().getNotCommonUseDeviceIds(currentHomeId);
    }

    /**
     * 获取所有常用设备Id
     * @return 常用设备Id
     */
    public List<String> getUserCommonUserDeviceIds() {
        List<String> userDeviceIds = getKeySetAsList(null);
        List<String> notCommonUserDeviceIds = getUserNotCommonUserDeviceIds();
        if (notCommonUserDeviceIds != null) {
            // With no current home, every key counts as common.
            userDeviceIds.removeAll(notCommonUserDeviceIds);
        }
        return userDeviceIds;
    }

    /**
     * 获取所有常用设备
     * @return 所有常用设备
     */
    public List<SHBaseDevice> getUserCommonUseDeviceList() {
        List<SHBaseDevice> commonUseDevList = new ArrayList<>(mUserDeviceList);
        // removeAll matches by equals, so a device is removed only if it equals an entry in the
        // not-common list, which is built from the same live data values.
        commonUseDevList.removeAll(getUserNotCommonUseDeviceList());
        return commonUseDevList;
    }

    /**
     * 获取所有非常用设备
     * @return 所有非常用设备
     */
    public List<SHBaseDevice> getUserNotCommonUseDeviceList() {
        List<String> notCommonUseDeviceIds = getUserNotCommonUserDeviceIds();
        String currentHomeId = HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
        // With no current home, the result is an immutable empty list.
        if (notCommonUseDeviceIds == null || currentHomeId == null) {
            return Collections.emptyList();
        }

        List<SHBaseDevice> userNotCommonUseDeviceList = new ArrayList<>(getSourceMapSize());
        // Only devices in the authority-filtered map that have a non-null value are returned, in
        // the order of the id list.
        for (String notCommonUseDeviceId : notCommonUseDeviceIds) {
            XLiveData<SHBaseDevice> liveData = mUserDeviceMap.get(notCommonUseDeviceId);
            if (liveData != null && liveData.getValue() != null) {
                userNotCommonUseDeviceList.add(liveData.getValue());
            }
        }

        return userNotCommonUseDeviceList;
    }

    public Map<String, XLiveData<SHBaseDevice>> getUserDeviceMap() {
        // Returns the live field, which each rebuild replaces; the field can be the immutable
        // empty map.
        return mUserDeviceMap;
    }

    public SHBaseDevice getCurrentGateway() {
        return mCurrentGatewayId != null ? getSourceDataByKey(mCurrentGatewayId) : null;
    }

    public String getCurrentGatewayId() {
        return mCurrentGatewayId;
    }

    public void setCurrentGatewayId(String currentGatewayId) {
        mCurrentGatewayId = currentGatewayId;
    }


    public void saveDeviceExtendProperties(String devId, Map<String, Object> propertyMap) {
        if (mExtendProperties == null) {
            mExtendProperties = new HashMap<>();
        }
        // A later save for the same id replaces the earlier map.
        mExtendProperties.put(devId, propertyMap);
    }

    public Map<String, Object> getDeviceExtendProperties(String devId) {
        return mExtendProperties != null ? mExtendProperties.get(devId) : null;
    }

    private Map<String, SHBaseDevice> userDeviceList2Map() {
        Map<String, SHBaseDevice> userDevices = new HashMap<>();
        if (mUserDeviceList != null) {
            for (SHBaseDevice userDevice : mUserDeviceList) {
                // Keyed by getId, not getDeviceId. When ids repeat, the last device in list order
                // wins.
                userDevices.put(userDevice.getId(), userDevice);
            }
        }

        return userDevices;
    }

    private void setUserDevices(Map<String, XLiveData<SHBaseDevice>> map) {
        // A null or empty source map gives the immutable empty map, so callers of getUserDeviceMap
        // must not write to it.
        if (map != null && map.size() > 0) {
            // A new map is built each time, so maps returned earlier stay unchanged.
            mUserDeviceMap = new HashMap<>();
            for (XLiveData<SHBaseDevice> temp : map.values()) {
                SHBaseDevice data = temp.getValue();
                if (data != null && DeviceUtil.hasDeviceAuthority(data)) {
                    mUserDeviceMap.put(data.getDeviceId(), temp);
                }
            }
        } else {
            mUserDeviceMap = Collections.emptyMap();
        }
        mUserDeviceMapResult.postValue(mUserDeviceMap);
    }

    /**
     * 分拣设备分类（传感器类 & 控制类）
     */
    private void sortDeviceCategory(List<SHBaseDevice> devices) {
        // Both sets are cleared first, so they reflect only the list passed to this put.
        controlDevices.clear();
        sensorDevices.clear();
        for (SHBaseDevice device : devices) {
            ProductConfig config = ProductConfigHelper.getInstance().getProductConfigByProductId(device.getProductId());
            // A missing config or category leaves the empty string, which matches no case, so the
            // device goes into neither set.
            String categoryId = "";
            if (config != null && config.getCategoryId() != null) {
                categoryId = config.getCategoryId();
            }

            // 配置为不允许在场景条件中显示的设备不参与分类
            if (SmartHomeApplication.getSmartHomeConfig().getConfigAdapter().isDisallowShowOnSceneConditions(
                    device.getProductId(), categoryId)) {
                continue;
            }
            // For example, a device in the "socket" category goes to controlDevices, and one in
            // "door_sensor" goes to sensorDevices; any category not listed here is ignored.
            switch (categoryId) {
                case "smart_lock":
                case "smart_light":
                case "curtain":
                case "socket":
                case "air_condition":
                case "on_off_meter":
                case "standard_smart_curtain":
                case "standard_smart_socket":
                case "standard_smart_air_condition":
                case "fan_coil_controller":
                case "floor_heating_controller":
                case "air_purifier":
                case "fresh_air_panel":
                case "smart_switch":
                case "infrared_sensor":
                case "standard_metering_socket":
                    controlDevices.add(device.getDeviceId());
                    break;
                case "scene_switch":
                case "standard_smart_scene_panel":
                case "emergency_button":
                case "wireless_emergency_button":
                case "smoke_sensor":
                case "air_sensor":
                case "water_sensor":
                case "gas_sensor":
                case "door_sensor":
                case "air_detector":
                    sensorDevices.add(device.getDeviceId());
                    break;
                default:
                    break;
            }
        }
    }
}
