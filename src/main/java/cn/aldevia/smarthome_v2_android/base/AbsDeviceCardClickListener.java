/*
 * Turns a tap on a card's status icon into a device control request. setDeviceStatus reads the
 * device's cached attributes, sets each recognised switch attribute to the requested state and
 * passes only those attributes to the subclass's controlDevice. Card taps (onDeviceClick) are left
 * for the subclass to handle.
 */
package cn.aldevia.smarthome_v2_android.base;

import cn.aldevia.cache.device.DevicePropertiesCacheManager;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHBaseDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.SHDeviceAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 适配 v2 版本 的 设备卡片列表 的 基类 点击监听器
 * <p>
 * 实现 抽象 方法 对应子 Activity/Fragment 控制
 */
public abstract class AbsDeviceCardClickListener implements AbsDeviceCardAdapter.OnItemCardClickListener {

    @SuppressWarnings("unchecked") // 注释原因 上下文 明确 可强转
    @Override
    public void setDeviceStatus(AbsDeviceCardAdapter adapter, int position, boolean nextStatus) {
        Object item = adapter.getItem(position);
        // 目前 只支持 点击 设备 开关，如需要 点击其他图标进行相关操作请重写 实现
        SHBaseDevice device = getRealDevice((SHBaseDevice) item);

        if (device != null) {
            String deviceId = device.getDeviceId();
            Map.Entry<String, Map<String, SHDeviceAttribute>> propertiesMap = DevicePropertiesCacheManager.getInstance().getDevicePropertiesCacheHelper().getCloneDataByKey(deviceId);
            // Without cached properties for the device, nothing is sent.
            if (propertiesMap == null) {
                return;
            }
            Collection<SHDeviceAttribute> values = propertiesMap.getValue().values();
            List<SHDeviceAttribute> shDeviceAttributeList = new ArrayList<>(values.size());
            boolean needRefresh = false;
            for (SHDeviceAttribute shDeviceAttribute : values) {
                switch (shDeviceAttribute.getType()) {
                    // Boolean switches, including each numbered channel, all take the same state,
                    // so one tap switches every channel together. Example: nextStatus true with
                    // PowerSwitch_1 and PowerSwitch_2 present sets both to true and sends two
                    // attributes.
                    case "TYPE_BOOL":
                        switch (shDeviceAttribute.getName()) {
                            case "power_switch":
                            case "LightSwitch":
                            case "PowerSwitch_1":
                            case "PowerSwitch_2":
                            case "PowerSwitch_3":
                            case "PowerSwitch_4":
                            case "PowerSwitch":
                                shDeviceAttribute.setValue(nextStatus);
                                shDeviceAttributeList.add(shDeviceAttribute);
                                break;
                            default:
                        }
                        break;
                    case "TYPE_INT_32":
                        switch (shDeviceAttribute.getName()) {
                            case "LockState":
                                // Integer attributes get 1 for true and 0 for false.
                                shDeviceAttribute.setValue(nextStatus ? 1 : 0);
                                shDeviceAttributeList.add(shDeviceAttribute);
                                break;
                            case "CurtainOperation":
                                shDeviceAttribute.setValue(nextStatus ? 1 : 0);
                                shDeviceAttributeList.add(shDeviceAttribute);
                                // 窗帘状态需要刷新卡片显示
                                needRefresh = true;
                            default:

                                break;
                        }
                        break;
                    default:
                }
            }

            // Only a curtain change redraws the row here; for other attributes this method does
            // not refresh the card.
            if (needRefresh) {
                adapter.notifyItemChanged(position);
            }
            // 控制设备
            controlDevice(adapter, position, nextStatus, device.getDeviceId(), shDeviceAttributeList);
        }

    }

    /**
     * 控制 设备
     */
    protected abstract void controlDevice(AbsDeviceCardAdapter adapter, int position, boolean nextStatus, String deviceId, List<SHDeviceAttribute> shDeviceAttributeList);

    /**
     * 获取真实的 设备。特殊需要开发供应商 可以转换成 对应的子类 进行控制
     * <p>
     * 一般使用情况 不需要 重写{@code getRealDevice}
     *
     * @param item 从 {@link AbsDeviceCardAdapter#getItem(int)} 拿到的 item 转换成 SHBaseDevice
     * @return 默认 原样 输出
     */
    protected SHBaseDevice getRealDevice(SHBaseDevice item) {
        return item;
    }

}
