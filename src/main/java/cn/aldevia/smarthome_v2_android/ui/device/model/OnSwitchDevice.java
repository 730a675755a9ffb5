package cn.aldevia.smarthome_v2_android.ui.device.model;

import android.text.TextUtils;

import java.util.Map;

/**
 * 设备开关抽象实体
 */

public class OnSwitchDevice extends AbsParticularDeviceModel {
    public static final String PROPERTY_DP_POWER_SWITCH = "power_switch"; //DP规范的开关
    public static final String PROPERTY_STANDARD_DOOR_STATUS = "ContactState";  //门磁的开关
    public static final String PROPERTY_STANDARD_POWER_SWITCH = "PowerSwitch"; //统一模型的开关
    /**
     * Default switch key. Each instance keeps the key its value actually came from in its own field;
     * callers that ask for this default key get that instance's key.
     */
    public static String PROPERTY_POWER_SWITCH = "PowerSwitch";    //默认值

    /**
     * No initializer: initPropertyState runs inside the super constructor, before field
     * initializers, which would reset the key it found.
     */
    private String powerSwitchKey;    //读取属性后改为实际来源的属性名

    private boolean on;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public OnSwitchDevice(SHBaseDevice baseDevice) {
        super(baseDevice);
        if (powerSwitchKey == null) {
            powerSwitchKey = PROPERTY_POWER_SWITCH;
        }
    }

    @Override
    public void initPropertyState(String pid, SHDeviceAttribute attribute) {
        switch (attribute.getName()) {
            case PROPERTY_DP_POWER_SWITCH:
            case PROPERTY_STANDARD_DOOR_STATUS:
            case PROPERTY_STANDARD_POWER_SWITCH:
                // Stores which key the value came from, for example "power_switch", so later
                // writes and reads use that same key.
                powerSwitchKey = attribute.getName();    //获取属性值的来源
                // The cast assumes a Boolean value; an Integer here throws ClassCastException.
                setOn((Boolean) attribute.getValue());  //值, Boolean类型
                break;
        }
    }

    @Override
    public void setDevicePropertiesWithValue(SHBaseDevice baseDevice, Map<String, Object> property, String[] allowProperties) {
        if (allowProperties == null) {
            allowProperties = new String[]{powerSwitchKey};
        }
        for (String key : allowProperties) {
            if (TextUtils.equals(powerSwitchKey, key) || TextUtils.equals(PROPERTY_POWER_SWITCH, key)) {
                property.put(powerSwitchKey, isOn());
            } else if (TextUtils.equals(powerSwitchKey, PROPERTY_STANDARD_DOOR_STATUS)) {
                property.put(PROPERTY_STANDARD_DOOR_STATUS, isOn());
            }
        }
    }

    @Override
    public void resetPropertiesAfterEndTransaction(Map<String, Object> property) {
        // The active switch key takes priority, and the door-contact key is only the fallback when
        // the first is missing or not a Boolean.
        Object powerStatus = property.get(powerSwitchKey);
        Object doorStatus = property.get(PROPERTY_STANDARD_DOOR_STATUS);
        if (powerStatus instanceof Boolean) {
            setOn((Boolean) powerStatus);
        } else if (doorStatus instanceof Boolean) {
            setOn((Boolean) doorStatus);
        }
    }
}
