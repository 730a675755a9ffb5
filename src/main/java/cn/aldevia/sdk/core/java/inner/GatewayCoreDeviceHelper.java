/*
 * Adds gateway work to the core helpers: it caches each device's type, each sub-device's hardware
 * state and the sub-device-to-gateway links in the XLinkGatewayDeviceManager singleton, and parses
 * gateway responses into categories, sub-devices, sub-device tickets and triggers. Most cache
 * methods forward straight to that manager. Parsing sub-devices fills the cache as a side effect:
 * each device stores its hardware state, stores its type when extended info is present, and the
 * whole list is mapped to the gateway's tag. Removing a tag's cache clears its type, relationship
 * and hardware state together.
 */
package cn.aldevia.sdk.core.java.inner;

import cn.aldevia.sdk.common.ByteUtil;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.sdk.common.XLog;
import cn.aldevia.sdk.core.java.model.gateway.CategoryDeviceInfoListWithIDFrame;
import cn.aldevia.sdk.core.java.model.gateway.CategoryGetResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.CategoryInfo;
import cn.aldevia.sdk.core.java.model.gateway.DeviceGatewayInfoResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.DeviceIdentifier;
import cn.aldevia.sdk.core.java.model.gateway.ExtendedDeviceInfoFrame;
import cn.aldevia.sdk.core.java.model.gateway.SubDeviceTicketInfo;
import cn.aldevia.sdk.core.java.model.gateway.TriggerGetResponsePacket;
import cn.aldevia.sdk.core.java.model.gateway.TriggerInfoFrame;
import cn.aldevia.sdk.core.java.util.XLinkTriggerUtil;
import cn.aldevia.sdk.core.model.XLinkCategory;
import cn.aldevia.sdk.core.model.XLinkCoreDevice;
import cn.aldevia.sdk.core.model.XLinkCoreSubDeviceTicketResult;
import cn.aldevia.sdk.core.model.XLinkTrigger;
import cn.aldevia.sdk.v5.manager.XLinkDeviceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于物联网通用协议网关类设备工具类
 *
 */
public class GatewayCoreDeviceHelper extends CoreDeviceHelper {

    private static final String TAG = "GatewayCoreDeviceHelper";

    /**
     * Reads the second byte, where the subscription flag uses the first, with the same 0/1 clamp:
     * {1,1} gives 1, while {1} gives 0 because the array is shorter than 2.
     */
    public static byte getSupportedFlag4Communication(byte[] supportedFlag) {
        byte flag = 0;
        if (supportedFlag != null && supportedFlag.length >= 2) {
            flag = supportedFlag[1];
        }
        if (flag != 0 && flag != 1) {
            flag = 0;
        }
        return flag;
    }

    public static void removeDeviceAllCache(@NotNull String devTag) {
        XLog.d(TAG, "remove device cache :" + devTag);
        removeDeviceType(devTag);
        removeDeviceRelationship(devTag);
        removeDeviceHardwareState(devTag);
    }

    /**
     * Types written here are 0, 1 or 2, as produced by parseDeviceInfo below.
     */
    public static void putDeviceType(String deviceTag, int deviceType) {
        XLinkGatewayDeviceManager.getInstance().put(deviceTag, deviceType);
    }

    public static void removeDeviceType(String deviceTag) {
        XLinkGatewayDeviceManager.getInstance().removeByKey(deviceTag);
    }

    /**
     * 根据设备识别串获得设备type
     * 先查XLinkGatewayDeviceManager的缓存，没有时根据已知设备判断
     */
    public static int getDeviceTypeByDevTag(String deviceTag) {
        // The cache is checked first. On a miss the type is derived from the known device: a
        // nonzero gateway id returns 2 before isGatewayDevice is checked, so a device matching
        // both gets 2. An unknown device, or one matching neither, gets 0. The derived value is
        // not written back to the cache.
        Integer deviceType = XLinkGatewayDeviceManager.getInstance().get(deviceTag);
        if (deviceType != null) {
            return deviceType;
        } else {
            XLinkCoreDevice device = XLinkDeviceManager.getInstance().getDevice(deviceTag);
            if (device != null && device.getGatewayId() != 0) {
                return 2;
            }
            if (device != null && device.isGatewayDevice()) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 设置子设备在网关端的硬件连接状态
     *
     * @param devTag 子设备识别串
     */
    public static void putSubDeviceHardwareState(@NotNull String devTag, byte state) {
        // parseDeviceInfo below also writes here for every parsed sub-device.
        XLinkGatewayDeviceManager.getInstance().putSubDeviceHardwareState(devTag, state);
    }

    public static void removeDeviceHardwareState(@NotNull String subDevTag) {
        XLinkGatewayDeviceManager.getInstance().removeDeviceHardwareState(subDevTag);
    }

    /**
     * 查询子设备在网关端的硬件连接状态
     */
    public static byte getSubDeviceHardwareState(@NotNull String devTag) {
        return XLinkGatewayDeviceManager.getInstance().getSubDeviceHardwareState(devTag);
    }

    public static void putSubDeviceTagMapGateway(@NotNull String subDevTag, @NotNull String gatewayTag) {
        XLinkGatewayDeviceManager.getInstance().putSubDeviceTagMapGateway(subDevTag, gatewayTag);
    }

    public static void putSubDeviceTagsMapGateway(@NotNull Collection<String> subDevTags, @NotNull String gatewayTag) {
        XLinkGatewayDeviceManager.getInstance().putSubDeviceTagsMapGateway(subDevTags, gatewayTag);
    }

    public static void putSubDevicesMapGateway(@NotNull Collection<XLinkCoreDevice> subDevs, @NotNull String gatewayTag) {
        XLinkGatewayDeviceManager.getInstance().putSubDevicesMapGateway(subDevs, gatewayTag);
    }

    public static void removeDeviceRelationship(@NotNull String devTag) {
        XLinkGatewayDeviceManager.getInstance().removeDeviceRelationship(devTag);
    }

    /**
     * 根据子设备识别串获得对应的网关识别串
     */
    public static String getGatewayDevTagBySubDevTag(String subDevTag) {
        // Reverse lookup of the links written by the putSubDevice methods and
        // parseSubDevicePacket.
        return XLinkGatewayDeviceManager.getInstance().getGatewayDevTag(subDevTag);
    }

    /**
     * 根据网关识别串获取网关下面的子设备识别串，存入storageCollection
     */
    public static void getSubDeviceTagsFromGatewayTags(String gatewayTag, @NotNull Collection<String> storageCollection) {
        // Results are added to the caller's collection instead of being returned, so the caller
        // chooses the collection type.
        XLinkGatewayDeviceManager.getInstance().getSubDeviceTagsFromGateway(gatewayTag, storageCollection);
    }

    /**
     * 解析分类响应packet
     */
    @NotNull
    public static List<XLinkCategory> parseXLinkCategoryPacket(@NotNull CategoryGetResponsePacket packet) {
        // Works in two passes: first every category is built and keyed by id, then device frames
        // are attached to the categories they name.
        if (packet.categories != null && packet.categories.size() > 0) {
            // Keyed by category id, so a repeated id replaces the earlier category, and the
            // returned list follows hash order, not packet order.
            Map<Integer, XLinkCategory> categoryMap = new HashMap<>();
            for (CategoryInfo categoryInfo : packet.categories) {
                // Child ids arrive as a byte array; they are converted to ints and boxed into a
                // list for the category.
                int[] childCategoryIds = ByteUtil.byteToIntArray(categoryInfo.childrenCategoryIdArray);
                List<Integer> cids = new ArrayList<>(childCategoryIds.length);
                for (int childCategoryId : childCategoryIds) {
                    cids.add(childCategoryId);
                }
                XLinkCategory category = new XLinkCategory()
                        .setCategoryId(categoryInfo.categoryId)
                        .setName(StringUtil.getStringEmptyDefault(categoryInfo.name))
                        .setExtendData(categoryInfo.extendData)
                        .setParentCategoryId(categoryInfo.parentCategoryId)
                        .setType(categoryInfo.categoryType)
                        .setChildrenCategoryId(cids);
                categoryMap.put(category.getCategoryId(), category);
            }
            if (packet.devFramesFrame != null && packet.devFramesFrame.deviceFrames != null && packet.devFramesFrame.deviceFrames.size() > 0) {
                List<CategoryDeviceInfoListWithIDFrame> deviceFrames = packet.devFramesFrame.deviceFrames;
                for (CategoryDeviceInfoListWithIDFrame deviceInfoList : deviceFrames) {
                    // Frames naming a category id that is not in the packet are skipped.
                    XLinkCategory category = categoryMap.get(deviceInfoList.categoryId);
                    if (category != null) {
                        // Maps hex mac to pid, so a repeated mac keeps its last pid. Each frame
                        // replaces the category's map, so when two frames name one category, only
                        // the later frame's devices remain.
                        Map<String, String> deviceMacPidMap = new HashMap<>();
                        List<DeviceIdentifier> deviceIdentifiers = deviceInfoList.devices;
                        for (DeviceIdentifier deviceIdentifier : deviceIdentifiers) {
                            deviceMacPidMap.put(ByteUtil.bytesToHex(deviceIdentifier.mac), StringUtil.getStringEmptyDefault(deviceIdentifier.pid));
                        }
                        category.setDeviceMacPidMap(deviceMacPidMap);
                    }
                }
            }

            return new ArrayList<>(categoryMap.values());
        } else {
            // With null or no categories the result is an immutable empty list, and any device
            // frames are ignored.
            return Collections.emptyList();
        }
    }

    /**
     * 解析网关下面子设备响应packet
     */
    @NotNull
    public static List<XLinkCoreDevice> parseSubDevicePacket(@NotNull String devTag,
                                                             @Nullable List<DeviceGatewayInfoResponsePacket> responsePackets) {
        // Each packet goes through the DeviceGatewayInfoResponsePacket overload below, which also
        // caches hardware state and type. After that, every parsed device is linked to devTag. A
        // null or empty list returns an immutable empty list and writes no links.
        if (responsePackets != null && responsePackets.size() > 0) {
            List<XLinkCoreDevice> devices = new ArrayList<>();
            for (DeviceGatewayInfoResponsePacket responsePacket : responsePackets) {
                devices.add(parseDeviceInfo(responsePacket));
            }
            XLinkGatewayDeviceManager.getInstance().putSubDevicesMapGateway(devices, devTag);
            return devices;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * 解析多个设备tiket响应packet
     */
    @NotNull
    public static List<XLinkCoreSubDeviceTicketResult> parseSubDeviceTicketPacket(@NotNull List<SubDeviceTicketInfo> infos) {
        // Entries that are null or lack device info are skipped, and the mac is passed on
        // unconverted.
        List<XLinkCoreSubDeviceTicketResult> results = new ArrayList<>();
        for (SubDeviceTicketInfo packet : infos) {
            if (packet != null && packet.deviceInfo != null) {
                results.add(new XLinkCoreSubDeviceTicketResult(packet.deviceInfo.mac,
                        StringUtil.getStringEmptyDefault(packet.deviceInfo.pid),
                        packet.ticket));
            }
        }
        return results;
    }

    @NotNull
    public static XLinkCoreDevice parseDeviceInfo(@NotNull DeviceGatewayInfoResponsePacket responsePacket) {
        XLinkCoreDevice device = new XLinkCoreDevice();
        // The bound byte packs two values: the low 4 bits are the bind flag and the bits above
        // them are the hardware state. For example, 0x21 gives bound 1 (true) and state 2, while
        // 0x20 gives not bound with state 2.
        int bound = responsePacket.bound & 0xF;
        byte hardwareState = (byte) ((responsePacket.bound >>> 4) & 0xFF);
        device.setBound(bound != 0);
        device.setMacAddress(ByteUtil.bytesToHex(responsePacket.mac));
        device.setProductId(StringUtil.getStringEmptyDefault(responsePacket.pid));
        device.setProtocolVersion(responsePacket.protocolVersion);
        device.setMaxKeyExchangeParamLength(ByteUtil.byteToShort(responsePacket.keyExchangeMaxPParamLength.packetValue));
        device.setSuppertedEncryptType(responsePacket.encryptionMethod.packetValue[0]);
        device.setDHType(responsePacket.keyExchangeMethod.packetValue[0]);

        // Cached under device.getDeviceTag(), called only after the mac and product id have been
        // set on the device.
        XLinkGatewayDeviceManager.getInstance().putSubDeviceHardwareState(device.getDeviceTag(), hardwareState);
        if (responsePacket.extendedInfo != null) {
            ExtendedDeviceInfoFrame extendedDeviceInfoFrame = responsePacket.extendedInfo;
            // Device types other than 1 and 2 collapse to 0. The type is cached only when extended
            // info is present. Without it the device gets type 0 and nothing is cached, so
            // getDeviceTypeByDevTag falls back to the known device.
            device.setDeviceId(extendedDeviceInfoFrame.deviceId);
            byte deviceType = extendedDeviceInfoFrame.deviceType;
            switch (deviceType) {
                case 1:
                    device.setDeviceType(1);
                    break;
                case 2:
                    device.setDeviceType(2);
                    break;
                default:
                    device.setDeviceType(0);
                    break;
            }
            putDeviceType(device.getDeviceTag(), device.getDeviceType());
        } else {
            device.setDeviceType(0);
        }
        // As in the core parser, absent flags leave the device's default supported flag in place.
        if (responsePacket.supportFlags != null) {
            device.setSupportedFlag(responsePacket.supportFlags.packetValue);
        }
        return device;
    }

    /**
     * 解析触发器packet
     */
    @NotNull
    public static List<XLinkTrigger> parseXLinkTriggerPacket(@NotNull TriggerGetResponsePacket packet) {
        // Conditions and actions are converted separately. A failure in either is printed and
        // leaves that part unset, but the trigger is still added. A null or empty trigger array
        // returns an immutable empty list.
        if (packet.triggerArray != null && packet.triggerArray.size() > 0) {
            List<XLinkTrigger> result = new ArrayList<>();
            for (TriggerInfoFrame triggerInfoFrame : packet.triggerArray) {
                XLinkTrigger trigger = new XLinkTrigger(triggerInfoFrame.triggerId, triggerInfoFrame.isEnable(), StringUtil.getStringEmptyDefault(triggerInfoFrame.name), triggerInfoFrame.extendData);
                try {
                    trigger.setConditions(XLinkTriggerUtil.optionFramesToConditions(triggerInfoFrame.conditions));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    trigger.setActions(XLinkTriggerUtil.optionFramsToActions(triggerInfoFrame.actions));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result.add(trigger);
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

}
