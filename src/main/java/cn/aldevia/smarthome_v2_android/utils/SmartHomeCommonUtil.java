/*
 * Static helpers for the smart-home app: they test feature bits in the application config, build
 * device display names, find which room a device belongs to, and clear per-home caches. Each home
 * and device-list switch tests one mask against the config's home or device flag word through
 * containsFlag inherited from CommonUtil. When the install mode bit (8) is set, the app works with
 * installer device points held in separate caches, and each point links by installDeviceId to a
 * device in the ordinary device cache. getRealDeviceId and the room lookups cross between the two
 * sets of caches, falling back from one to the other.
 */
package cn.aldevia.smarthome_v2_android.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.cache.Filterable;
import cn.aldevia.cache.device.DeviceCacheManager;
import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.cache.device.ThingModelCacheManager;
import cn.aldevia.cache.home.HomeCacheManager;
import cn.aldevia.cache.room.RoomCacheManager;
import cn.aldevia.cache.scene.SceneCacheManager;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.smarthome_v2_android.SmartHomeApplication;
import cn.aldevia.smarthome_v2_android.configs.ProductConfigHelper;
import cn.aldevia.smarthome_v2_android.configs.RuleParseHelper;
import cn.aldevia.smarthome_v2_android.configs.entities.ProductConfig;
import cn.aldevia.smarthome_v2_android.contacts.SmartHomeAdapterContract;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;
import cn.aldevia.smarthome_v2_android.helper.SceneDeviceListHelper;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SmartHomeCommonUtil extends CommonUtil {
    public static String getHomeId() {
        return HomeCacheManager.getInstance().getHomeCacheHelper().getCurrentHomeId();
    }

    //region Home

    public static boolean hasHomeFlag(int flag) {
        return containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), flag);
    }

    /**
     * 是否禁止通过建筑页面加入家
     */
    public static boolean isHomeDisableEnterHome() {
        return hasHomeFlag(65536);
    }

    /**
     * 是否禁止通过邀请码加入家
     */
    public static boolean isHomeDisableInviteEntrance() {
        return hasHomeFlag(32768);
    }

    /**
     * 是否禁止删除家成员
     */
    public static boolean isHomeDisableRemoveMember() {
        return hasHomeFlag(16384);
    }

    // Tests mask 16 of the home flag word.
    public static boolean isHomeModeOnlyHome() {
        return hasHomeFlag(16);
    }

    /**
     * 是否独立模式
     */
    public static boolean isHomeModeIndependent() {
        return hasHomeFlag(2);
    }

    /**
     * 是否多家
     */
    public static boolean isHomeModeMultiHome() {
        return hasHomeFlag(1);
    }

    /**
     * 使用弹窗选择家，默认使用底部菜单
     */
    public static boolean isHomeSelectHomeByPopupWindow() {
        return hasHomeFlag(1024);
    }

    /**
     * 是否允许用户创建家
     */
    public static boolean isHomeAllowCreateHome() {
        return hasHomeFlag(2048);
    }
    //endregion


    //region DeviceList
    public static boolean isDeviceListItemCanDragOrder() {
        // Tests mask 1024 of the device flag word, which is separate from the home flag word
        // tested with the same mask in isHomeSelectHomeByPopupWindow.
        return containsFlag(SmartHomeApplication.getSmartHomeConfig().getDeviceFlag(), 1024);
    }
    //endregion

    public static String getPushAppId() {
        String androidId = SmartHomeApplication.getSmartHomeConfig().getAppId();
        String iosId = SmartHomeApplication.getSmartHomeConfig().getIosAppId();
        String appId = androidId;
        if (!TextUtils.isEmpty(iosId)) {
            appId += "," + iosId;
        }
        return appId;
    }

    // Returns null when productId is null or no ProductConfig matches it.
    public static String getProductName(String productId) {
        String name = null;
        if (productId != null) {
            final ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
            if (productConfig != null) {
                name = productConfig.getName();
            }
        }
        return name;
    }

    public static String getDeviceName(SHBaseDevice device) {
        //TODO: 字数过多实现省略号
        return getDeviceNameWithoutEllipsis(device);
    }

    // Returns "" for a null device or when the name lookup yields null. When the device has an
    // installDeviceId that is found in the device cache, that parent device's MAC replaces the
    // device's own for the name suffix.
    public static String getDeviceNameWithoutEllipsis(SHBaseDevice device) {
        String name = "";
        if (device != null) {
            String deviceName = device.getDeviceName();
            final String productId = device.getProductId();
            String mac = device.getMac();
            if (!TextUtils.isEmpty(device.getInstallDeviceId())) {
                SHBaseDevice parentDevice = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(device.getInstallDeviceId());
                if (parentDevice != null) {
                    mac = parentDevice.getMac();
                }
            }
            String tempName = getDeviceNameWithoutEllipsis(deviceName, productId, mac);
            if (tempName != null) {
                name = tempName;
            }
        }
        return name;
    }

    // A non-empty deviceName is returned as is. Otherwise, when a productId or MAC is present, the
    // product config name gets the last four MAC characters appended: "Lamp" with MAC
    // "AABBCCDD1122" gives "Lamp1122". Without a matching config the result stays deviceName, with
    // the suffix added when deviceName is "" ("1122"), or null when deviceName is null.
    public static String getDeviceNameWithoutEllipsis(String deviceName, String productId, String mac) {
        String name = deviceName;
        if (TextUtils.isEmpty(deviceName) && (!TextUtils.isEmpty(productId) || !TextUtils.isEmpty(mac))) {
            final ProductConfig productConfig = ProductConfigHelper.getInstance().getProductConfigByProductId(productId);
            if (productConfig != null) {
                name = productConfig.getName();
            }
            if (!TextUtils.isEmpty(mac)) {
                int len = mac.length();
                // MACs shorter than four characters are appended whole.
                if (len >= 4) {
                    mac = mac.substring(len - 4);
                }
                if (name != null) {
                    name = name.concat(mac);
                }
            }
        }
        return name;
    }

    // Roles 1, 2 and 3 map to icon keys that the config adapter resolves to resource ids; any
    // other role leaves the ImageView unchanged.
    public static void setHouseRoleImageAvatar(int role, ImageView imageView) {
        SmartHomeAdapterContract contract = SmartHomeApplication.getSmartHomeConfig().getConfigAdapter();
        switch (role) {
            case 1:
                imageView.setImageResource(contract.getResourceId("RES_ICON_HOUSE_ROLE_OWNER"));
                break;
            case 2:
                imageView.setImageResource(contract.getResourceId("RES_ICON_HOUSE_ROLE_RELATIVE"));
                break;
            case 3:
                imageView.setImageResource(contract.getResourceId("RES_ICON_HOUSE_ROLE_TENANT"));
                break;
        }
    }

    // Looks in the ordinary room cache first. On a miss, treats deviceId as an installed device,
    // finds the device point bound to it, and asks the installer room cache. An empty id gives "".
    public static String getDeviceBelongRoomId(String deviceId) {
        String belongRoomId = "";
        if (!TextUtils.isEmpty(deviceId)) {
            SHRoom room = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(deviceId, false);
            if (room == null) {
                belongRoomId = getDevicePointBelongRoomId(getDevicePointIdByInstallDeviceId(deviceId));
            } else {
                belongRoomId = room.getId();
            }
        }
        return belongRoomId;
    }

    // Uses the same two-step lookup as getDeviceBelongRoomId, but on the installer path the name
    // comes from the ordinary room that the installer room refers to.
    public static String getDeviceBelongRoomName(String deviceId) {
        String belongRoomName = "";
        if (!TextUtils.isEmpty(deviceId)) {
            SHRoom room = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(deviceId, false);
            if (room == null) {
                belongRoomName = getDevicePointBelongRoomName(getDevicePointIdByInstallDeviceId(deviceId));
            } else {
                belongRoomName = room.getName();
            }
        }
        return belongRoomName;
    }

    // Returns room name plus device name, with the last four MAC characters standing in for an
    // empty device name. The result is null unless both parts are non-empty, so a MAC shorter than
    // four characters also gives null.
    private static String getName(SHBaseDevice device) {
        SHRoom room = RoomCacheManager.getInstance().getRoomCacheHelper().getRoomByDeviceId(device.getDeviceId(), false);
        String roomName = "";
        if (room != null) {
            roomName = room.getName();
        }
        String deviceName = device.getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            String mac = device.getMac();
            if (!TextUtils.isEmpty(mac)) {
                int len = mac.length();
                if (len >= 4) {
                    deviceName = mac.substring(len - 4);
                }
            }
        }
        if (!TextUtils.isEmpty(roomName) && !TextUtils.isEmpty(deviceName)) {
            return roomName + deviceName;
        }
        return null;
    }

    /**
     * 释放家ID相关的缓存
     * @param clearHome 是否清理家缓存本身
     */
    public static void releaseHomeCache(boolean clearHome) {
        // Clears every device, room, property, scene and thing-model cache and both rule helpers,
        // and drops all devices from XLinkDeviceManager, so that nothing from the previous home
        // survives.
        DeviceCacheManager.getInstance().getDeviceCacheHelper().clearAll();
        RoomCacheManager.getInstance().getRoomCacheHelper().clearAll();
        DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().clearAll();
        SceneCacheManager.getInstance().getSceneCacheHelper().clearAll();
        ThingModelCacheManager.getInstance().getThingCacheHelper().clearAll();
        RuleParseHelper.getInstance().clear();
        SceneDeviceListHelper.getInstance().clear();
        XLinkDeviceManager.getInstance().removeAllDevices();
        // The home cache itself, including the current home id, is kept unless the caller asks for
        // it to be cleared.
        if (clearHome) {
            cn.aldevia.cache.home.HomeCacheManager.getInstance().getHomeCacheHelper().clearAll();
        }
        // The installer caches are cleared only if install mode is on in the config at the time of
        // the call.
        if (isHomeModeInstall()) {
            DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().clearAll();
            RoomCacheManager.getInstance().getInstallerRoomCacheHelper().clearAll();
            SceneCacheManager.getInstance().getInstallerSceneModelCacheHelper().clearAll();
        }
    }

    // Bit 8 of the home flag word picks the device-point path in getRealDeviceId and the extra
    // clearing in releaseHomeCache.
    public static boolean isHomeModeInstall() {
        return containsFlag(SmartHomeApplication.getSmartHomeConfig().getHomeFlag(), 8);
    }

    /**
     * UI前台为安装者设备点，后台为普通设备判断
     * @param device 传入当前设备点，判断是否为系统设备点，系统设备点为后台的一种设备类型
     */
    public static boolean isSystemDevicePoint(SHBaseDevice device) {
        // True for any non-null device whose installFrom is anything other than 2.
        return device != null && device.getInstallFrom() != 2;
    }

    public static boolean isDevicePointHasInstallDevice(SHBaseDevice devicePoint) {
        return getInstalledDeviceByDevicePoint(devicePoint) != null;
    }

    /**
     * 获取UI前台看到的装机设备
     * @param devicePoint 后台返回的设备点
     * @return 返回UI前台认为实际意义的装机设备，在首页设备列表中显示
     */
    public static SHBaseDevice getInstalledDeviceByDevicePoint(SHBaseDevice devicePoint) {
        // Finds the cached installer point by the given point's id, reads its installDeviceId, and
        // looks that id up in the ordinary device cache. The result is null for a null point.
        if (devicePoint != null) {
            SHBaseDevice sourceDevicePoint = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(devicePoint.getDeviceId());
            String installDeviceId = null;
            if (sourceDevicePoint != null) {
                installDeviceId = sourceDevicePoint.getInstallDeviceId();
            }
            return DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(installDeviceId);
        }
        return null;
    }

    // Rebinds the cached point to a new installed device. The "updateDeviceList" event is posted
    // even when the point is not cached, so list subscribers refresh either way.
    public static void updateDeviceInDevicePoint(String devicePointId, String installDeviceId) {
        SHBaseDevice sourceDevicePoint = DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().getSourceDataByKey(devicePointId);
        if (sourceDevicePoint != null) {
            sourceDevicePoint.setInstallDeviceId(installDeviceId);
        }
        EventBus.getDefault().post(new CommonEvent("updateDeviceList"));
    }

    /**
     * 一切以后台返回设备为准
     * UI前台为安装者设备点，后台为普通设备判断
     */
    public static String getRealDeviceId(SHBaseDevice shDevice) {
        // Outside install mode, returns the device's own id. In install mode, the installed
        // device's id is preferred; failing that, the point's own id is returned only if the
        // ordinary device cache holds it, and otherwise the result is null.
        String id = null;
        if (shDevice != null) {
            if (isHomeModeInstall()) {
                //UI前台处理设备点
                SHBaseDevice installedDevice = getInstalledDeviceByDevicePoint(shDevice);
                if (installedDevice == null) {
                    //如果没有对应的设备id，则使用设备点id进行操作
                    SHBaseDevice devicePoint = DeviceCacheManager.getInstance().getDeviceCacheHelper().getSourceDataByKey(shDevice.getDeviceId());
                    if (devicePoint != null) {
                        id = devicePoint.getDeviceId();
                    }
                } else {
                    id = installedDevice.getDeviceId();
                }
            } else {
                id = shDevice.getDeviceId();
            }
        }
        return id;
    }

    // Returns the first installer device point whose installDeviceId equals deviceId, or null for
    // an empty id or no match.
    public static SHBaseDevice getDevicePointByInstallDeviceId(final String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return DeviceCacheManager.getInstance().getInstallerDevicePointCacheHelper().filterFirstValueByValue(new Filterable<SHBaseDevice>() {
            @Override
            public boolean isMatch(SHBaseDevice value) {
                return value != null && TextUtils.equals(deviceId, value.getInstallDeviceId());
            }
        });
    }

    public static String getDevicePointIdByInstallDeviceId(String deviceId) {
        String id = null;
        SHBaseDevice devicePoint = getDevicePointByInstallDeviceId(deviceId);
        if (devicePoint != null) {
            id = devicePoint.getDeviceId();
        }
        return id;
    }

    // Consults only the installer room cache and returns "" when no room holds the id.
    public static String getDevicePointBelongRoomId(String deviceId) {
        String id = "";
        SHRoom room = RoomCacheManager.getInstance().getInstallerRoomCacheHelper().getRoomByDeviceId(deviceId, false);
        if (room != null) {
            id = room.getId();
        }
        return id;
    }

    public static String getDevicePointBelongRoomName(String deviceId) {
        String name = "";
        SHRoom room = RoomCacheManager.getInstance().getInstallerRoomCacheHelper().getRoomByDeviceId(deviceId, false);
        String roomId = null;
        if (room != null) {
            roomId = room.getInstallRoomId();
        }
        // An installer room points to an ordinary room through installRoomId, and the name is read
        // from that ordinary room; "" is returned when either lookup misses.
        SHRoom room1 = RoomCacheManager.getInstance().getRoomCacheHelper().getSourceDataByKey(roomId);
        if (room1 != null) {
            name = room1.getName();
        }
        return name;
    }

}
