/*
 * Turns device records from the subscribe-devices and home-devices API responses into XDevice
 * objects. It reuses the instance XLinkDeviceManager already holds for the same tag, so callers
 * update one shared object instead of creating duplicates. The parse methods build a tag from MAC
 * and product id, fall back to a new XDevice, then copy fields with the matching merge method.
 * Every merge overwrites the target's fields in place and returns without change when either
 * argument is null. The online flag is copied by mergeHomeDevice, by mergeSubscribedDevice only
 * when syncOnline is true, and never by mergeSubscribedDeviceWithoutOnlineState.
 */
package cn.aldevia.sdk.v5.util;

import cn.aldevia.restful.api.app.DeviceApi;
import cn.aldevia.restful.api.app.HomeApi;
import cn.aldevia.sdk.core.java.inner.CoreDeviceHelper;
import cn.aldevia.sdk.core.model.CoreDeviceContact;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;
import cn.aldevia.sdk.v5.model.XDevice;

public class DeviceHelper extends CoreDeviceHelper {

    public DeviceHelper() {

    }

    public static final String[] gatewayKeys = {"is_gateway_device", "gateway_id"};

    /**
     * Returns null for null input. Otherwise it returns the managed device for the tag, or a fresh
     * XDevice, with every subscribed field including the online flag overwritten from the
     * response; a fresh XDevice is not added to the manager here.
     */
    public static XDevice parseSubscribeDevice(DeviceApi.SubscribeDevicesResponse.Device device) {
        if (device == null) {
            return null;
        }
        XDevice result = null;
        String deviceTag = generateDeviceTag(device.mac, device.productId);
        // Looking up first means the merge updates the managed instance in place, instead of
        // producing a second object for the same MAC and product id.
        result = XLinkDeviceManager.getInstance().getDevice(deviceTag);
        if (result == null) {
            result = new XDevice();
        }
        mergeSubscribedDevice(result, device);
        return result;
    }

    /**
     * Works like parseSubscribeDevice but with the home merge, which does not touch activeCode,
     * authorizeCode, SN, subscribed date, soft-init date or gateway fields, so a managed device
     * keeps its previous values for those.
     */
    public static XDevice parseHomeDevice(HomeApi.HomeDevicesResponse.Device device) {
        if (device == null) {
            return null;
        }
        XDevice result = null;
        String deviceTag = generateDeviceTag(device.mac, device.productId);
        result = XLinkDeviceManager.getInstance().getDevice(deviceTag);
        if (result == null) {
            result = new XDevice();
        }
        mergeHomeDevice(result, device);
        return result;
    }

    /**
     * Keeps the stronger state: CONNECTED beats CONNECTING, and any other pair, nulls included,
     * gives DISCONNECTED. For example (DISCONNECTED, CONNECTING) gives CONNECTING and (CONNECTING,
     * CONNECTED) gives CONNECTED, and swapping the arguments never changes the result.
     */
    public static XDevice.State mergeDeviceState(XDevice.State oldState, XDevice.State newState) {
        XDevice.State result = XDevice.State.DISCONNECTED;
        if (oldState == XDevice.State.CONNECTED || newState == XDevice.State.CONNECTED) {
            result = XDevice.State.CONNECTED;
        } else if (oldState == XDevice.State.CONNECTING || newState == XDevice.State.CONNECTING) {
            result = XDevice.State.CONNECTING;
        }
        return result;
    }

    /**
     * Copies the same field set as mergeSubscribedDevice through reader getters but never calls
     * setIsOnline, so the target's current online flag is left as it was.
     */
    public static void mergeSubscribedDeviceWithoutOnlineState(XLinkCoreDevice oldDevice, CoreDeviceContact.XLinkDeviceReader newDevice) {
        if (oldDevice == null || newDevice == null) {
            return;
        }
        // 更新除了在线状态的其它网络数据
        oldDevice.setDeviceId(newDevice.getDeviceId());
        oldDevice.setMacAddress(newDevice.getMacAddress());
        oldDevice.setIsActive(newDevice.isActive());
        oldDevice.setDeviceName(newDevice.getDeviceName());
        oldDevice.setLastLogin(newDevice.getLastLogin());
        oldDevice.setActiveDate(newDevice.getActiveDate());
        oldDevice.setActiveCode(newDevice.getActiveCode());
        oldDevice.setAuthorizeCode(newDevice.getAuthorizeCode());
        oldDevice.setMcuMod(newDevice.getMcuMod());
        oldDevice.setMcuVersion(newDevice.getMcuVersion());
        oldDevice.setFirmwareMod(newDevice.getFirmwareMod());
        oldDevice.setDeviceName(newDevice.getDeviceName());
        oldDevice.setFirmwareVersion(newDevice.getFirmwareVersion());
        oldDevice.setProductId(newDevice.getProductId());
        oldDevice.setRole(newDevice.getRole());
        oldDevice.setAuthority(newDevice.getAuthority());
        oldDevice.setSN(newDevice.getSN());
        oldDevice.setSubscriptionSource(newDevice.getSubscriptionSource());
        oldDevice.setSubscribedDate(newDevice.getSubscribedDate());
        oldDevice.setSoftIniDate(newDevice.getSoftInitDate());
        oldDevice.setIsGatewayDevice(newDevice.isGatewayDevice());
        oldDevice.setGatewayId(newDevice.getGatewayId());
    }

    /**
     * Defaults syncOnline to true, so the response's online flag replaces the local one.
     */
    public static void mergeSubscribedDevice(XLinkCoreDevice oldDevice, DeviceApi.SubscribeDevicesResponse.Device newDevice) {
        mergeSubscribedDevice(oldDevice, newDevice, true);
    }

    public static void mergeSubscribedDevice(XLinkCoreDevice oldDevice, DeviceApi.SubscribeDevicesResponse.Device newDevice, boolean syncOnline) {
        if (oldDevice == null || newDevice == null) {
            return;
        }
        // 更新网络数据，在线状态仅在 syncOnline 时更新
        oldDevice.setDeviceId(newDevice.id);
        oldDevice.setMacAddress(newDevice.mac);
        oldDevice.setIsActive(newDevice.isActive);
        oldDevice.setDeviceName(newDevice.name);
        oldDevice.setLastLogin(newDevice.lastLogin);
        oldDevice.setActiveDate(newDevice.activeDate);
        oldDevice.setActiveCode(newDevice.activeCode);
        oldDevice.setAuthorizeCode(newDevice.authorizeCode);
        oldDevice.setMcuMod(newDevice.mcuMod);
        oldDevice.setMcuVersion(newDevice.mcuVersion);
        oldDevice.setFirmwareMod(newDevice.firmwareMod);
        oldDevice.setDeviceName(newDevice.name);
        oldDevice.setFirmwareVersion(newDevice.firmwareVersion);
        oldDevice.setProductId(newDevice.productId);
        // A null role becomes 0 and a null source becomes 0, while a null authority is passed on
        // as null, so setAuthority must accept null.
        oldDevice.setRole(newDevice.role == null ? 0 : newDevice.role.getValue());
        oldDevice.setAuthority(newDevice.authority == null ? null : newDevice.authority.getValue());
        oldDevice.setSN(newDevice.sn);
        oldDevice.setSubscriptionSource(newDevice.source != null ? newDevice.source.getValue() : 0);
        oldDevice.setSubscribedDate(newDevice.subscribeDate);
        oldDevice.setSoftIniDate(newDevice.softInitDate);
        oldDevice.setIsGatewayDevice(newDevice.isGatewayDevice);
        oldDevice.setGatewayId(newDevice.gatewayId);
        // When false, the target keeps its own online flag even though every other field was
        // refreshed.
        if (syncOnline) {
            oldDevice.setIsOnline(newDevice.isOnline);
        }
    }

    public static void mergeHomeDevice(XLinkCoreDevice oldDevice, HomeApi.HomeDevicesResponse.Device newDevice) {
        if (oldDevice == null || newDevice == null) {
            return;
        }
        // 网络数据
        oldDevice.setDeviceId(newDevice.id);
        oldDevice.setMacAddress(newDevice.mac);
        oldDevice.setIsActive(newDevice.isActive);
        oldDevice.setDeviceName(newDevice.name);
        oldDevice.setLastLogin(newDevice.lastLogin);
        oldDevice.setActiveDate(newDevice.activeDate);
        oldDevice.setIsOnline(newDevice.isOnline);
        oldDevice.setMcuMod(newDevice.mcuMod);
        // String.valueOf turns the version into text, e.g. 3 becomes "3"; a null reference would
        // become the four-letter text "null", not null.
        oldDevice.setMcuVersion(String.valueOf(newDevice.mcuVersion));
        oldDevice.setFirmwareMod(newDevice.firmwareMod);
        oldDevice.setDeviceName(newDevice.name);
        oldDevice.setFirmwareVersion(String.valueOf(newDevice.firmwareVersion));
        oldDevice.setProductId(newDevice.productId);
        oldDevice.setRole(newDevice.role == null ? 0 : newDevice.role.getValue());
        oldDevice.setAuthority(newDevice.authority == null ? null : newDevice.authority.getValue());
        oldDevice.setSubscriptionSource(newDevice.source != null ? newDevice.source.getValue() : 0);
    }

    /**
     * 如果设备已经存在于设备中心，则使用设备中心的，但不更新数据
     */
    public static XDevice getDeviceIfExistInDeviceMgr(XDevice device) {
        // Null in gives null out, and when the manager has no device for the tag the caller's own
        // object comes back; nothing is copied between the two objects.
        if (device != null) {
            XDevice newDevice = XLinkDeviceManager.getInstance().getDevice(device.getDeviceTag());
            if (newDevice != null) {
                device = newDevice;
            }
        }
        return device;
    }
}
